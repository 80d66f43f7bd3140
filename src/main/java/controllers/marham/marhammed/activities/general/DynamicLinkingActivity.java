/*
 * Shows a loading layout, then hands itself to DynamicLinkingPresenter as its listener. The
 * presenter's result picks the next screen: the user panel for a cancelled appointment, the
 * waiting area for a booked one, or the dashboard when there are none.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.DynamicLinkAppointmentListener;
import controllers.marham.marhammed.presenters.DynamicLinkingPresenter;
import controllers.marham.marhammed.viewholders2.LoadingViews;
import controllers.marham.marhammed.utils.AppUtils;

/**
 * Loading screen while DynamicLinkingPresenter resolves the link. Each callback opens the target
 * screen and finishes this one.
 */
public class DynamicLinkingActivity extends BaseActivity implements DynamicLinkAppointmentListener {
    /**
     * The presenter is created without keeping a reference; it works through the listener it was
     * given.
     */
    private void openLinkPresenter() {
        new DynamicLinkingPresenter(this, this);
    }

    /**
     * LoadingViews is bound to this activity and not kept, since nothing here changes the loading
     * views afterwards.
     */
    private void startLinkHelper() {
        new LoadingViews(this);
    }

    @Override
    public void onAppointmentCancelled(Appointment appointment) {
        Bundle bundle = new Bundle();
        // The appointment travels serialized under its class's canonical name, the same key used
        // for the booked case.
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, UserPanelActivity.class, bundle);
        finish();
    }

    @Override
    public void onNoAppointments() {
        AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
        finish();
    }

    @Override
    public void onAppointmentBooked(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, WaitingAreaActivity.class, bundle);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before LoadingViews and the presenter are created, so their view
        // lookups find the layout.
        setContentView(R.layout.dynamic_linking_activity);
        startLinkHelper();
        openLinkPresenter();
    }
}
