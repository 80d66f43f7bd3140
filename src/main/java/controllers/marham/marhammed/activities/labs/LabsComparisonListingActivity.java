/*
 * Shows a list of labs whose test rates are being compared and lets the user book one. onCreate
 * sets the heading and listeners, then has LabsComparisonPresenter read the intent extras and
 * request the comparison; onLabsLoaded puts the returned labs on cards. A card click with action
 * type 2 opens LabBookingActivity with the lab at that index, taken from the presenter's list. The
 * help and share buttons open a permission fragment with this activity as listener, and onSelected
 * dials the number it is given.
 */
package controllers.marham.marhammed.activities.labs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.LabComparisonCardAdapter;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.LabsListener;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.presenters.LabsComparisonPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.LabsListHolder;

import java.util.List;

public class LabsComparisonListingActivity extends BaseActivity implements LabsListener,
        ContextSelectionListener {

    /**
     * Holds the views of activity_labs_comparison_listing; it is created right after the layout is
     * set.
     */
    private LabsListHolder binding;
    /**
     * Keeps the loaded labs; openBooking indexes into its list, not the adapter's.
     */
    private LabsComparisonPresenter presenter;
    private LabComparisonCardAdapter adapter;

    /**
     * Reached as a ContextSelectionListener from the permission fragment opened in onClick; it
     * only places the call.
     */
    @Override
    public void onSelected(Context c, String phoneNumber, int fragmentOnly) {
        AppUtils.getInstance()
                .callNumber(c, phoneNumber);
    }


    /**
     * Shows the list and hides the progress and no-record layouts; setViewsBeforeCallingApi is the
     * reverse.
     */
    @Override
    public void setViewsAfterCallingApi() {
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        binding.getNoRecordLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }


    private void initBinding() {
        binding = new LabsListHolder(this);
    }

    /**
     * Cards call back through here; index-only and message variants do nothing.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int idx) {

        }

        @Override
        public void onAdatviewItemClicked(int idx, int actionType) {

            // Action type 2 opens the booking screen for the lab.
            if (actionType == 2) {
                openBooking(idx);
            }
        }

        @Override
        public void onAdatviewItemClicked(int idx, int actionType, String msg) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int actionType) {

            // this here is the anonymous listener, not the activity.
            ClickDispatcher.dispatchUserMedicalClick(this, data, actionType);
        }
    };

    private void initPresenter() {
        presenter = new LabsComparisonPresenter(this, this);

    }

    private void initPlaceholder() {

    }


    /**
     * Leaves lab null when the presenter has no list, and the null is still put in the bundle
     * under the Labs key. An index past the list's end throws from get().
     */
    private void openBooking(int idx) {
        Bundle b = new Bundle();
        Labs lab = null;
        if (
                presenter.getLabs() != null
                        && presenter.getLabs().get(idx) != null)
            lab = presenter
                    .getLabs()
                    .get(idx);
        b
                .putParcelable(Labs.class.getCanonicalName(),
                        lab);

        AppUtils.getInstance()
                .startActivityWithBundle(this, LabBookingActivity.class, b);
    }

    /**
     * Analytics bundle for "opened_lab_test_rates_comparison_screen" with only the user's chosen
     * city.
     */
    private void addCityExtra(Bundle bundle) {

        bundle.putString("patient_city",
                FileHelper.getInstance()
                        .getUserSelectedCity(this));

    }

    private void setupBookButton() {
        binding
                .getHeadingText()
                .setText("Book Lab Test");
        // setTextSize with one float argument uses scaled pixels, so this is 17sp.
        binding.getHeadingText().setTextSize(17);
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getHelpButton().setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            // Help and share both open the same permission fragment with this activity as
            // listener.
            case R.id.help_button:
                AppUtils.getInstance()
                        .requestPermissionFragment(this, this, binding.getParentLayout());

                break;
            case R.id.share_button_container:
                AppUtils.getInstance()
                        .requestPermissionFragment(this, this, binding.getParentLayout());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_labs_comparison_listing);

        initBinding();
        initPresenter();
        setupBookButton();
        setListeners();
        initPlaceholder();
        // Extras must be read before requestComparison, which sends the request.
        presenter.readIntentExtras();
        presenter.requestComparison();
        // The open event is sent after the request starts, without waiting for it.
        Bundle b = new Bundle();
        addCityExtra(b);
        AppUtils.getInstance()
                .sendEvent(this, "opened_lab_test_rates_comparison_screen", b,
                        2);
    }

    /**
     * Each call builds a new layout manager and adapter, replacing whatever was shown before.
     */
    @Override
    public void onLabsLoaded(List<Labs> labs) {
        binding.getLabsRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new LabComparisonCardAdapter(this,
                labs,
                itemClickListener);
        binding.getLabsRecyclerView().setAdapter(adapter);
    }
}
