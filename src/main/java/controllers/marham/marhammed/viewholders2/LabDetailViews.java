/*
 * Finds every view of the lab detail screen in the activity once and exposes each one through a
 * getter. These cover the header and back button, the lab image and name, the address and time
 * texts, the tabs, the available-tests section, the about section, the branches list, the call and
 * booking buttons, the discount banner, the help button, and the progress and no-record layouts.
 * No state beyond these references is kept, and each getter returns the same instance on every
 * call.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class LabDetailViews extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private ConstraintLayout viewTestsListButton;
    private TabLayout tabLayout;
    private androidx.cardview.widget.CardView tabContainer;
    private BodyText timeText;
    private MyImageView viewAllArrow;
    /**
     * Several similarly named buttons are kept apart only by id: view_all_available_tests_button
     * here, view_all_button_for_tests, view_all_button_for_us_about and view_all_button. Check the
     * id behind a getter before wiring a click to it.
     */
    private MyButton viewAllAvailableTestsButton;
    private androidx.core.widget.NestedScrollView parentLayout;
    private MyImageView labImage;
    private BodyText availableTestsText;
    /**
     * Found under view_all_button_for_tests and returned by getAvailableTestsLayout, not by a
     * getter named after this field.
     */
    private MyButton viewAllTestsButton;
    private androidx.cardview.widget.CardView aboutCard;
    private MyImageView aboutArrow;

    /**
     * aboutUsContent and aboutUsText are separate views, from about_us_content_field and
     * about_us_text_view.
     */
    private BodyText aboutUsContent;
    private MyButton viewAllAboutButton;
    private MyButton viewAllButton;
    private BodyText labName;
    /**
     * blueArrow and testsArrow come from blue_arrow and blue_arrow_for_tests. testsArrow is
     * returned by getAvailableTestsDivider.
     */
    private MyImageView blueArrow;
    private MyImageView testsArrow;
    private BodyText addressText;
    private RecyclerView branchesList;
    private androidx.cardview.widget.CardView appointmentCard;
    private ConstraintLayout callBowButton;
    private ConstraintLayout bookAppointmentButton;
    private ConstraintLayout discountContainer;
    private BodyText discountText;
    private MyImageView helpButton;
    private RelativeLayout progressLayout;
    private RecyclerView availableTestsList;
    private BodyText aboutUsText;
    private RelativeLayout noRecordLayout;
    private BodyText branchesText;


    /**
     * Every lookup runs against the activity's current content view, so the lab detail layout must
     * already be set. An id missing from that layout leaves its field, and its getter's result,
     * null without any error here.
     */
    public LabDetailViews(BaseActivity baseView) {
        super(baseView);

        backButton =baseView.findViewById(R.id.backBtn);
        headingText =baseView.findViewById(R.id.heading_textview);
        viewTestsListButton =baseView.findViewById(R.id.view_tests_list_button);
        tabContainer=baseView.findViewById(R.id.tab_container);
        tabLayout=baseView.findViewById(R.id.tab_layout);
        viewAllAvailableTestsButton =baseView.findViewById(R.id.view_all_available_tests_button);
        viewAllArrow =baseView.findViewById(R.id.view_all_arrow_image);
        progressLayout =baseView.findViewById(R.id.progress_bar_layout);
        labImage =baseView.findViewById(R.id.lab_image);
        aboutUsContent =baseView.findViewById(R.id.about_us_content_field);
        availableTestsText=baseView.findViewById(R.id.available_tests_text_view);
        viewAllTestsButton =baseView.findViewById(R.id.view_all_button_for_tests);
        noRecordLayout =baseView.findViewById(R.id.no_record_layout);
        aboutArrow =baseView.findViewById(R.id.blue_arrow_for_about_us);
        aboutCard =baseView.findViewById(R.id.about);
        viewAllAboutButton =baseView.findViewById(R.id.view_all_button_for_about_us);
        availableTestsList =baseView.findViewById(R.id.available_tests_recycler_view);
        aboutUsText =baseView.findViewById(R.id.about_us_text_view);
        viewAllButton =baseView.findViewById(R.id.view_all_button);
        labName =baseView.findViewById(R.id.lab_name);
        blueArrow =baseView.findViewById(R.id.blue_arrow);
        testsArrow =baseView.findViewById(R.id.blue_arrow_for_tests);
        branchesList =baseView.findViewById(R.id.branches_recycler_view);
        appointmentCard =baseView.findViewById(R.id.appointment_card_view);
        callBowButton =baseView.findViewById(R.id.call_bow_button);
        timeText=baseView.findViewById(R.id.time_field);
        bookAppointmentButton =baseView.findViewById(R.id.book_appointment_button);
        branchesText=baseView.findViewById(R.id.branches_text_view);
        parentLayout =baseView.findViewById(R.id.parent_layout);
        addressText =baseView.findViewById(R.id.address_field);

        // The discount banner, its text and the help button; like the rest, each is null if the
        // layout has no such id.
        discountContainer=baseView.findViewById(R.id.discount_container);
        discountText=baseView.findViewById(R.id.discount_text);
        helpButton=baseView.findViewById(R.id.help_button);
    }

    public androidx.cardview.widget.CardView getTabContainer() {
        return tabContainer;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public BodyText getTimeText() {
        return timeText;
    }

    public MyImageView getViewAllArrow() {
        return viewAllArrow;
    }

    public MyButton getViewAllAvailableTestsButton() {
        return viewAllAvailableTestsButton;
    }

    public MyButton getViewAllButton() {
        return viewAllButton;
    }

    public MyButton getViewAllAboutButton() {
        return viewAllAboutButton;
    }

    /**
     * Returns viewAllTestsButton, the MyButton found under view_all_button_for_tests.
     */
    public MyButton getAvailableTestsLayout() {
        return viewAllTestsButton;
    }

    public ConstraintLayout getViewTestsListButton() {
        return viewTestsListButton;
    }

    /**
     * Overrides the BaseViews getter so code working with the base type gets this screen's
     * no-record layout.
     */
    @Override
    public RelativeLayout getNoRecordLayout() {
        return noRecordLayout;
    }

    public androidx.cardview.widget.CardView getAboutCard() {
        return aboutCard;
    }

    public BodyText getAboutUsContent() {
        return aboutUsContent;
    }

    public BodyText getAboutUsText() {
        return aboutUsText;
    }

    public BodyText getAddressText() {
        return addressText;
    }

    public androidx.cardview.widget.CardView getAppointmentCard() {
        return appointmentCard;
    }

    public RecyclerView getAvailableTestsList() {
        return availableTestsList;
    }

    public BodyText getAvailableTestsText() {
        return availableTestsText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyImageView getBlueArrow() {
        return blueArrow;
    }

    /**
     * Returns testsArrow, the image found under blue_arrow_for_tests.
     */
    public MyImageView getAvailableTestsDivider() {
        return testsArrow;
    }

    public MyImageView getAboutArrow() {
        return aboutArrow;
    }

    public ConstraintLayout getBookAppointmentButton() {
        return bookAppointmentButton;
    }

    public RecyclerView getBranchesList() {
        return branchesList;
    }

    public BodyText getBranchesText() {
        return branchesText;
    }

    public ConstraintLayout getCallBowButton() {
        return callBowButton;
    }

    public ConstraintLayout getDiscountContainer() {
        return discountContainer;
    }

    public BodyText getDiscountText() {
        return discountText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyImageView getHelpButton() {
        return helpButton;
    }

    public MyImageView getLabImage() {
        return labImage;
    }

    public BodyText getLabName() {
        return labName;
    }

    /**
     * The screen's scroll container, a NestedScrollView found under parent_layout.
     */
    public androidx.core.widget.NestedScrollView getParentLayout() {
        return parentLayout;
    }

    /**
     * Progress overlay found under progress_bar_layout. It is a separate view from parentLayout,
     * so the visibility of each is set on its own.
     */
    public RelativeLayout getProgressLayout() {
        return progressLayout;
    }
}
