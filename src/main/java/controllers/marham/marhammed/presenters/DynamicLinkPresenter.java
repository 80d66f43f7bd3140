/*
 * Sends a dynamic link URL or a token to the server and turns the reply into navigation or view
 * updates on an AppointmentListView. resolveDynamicLink and loadUserByToken each build a fresh
 * MarhamApiClient and a ResponseCallback tagged with a request code, 59 or 21, and store it in the
 * shared callback field before enqueueing. onSuccess and onFailure then branch on the code the
 * reply carries. A code-21 reply either opens a doctor profile or reports the link type to the
 * view. A code-59 reply stores the returned user's sign-in values and picks which appointment
 * screen the view shows. The context must be the hosting activity, because replies start
 * activities from it and a failed code-59 reply casts it to SplashActivity.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.Intent;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.general.SplashActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.UserLoginAndAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.DynamicLinkDoctorProfile;
import controllers.marham.marhammed.model.DynamicLinkForDoctorProfileServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.contracts.AppointmentListView;

import java.util.HashMap;

public class DynamicLinkPresenter extends ServerResponse implements ServerResponseCallback {
    private Context context;
    private AppointmentListView view;
    /**
     * Written to storage by the code-81 success branch of onSuccess.
     */
    private String fcmToken;
    /**
     * Holds the callback of the most recent request; each new request replaces it.
     */
    private ResponseCallback<ServerResponse> callback;

    public DynamicLinkPresenter(Context context, AppointmentListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Posts the URL with app_type "1" under request code 59, so the reply is handled by the
     * sign-in and appointment branch of onSuccess.
     */
    public void resolveDynamicLink(String url) {
        HashMap<String, String> appSigninWithUrl = new HashMap<>();
        MarhamApiClient mApiClient = new MarhamApiClient();
        appSigninWithUrl.put("app_type", "1");
        appSigninWithUrl.put("url", url);
        callback = new ResponseCallback<>(this, context, 59);
        mApiClient.postUserLoginAndAppointment(appSigninWithUrl).enqueue(callback);
    }

    /**
     * Sends the token under Constants.TOKEN_KEY with request code 21; the type in the reply's data
     * decides between opening a doctor profile and reporting an error to the view.
     */
    public void loadUserByToken(String token) {
        MarhamApiClient client = new MarhamApiClient();
        HashMap<String, String> map = new HashMap<>();
        map.put(Constants.TOKEN_KEY, token);
        callback = new ResponseCallback<>(this, context, 21);
        client.fetchDynamicLink(map).enqueue(callback);
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();
        switch (requestCode) {
            case 21:
                // Only the exact status "Success!" is handled here; any other code-21 status
                // leaves the view untouched.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    DynamicLinkForDoctorProfileServerResponse doctorProfileResponse = (DynamicLinkForDoctorProfileServerResponse) serverResponse;
                    // A null type and an unrecognised type both call showAppointmentError(null),
                    // while the SCREEN type passes its constant, so the view can tell these cases
                    // apart.
                    if (doctorProfileResponse.getData().getType() != null) {
                        if (doctorProfileResponse.getData().getType().equals(Constants.DynamicLinkType.DOCTOR_PROFILE)) {
                            openDoctorProfile(doctorProfileResponse.getData());
                            // The profile activity is started first, and only then is the
                            // appointment list hidden.
                            view.hideAppointments();
                        } else if (doctorProfileResponse.getData().getType().equals(Constants.DynamicLinkType.SCREEN)) {
                            view.showAppointmentError(Constants.DynamicLinkType.SCREEN);
                        } else {
                            view.showAppointmentError(null);
                        }
                    } else {
                        view.showAppointmentError(null);
                    }
                }
                break;
            case 59:
                // If the context is null the reply is dropped before any storage or view call,
                // since every later step needs it.
                if (context == null) return;
                // A non-success status finishes the context as a SplashActivity, so this branch
                // needs the context to be that activity.
                if (serverResponse.getReturn_status().equals(AppConstants.getInstance().RETURN_STATUS_SUCCESS)) {
                    UserLoginAndAppointmentServerResponse loginServerResponse = (UserLoginAndAppointmentServerResponse) serverResponse;
                    // Sign-in values are saved before the screen is chosen, together with the FCM
                    // token already held by FileHelper.
                    FileHelper.getInstance().saveSignInValues(context, loginServerResponse.getData().getUser(), FileHelper.getInstance().getFCMtoken(context));
                    // Screen "1" takes priority over the appointment checks. Otherwise sub-status
                    // "3" leads to the reschedule form and any other value to the appointment
                    // detail. For example, screen "0" with sub-status "3" shows the reschedule
                    // form.
                    if (loginServerResponse.getData().getUser().getScreen().equals("1")) {
                        view.showAppointmentError(null);
                    } else if (loginServerResponse.getData().getAppointment().getAppointmentSubStatusID().equals("3")) {
                        view.showRescheduleForm(loginServerResponse.getData().getAppointment());
                    } else {
                        view.showAppointmentDetail(loginServerResponse.getData().getAppointment());
                    }
                    if (loginServerResponse.getData().getUser() != null && FileHelper.getInstance().isUserLoggedIn(context)) {
                        view.showAppointmentError(null);
                    } else {
                        view.showAppointmentError(null);
                    }
                } else {
                    ((SplashActivity) context).finish();
                }
                break;
            case 81:
                // Code 81 stores fcmToken only on a success status.
                if (serverResponse.getReturn_status().equals(AppConstants.getInstance().RETURN_STATUS_SUCCESS)) {
                    FileHelper.getInstance().saveFCMtoken(context, fcmToken);
                }
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();
        // Only code 81 has a failure handler, shown as the no-internet message; failures for codes
        // 21 and 59 leave the view as it is.
        switch (requestCode) {
            case 81:
                view.showAPIError(R.string.no_internet);
                break;
        }
    }

    public void release() {
    }

    /**
     * The DoctorInfo handed to DoctorProfileActivity carries only the link's dl id; no other field
     * is set here.
     */
    private void openDoctorProfile(DynamicLinkDoctorProfile dynamicLinkDoctorProfile) {
        DoctorInfo doctorInfo = new DoctorInfo();
        doctorInfo.setDlID(dynamicLinkDoctorProfile.getDlId());
        Intent intent = new Intent(context, DoctorProfileActivity.class);
        intent.putExtra(DoctorInfo.BUNDLE_KEY, doctorInfo);
        context.startActivity(intent);
    }
}
