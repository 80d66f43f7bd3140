/*
 * Loads and saves the patient's personal details and tracks profile completion for an
 * EditTextFormView. fetchPatientDetails (request code 160) fills the form fields from the server.
 * updatePatientDetails (request code 163) sends a field map, then uses the returned completion
 * percentage to choose between the completion sheet and the next screen. On success the percentage
 * is kept in profileCompletionPercent and stored through FileHelper. readOpenedVia supplies the
 * openedVia value that both paths pass to the view.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.activities.PersonalInfoActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.contracts.profile.EditTextFormView;
import controllers.marham.marhammed.data.patientprofiling.GetPatientDetailsResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;

public class PersonalInfoPresenter implements ServerResponseCallback {
    private Context context;

    private ResponseCallback<ServerResponse> callback;
    private EditTextFormView view;
    /**
     * Stays null unless readOpenedVia finds a string extra "openedVia"; the value is passed to
     * openNextScreen and setupLayoutForOpenedVia.
     */
    private String openedVia;
    private String gender;
    private String materialStatus;
    /**
     * Starts at 0 and carries over between responses, so a 163 reply without a percentage stores
     * the last known value again.
     */
    private int profileCompletionPercent;

    public PersonalInfoPresenter(EditTextFormView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getOpenedVia() {
        return openedVia;
    }

    /**
     * view.showSavingProgress() runs before every request this presenter sends.
     */
    public void fetchPatientDetails() {
        view.showSavingProgress();
        ApiClient apiClient = new ApiClient(context);
        apiClient.fetchPatientDetails(FileHelper.getInstance().getCurrentLoggedInUserId(context))
                .enqueue(callback = new ResponseCallback<>(this, context, 160));
    }

    public void readOpenedVia() {
        // The context must be a PersonalInfoActivity; without extras or without the key, openedVia
        // keeps its previous value.
        Bundle extras = ((PersonalInfoActivity) context).getIntent().getExtras();

        if (extras != null && extras.getString("openedVia") != null) {
            openedVia = extras.getString("openedVia");
        }
    }

    /**
     * The caller's map is sent as given. The reply comes back under request code 163, which reads
     * the completion percentage rather than the form fields.
     */
    public void updatePatientDetails(HashMap<String, String> map) {
        view.showSavingProgress();
        ApiClient apiClient = new ApiClient(context);
        apiClient.fetchPatientDetailsAlt(map)
                .enqueue(callback = new ResponseCallback<>(this, context, 163));

    }

    @Override
    public void onFailure(ServerResponse response) {
        // Both codes hide the saving progress and show the same toast, so either request ends its
        // progress display on failure.
        switch (response.getRequestCode()) {
            case 163: {
                view.hideSavingProgress();
                Toast.makeText(context, "Server error, please try again later", Toast.LENGTH_SHORT).show();
                break;
            }

            case 160: {
                Toast.makeText(context, "Server error, please try again later", Toast.LENGTH_SHORT).show();
                view.hideSavingProgress();
                break;
            }


        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 163: {
                GetPatientDetailsResponse patientDetailsResponse = (GetPatientDetailsResponse) response;
                if (patientDetailsResponse.getSuccess()) {
                    // A null or empty percentage keeps the previous value; for example, "85" gives 85.
                    if (patientDetailsResponse.getData().getProfile_completion_percentage() != null && !patientDetailsResponse.getData().getProfile_completion_percentage().isEmpty())
                        profileCompletionPercent = Integer.parseInt(patientDetailsResponse.getData().getProfile_completion_percentage());
                    view.hideSavingProgress();
                    // Stores the percentage as text, so 85 becomes "85"; when the reply has no
                    // percentage, the previous value is stored again.
                    FileHelper.getInstance().setProfileCompletionPercentage(getContext(), String.valueOf(profileCompletionPercent));
                    // updateProfileCompletion decides between clearing the fields and handing openedVia to
                    // the view.
                    if (view.updateProfileCompletion(profileCompletionPercent)) {
                        view.showProfileCompletionSheet();
                    } else {
                        view.openNextScreen(getOpenedVia());
                    }
                } else {
                    // The response keeps request code 163, so onFailure takes the hide-and-toast
                    // branch.
                    onFailure(response);
                }
                break;
            }


            case 160: {
                GetPatientDetailsResponse patientDetailsResponse = (GetPatientDetailsResponse) response;
                // Each field below is applied only when it is non-null and non-empty, so blank
                // server values leave the form's existing text or selection.
                if (patientDetailsResponse.getSuccess()) {
                    Toast.makeText(context, "SUCCESS", Toast.LENGTH_SHORT).show();
                    view.hideSavingProgress();
                    if (patientDetailsResponse.getData().getProfile_completion_percentage() != null && !patientDetailsResponse.getData().getProfile_completion_percentage().isEmpty()) {
                        FileHelper.getInstance().setProfileCompletionPercentage(context, patientDetailsResponse.getData().getProfile_completion_percentage());
                        // The value just stored is read back and parsed; a non-numeric string such
                        // as "85%" makes Integer.parseInt throw NumberFormatException.
                        profileCompletionPercent = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(context));
                        view.setProfileCompletion(profileCompletionPercent);
                        // setupLayoutForOpenedVia is reached only when the reply carries a
                        // percentage.
                        view.setupLayoutForOpenedVia(getOpenedVia());
                    }
                    if (patientDetailsResponse.getData().getName() != null && !patientDetailsResponse.getData().getName().isEmpty())
                        view.getName().setText(patientDetailsResponse.getData().getName());
                    if (patientDetailsResponse.getData().getEmail() != null && !patientDetailsResponse.getData().getEmail().isEmpty())
                        view.getEmailEditText().setText(patientDetailsResponse.getData().getEmail());
                    if (patientDetailsResponse.getData().getDate_of_birth() != null && !patientDetailsResponse.getData().getDate_of_birth().isEmpty())
                        view.getDobEditText().setText(patientDetailsResponse.getData().getDate_of_birth());
                    if (patientDetailsResponse.getData().getGender() != null && !patientDetailsResponse.getData().getGender().isEmpty()) {
                        this.gender = patientDetailsResponse.getData().getGender();
                        view.setGender(gender);
                    }
                    if (patientDetailsResponse.getData().getMaterial_status() != null && !patientDetailsResponse.getData().getMaterial_status().isEmpty()) {
                        this.materialStatus = patientDetailsResponse.getData().getMaterial_status();
                        view.setMaritalStatus(materialStatus);
                    }

                } else {
                    // Unlike request code 163, a false success flag here only hides the progress,
                    // with no toast.
                    view.hideSavingProgress();
                }
                break;
            }

        }
    }
}
