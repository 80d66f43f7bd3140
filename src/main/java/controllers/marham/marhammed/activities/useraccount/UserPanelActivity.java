/*
 * Shows the user's appointments as a tabbed pager under a horizontal row of seven filters, from
 * All through Reports. A program id, read from the launching intent or set by the tapped filter,
 * decides which filter is highlighted. That id and the reports flag are passed into every new
 * pager adapter. Tapping a filter, pulling to refresh, resuming and receiving a new intent all
 * rebuild the pager with the current programId and reportsFiilter, then return to the tab held in
 * selectedTabPosition. Swipe-to-refresh is switched off while the filter row or the pager is being
 * scrolled, so the two gestures do not clash.
 */
package controllers.marham.marhammed.activities.useraccount;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.adapters.FilterAdapter;
import controllers.marham.marhammed.adapters.ViewPagerAdapterForAppointmentListingScreen;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.booking.UserAppointmentsPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.appointments.FiltersScreen;
import controllers.marham.marhammed.contracts.appointment.AppointmentsView;

import java.util.ArrayList;
import java.util.List;

@Keep
public class UserPanelActivity extends BaseActivity implements AppointmentsView, View.OnClickListener, TabLayout.OnTabSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener, ItemClickListener {

    /**
     * Lookup of the screen's views, created in onCreate right after setContentView. Every other
     * method here needs onCreate to have run first.
     */
    private FiltersScreen holder;
    private UserAppointmentsPresenter presenter;
    private FilterAdapter filtersAdapterForAppointmentListing ;
    private ViewPagerAdapterForAppointmentListingScreen viewPagerAdapterForAppointmentListingScreen;
    /**
     * Tab index that is reapplied each time the pager adapter is replaced. The page callbacks only
     * ever set it to 0, 1 or 2.
     */
    private int selectedTabPosition = 0;
    /**
     * Filter labels, in the same order as the positions used in fetchProgramIdUsingPosition, so
     * index 6 is "Reports".
     */
    private List<String> filtersList;
    /**
     * Within this class only setProgramId and fetchProgramIdUsingPosition write it. "0" selects
     * the All filter.
     */
    private String programId = "0";
    /**
     * 1 only while the Reports filter (programId "15") is selected, otherwise 0.
     */
    private int reportsFiilter = 0;
    private int selectedFilter = 0;

    public UserPanelActivity() {
        filtersList = new ArrayList<>();
    }
    /**
     * Forwards medical-data taps to ClickDispatcher, with this activity as the context.
     */
    @Override
    public void onAdatviewItemClicked(UserMedicalData data, int position) {
        ClickDispatcher.dispatchUserMedicalClick(this,data,position);
    }

    public void onAdatviewItemClicked(ClaimStatusData data, int position) {
        ClickDispatcher.dispatchClaimStatusClick(this,data,position);
    }

    @Override
    public void onAdatviewItemClicked(int position, int subPosition) {

    }

    @Override
    public void onAdatviewItemClicked(int position, int subPosition, String UrlIfAny) {

    }

    /**
     * Runs when a filter is tapped. programId and the flag must be updated before the new adapter
     * is built, because the adapter receives them when it is constructed. The tab the user was on
     * is then restored.
     */
    @Override
    public void onAdatviewItemClicked(int position) {
        filtersAdapterForAppointmentListing.notifyDataSetChanged();
        fetchProgramIdUsingPosition(position);
        holder.getViewPager().setAdapter(new ViewPagerAdapterForAppointmentListingScreen(getSupportFragmentManager(), 1,programId,reportsFiilter));
        holder.getViewPager().setCurrentItem(selectedTabPosition);

    }

    /**
     * Maps a filter position to its program id and reports flag; for example, position 6 gives
     * "15" and flag 1. A position outside 0 to 6 leaves both fields unchanged. Position 1 also
     * sends an analytics event.
     */
    private void fetchProgramIdUsingPosition(int position){
        switch (position){
            case 0 :
                programId = "0";
                reportsFiilter = 0;
                break;
            case 1:
                programId = "16";
                reportsFiilter = 0;
                AppUtils.getInstance().sendEvent(this,"appt_screens_tapped_weight_loss_filter", null,2);
                break;

            case 2:
                programId = "4";
                reportsFiilter = 0;
                break;

            case 3:
                programId = "10";
                reportsFiilter = 0;
                break;

            case 4:
                programId = "8";
                reportsFiilter = 0;
                break;

            case 5:
                programId = "9";
                reportsFiilter = 0;
                break;

            case 6:
                // the reports filter also switches the listing into reports mode
                programId = "15";
                reportsFiilter = 1;
                break;
        }
    }

    /**
     * Inverse of fetchProgramIdUsingPosition: "16" gives 1 and "15" gives 6. An unknown id, or
     * null, falls through to 0 (the All filter), because the literal-first equals calls never
     * throw on null.
     */
    private int getSelectedFilterPosition(String id){

        if ("0".equals(id)){
            return 0;
        } else if ("16".equals(id)){
            return 1;

        }  else  if ("4".equals(id)){
            return 2;

        }  else   if ("10".equals(id)){
            return 3;

        } else if ("8".equals(id)){
            return 4;

        } else if ("9".equals(id)){
            return 5;

        } else if ("15".equals(id)){
            return 6;

        }
        return 0;
    }

    /**
     * Fills the same list instance that setRecyclerView already handed to the filter adapter.
     */
    private void initFiltersList(){
        filtersList.add("All");
        filtersList.add("Weight-loss Clinic");
        filtersList.add("Video Consultation");
        filtersList.add("In Clinic/Hospital");
        filtersList.add("Labs");
        filtersList.add("Medicines");
        filtersList.add("Reports");
    }

    /**
     * Back always lands on the dashboard: the default back handling runs first, then the dashboard
     * is started and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_panel);
        holder = new FiltersScreen(this);
        setTypeFaces();
        presenter = new UserAppointmentsPresenter(this, this);
        setups();
    }

    /**
     * Order matters: the program id must be read from the intent before the reports flag, the
     * first pager adapter and the highlighted filter are derived from it. For example, an intent
     * carrying "15" gives filter position 6, flag 1 and a first adapter in reports mode.
     */
    private void setups() {
        holder.getTitleTextView().setText("Appointments");
        presenter.readProgramIdFromIntent();
        reportsFiilter = getSelectedFilterPosition(programId) == 6 ? 1 : 0;
        setListeners();
        openAppointmentListingFragment();
        selectedFilter = getSelectedFilterPosition(programId);
        setRecyclerView(selectedFilter);
        initFiltersList();
        holder.getFiltersRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // pull-to-refresh is disabled while the filter list is scrolling
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        holder.getSwipeRefreshLayout().setEnabled(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        holder.getSwipeRefreshLayout().setEnabled(false);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's program id picks the filter as in onCreate; the resume that follows
        // rebuilds the pager with it.
        setIntent(intent);
        presenter.readProgramIdFromIntent();
        reportsFiilter = getSelectedFilterPosition(programId) == 6 ? 1 : 0;
        selectedFilter = getSelectedFilterPosition(programId);
        // Moves the highlight through the adapter's public field, because the filter adapter is
        // created only once, in onCreate.
        filtersAdapterForAppointmentListing.selectedPosition = selectedFilter;
        filtersAdapterForAppointmentListing.notifyDataSetChanged();
        presenter.loadAppointments(1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Pull-to-refresh is allowed only while the pager is not being swiped. It is left alone while a refresh is in progress.
        if (holder.getSwipeRefreshLayout() != null && !holder.getSwipeRefreshLayout().isRefreshing())
            holder.getSwipeRefreshLayout().setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires repeatedly during a swipe with the leftmost visible page, so selectedTabPosition
        // can change before a page settles. Positions above 2 are ignored.
        if (position == 0) {
            selectedTabPosition = 0;

        } else if (position == 1) {
            selectedTabPosition = 1;

        } else if (position == 2) {
            selectedTabPosition = 2;

        }
    }

    @Override
    public void onPageSelected(int position) {
        // Records the settled page, so adapters built later return to it.
        if (position == 0) {
            selectedTabPosition = 0;

        } else if (position == 1) {
            selectedTabPosition = 1;

        } else if (position == 2) {
            selectedTabPosition = 2;

        }
    }

    /**
     * Stops the spinner at once instead of waiting for data. It then swaps in a fresh adapter
     * built from the current filter and tab, so the pages are created again.
     */
    @Override
    public void onRefresh() {
        holder.getSwipeRefreshLayout().setRefreshing(false);
        holder.getViewPager().setAdapter(new ViewPagerAdapterForAppointmentListingScreen(getSupportFragmentManager(), 1,programId,reportsFiilter));
        holder.getViewPager().setCurrentItem(selectedTabPosition);

    }

    @Override
    protected void onResume() {
        // Every return to the foreground goes through onRefresh, so the listing is rebuilt each
        // time the activity resumes.
        super.onResume();
        onRefresh();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void removeItemInAppointmentRecyclerView(List<Appointment> appointmentList) {

    }

    /**
     * Stores the id as given, without checking it. An id that is not in the filter table later
     * maps to position 0.
     */
    @Override
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public void setViewsAfterGettingAppointments() {

    }

    @Override
    public void setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingAppointmensts() {

    }

    @Override
    public void setViewsBeforeGettingAppointments() {

    }

    @Override
    public void setViewsIfNoRecordWhileGettingAppointments() {

    }

    /**
     * Session expiry is the only callback here that gives feedback; the loading, empty and failure
     * callbacks leave the view unchanged.
     */
    @Override
    public void showSessionExpiryMessage() {
        Toast.makeText(this, "Session Expired!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateAppointmentRecyclerView(List<Appointment> appointmentList) {
    }

    @Override
    public void initViewPagerWithAppointmentData(List<Appointment> appointmentList) {
    }


    @Override
    public void insertItemInAppointmentRecyclerView(List<Appointment> appointmentList) {
    }

    private void openAppointmentListingFragment() {
        // The first adapter passes the reports flag that setups read from programId.
        viewPagerAdapterForAppointmentListingScreen = new ViewPagerAdapterForAppointmentListingScreen(getSupportFragmentManager(), 1,programId,reportsFiilter);
        holder.getViewPager().setAdapter(viewPagerAdapterForAppointmentListingScreen);
        // Keeps up to three pages on each side of the current one alive, so switching among the
        // tabs does not recreate their fragments.
        holder.getViewPager().setOffscreenPageLimit(3);
        // Tab titles come from the pager adapter through setupWithViewPager.
        holder.getTabLayout().setupWithViewPager(holder.getViewPager());
        holder.getViewPager().setCurrentItem(selectedTabPosition);
    }

    private void setListeners() {
        holder.getBackButton().setOnClickListener(this);
        holder.getSwipeRefreshLayout().setOnRefreshListener(this);
        holder.getViewPager().addOnPageChangeListener(this);
    }

    /**
     * Builds the horizontal filter row, with the given position highlighted at the start. The row
     * then scrolls to the index held in selectedTabPosition.
     */
    private void setRecyclerView(int defaultSelectedFilterPosition) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.getFiltersRecyclerView().setLayoutManager(layoutManager);
        filtersAdapterForAppointmentListing = new FilterAdapter(this,filtersList,this,defaultSelectedFilterPosition,"2","");
        holder.getFiltersRecyclerView().setAdapter(filtersAdapterForAppointmentListing);
        holder.getFiltersRecyclerView().smoothScrollToPosition(selectedTabPosition);
    }

    private void setTypeFaces() {
        // The font is loaded from assets each time the activity is created, and only the filters
        // heading uses it.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        holder.getFiltersTextView().setTypeface(typeFace);
    }


}
