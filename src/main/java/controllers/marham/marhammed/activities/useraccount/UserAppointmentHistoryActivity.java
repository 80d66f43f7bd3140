/*
 * Shows appointment history in tabs. The presenter supplies tab titles and fragments, a
 * TitledFragmentsPagerAdapter places them in the ViewPager, and the TabLayout is bound to that
 * pager. onCreate runs setupAdapter before setupTabs, so the tabs are built from an adapter that
 * is already in place.
 */
package controllers.marham.marhammed.activities.useraccount;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.appointments.TabbedScreen;
import controllers.marham.marhammed.contracts.appointment.AppointmentMarkerView;
import controllers.marham.marhammed.presenters.booking.AppointmentHistoryTabsPresenter;
import controllers.marham.marhammed.viewpager.TitledFragmentsPagerAdapter;

@Deprecated
public class UserAppointmentHistoryActivity extends BaseActivity implements AppointmentMarkerView {
    private TabbedScreen views;
    private AppointmentHistoryTabsPresenter presenter;

    private void setupTabs(){
        views.getTabLayout().setupWithViewPager(views.getViewPager());
    }

    private void setupAdapter(){
        // addTabTitles and initFragments must run before getFragments and getTabTitles are read
        // for the adapter.
        presenter.addTabTitles();
        presenter.initFragments();
        views.getViewPager().setAdapter(new TitledFragmentsPagerAdapter(
                getSupportFragmentManager(),
                presenter.getFragments(),
                presenter.getTabTitles()
        ));
    }

    private void setListeners(){
        views.getBackButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click closes the screen, because the back button is the only view given this
        // listener.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_appointment_history);
        presenter = new AppointmentHistoryTabsPresenter(this, this);
        views = new TabbedScreen(this);
        setListeners();
        setupAdapter();
        // setupWithViewPager builds the tabs from the pager's current adapter, which is why this
        // comes after setupAdapter.
        setupTabs();
    }
}
