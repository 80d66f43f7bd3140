/*
 * Fetches the logged-in patient's details, shows the profile completion percentage, and keeps
 * gender and marital status for hasEligibleDemographics. fetchPatientDetails tags the request 160
 * and reads the user id from FileHelper. For code 160, onSuccess ends the view's loading state
 * before checking success, then copies only non-empty fields. hasEligibleDemographics reads the
 * fields that onSuccess sets, so it returns false until a successful reply has supplied both
 * values.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.data.patientprofiling.GetPatientDetailsResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.contracts.profile.IntValueView;

import java.util.Objects;

public class PatientProfilePresenter implements ServerResponseCallback {
    private IntValueView view;
    private ResponseCallback<ServerResponse> callback;
    private Context context;
    /**
     * Updated only when the reply's percentage is non-empty and not "100", so a complete profile
     * keeps the previous value and no count is shown.
     */
    private int profileCompletionPercentage;
    private String gender;
    private String maritalStatus;

    public PatientProfilePresenter(Context context, IntValueView view) {
        this.context = context;
        this.view = view;
    }

    public void fetchPatientDetails() {
        callback = new ResponseCallback<>(this, context, 160);
        new MarhamApiClient(context).fetchPatientDetails(FileHelper.getInstance().getCurrentLoggedInUserId(context)).enqueue(callback);
    }

    public boolean hasEligibleDemographics() {
        // Objects.equals treats a null field as unequal, so the result is true only when both
        // codes are exactly "2".
        return (Objects.equals(gender, "2")) && Objects.equals(maritalStatus, "2");
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();
        if (requestCode == 160) {
            GetPatientDetailsResponse response = (GetPatientDetailsResponse) serverResponse;
            view.setViewsAfterCallingApi();
            if (response.getSuccess()) {
                // The percentage is stored through FileHelper and the number shown is parsed from
                // what FileHelper returns; for "45" the view gets showCount(45).
                if (response.getData().getProfile_completion_percentage() != null && !response.getData().getProfile_completion_percentage().isEmpty() && !Objects.equals(response.getData().getProfile_completion_percentage(), "100")) {
                    FileHelper.getInstance().setProfileCompletionPercentage(context, response.getData().getProfile_completion_percentage());
                    profileCompletionPercentage = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(context));
                    view.showCount(profileCompletionPercentage);
                }
                // Null or empty fields keep their earlier values instead of clearing them.
                if (response.getData().getGender() != null && !response.getData().getGender().isEmpty()) {
                    gender = response.getData().getGender();
                }
                if (response.getData().getMaterial_status() != null && !response.getData().getMaterial_status().isEmpty()) {
                    maritalStatus = response.getData().getMaterial_status();
                }
            }
        }

    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();
        if (requestCode == 160) {
            // Every code-160 failure shows the same fixed message after ending the loading state.
            view.setViewsAfterCallingApi();
            Toast.makeText(context, "Server error, please try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
