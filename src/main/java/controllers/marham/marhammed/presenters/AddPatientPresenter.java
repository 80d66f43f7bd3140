/*
 * Handles the outcome of the add-patient server call, request code 58, for a view. It reads the
 * booking details passed to the hosting activity. On a successful response it stores the server
 * message in those details, sets the speciality name to "0" and asks the view to open appointment
 * details. Failures and non-success statuses stop the loader and show an error.
 * loadPatientFromIntent must run before a successful response arrives, because onSuccess writes
 * into the loaded patient.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AddPatientActivity;
import controllers.marham.marhammed.apiClient.apiResponse.MessageServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.contracts.AddPatientView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.Objects;

public class AddPatientPresenter extends ServerResponse implements ServerResponseCallback {
    private Context context;
    private AddPatientView view;
    private BookingDetails patient;

    public AddPatientPresenter(Context context, AddPatientView view) {
        this.context = context;
        this.view = view;
    }

    public BookingDetails getPatient() {
        return patient;
    }

    /**
     * The context must be an AddPatientActivity or the cast throws; patient stays null when the
     * intent has no extra under BookingDetails.TAG.
     */
    public void loadPatientFromIntent() {
        patient = ((AddPatientActivity) context).getIntent()
                .getParcelableExtra(BookingDetails.TAG);
    }

    // request code 58: add patient
    @Override
    public void onFailure(ServerResponse res) {
        if (res.getRequestCode() == 58) {
            if (context != null) {
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse res) {
        if (res.getRequestCode() == 58) {
            // A null context ends handling early, so neither the loader nor the view is touched.
            if(context==null){
                return;
            }
            String returnStatus = res.getReturn_status();
            Objects.requireNonNull(AppConstants.getInstance());
            // Only the exact text "Success!" counts as success; any other status, including a
            // difference in case, takes the error branch.
            if (returnStatus.equals("Success!")) {
                view.stopAPICallLoader(context);
                MessageServerResponse addPatientResponse = (MessageServerResponse) res;
                FileHelper.getInstance()
                        .userAddPatient(context);
                patient.setNotes(addPatientResponse.getServerMessage());
                patient.setSpecialityName("0");
                view.openAppointmentDetails();
            } else {
                MessageServerResponse addPatientResponse = (MessageServerResponse) res;
                view.stopAPICallLoader(context);
                view.showAPIError(addPatientResponse.getMessage());
            }
        }
    }
}
