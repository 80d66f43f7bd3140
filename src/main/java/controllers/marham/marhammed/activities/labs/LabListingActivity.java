/*
 * Lists labs for the user's selected city and routes taps to a lab profile, a lab's available
 * tests, the tests search or the city picker. LabListingPresenter fetches the labs and drives the
 * screen through the LabsView callbacks. showLabs builds a fresh adapter wired to itemListener,
 * which dispatches card actions by an integer code. openTestsListing, openTestsForLab and
 * openLabProfile each check the city saved in FileHelper first and open the cities bottom sheet
 * instead when it is empty. A city chosen in the sheet arrives in onNoteSaved, which saves it,
 * refetches the labs and updates the shown city.
 */
package controllers.marham.marhammed.activities.labs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AvailableTestActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.LabsAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.bottomsheets.CitiesAndAreasBottomSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.LabsView;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.presenters.LabListingPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.LabsViewHolder;

import java.util.List;

/*
Lab listing activity; labs are loaded for the user's selected city
 */
public class LabListingActivity extends BaseActivity implements LabsView, ContextSelectionListener, AppointmentActionListener {

    private LabsViewHolder listingBinding;
    private LabListingPresenter listingPresenter;
    private LabsAdapter labListAdapter;


    private void initBinding() {
        listingBinding = new LabsViewHolder(this);
    }

    private void initPresenter() {
        listingPresenter = new LabListingPresenter(this, this);
    }

    /**
     * The search goes to the tests listing of the first loaded lab (index 0), so at least one lab
     * must be in the presenter's list; an empty saved city opens the city picker instead.
     */
    private void openTestsListing() {
        if (!FileHelper.getInstance().getUserSelectedCity(this).equalsIgnoreCase("")) {
            Intent intent = new Intent(this, TestsListingActivity.class);
            intent.putExtra("labId", listingPresenter.getLabs().get(0).getId());
            startActivity(intent);
        } else {
            showCityPicker("1");
        }

    }

    /**
     * Passes the lab both as its id under "labId" and as the whole Labs parcelable keyed by the
     * class's canonical name.
     */
    private void openTestsForLab(int position) {
        if (!FileHelper.getInstance().getUserSelectedCity(this).equalsIgnoreCase("")) {
            Intent intent = new Intent(this, AvailableTestActivity.class);
            intent.putExtra("labId", listingPresenter.getLabs().get(position).getId());
            Bundle args = new Bundle();
            args.putParcelable(Labs.class.getCanonicalName(), listingPresenter.getLabs().get(position));
            intent.putExtras(args);
            startActivity(intent);
        } else {
            showCityPicker("1");
        }
    }

    /**
     * Every caller in this class passes "1"; the sheet is shown first and then given this class's
     * canonical name as its caller name.
     */
    private void showCityPicker(String openedVia) {
        CitiesAndAreasBottomSheet citiesAndAreasBottomSheet = new CitiesAndAreasBottomSheet(this, openedVia);
        citiesAndAreasBottomSheet.show(getSupportFragmentManager(), "citiesAndAreasBottomSheet");
        citiesAndAreasBottomSheet.setCallerName(LabListingActivity.class.getCanonicalName());
    }

    /**
     * The lab parcel is added to the same bundle the caller used for its analytics event, and that
     * bundle is what LabProfileActivity receives.
     */
    private void openLabProfile(Bundle args, int position) {
        if (!FileHelper.getInstance().getUserSelectedCity(this).equalsIgnoreCase("")) {
            args.putParcelable(Labs.class.getCanonicalName(), listingPresenter.getLabs().get(position));
            AppUtils.getInstance().startActivityWithBundle(this, LabProfileActivity.class, args);
        } else {
            showCityPicker("1");
        }
    }

    private void putCity(Bundle args) {
        args.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
    }

    private void setTitle() {
        listingBinding.getHeadingText().setText("Book Lab Test");
        listingBinding.getHeadingText().setTextSize(17);
    }

    private void showSelectedCity() {
        // The null check comes before equalsIgnoreCase; with no saved city the location text keeps
        // whatever the layout set.
        if (FileHelper.getInstance().getUserSelectedCity(this) != null &&
                !FileHelper.getInstance().getUserSelectedCity(this).equalsIgnoreCase("")) {
            listingBinding.getLocationText().setText(FileHelper.getInstance().getUserSelectedCity(this));
        }
    }

    private void setListeners() {
        listingBinding.getBackButton().setOnClickListener(this);
        listingBinding.getSkipButton().setOnClickListener(this);
        listingBinding.getLabsSearchBar().setOnClickListener(this);
        listingBinding.getHelpButton().setOnClickListener(this);
    }

    /**
     * Item action codes: 1 is view details, 2 is the tests rate list, 3 is a card tap and 10 is
     * the help call; any other code is ignored. In case 3 the lab profile is opened before the
     * event is sent, so when a city is saved the event's bundle already holds the lab parcel,
     * while in case 1 it is still empty when sent.
     */
    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int itemId, int value) {
            Bundle args = new Bundle();
            switch (value) {
                case 1:
                    AppUtils.getInstance().sendEvent(LabListingActivity.this, "lab_list_tap_view_details", args, 2);
                    openLabProfile(args, itemId);
                    break;

                case 2:
                    AppUtils.getInstance().sendEvent(LabListingActivity.this, "lab_list_tap_view_tests_rate_list", args, 2);
                    openTestsForLab(itemId);
                    break;

                case 3:
                    openLabProfile(args, itemId);
                    AppUtils.getInstance().sendEvent(LabListingActivity.this, "lab_list_tap_card", args, 2);
                    break;

                case 10:
                    AppUtils.getInstance().requestPermissionFragment(LabListingActivity.this, LabListingActivity.this, listingBinding.getParentLayout());
                    break;
            }
        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData item, int value) {
            // Medical-data clicks are handed to ClickDispatcher with this listener as the first
            // argument.
            ClickDispatcher.dispatchUserMedicalClick(this, item, value);
        }

        @Override
        public void onAdatviewItemClicked(int id) {

        }

        @Override
        public void onAdatviewItemClicked(int id, int itemValue, String detail) {

        }
    };

    @Override
    public void setViewsBeforeCallingApi() {
        listingBinding.getNoRecordLayout().setVisibility(View.GONE);
        listingBinding.getParentLayout().setVisibility(View.GONE);
        listingBinding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsAfterCallingApi() {
        listingBinding.getNoRecordLayout().setVisibility(View.GONE);
        listingBinding.getParentLayout().setVisibility(View.VISIBLE);
        listingBinding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showEmptyLabs() {
        listingBinding.getNoRecordLayout().setVisibility(View.VISIBLE);
        listingBinding.getParentLayout().setVisibility(View.GONE);
        listingBinding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void hideLabs() {
        listingBinding.getNoRecordLayout().setVisibility(View.VISIBLE);
        listingBinding.getParentLayout().setVisibility(View.GONE);
        listingBinding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void onSelected(Context context, String number, int id) {
        AppUtils.getInstance().callNumber(context, number);
    }

    @Override
    public void showLabs(List<Labs> labList) {
        // A new layout manager and adapter are created on every call, so a refetch after a city
        // change replaces the whole list.
        listingBinding.getLabsRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        labListAdapter = new LabsAdapter(this, labList, itemListener);
        listingBinding.getLabsRecyclerView().setAdapter(labListAdapter);
    }

    @Override
    public void onBackPressed() {
        // equals is called on getOpenedVia, so it must not be null here; "1" restarts the
        // dashboard as a fresh task, and any other value just closes this screen.
        if (listingPresenter.getOpenedVia().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.backBtn:
                onBackPressed();
                break;

            case R.id.labs_search_bar:
                // The search tap is logged with no bundle before the tests listing opens.
                AppUtils.getInstance().sendEvent(this, "lab_listing_tap_search", null, 2);
                openTestsListing();
                break;

            case R.id.skip_button:
                showCityPicker("1");
                break;

            case R.id.help_button:
                AppUtils.getInstance().requestPermissionFragment(this, this, listingBinding.getParentLayout());
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_listing);

        initBinding();
        initPresenter();
        setTitle();
        setListeners();
        // The saved city is shown before the extras are read and before labs are fetched, so the
        // label depends only on FileHelper.
        showSelectedCity();
        listingPresenter.readIntentExtras();
        listingPresenter.fetchLabs();

        // The opened_lab_listing event carries the saved city under "patient_city".
        Bundle args = new Bundle();
        putCity(args);
        AppUtils.getInstance().sendEvent(this, "opened_lab_listing", args, 2);
    }

    @Override
    public void onNoteSaved(String openedVia, String addressPickerOpenedVia) {
        // The first parameter is what gets saved as the user's city; the labs are refetched before
        // the label is updated.
        FileHelper.getInstance().saveUserSelectedCity(this, openedVia);
        listingPresenter.fetchLabs();
        showSelectedCity();
    }

    @Override
    public void onCancelled(String addressPickerOpenedVia, String openedVia) {
    }

    @Override
    public void onAppointmentUpdated(@NonNull String type, Appointment appointmentItem, String status) {

    }

    @Override
    public void onRescheduled(String orderId,String vendorId, String followUpOrderNo) {

    }
}
