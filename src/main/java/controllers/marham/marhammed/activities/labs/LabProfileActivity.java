/*
 * Shows one lab's profile: header details, tabs that jump to page sections, a preview of available
 * tests and a list of branches. The activity passes itself to LabProfilePresenter as both context
 * and LabProfileView, so the presenter holds the lab, its id and the pending profile request,
 * while the overridden view methods switch between the progress, no-record and content layouts and
 * fill in the views. onCreate must set the layout and build the view holder and presenter before
 * the intent extras are read and the profile load starts. Test clicks and the booking buttons open
 * AvailableTestActivity; the call and help buttons open a permission fragment with this activity
 * as listener, and onSelected dials the number it is given.
 */
package controllers.marham.marhammed.activities.labs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AvailableTestActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.adapters.PricedTestsAdapter;
import controllers.marham.marhammed.adapters.BranchAdapter;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.LabProfileView;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.Branches;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.presenters.LabProfilePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.LabDetailViews;

import java.util.List;

public class LabProfileActivity extends BaseActivity implements LabProfileView,
        TabLayout.OnTabSelectedListener,
        ContextSelectionListener {

    /**
     * Holds the views of activity_lab_profile; it is created in onCreate before the presenter, so
     * every view method below can rely on it being set.
     */
    private LabDetailViews binding;

    /**
     * Owns the loaded lab, the lab id, the opened-via flag and the profile request;
     * openAvailableTests, addLabExtras and showLabName all read the lab from here.
     */
    private LabProfilePresenter presenter;
    private PricedTestsAdapter testsAdapter;
    private BranchAdapter branchesAdapter;

    /**
     * Called back as a ContextSelectionListener, which is how the permission fragment opened by
     * the call and help buttons reaches this activity; it only places the call.
     */
    @Override
    public void onSelected(Context c, String phoneNumber, int fragmentOnly) {
        AppUtils.getInstance()
                .callNumber(c, phoneNumber);
    }


    /**
     * Leaves the page itself visible and removes the whole available-tests section: heading,
     * divider, list layout, view-all button and arrow. Unlike hideBranches, the list container
     * goes too.
     */
    @Override
    public void hideTests() {
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressLayout().setVisibility(View.GONE);

        binding
                .getAvailableTestsText()
                .setVisibility(View.GONE);
        binding.getAvailableTestsDivider().setVisibility(View.GONE);
        binding.getAvailableTestsLayout().setVisibility(View.GONE);
        binding.getViewAllAvailableTestsButton().setVisibility(View.GONE);
        binding.getViewAllArrow().setVisibility(View.GONE);
    }

    /**
     * Shows the page and hides only the branches heading and its view-all button and arrow.
     */
    @Override
    public void hideBranches() {
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressLayout().setVisibility(View.GONE);

        binding
                .getBranchesText()
                .setVisibility(View.GONE);
        binding.getViewAllButton().setVisibility(View.GONE);
        binding.getBlueArrow().setVisibility(View.GONE);
    }

    /**
     * Reverses setViewsBeforeCallingApi, and also brings the tab container back so tabs can be
     * used once content is shown.
     */
    @Override
    public void setViewsAfterCallingApi() {
        binding.getTabContainer().setVisibility(View.VISIBLE);
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressLayout().setVisibility(View.GONE);

    }

    /**
     * The tab container is hidden while loading, so a tab tap cannot scroll to sections that are
     * not laid out yet.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        binding.getTabContainer().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressLayout().setVisibility(View.VISIBLE);


    }


    private void initBinding() {
        binding = new LabDetailViews(this);
    }

    /**
     * Any plain index click opens the full test list, whatever the index; the two-argument and
     * three-argument variants do nothing.
     */
    private ItemClickListener testClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int idx) {
            openAvailableTests();
        }

        @Override
        public void onAdatviewItemClicked(int idx, int actionType) {

        }

        @Override
        public void onAdatviewItemClicked(int idx, int actionType, String msg) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int actionType) {

            // Inside the anonymous class, this is the listener itself and not the activity, so
            // ClickDispatcher gets the listener back.
            ClickDispatcher.dispatchUserMedicalClick(this, data, actionType);
        }
    };
    /**
     * Branch rows react only to UserMedicalData clicks, which are forwarded the same way as for
     * tests; index clicks are ignored.
     */
    private ItemClickListener branchClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int idx) {

        }

        @Override
        public void onAdatviewItemClicked(int idx, int actionType) {

        }

        @Override
        public void onAdatviewItemClicked(int idx, int actionType, String msg) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int actionType) {

            ClickDispatcher.dispatchUserMedicalClick(this, data, actionType);
        }
    };

    private void initPresenter() {
        presenter = new LabProfilePresenter(this, this);

    }

    private void initPlaceholder() {

    }


    /**
     * Sends the lab twice: its id as the "labId" extra and the whole Labs parcel under the class's
     * canonical name. Needs presenter.getLab() to be non-null, or getId() throws.
     */
    private void openAvailableTests() {
        Intent intent = new Intent(this, AvailableTestActivity.class);
        intent.putExtra("labId", presenter.getLab().getId());
        Bundle b = new Bundle();
        b.putParcelable(Labs.class.getCanonicalName(),
                presenter.getLab());
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * The activity is the click listener for every button, and onClick tells them apart by view
     * id.
     */
    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getTabLayout().setOnTabSelectedListener(this);
        binding.getBookAppointmentButton().setOnClickListener(this);
        binding.getCallBowButton().setOnClickListener(this);
        binding.getTabLayout().addOnTabSelectedListener(this);
        binding.getHelpButton().setOnClickListener(this);
        binding.getViewAllAvailableTestsButton().setOnClickListener(this);
        binding.getViewTestsListButton().setOnClickListener(this);
        binding.getViewAllArrow().setOnClickListener(this);
    }


    /**
     * Adds Profile (tag 0) for any non-null lab, then Branches (1), Available Tests (2) and About
     * Us (3) only when that list or text is non-empty. Example: a lab with branches and details
     * but no services gets tabs Profile, Branches and About Us, and the available-tests heading is
     * hidden.
     */
    @Override
    public void showLabTabs(Labs lab) {

        if (lab != null) {
            TabLayout.Tab tabAppointment =
                    binding.getTabLayout().newTab();
            tabAppointment.setText("Profile");
            // The tag is the section key that onTabSelected reads, not the tab's position, so it
            // stays correct when tabs are skipped.
            tabAppointment.setTag(0);
            binding.getTabLayout().addTab(tabAppointment);


            if (lab.getBranches() != null && !lab.getBranches().isEmpty()) {
                TabLayout.Tab tabBranches =
                        binding.getTabLayout().newTab();
                tabBranches.setText("Branches");
                tabBranches.setTag(1);
                binding.getTabLayout().addTab(tabBranches);
            } else
                binding.getBranchesText().setVisibility(View.GONE);
            if (lab.getServices() != null && !lab.getServices().isEmpty()) {
                TabLayout.Tab tabTests =
                        binding.getTabLayout().newTab();
                tabTests.setText("Available Tests");
                tabTests.setTag(2);
                binding.getTabLayout().addTab(tabTests);
            } else
                binding.getAvailableTestsText().setVisibility(View.GONE);
            // Both the heading and the card are hidden here; onLabUpdated applies the same check
            // when it fills the card.
            if (lab.getDetails() != null && !lab.getDetails().isEmpty()) {
                TabLayout.Tab tabAbout =
                        binding.getTabLayout().newTab();
                tabAbout.setText("About Us");
                tabAbout.setTag(3);
                binding.getTabLayout().addTab(tabAbout);
            } else {
                binding.getAboutUsText().setVisibility(View.GONE);
                binding.getAboutCard().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the view-all button and arrow that hideTests would have removed, then builds a fresh
     * adapter each call.
     */
    @Override
    public void showTests(List<AvailablesTest> tests) {
        binding.getViewAllAvailableTestsButton().setVisibility(View.VISIBLE);
        binding.getViewAllArrow().setVisibility(View.VISIBLE);
        binding.getAvailableTestsList().setLayoutManager(new LinearLayoutManager(this));
        testsAdapter = new PricedTestsAdapter(this,
                tests,
                testClickListener,
                0,
                "2", null);
        binding.getAvailableTestsList().setAdapter(testsAdapter);
        // With nested scrolling off, the list scrolls as part of the parent layout, which
        // onTabSelected scrolls with smoothScrollTo.
        binding.getAvailableTestsList().setNestedScrollingEnabled(false);

    }

    /**
     * Replaces any earlier adapter; branch clicks go through branchClickListener.
     */
    @Override
    public void showBranches(List<Branches> branches) {

        binding.getBranchesList().setLayoutManager(new LinearLayoutManager(this));
        branchesAdapter = new BranchAdapter(this, branches, branchClickListener);
        binding.getBranchesList().setAdapter(branchesAdapter);
        binding.getBranchesList().setNestedScrollingEnabled(false);

    }


    /**
     * Fills the header from the lab; a null lab changes nothing. Name and area are set only when
     * non-null, so earlier text stays otherwise.
     */
    @Override
    public void onLabUpdated(Labs lab) {

        if (lab != null) {
            Glide.with(this).load(lab.getPicture()).into(binding.getLabImage());

            if (lab.getName() != null)
                binding
                        .getLabName()
                        .setText(lab.getName());

            if (lab.getArea() != null)
                binding
                        .getAddressText()
                        .setText(lab.getArea());


            // The time range appears only when both ends exist, e.g. start "09:00" and end "17:00"
            // give "09:00 - 17:00".
            if (lab.getStartTime() != null
                    && lab.getEndTime() != null) {
                binding
                        .getTimeText()
                        .setText(lab.getStartTime() + " - " + lab.getEndTime());

            }

            // Details are treated as HTML; when they are missing or empty, the card, heading,
            // arrow, view-all button and content are all hidden.
            if (lab.getDetails() != null && !lab.getDetails().isEmpty()) {
                binding
                        .getAboutCard()
                        .setVisibility(View.VISIBLE);
                binding
                        .getAboutUsText()
                        .setVisibility(View.VISIBLE);
                binding.getAboutUsContent().setVisibility(View.VISIBLE);
                binding.getAboutUsContent().setText(Html.fromHtml(lab.getDetails()));

            } else {
                binding
                        .getAboutCard()
                        .setVisibility(View.GONE);
                binding
                        .getAboutUsText()
                        .setVisibility(View.GONE);
                binding.getAboutArrow().setVisibility(View.GONE);
                binding.getViewAllAboutButton().setVisibility(View.GONE);
                binding.getAboutUsContent().setVisibility(View.GONE);
            }

            // The discount is compared as a string, so only null, empty and exactly "0" hide the
            // badge; "20" is shown as "20%" over "Off".
            if (lab.getDiscount() != null && !lab.getDiscount().isEmpty()
                    && !lab.getDiscount().equals("0")) {
                binding
                        .getDiscountText()
                        .setText(lab
                                .getDiscount() + "%\n" + "Off");
                binding
                        .getDiscountContainer()
                        .setVisibility(View.VISIBLE);
            } else
                binding
                        .getDiscountContainer()
                        .setVisibility(View.GONE);

            // The booking button is visible only when onPanel is exactly "1"; null or any other
            // value hides it.
            if (lab.getOnPanel() != null) {
                if (lab.getOnPanel().equals("1")) {
                    binding
                            .getBookAppointmentButton()
                            .setVisibility(View.VISIBLE);
                } else
                    binding
                            .getBookAppointmentButton()
                            .setVisibility(View.GONE);
            } else
                binding.getBookAppointmentButton()
                        .setVisibility(View.GONE);
        }

    }


    /**
     * Cancels the pending profile request first, so its result does not arrive after the screen
     * closes.
     */
    @Override
    public void onBackPressed() {
        if (presenter.getProfileCallback() != null) {
            presenter.getProfileCallback().cancel();
        }
        // When opened via "1", the dashboard is started in a new, cleared task so back does not
        // return to an empty stack; getOpenedVia() must not be null. Either branch finishes before
        // super.onBackPressed().
        if (presenter.getOpenedVia().equals("1")) {
            AppUtils.getInstance()
                    .startActivityWithFlag(this, DashboardRevampActivity.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else
            finish();

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handling runs first for every click, then the id switch below.
        super.onClick(v);

        switch (v.getId()) {
            // Both buttons log "lab_prof_get_discount" with an empty bundle before opening the
            // test list.
            case R.id.view_tests_list_button:
            case R.id.book_appointment_button:
                Bundle b = new Bundle();
                AppUtils.getInstance()
                        .sendEvent(this, "lab_prof_get_discount", b,
                                2);

                openAvailableTests();

                break;
            case R.id.backBtn:
                // The request is cancelled here and again inside onBackPressed; the second cancel
                // only happens if the callback is still set.
                if (presenter.getProfileCallback() != null) {
                    presenter.getProfileCallback().cancel();
                }
                onBackPressed();
                break;

            // Logs the call event, then opens the permission fragment with this activity as
            // listener; any number it returns is dialed in onSelected.
            case R.id.call_bow_button:
                Bundle callEventBundle = new Bundle();
                AppUtils.getInstance()
                        .sendEvent(this, "lab_prof_call_now", callEventBundle,
                                2);

                AppUtils.getInstance()
                        .requestPermissionFragment(this,
                                this,
                                binding
                                        .getParentLayout());
                break;
            case R.id.view_all_arrow_image:
            case R.id.view_all_available_tests_button:
                openAvailableTests();
                break;
            case R.id.help_button:
                AppUtils.getInstance()
                        .requestPermissionFragment(this, this, binding.getParentLayout());
                break;
        }
    }

    /**
     * Builds the analytics bundle for "opened_lab_profile"; it reads the presenter's lab, so the
     * lab must already be set when onCreate calls it.
     */
    private void addLabExtras(Bundle bundle) {

        bundle.putString("patient_city",
                FileHelper.getInstance()
                        .getUserSelectedCity(this));
        bundle.putString("lab_id", presenter.getLab().getId());
        bundle.putString("lab_name", presenter.getLab().getName());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the view holder is created from this activity.
        setContentView(R.layout.activity_lab_profile);

        initBinding();
        initPresenter();
        // Extras must be read before loadLabProfile and before the heading checks getLabId().
        presenter.readIntentExtras();
        initPlaceholder();
        setListeners();
        presenter.loadLabProfile();
        // The heading shows the presenter's lab id when there is one; otherwise it falls back to
        // the lab's name.
        if (presenter.getLabId() != null)
            binding
                    .getHeadingText()
                    .setText(presenter.getLabId());
        else
            showLabName();

        // The event is sent right after the load is started, with city, lab id and lab name.
        Bundle b = new Bundle();
        addLabExtras(b);
        AppUtils.getInstance()
                .sendEvent(this, "opened_lab_profile", b,
                        2);
    }


    /**
     * Needs presenter.getLab() to be non-null, or getName() throws.
     */
    private void showLabName() {
        binding.getHeadingText().setText(presenter.getLab().getName());


    }

    // Scrolls to the section whose index is stored as the tab's tag.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getTag() != null) {
            // The cast works because showLabTabs stores each tag as an int, which is boxed as an
            // Integer; a tab with no tag is ignored.
            int p = (int) tab.getTag();
            if (p == 0) {
                // Scrolls to the section's top edge as given by getY().
                binding.getParentLayout().smoothScrollTo(0, (int) binding.getAppointmentCard().getY());
            }

            if (p == 1) {
                binding.getParentLayout().smoothScrollTo(0, (int) binding.getBranchesText().getY());
            }
            if (p == 2) {
                binding.getParentLayout().smoothScrollTo(0, (int) binding.getAvailableTestsText().getY());
            }
            if (p == 3) {
                binding.getParentLayout().smoothScrollTo(0, (int) binding.getAboutCard().getY());
            }


        }
    }

    /**
     * Nothing happens when a tab loses selection.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the current tab again does not scroll.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
