/*
 * Loads the logged-in user's patient list from the server and copies a chosen patient's contact
 * details into the BookingDetails read from the intent. loadPatients sends the request under code
 * 75 when a network is available, and onSuccess stores the returned list that
 * onPatientIndexChanged indexes. A selection must therefore come after a successful load, with
 * readIntentPatient run before it. The callbacks also handle code 74, where a successful message
 * reply updates the patient's notes.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.PatientListActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.EntryListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MessageServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.contracts.AppointmentsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.List;

public class PatientListPresenter extends ServerResponse implements ServerResponseCallback {
    private Context context;
    private AppointmentsView view;
    private BookingDetails patient;
    private List<ContactInfo> patients;
    /**
     * Holds the callback of the latest patient-list request.
     */
    private ResponseCallback<ServerResponse> patientsCallback;

    public PatientListPresenter(Context context, AppointmentsView view){
        this.context = context;
        this.view = view;
    }
    public BookingDetails getPatient(){
        return patient;
    }

    public void loadPatients() {
        // Without a network no request is made, and only the no-internet message is shown.
        if(AppUtils.getInstance().isNetworkAvailable(context)){
            String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
            view.showAPICallLoader("Getting Patients List",null);
            new MarhamApiClient().fetchSubscriptionLookup(userId).enqueue(patientsCallback = new ResponseCallback<>(this, context, 75));
        }else
            view.showNoInternetMessage(R.string.no_internet);
    }
    /**
     * The index must fall within the list from the last successful load, and patients is null
     * before such a load. The contact's name, image, email and phone go into setSlotRange, its id
     * becomes the appointment number, and the patient is marked online.
     */
    public void onPatientIndexChanged(int index){
        ContactInfo contact = patients.get(index);
        patient.setSlotRange(contact.getDisplayName(), contact.getImageUrl(), contact.getEmail(), contact.getPhone());
        patient.setAppointmentNumber(contact.getId());
        patient.setOnline(true);
    }

    public void readIntentPatient() {
        // The patient comes from the parcelable extra under BookingDetails.TAG and is null when
        // that extra is missing.
        patient = ((PatientListActivity)context).getIntent().getParcelableExtra(BookingDetails.TAG);
    }


    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Both codes stop the loader and show a connection error; code 75 also hides the list, and
        // does nothing when the context is gone.
        switch (serverResponse.getRequestCode()) {
            case 74:
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
            case 75:
                if (context == null) {
                    return;
                }
                view.stopAPICallLoader(context);
                view.hideClinicList();
                view.showAPIError(R.string.failed_to_connect);
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 74:
                // A successful code-74 reply stores the server message as the patient's notes and
                // sets the speciality name to "0".
                if(serverResponse.getReturn_status().equals("Success!")){
                    view.stopAPICallLoader(context);
                    MessageServerResponse response = (MessageServerResponse) serverResponse;
                    patient.setNotes(response.getServerMessage());
                    patient.setSpecialityName("0");
                    view.showClinicEmpty();
                }else{
                    view.stopAPICallLoader(context);
                    MessageServerResponse response = (MessageServerResponse) serverResponse;
                    view.showAPIError(response.getMessage());
                }
                break;
            case 75:
                if (context == null) {
                    return;
                }
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.stopAPICallLoader(context);
                    EntryListResponse response = (EntryListResponse) serverResponse;
                    patients = response.getData();
                    // A non-empty list is passed to showClinicList, and hideClinicList runs in
                    // every branch.
                    if (patients != null && patients.size() > 0) {
                        view.showClinicList(patients);
                        view.hideClinicList();
                    } else
                        view.hideClinicList();
                } else {
                    // Any status other than "Success!" is reported as no patients found.
                    view.stopAPICallLoader(context);
                    view.hideClinicList();
                    view.showAPIError("No Patients Found, Please Add Any Patient First");
                }
                break;
        }
    }

}
