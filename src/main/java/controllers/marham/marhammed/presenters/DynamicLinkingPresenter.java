/*
 * Handles server replies for a dynamic-link entry screen. For request code 59 it saves the
 * returned user as the signed-in user, then tells the DynamicLinkAppointmentListener whether there
 * is no appointment, a booked one or a cancelled one. For code 21 it opens DoctorProfileActivity
 * for the returned profile and closes the linking screen. No method here sends a request; replies
 * arrive from whichever ResponseCallback was created with this presenter. The context is cast to
 * DynamicLinkingActivity in the constructor and when finishing, so it must be that activity.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.Intent;

import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DynamicLinkingActivity;
import controllers.marham.marhammed.apiClient.apiResponse.UserLoginAndAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.DynamicLinkAppointmentListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.DynamicLinkDoctorProfile;
import controllers.marham.marhammed.model.DynamicLinkForDoctorProfileServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.FileHelper;

public class DynamicLinkingPresenter implements ServerResponseCallback {

    private DynamicLinkAppointmentListener view;
    private Context context;

    /**
     * The cast to DynamicLinkingActivity throws ClassCastException if any other BaseActivity is
     * passed.
     */
    public DynamicLinkingPresenter(BaseActivity activity, DynamicLinkAppointmentListener view) {
        context = activity;
        this.view = view;
        DynamicLinkingActivity dynamicLinkingActivity = (DynamicLinkingActivity) activity;
        Intent intent = dynamicLinkingActivity.getIntent();
    }

    /**
     * Builds a DoctorInfo with only the dl id set and passes it under DoctorInfo.BUNDLE_KEY, so
     * the profile screen has only that id to look the doctor up by.
     */
    private void openDoctorProfile(DynamicLinkDoctorProfile data) {
        DoctorInfo info = new DoctorInfo();
        info.setDlID(data.getDlId());
        Intent doctorProfileIntent = new Intent(context, DoctorProfileActivity.class);
        doctorProfileIntent.putExtra(DoctorInfo.BUNDLE_KEY, info);
        context.startActivity(doctorProfileIntent);
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 59:
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {

        switch (response.getRequestCode()) {

            case 59:
                // Returns before reading the status when there is no context, because every later
                // step saves data or starts UI through it.
                if (context == null) {
                    return;
                }
                String status = response.getReturn_status();
                // This branch checks against AppConstants SUCCESS, while code 21 compares with the
                // literal "Success!".
                if (status.equals(AppConstants.getInstance().SUCCESS)) {
                    UserLoginAndAppointmentServerResponse responseBody = (UserLoginAndAppointmentServerResponse) response;
                    // Sign-in values are saved together with the current FCM token before any
                    // routing, so the user counts as signed in even when no appointment follows.
                    FileHelper.getInstance().saveSignInValues(context, responseBody.getData().getUser(), FileHelper.getInstance().getFCMtoken(context));

                    // A screen value of "1" leads to onNoAppointments without reading the
                    // appointment. Any other value expects a non-null appointment in the response.
                    if(responseBody.getData().getUser().getScreen().equals("1")){
                        view.onNoAppointments();

                    }else{

                        // Sub-status "3" is reported as booked, and every other sub-status as
                        // cancelled.
                        if (responseBody.getData().getAppointment().getAppointmentSubStatusID().equals("3")) {
                            view.onAppointmentBooked(responseBody.getData().getAppointment());

                        } else {
                            view.onAppointmentCancelled(responseBody.getData().getAppointment());
                        }
                    }

                } else {
                    ((DynamicLinkingActivity)context).finish();
                }
                break;
            case 21:
                status = response.getReturn_status();
                // A non-success status on code 21 leaves the linking activity open and opens no
                // profile.
                if (status.equals("Success!")) {
                    DynamicLinkForDoctorProfileServerResponse doctorProfileServerResponse = (DynamicLinkForDoctorProfileServerResponse) response;
                    DynamicLinkDoctorProfile profile = doctorProfileServerResponse.getData();
                    openDoctorProfile(profile);
                    ((DynamicLinkingActivity)context).finish();

                }
                break;
        }
    }
}
