/*
 * Shows the patient's medical record pages in a tabbed ViewPager inside a pull-to-refresh layout.
 * The pager adapter is created in onResume, not onCreate, so it is rebuilt and moved back to
 * currentPage each time the screen returns to the foreground; onRefresh rebuilds it the same way.
 * Page callbacks keep currentPage up to date. The pager's scroll state turns pull-to-refresh off
 * while pages are being dragged, so a horizontal swipe does not start a refresh. The share button
 * hands off to AppUtils.
 */
package controllers.marham.marhammed.activities.general.patientemr;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.PatientEmrViewPagerAdapter;
import controllers.marham.marhammed.viewholders2.EmrTabsScreen;
import controllers.marham.marhammed.utils.AppUtils;

public class PatientEmrActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    private EmrTabsScreen views;
    private PatientEmrViewPagerAdapter viewPagerAdapter;

    /**
     * Last page seen. Only positions 0 and 1 are recorded; any other position leaves the value
     * unchanged.
     */
    private int currentPage = 0;

    private void initViews() {
        views = new EmrTabsScreen(this);
    }

    private void setupTitle() {
        views.getHeadingText().setText("Patient Medical Record");
    }

    private void setupFonts() {
    }

    private void setupViewPager() {
        viewPagerAdapter = new PatientEmrViewPagerAdapter(getSupportFragmentManager(), 1);
        views.getViewPager().setAdapter(viewPagerAdapter);
        // Keeps two pages on each side of the current one alive.
        views.getViewPager().setOffscreenPageLimit(2);
        views.getTabLayout().setupWithViewPager(views.getViewPager());
        // Returns to the remembered page after a new adapter has been attached.
        views.getViewPager().setCurrentItem(currentPage);
    }

        private void setListeners() {
            views.getBackButton().setOnClickListener(this);
            views.getShareButtonContainer().setOnClickListener(this);
            views.getSwipeRefreshLayout().setOnRefreshListener(this);
            views.getViewPager().addOnPageChangeListener(this);
            views.getTabLayout().addOnTabSelectedListener(this);
        }

    public void setSwipeEnabled(boolean status) {
        // Does nothing when no refresh layout is available from views.
        if (views.getSwipeRefreshLayout() != null) {
            views.getSwipeRefreshLayout().setEnabled(status);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.backBtn:
                finish();
                break;

            case R.id.share_button_container:
                // The activity is passed both as context and as the callback for the permission
                // request.
                AppUtils.getInstance().requestPermissionFragment(this, this, views.getParentLayout());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_emr);
        initViews();
        setupTabs();
        setupTitle();
        setListeners();
        setupFonts();
    }

    private void setupTabs() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost page in view, so currentPage can change while a drag is still
        // in progress, before the swipe settles.
        if (position == 0)
            currentPage = 0;
        else if (position == 1)
            currentPage = 1;

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0)
            currentPage = 0;
        else if (position == 1)
            currentPage = 1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Pull-to-refresh only while the pager is idle
        setSwipeEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once, then swaps in a new adapter and returns to currentPage.
        views.getSwipeRefreshLayout().setRefreshing(false);
        viewPagerAdapter = new PatientEmrViewPagerAdapter(getSupportFragmentManager());
        views.getViewPager().setAdapter(viewPagerAdapter);
        views.getViewPager().setCurrentItem(currentPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on the first start and again on every later resume.
        setupViewPager();
    }
}
