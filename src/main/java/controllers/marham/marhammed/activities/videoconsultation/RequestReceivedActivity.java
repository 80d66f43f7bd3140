/*
 * Confirms that a consultation request was received and sends the user to the dashboard when they
 * leave. onCreate sets the heading through a ConfirmationView holder and registers both buttons
 * with this activity's onClick.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.ConfirmationView;

public class RequestReceivedActivity extends BaseActivity {
    private ConfirmationView views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_received);
        views = new ConfirmationView(this);
        showRequestReceived();
        setListeners();
    }

    private void showRequestReceived() {
        views.getHeadingText().setText("Request Received");
    }

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getOkayButton().setOnClickListener(this);
    }

    /**
     * Skips the superclass, so system back finishes this screen and opens the dashboard, the same
     * path the buttons take.
     */
    @Override
    public void onBackPressed() {
        finish();
        AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
    }

    /**
     * These buttons finish before opening the dashboard, so this screen is not left beneath it,
     * like the system back path.
     */
    @Override
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.backBtn:
            case R.id.okay_button:
                finish();
                AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                break;
        }
    }

}
