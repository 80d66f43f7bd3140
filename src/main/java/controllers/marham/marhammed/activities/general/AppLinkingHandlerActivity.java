/*
 * Entry screen for links opened from a browser. onCreate has the presenter clear the session, read
 * the launching intent and fetch the FCM token, in that order. The AppointmentActionsView
 * callbacks then open either the user panel or the video waiting area, with the Appointment stored
 * under its class's canonical name. Both callbacks finish this activity, so pressing back does not
 * return here. The success and failure progress callbacks both just hide the progress bar.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.AppointmentActionsView;
import controllers.marham.marhammed.presenters.AppLinkingPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.ToolbarHolder;

/**
 * Class to start activity by tapping deeplinking or applinking in browser
 */

public class AppLinkingHandlerActivity extends BaseActivity implements AppointmentActionsView {

    private ToolbarHolder views;
    private AppLinkingPresenter presenter;

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
    }

    @Override
    public void openAppointmentList(Appointment currentAppointment) {
        Bundle activityBundle = new Bundle();
        // The appointment is stored under its class's canonical name as the extra key, the same
        // key used for the waiting area.
        activityBundle.putSerializable(Appointment.class.getCanonicalName(), currentAppointment);
        AppUtils.getInstance().startActivityWithBundle(this, UserPanelActivity.class, activityBundle);
        finish();
    }

    @Override
    public void hideProgressBarOnFailure() {
        hideProgressBar();
    }

    @Override
    public void openWaitingArea(Appointment currentAppointment) {
        Bundle activityBundle = new Bundle();
        activityBundle.putSerializable(Appointment.class.getCanonicalName(), currentAppointment);
        AppUtils.getInstance().startActivityWithBundle(this, WaitingAreaActivity.class, activityBundle);
        finish();

    }

    @Override
    public void hideProgressBarOnSuccess() {
        hideProgressBar();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and super.onClick is not called here.
        if (v.getId() == R.id.backBtn){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_linking_handler);
        views = new ToolbarHolder(this);
        presenter = new AppLinkingPresenter(this, this);
        presenter.clearSession();
        presenter.readIntent();
        presenter.fetchFcmToken();
        setListeners();
    }

    @Override
    public void showSessionExpiryMessage() {
        // The parent's session-expiry handling runs first, then a short toast is shown.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
