/*
 * Lists a user's reimbursement claims and lets them be narrowed by a month-and-year filter and a
 * status filter, both held in ClaimStatusPresenter. onCreate builds the view wrapper and the list,
 * then creates the presenter, which reads the intent and runs the first fetch. The presenter
 * reports back through the ClaimStatusView callbacks, which switch between the progress, list,
 * no-record and try-again layouts. Every filter change updates the chip's look here, stores the
 * new value in the presenter and fetches again. Row taps arrive as action codes and open either a
 * delete confirmation or a detail bottom sheet for the claim at that position.
 */
package controllers.marham.marhammed.activities.reimbursement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.whiteelephant.monthpicker.MonthPickerDialog;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.wallet.WalletDetailsActivity;
import controllers.marham.marhammed.adapters.claimstatus.ClaimStatusAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatus;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus.FilterStatus;
import controllers.marham.marhammed.bottomsheets4.ClaimStatusDetailBottomSheet;
import controllers.marham.marhammed.bottomsheets4.FilterStatusBottomSheet;
import controllers.marham.marhammed.contracts.reimbursement.ClaimStatusView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.reimbursement.FilterStatusListener;
import controllers.marham.marhammed.presenters.reimbursement.ClaimStatusPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.claimstatus.StatusListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ClaimStatusActivity extends BaseActivity implements ClaimStatusView,
        View.OnClickListener,
        FilterStatusListener,
        ItemClickListener {
    /**
     * Wrapper around the screen's views; every UI method reads views through it, so it must exist
     * before any of them runs.
     */
    StatusListView binding;
    ClaimStatusPresenter presenter;
    ClaimStatusAdapter adapter;
    /**
     * Handed to the adapter only once, at construction; later results reach the adapter through
     * updateClaimStatuses, and this activity never adds to this list.
     */
    ArrayList<ClaimStatus> claimList = new ArrayList<>();

    private void setupRecyclerView() {
        adapter = new ClaimStatusAdapter(claimList, this, this);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.getStatusRecyclerView().setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to the adapter's items do not change the list's own
        // size, so it can skip re-measuring itself on updates.
        binding.getStatusRecyclerView().setHasFixedSize(true);
        binding.getStatusRecyclerView().setAdapter(adapter);
    }

    private void initViews() {
        // Built first because setScreenTitle, applyTypefaces and setupRecyclerView all read views
        // through it.
        binding = new StatusListView(this);
        setScreenTitle();
        applyTypefaces();
        setupRecyclerView();
    }

    private void initPresenter() {
        presenter = new ClaimStatusPresenter(this, this);
        // readIntent runs before fetchClaimStatuses, so values taken from the intent are already
        // set when the first request starts.
        presenter.readIntent();
        presenter.fetchClaimStatuses();
    }

    private void applyTypefaces() {
        binding.getHeadingText().setTypeface(AppUtils.getInstance().getSemiboldFont(this));
        binding.getFilterTitle().setTypeface(AppUtils.getInstance().getBoldFont(this));
        binding.getStatusValueText().setTypeface(AppUtils.getInstance().getSemiboldFont(this));
        binding.getDateValueText().setTypeface(AppUtils.getInstance().getSemiboldFont(this));
    }

    private void setClickListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getDateFilterLayout().setOnClickListener(this);
        binding.getStatusFilterLayout().setOnClickListener(this);
        binding.getCrossStatusDropdownImage().setOnClickListener(this);
        binding.getCrossDateDropdownImage().setOnClickListener(this);
        binding.getCrossStatusDropdownLayout().setOnClickListener(this);
        binding.getCrossDateDropdownLayout().setOnClickListener(this);
    }

    private void openStatusFilter() {
        FilterStatusBottomSheet sheet = new FilterStatusBottomSheet(this);
        sheet.show(getSupportFragmentManager(), "status_filter_sheet");
    }

    private void setScreenTitle() {
        binding.getHeadingText().setText(getResources().getString(R.string.claims_status));
    }

    private void showClaimDetail(ClaimStatusData data) {
        ClaimStatusDetailBottomSheet detailSheet = new ClaimStatusDetailBottomSheet(data);
        detailSheet.show(getSupportFragmentManager(), "view_claim_detail_bottom_sheet");
    }

    private void openDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with January as 0, which matches the JANUARY..DECEMBER
        // range given to the picker below.
        int month = calendar.get(Calendar.MONTH);

        // The callback formats the chosen month name, a space and the year into one string. It
        // shows that string on the date chip, stores the same string as the presenter's date
        // filter and refetches, so the chip and the request always carry identical text.
        MonthPickerDialog.Builder monthPicker = new MonthPickerDialog.Builder(this, (selectedMonth, selectedYear) -> {
            String formattedDate = String.format(Locale.getDefault(), "%s %d", presenter.getMonthName(selectedMonth), selectedYear);
            applySelectedDate(formattedDate);
            presenter.setDateFilter(formattedDate);
            presenter.fetchClaimStatuses();
        }, year, month);

        monthPicker.setActivatedMonth(month);
        // Years run from 2000 up to the current year, so a future year can't be picked; the
        // current month is only preselected, not a limit.
        monthPicker.setMinYear(2000);
        monthPicker.setActivatedYear(year);
        monthPicker.setMaxYear(year);
        monthPicker.setMonthRange(Calendar.JANUARY, Calendar.DECEMBER);

        monthPicker.setTitle("Select Month and Year");
        monthPicker.build().show();
    }

    private void confirmDeleteClaim(ClaimStatusData claim) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.delete_claim));
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_this_claim));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the Yes button acts, by passing the claim's id to presenter.loadClaim;
                // Cancel just dismisses the dialog.
                presenter.loadClaim(claim.getClaim_id());
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Returns the date chip to its unselected look and disables the cross icon and its container,
     * so tapping them no longer reaches the clear branch in onClick. applySelectedDate is the
     * inverse. The presenter's date filter is cleared separately, as onClick does.
     */
    public void resetDateFilter() {
        binding.getDateFilterLayout().setBackground(
                ContextCompat.getDrawable(this, R.drawable.rounded_filter_unselected_background)
        );
        binding.getCrossDateDropdownImage().setBackground(
                ContextCompat.getDrawable(this, R.drawable.drop_down_arrow_blue)
        );
        binding.getDateValueText().setTextColor(getResources().getColor(R.color.light_blue));
        binding.getDateValueText().setText("");
        binding.getCrossDateDropdownImage().setClickable(false);
        binding.getCrossDateDropdownImage().setEnabled(false);

        binding.getCrossDateDropdownLayout().setClickable(false);
        binding.getCrossDateDropdownLayout().setEnabled(false);
    }

    @Override
    public void showClaimStatusData(ClaimStatusData data) {
        showClaimDetail(data);
        // The held detail is cleared right after the sheet is shown, so the presenter no longer
        // carries it once it has been displayed.
        presenter.setClaimStatusData(null);
    }

    /**
     * Status-chip counterpart of resetDateFilter; the filter value itself is reset separately
     * through presenter.setStatusFilter(0).
     */
    public void resetStatusFilter() {
        binding.getStatusFilterLayout().setBackground(
                ContextCompat.getDrawable(this, R.drawable.rounded_filter_unselected_background)
        );
        binding.getCrossStatusDropdownImage().setBackground(
                ContextCompat.getDrawable(this, R.drawable.drop_down_arrow_blue)
        );
        binding.getStatusValueText().setTextColor(getResources().getColor(R.color.light_blue));
        binding.getStatusValueText().setText("");
        binding.getCrossStatusDropdownImage().setClickable(false);
        binding.getCrossStatusDropdownImage().setEnabled(false);
    }

    /**
     * Marks the date chip as active with white text and a cross icon. The cross is enabled so that
     * tapping it routes to the reset branch in onClick.
     */
    public void applySelectedDate(String selectedDate) {
        binding.getDateFilterLayout().setBackground(
                ContextCompat.getDrawable(this, R.drawable.rounded_filter_selected_background)
        );
        binding.getCrossDateDropdownImage().setBackground(
                ContextCompat.getDrawable(this, R.drawable.cross_white)
        );
        binding.getDateValueText().setTextColor(getResources().getColor(R.color.white));
        binding.getDateValueText().setText(selectedDate);
        binding.getCrossDateDropdownImage().setClickable(true);
        binding.getCrossDateDropdownImage().setEnabled(true);

        binding.getCrossDateDropdownLayout().setClickable(true);
        binding.getCrossDateDropdownLayout().setEnabled(true);
    }

    public void applyStatusFilter(FilterStatus selectedStatus) {
        binding.getStatusFilterLayout().setBackground(
                ContextCompat.getDrawable(this, R.drawable.rounded_filter_selected_background)
        );
        binding.getCrossStatusDropdownImage().setBackground(
                ContextCompat.getDrawable(this, R.drawable.cross_white)
        );
        binding.getStatusValueText().setTextColor(getResources().getColor(R.color.white));
        binding.getStatusValueText().setText(selectedStatus.getStatus());
        binding.getCrossStatusDropdownImage().setClickable(true);
        binding.getCrossStatusDropdownImage().setEnabled(true);
    }

    /**
     * Shown when the claim-status fetch fails. A non-success reply goes to hideClaimStatuses and
     * its no-data layout instead.
     */
    @Override
    public void showTryAgainLayout() {
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
        binding.getSwipeRefreshLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showClaimStatuses(List<ClaimStatus> claimStatusList) {
        adapter.updateClaimStatuses(claimStatusList);
        // The presenter gets the same list the adapter shows, so presenter.getClaim(position) in
        // onAdatviewItemClicked returns the row that was tapped.
        presenter.setClaims(claimStatusList);
    }

    @Override
    public void hideClaimStatuses() {
        // Leaves only the no-record layout visible; setViewsAfterCallingApi hides it again.
        binding.getSwipeRefreshLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdatviewItemClicked(int position, int action) {
        // Action 2 asks to delete the claim at that position and action 3 opens its detail sheet;
        // any other code is ignored. Both look the claim up in the presenter's list, not in the
        // adapter.
        switch (action) {
            case 2:
                confirmDeleteClaim(presenter.getClaim(position));
                break;
            case 3:
                showClaimDetail(presenter.getClaim(position));
                break;
            default:
                break;
        }
    }

    /**
     * Back is handled entirely here, and super is never called. Flow "1" opens the dashboard in a
     * new, cleared task. Any other value returns to wallet details with CLEAR_TOP and SINGLE_TOP.
     * getOpenedViaNotification must not return null, since a switch on a null String throws
     * NullPointerException.
     */
    @Override
    public void onBackPressed() {
        String flowType = presenter.getOpenedViaNotification();
        switch (flowType) {
            case "1":
                AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                break;
            default:
                AppUtils.getInstance().startActivityWithFlag(this, WalletDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's own click handling runs first for every view, and only then are the ids
        // below matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share_button_container:
                AppUtils.getInstance().requestPermissionForCall(this, this, binding.getSwipeRefreshLayout());
                break;
            case R.id.cross_date_dropdown_layout:
            case R.id.cross_date_dropdown_imageview:
                resetDateFilter();
                // The date filter is cleared by storing an empty string, and the status filter by
                // storing 0 below. Each clear refetches with the other filter still applied.
                presenter.setDateFilter("");
                presenter.fetchClaimStatuses();
                break;
            case R.id.cross_status_dropdown_imageview:
            case R.id.cross_status_dropdown_layout:
                resetStatusFilter();
                presenter.setStatusFilter(0);
                presenter.fetchClaimStatuses();
                break;
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.date_filter_layout:
                openDatePicker();
                break;
            case R.id.status_filter_layout:
                openStatusFilter();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_status);
        // Views and the adapter are set up before the presenter because its first fetch reports
        // back through callbacks that use binding and adapter. Click listeners come last, once the
        // presenter they call exists.
        initViews();
        initPresenter();
        setClickListeners();
    }

    @Override
    public void setViewsAfterCallingApi() {
        // Shows the list and hides the progress and no-record layouts; try-again was already
        // hidden by setViewsBeforeCallingApi.
        binding.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        // Also hides try-again, so a retry that starts from the failure screen shows only the
        // progress layout.
        binding.getSwipeRefreshLayout().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Required by ItemClickListener; this screen ignores this variant and the three-argument one
     * below.
     */
    @Override
    public void onAdatviewItemClicked(int s) {

    }

    @Override
    public void onAdatviewItemClicked(int f, int flag, String ra) {

    }

    @Override
    public void onFilterSelected(FilterStatus status) {
        applyStatusFilter(status);
        // Called by FilterStatusBottomSheet, which was given this activity as its listener. The
        // chip shows the status text, while the numeric id becomes the presenter's status filter
        // before the refetch.
        presenter.setStatusFilter(status.getId());
        presenter.fetchClaimStatuses();
    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData user, int id) {
        // Medical-profile clicks are passed on unchanged to ClickDispatcher.
        ClickDispatcher.dispatchUserMedicalClick(this, user, id);
    }
}
