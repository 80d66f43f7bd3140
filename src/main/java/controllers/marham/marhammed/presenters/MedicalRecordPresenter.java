/*
 * Fills a medical records screen from four separate requests: patient details (code 160), two
 * medical record lists fetched with kinds 4 and 5 (codes 161 and 162), and the weight plan (code
 * 166). loadSymptoms, loadHistory and loadWeightPlan each hide a section before sending, and every
 * reply path for their codes shows it again. Replies are turned into display values: gender and
 * marital status codes become words, the weight plan number becomes a label, and record lists are
 * narrowed to the items flagged selected before they reach the view. Every request uses the
 * logged-in user's id, and apiCallback holds only the callback created last.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.contracts.MedicalRecordsView;
import controllers.marham.marhammed.data.patientprofiling.GetPatientDetailsResponse;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalRecordResponse;
import controllers.marham.marhammed.data.patientprofiling.WeightPlanResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MedicalRecordPresenter implements ServerResponseCallback {

    private Context context;

    private String name;
    private String email;
    private String dateOfBirth;
    private String gender;
    private String maritalStatus;
    private String weightPlanText;

    /**
     * All kind-4 records from the last code-161 reply; selectedSymptoms holds the ones flagged
     * selected.
     */
    private List<UserMedicalData> allSymptoms = new ArrayList<>();
    private List<UserMedicalData> selectedSymptoms = new ArrayList<>();

    /**
     * The same pair for the kind-5 records from code 162.
     */
    private List<UserMedicalData> allHistory = new ArrayList<>();
    private List<UserMedicalData> selectedHistory = new ArrayList<>();

    private ResponseCallback<ServerResponse> apiCallback;

    private MedicalRecordsView view;

    public MedicalRecordPresenter(MedicalRecordsView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Rebuilds items in place from the entries of allItems whose getSelected() is true, keeping
     * their order, then shows them and toggles the empty state. Because the field itself is passed
     * in, getSelectedSymptoms sees the result. Example: three records flagged true, false, true
     * leave two items.
     */
    private void filterSymptoms(List<UserMedicalData> items, List<UserMedicalData> allItems) {
        items.clear();

        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).getSelected()) {
                items.add(allItems.get(i));
            }
        }
        int size = items.size();
        view.showRecords(items);
        updateSymptomsView();
    }

    /**
     * Filters the same way as filterSymptoms, but the result goes to showSymptoms and
     * updateHistoryView.
     */
    private void filterHistory(List<UserMedicalData> items, List<UserMedicalData> allItems) {
        items.clear();

        Log.d("medical_symptoms", " items size -> " + items.size());

        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).getSelected()) {
                items.add(allItems.get(i));
            }
        }

        int size = items.size();

        Log.d("medical_symptoms", "size -> " + items.size());
        view.showSymptoms(items);
        updateHistoryView();

    }


    /**
     * Maps code "1" to "Male" and "2" to "Female"; any other code, or null, gives null.
     */
    private String genderName(String currentGender, String genderCode) {
        String result = null;
        if (Objects.equals(genderCode, "1")) {
            result = "Male";
        } else if (Objects.equals(genderCode, "2")) {
            result = "Female";
        }

        return result;
    }

    /**
     * Maps "1" to "Single" and "2" to "Married"; any other code gives null.
     */
    private String maritalStatusName(String currentMaritalStatus, String maritalStatusCode) {
        String result = null;
        if (Objects.equals(maritalStatusCode, "1")) {
            result = "Single";
        } else if (Objects.equals(maritalStatusCode, "2")) {
            result = "Married";
        }

        return result;
    }


    public void loadSymptoms() {
        view.hideDiseasesSection();

        String userID = FileHelper.getInstance().getCurrentLoggedInUserId(context);

        ApiClient client = new ApiClient(context);
        // The second argument, 4, selects which records come back; the reply is handled under code
        // 161 and feeds the diseases section.
        Call<UserMedicalRecordResponse> call = client.fetchMedicalRecord(userID, 4);
        call.enqueue(apiCallback = new ResponseCallback<>(this, context, 161));
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public List<UserMedicalData> getSelectedSymptoms() {
        return selectedSymptoms;
    }

    public List<UserMedicalData> getSelectedHistory() {
        return selectedHistory;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getName() {
        return name;
    }

    public void loadPatientDetails() {
        view.hideName();

        String currentLoggedInUserId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        ApiClient client = new ApiClient(context);
        Call<GetPatientDetailsResponse> call = client.fetchPatientDetails(currentLoggedInUserId);

        apiCallback = new ResponseCallback<>(this, context, 160);
        call.enqueue(apiCallback);
    }

    public String getWeightPlanText() {
        return weightPlanText;
    }

    public void loadHistory() {
        view.hideSymptomsSection();
        String userID = FileHelper.getInstance().getCurrentLoggedInUserId(context);

        ApiClient client = new ApiClient(context);

        // Kind 5 goes under code 162, and its reply feeds selectedHistory and the symptoms
        // section.
        Call<UserMedicalRecordResponse> call = client.fetchMedicalRecord(userID, 5);
        apiCallback = new ResponseCallback<>(this, context, 162);
        call.enqueue(apiCallback);
    }

    public void loadWeightPlan() {
        view.hideWellnessGoal();
        String currentLoggedInUserId = FileHelper.getInstance().getCurrentLoggedInUserId(context);

        ApiClient client = new ApiClient(context);
        Call<WeightPlanResponse> call = client.fetchWeightPlanByUser(currentLoggedInUserId);
        apiCallback = new ResponseCallback<>(this, context, 166);
        call.enqueue(apiCallback);
    }

    //****************************************************************************
    //  ServerResponseCallback
    //****************************************************************************
    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            // Failures only undo the loading state for each section, with no message, unlike a
            // non-success reply, which also shows a toast.
            case 160:
                view.hidePersonalInfoLoader();
                break;


            case 161:
                view.showDiseasesSection();
                break;

            case 162:
                view.showSymptomsSection();
                break;

            case 166:
                view.showWellnessGoal();
                break;

        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 160:
                // Code 160 checks getSuccess() instead of comparing the "Success!" status text as
                // the other codes do.
                GetPatientDetailsResponse getPatientDetailsResponse = (GetPatientDetailsResponse) response;
                if (getPatientDetailsResponse.getSuccess()) {
                    view.hidePersonalInfoLoader();
                    // Each field is stored only if it is non-null and non-empty; otherwise its row
                    // is hidden and the field keeps its earlier value. The name is also saved to
                    // shared preferences under "name".
                    if (getPatientDetailsResponse.getData().getName() != null && !getPatientDetailsResponse.getData().getName().isEmpty()) {
                        name = getPatientDetailsResponse.getData().getName();
                        SharedPreferenceHelper.getInstance().setString(context, "name", getPatientDetailsResponse.getData().getName());
                    } else {
                        view.showNameMissing();
                    }

                    if (getPatientDetailsResponse.getData().getEmail() != null && !getPatientDetailsResponse.getData().getEmail().isEmpty()) {
                        email = getPatientDetailsResponse.getData().getEmail();
                    } else {
                        view.hideEmail();
                    }

                    if (getPatientDetailsResponse.getData().getDate_of_birth() != null && !getPatientDetailsResponse.getData().getDate_of_birth().isEmpty()) {
                        dateOfBirth = getPatientDetailsResponse.getData().getDate_of_birth();
                    } else {
                        view.hideDateOfBirth();
                    }

                    if (getPatientDetailsResponse.getData().getGender() != null && !getPatientDetailsResponse.getData().getGender().isEmpty()) {
                        String genderCode = getPatientDetailsResponse.getData().getGender();
                        // A code other than "1" or "2" sets gender to null while its row stays
                        // visible.
                        gender = genderName(gender, genderCode);
                    } else {
                        view.hideGender();
                    }

                    if (getPatientDetailsResponse.getData().getMaterial_status() != null && !getPatientDetailsResponse.getData().getMaterial_status().isEmpty()) {
                        maritalStatus = maritalStatusName(maritalStatus, getPatientDetailsResponse.getData().getMaterial_status());
                    } else {
                        view.hideMaritalStatus();
                    }
                    // Called after every field has been handled, so rows are already hidden before
                    // the details are shown.
                    view.showPatientDetails();

                } else {
                    view.hidePersonalInfoLoader();
                    Toast.makeText(context, "Server error. Please try again later", Toast.LENGTH_SHORT).show();
                }

                break;

            case 161:
                if (response.getReturn_status().equals("Success!")) {
                    view.showDiseasesSection();
                    UserMedicalRecordResponse medical = (UserMedicalRecordResponse) response;
                    // The full list is replaced, not merged, on each reply before filtering.
                    allSymptoms.clear();
                    allSymptoms.addAll(medical.getData().getUserMedicalDataList());
                    filterSymptoms(selectedSymptoms, allSymptoms);

                } else {
                    view.showDiseasesSection();
                    Toast.makeText(context, "Server error. Please try again later", Toast.LENGTH_SHORT).show();
                }
                break;

            case 162:
                // A null status falls into the error branch here.
                if (response.getReturn_status() != null && response.getReturn_status().equals("Success!")) {

                    view.showSymptomsSection();
                    UserMedicalRecordResponse medical = (UserMedicalRecordResponse) response;
                    allHistory.clear();
                    allHistory.addAll(medical.getData().getUserMedicalDataList());
                    filterHistory(selectedHistory, allHistory);

                } else {
                    view.showSymptomsSection();
                    Toast.makeText(context, "Server error. Please try again later", Toast.LENGTH_SHORT).show();
                }
                break;

            case 166:
                if (response.getReturn_status() != null && response.getReturn_status().equals("Success!")) {
                    view.showWellnessGoal();
                    WeightPlanResponse weightPlanResponse = (WeightPlanResponse) response;
                    // Example: a plan of 2 gives "Gain weight or muscles", and a value outside 1
                    // to 4 gives an empty label.
                    weightPlanText = weightPlanLabel(weightPlanResponse.getData().getWeightPlan());
                    // setWellnessGoalText takes no argument; the label set just above is read
                    // through getWeightPlanText.
                    view.setWellnessGoalText();
                } else {
                    view.showWellnessGoal();
                    Toast.makeText(context, "Server error. Please try again later", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Reads the field through its getter, so it must run after selectedSymptoms is rebuilt, as
     * filterSymptoms does.
     */
    public void updateSymptomsView() {
        if (getSelectedSymptoms().isEmpty()) {
            view.showNoDiseases();
        } else {
            view.hideNoDiseases();
        }
    }

    /**
     * Same empty-state toggle for selectedHistory, run at the end of filterHistory.
     */
    public void updateHistoryView() {
        if (getSelectedHistory().isEmpty()) {
            view.showNoSymptoms();
        } else {
            view.hideNoSymptoms();
        }
    }

    /**
     * Maps the values 1 to 4 to fixed labels; any other value returns the empty string.
     */
    private String weightPlanLabel(int weightPlan) {
        String weightPlanString = "";

        if (weightPlan == 1) {
            weightPlanString = "Loose or maintain weight";
        } else if (weightPlan == 2) {
            weightPlanString = "Gain weight or muscles";
        } else if (weightPlan == 3) {
            weightPlanString = "Healthy lifestyle";
        } else if (weightPlan == 4) {
            weightPlanString = "None";
        }
        return weightPlanString;
    }
}
