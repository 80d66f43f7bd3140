/*
 * Loads the user's medical records, tracks which ones are selected and posts the selection back,
 * driving a MedicalDataView. readIntentExtras may supply a requested record id and a "yes" or "no"
 * status. fetchMedicalRecords then enqueues code 161, whose success handler marks that record,
 * rebuilds selectedRecords from the records' selected flags and reconciles the requested record
 * through syncSelection. submitMedicalHistory sends the selected ids under code 165, and both
 * replies pass the profile completion percentage to the view. Callbacks are dropped once clearView
 * has set the view to null.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.activities.DiseasesSelfDiagnosisActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.data.patientprofiling.MedicalHistoryRequest;
import controllers.marham.marhammed.data.patientprofiling.PostMedicalDataResponse;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalRecordResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.views.profiling.MedicalDataView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MedicalHistoryPresenter implements ServerResponseCallback {
    private Context context;
    private MedicalDataView view;
    private ResponseCallback<ServerResponse> callback;
    /**
     * Refilled in place on each successful fetch. Its objects are shared with selectedRecords, so
     * setSelected through one list is seen through the other.
     */
    private List<UserMedicalData> allRecords = new ArrayList<>();
    private List<UserMedicalData> selectedRecords = new ArrayList<>();
    /**
     * Backing list for getSelectedIds, refilled on each call.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private int profileCompletionPercentage;
    private UserMedicalData selectedData;
    /**
     * 0 means no record was requested; readIntentExtras also sets 0 when the extra is absent.
     */
    private int requestedId;
    private String isSelectedStatus;
    private String openedVia;


    public MedicalHistoryPresenter(Context context, MedicalDataView view) {
        this.context = context;
        this.view = view;

    }

    /**
     * Reached only when no entry has this id, so the loop's first match is the entry just added,
     * and that entry gets flagged.
     */
    private void selectCurrentItem() {
        selectedRecords.add(getSelectedData());
        for (int i = 0; i < selectedRecords.size(); i++) {
            if (selectedRecords.get(i).getId() == getSelectedData().getId()) {
                selectedRecords.get(i).setSelected(true);

                break;
            }
        }

    }

    /**
     * Makes selectedRecords agree with the intent's status: "yes" adds the requested record if it
     * is absent, "no" removes it if it is present, and null or any other status changes nothing.
     */
    private void syncSelection(boolean contains) {

//if else ladder for managing selected and deselected status
        if (getSelectedStatus() != null && Objects.equals(getSelectedStatus(), "yes")) {
            if (!contains) {
                selectCurrentItem();
            }
        } else if (getSelectedStatus() != null && Objects.equals(getSelectedStatus(), "no")) {
            if (contains) {

                removeCurrentItem();
            }
        }
    }

    /**
     * Matches by id, not identity, and returns false whenever no record id was requested.
     */
    private boolean isCurrentSelected() {
        if (getRequestedId() != 0) {
            for (int i = 0; i < selectedRecords.size(); i++) {
                if (selectedRecords.get(i).getId() == getSelectedData().getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes only the first entry with the requested id.
     */
    private void removeCurrentItem() {
        for (int i = 0; i < selectedRecords.size(); i++) {
            if (selectedRecords.get(i).getId() == getSelectedData().getId()) {
                selectedRecords.remove(i);
                break;
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name, and the only call passes those fields.
     * selectedRecords is rebuilt from the flags, then syncSelection adjusts it, and only then is
     * the view told. Example: records 3 and 7 are flagged and id 9 is requested with "yes".
     * onSuccess already flagged 9, so the rebuild yields all three in allRecords order and
     * syncSelection adds nothing.
     */
    private void updateSelection(List<UserMedicalData> selectedRecords, List<UserMedicalData> allRecords) {
        selectedRecords.clear();
        for (int i = 0; i < allRecords.size(); i++) {
            if (allRecords.get(i).getSelected()) {
                selectedRecords.add(allRecords.get(i));

            }
        }
        selectedRecords.size();

        if (getSelectedData() != null) {
            syncSelection(isCurrentSelected());
        }
        view.showMedicalData(selectedRecords);
        // updateEmptyState receives true exactly when nothing is selected.
        view.updateEmptyState(selectedRecords.isEmpty());
    }



    public void setView(MedicalDataView view) {
        this.view = view;
    }

    /**
     * Both callbacks check for a null view, so responses that arrive after this call are ignored.
     */
    public void clearView() {
        this.view = null;
    }

    /**
     * Returns the shared selectedIds list, and each call refills it with the current ids. With no
     * selection an immutable empty list is returned instead.
     */
    public List<Integer> getSelectedIds() {
        getSelectedIdList().clear();
        if (getSelectedList().isEmpty()) {
            return Collections.emptyList();
        }
        for (UserMedicalData userMedicalData : getSelectedList()) {
            getSelectedIdList().add(userMedicalData.getId());
        }
        return getSelectedIdList();
    }

    public UserMedicalData getSelectedData() {
        return selectedData;
    }

    public int getRequestedId() {
        return requestedId;
    }

    public void fetchMedicalRecords() {
        // view.onDelete runs before the request starts; 4 is passed to fetchMedicalRecord
        // unchanged, and the reply returns under code 161.
        view.onDelete();
        ApiClient apiClient = new ApiClient(context);
        apiClient.fetchMedicalRecord(FileHelper.getInstance().getCurrentLoggedInUserId(context), 4).enqueue(callback = new ResponseCallback<>(this, context, 161));
    }

    public List<UserMedicalData> getAllRecords() {
        return allRecords;
    }

    public String getSelectedStatus() {
        return isSelectedStatus;
    }

    public List<UserMedicalData> getSelectedList() {
        return selectedRecords;
    }

    public String getOpenedVia() {
        return openedVia;
    }

    public List<Integer> getSelectedIdList() {
        return selectedIds;
    }

    /**
     * indexOf relies on the records' equals; if the item is not in selectedRecords the index is -1
     * and get throws. The index is taken before removal, so the view receives the position the
     * item had.
     */
    public void deselectItem(UserMedicalData userMedicalData) {
        int itemIndex = selectedRecords.indexOf(userMedicalData);
        selectedRecords.get(itemIndex).setSelected(false);
        selectedRecords.remove(itemIndex);
        view.setSelectedPosition(itemIndex);
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        if (view != null) {


            // Depending on the request code of the response, handle the failure:
            switch (serverResponse.getRequestCode()) {
                // Case when the request code is 161 or 165 (error in fetching medical records or posting medical data)
                case 161:
                case 165:
                    view.hideMedicalData();
                    Toast.makeText(context, "Error, please try again later", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {

        if (view != null) {
            switch (serverResponse.getRequestCode()) {
                case 161:
                    String return_status = serverResponse.getReturn_status();
                    // Only the exact status "Success!" is handled; any other status is handled as
                    // a failure and a null status throws.
                    if (return_status.equals("Success!")) {
                        view.hideMedicalData();
                        UserMedicalRecordResponse userMedicalRecordResponse = (UserMedicalRecordResponse) serverResponse;
                        // Refilled in place so the list handed out by getAllRecords stays current.
                        allRecords.clear();
                        allRecords.addAll(userMedicalRecordResponse.getData().getUserMedicalDataList());
                        for (int i = 0; i < allRecords.size(); i++) {
                            // Only the first record with the requested id is taken. Its flag is
                            // forced by the status before the rebuild, and a null or unrecognised
                            // status leaves the server's flag as it is.
                            if (requestedId != 0 && allRecords.get(i).getId() == requestedId) {
                                selectedData = allRecords.get(i);
                                if (getSelectedStatus() != null && Objects.equals(getSelectedStatus(), "yes")) {
                                    allRecords.get(i).setSelected(true);

                                } else if (getSelectedStatus() != null && Objects.equals(getSelectedStatus(), "no")) {
                                    allRecords.get(i).setSelected(false);
                                }
                                break;
                            }
                        }

                        updateSelection(selectedRecords, allRecords);
                        profileCompletionPercentage = userMedicalRecordResponse.getData().getProfileCompletionPercentage();
                        // The same percentage goes to isSelected and to setItemCount.
                        view.isSelected(profileCompletionPercentage);
                        view.setItemCount(profileCompletionPercentage);
                    } else {
                        onFailure(serverResponse);
                    }
                    break;


                case 165:
                    // The cast relies on code 165 delivering a PostMedicalDataResponse; success
                    // here is read from isSuccess, not from the status string.
                    PostMedicalDataResponse postMedicalDataResponse = (PostMedicalDataResponse) serverResponse;
                    if (context != null) {
                        if (postMedicalDataResponse.isSuccess()) {
                            profileCompletionPercentage = postMedicalDataResponse.getData().getProfileCompletionPercentage();
                            view.hideMedicalData();
                            // isSelected picks the next step: true clears the data on the view,
                            // false passes openedVia to setDiagnosis.
                            if (view.isSelected(profileCompletionPercentage)) {
                                view.clearMedicalData();
                            } else {
                                view.setDiagnosis(getOpenedVia());
                            }

                        } else {
                            // Routes an unsuccessful reply through the same hide-and-toast path as
                            // a transport failure.
                            onFailure(serverResponse);
                        }
                    }
                    break;
            }

        }
    }


    /**
     * Needs a DiseasesSelfDiagnosisActivity as the context. Without a bundle all three fields keep
     * their earlier values. With a bundle, openedVia is kept when its key is absent, while
     * requestedId and isSelectedStatus are reset to 0 and null.
     */
    public void readIntentExtras() {
        Bundle bundle = ((DiseasesSelfDiagnosisActivity) context).getIntent().getExtras();
        if (bundle != null) {

            if (bundle.getString("openedVia") != null) {
                openedVia = bundle.getString("openedVia");
            }
            if (bundle.getInt("id") != 0) {
                requestedId = bundle.getInt("id");
            } else {
                requestedId = 0;
            }
            if (bundle.getString("isSelected") != null) {
                isSelectedStatus = bundle.getString("isSelected");
            } else {
                isSelectedStatus = null;
            }
        }
    }

    /**
     * recordType is sent as the record type string. Selected ids go as strings, e.g. [12, 40]
     * becomes ["12", "40"]. The reply arrives under 165.
     */
    public void submitMedicalHistory(int recordType) {
        ApiClient apiClient = new ApiClient(context);
        MedicalHistoryRequest medicalHistoryRequest = new MedicalHistoryRequest();
        medicalHistoryRequest.setUserId(FileHelper.getInstance().getCurrentLoggedInUserId(context));
        medicalHistoryRequest.setRecord_type(String.valueOf(recordType));
        List<String> list = new ArrayList<>();
        List<Integer> selectedIdList = new ArrayList<>();
        // Copied because getSelectedIds returns the shared id list, which a later call would
        // refill.
        selectedIdList.addAll(getSelectedIds());
        for (int i = 0; i < selectedIdList.size(); i++) {
            list.add(String.valueOf(selectedIdList.get(i)));
        }
        medicalHistoryRequest.setSelectedIds(list);
        view.onDelete();
        apiClient.postMedicalData(medicalHistoryRequest).enqueue(callback = new ResponseCallback<>(this, context, 165));
    }
}
