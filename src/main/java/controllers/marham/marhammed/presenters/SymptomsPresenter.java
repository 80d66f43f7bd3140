/*
 * Loads the user's medical records, works out which entries start selected, and posts the chosen
 * ids back under a record type given by the caller. readIntentExtras should run before
 * fetchMedicalRecords, because the hbp and pregnancy ids and their "yes" or "no" answers from the
 * intent decide how those two entries are marked when the records arrive. The fetch reply (code
 * 162) fills allMedicalData, then filterSelected rebuilds selectedData from the flagged entries
 * and applies the intent answers. The post reply (code 165) updates profile completion and either
 * shows the completion sheet or opens the next screen. getSelectedIds turns selectedData into the
 * id list sent by submitRecordType.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.activities.SymptomsSelfDiagnosisActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.contracts.profile.MedicalDataFormView;
import controllers.marham.marhammed.data.patientprofiling.MedicalHistoryRequest;
import controllers.marham.marhammed.data.patientprofiling.PostMedicalDataResponse;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalRecordResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SymptomsPresenter implements ServerResponseCallback {

    private Context context;
    private MedicalDataFormView view;
    /**
     * Cleared and refilled in place on each fetch, so a list obtained from getAllMedicalData stays
     * current.
     */
    private List<UserMedicalData> allMedicalData = new ArrayList<>();
    /**
     * The same list object is cleared and refilled by filterSelected and handed to the view, so a
     * view holding it sees later changes.
     */
    private List<UserMedicalData> selectedData = new ArrayList<>();
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * 0 means no hbp id was given, since a missing int extra reads as 0.
     */
    private int hbpSymptomId;
    private int pregnancyId;
    private UserMedicalData selectedHbpData;
    private UserMedicalData selectedPregnancyData;
    private int profileCompletionPercentage;
    private String openedVia;
    private ResponseCallback<ServerResponse> apiCallback;
    private String hbpSelection;
    private String pregnancySelection;

    public SymptomsPresenter(Context context, MedicalDataFormView medicalDataFormView) {
        this.context = context;
        this.view = medicalDataFormView;
    }
    public void setView(MedicalDataFormView view) {
        this.view = view;
    }
    /**
     * fetchMedicalRecords and the callbacks use view directly, so setView must give it a value
     * again before they run.
     */
    public void clearView() {
        this.view = null;
    }
    /**
     * An empty selection returns an immutable empty list, which callers must not add to. Otherwise
     * the shared selectedIds list is cleared and refilled with the ids, and that same
     * list is returned.
     */
    public List<Integer> getSelectedIds(){
        if(getSelectedData().isEmpty()){
            return Collections.emptyList();
        } else {
            getSelectedIdList().clear();
            for(UserMedicalData data : getSelectedData()){
                getSelectedIdList().add(data.getId());
            }
            return getSelectedIdList();
        }

    }
    public List<UserMedicalData> getAllMedicalData() {
        return allMedicalData;
    }
    public UserMedicalData getHbpData() {
        return selectedHbpData;
    }
    public int getHbpId(){
        return hbpSymptomId;
    }
    public String getHbpSelection(){
        return hbpSelection;
    }
    public String getPregnancySelection(){
        return pregnancySelection;
    }
    public List<UserMedicalData> getSelectedData() {
        return selectedData;
    }
    public String getOpenedVia() {
        return openedVia;
    }
    public UserMedicalData getPregnancyData(){
        return selectedPregnancyData;
    }
    public int getPregnancyId(){
        return pregnancyId;
    }
    /**
     * Returns the shared list that getSelectedIds rebuilds; its contents reflect only the last
     * call to getSelectedIds.
     */
    public List<Integer> getSelectedIdList(){
        return selectedIds;
    }

    public void fetchMedicalRecords() {
        view.showSymptomsLoading();
        // The reply arrives in onSuccess under request code 162, with 5 passed as a fixed second
        // argument.
        new MarhamApiClient(context).fetchMedicalRecord(FileHelper.getInstance().getCurrentLoggedInUserId(context), 5).enqueue(apiCallback = new ResponseCallback<>(this, context, 162));
    }

    /**
     * The item must be in selectedData; otherwise indexOf returns -1 and get throws. The entry is
     * unflagged before removal, so the same object in allMedicalData also reads as unselected, and
     * the view is told the removed position.
     */
    public void removeSelected(UserMedicalData userMedicalData) {
        int position = selectedData.indexOf(userMedicalData);
        selectedData.get(position).setSelected(false);
        selectedData.remove(position);
        view.notifySymptomRemoved(position);
    }
    /**
     * Each extra is copied only when it is present. A missing id reads as 0 and a missing answer
     * as null, and in both cases onSuccess leaves the matching entry's flag as the server sent it.
     */
    public void readIntentExtras() {
        Bundle extras = ((SymptomsSelfDiagnosisActivity)context).getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("openedVia") != null)
                openedVia = extras.getString("openedVia");
        }
        if (extras != null) {
            if (extras.getInt("hbp_symptom_ID") != 0)
                hbpSymptomId = extras.getInt("hbp_symptom_ID");
            else
                hbpSymptomId = 0;
        }
        if(extras !=null){
            if(extras.getString("30")!=null)
                hbpSelection = extras.getString("30");
                else
                hbpSelection = null;
        }
        if (extras!=null){
            if(extras.getInt("pregnancy_ID")!=0)
                pregnancyId = extras.getInt("pregnancy_ID");
            else
                pregnancyId = 0;
        }
        if(extras!=null){
            if(extras.getString("31")!=null)
                pregnancySelection = extras.getString("31");
            else
                pregnancySelection = null;
        }
    }

    /**
     * n becomes the record type as a string. The selected ids are copied and turned into strings,
     * so ids [12, 40] are sent as ["12", "40"], and an empty selection sends an empty list.
     */
    public void submitRecordType(int n) {
        MarhamApiClient apiClient = new MarhamApiClient(context);
        MedicalHistoryRequest request = new MedicalHistoryRequest();
        request.setUserId(FileHelper.getInstance().getCurrentLoggedInUserId(context));
        request.setRecord_type(String.valueOf(n));
        List<String> stringIds = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        ids.addAll(getSelectedIds());
        for (int i = 0; i < ids.size(); i++)
            stringIds.add(String.valueOf(ids.get(i)));
        request.setSelectedIds(stringIds);
        view.showSymptomsLoading();
        apiClient.postMedicalData(request).enqueue(apiCallback = new ResponseCallback<>(this, context, 165));
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Only codes 162 and 165 hide the loader and show the error toast, and onSuccess also
        // sends failed statuses here.
        int requestCode = serverResponse.getRequestCode();
        if (requestCode == 162 || requestCode == 165) {
            view.hideSymptomsLoading();
            Toast.makeText(context, "MError, please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        int requestCode = serverResponse.getRequestCode();
        // Code 165 is the post reply, and any code other than 162 and 165 is ignored.
        if (requestCode != 162) {
            if (requestCode == 165) {
                PostMedicalDataResponse response = (PostMedicalDataResponse) serverResponse;
                // Nothing happens when the context is gone. A failed post is handled as a failure.
                if (context == null)
                    return;
                // The completion percentage from the reply goes to the view; when
                // updateProfileCompletion returns true the completion sheet is shown, otherwise
                // the next screen opens with the openedVia extra.
                if (response.isSuccess()) {
                    profileCompletionPercentage = response.getData().getProfileCompletionPercentage();
                    view.hideSymptomsLoading();
                    if(view.updateProfileCompletion(profileCompletionPercentage))
                        view.showProfileCompletionSheet();
                    else
                        view.openNextScreen(getOpenedVia());
                } else
                    onFailure(serverResponse);
            }
        } else if (serverResponse.getReturn_status().equals("Success!")) {
            // The fetch reply replaces allMedicalData, then the hbp and pregnancy entries are
            // found by id and marked from the intent answers: "yes" selects, "no" deselects, and
            // anything else keeps the server's flag.
            view.hideSymptomsLoading();
            UserMedicalRecordResponse response = (UserMedicalRecordResponse) serverResponse;
            allMedicalData.clear();
            allMedicalData.addAll(response.getData().getUserMedicalDataList());
            // The loop stops at the first id match, and selectedHbpData keeps its earlier value
            // when no entry matches.
            for(int i = 0;i<allMedicalData.size();i++){
                if(hbpSymptomId!=0 && allMedicalData.get(i).getId()==hbpSymptomId) {
                    selectedHbpData = allMedicalData.get(i);
                    if(getHbpSelection()!=null && Objects.equals(getHbpSelection(), "yes")) {
                        allMedicalData.get(i).setSelected(true);
                    }else if(getHbpSelection()!=null && Objects.equals(getHbpSelection(), "no")) {
                        allMedicalData.get(i).setSelected(false);
                    }
                    break;
                }
            }
            // Each non-matching entry seen before a match resets selectedPregnancyData to null, so
            // it ends null when the list is not empty and no entry has the pregnancy id.
            for(int i=0;i<allMedicalData.size();i++){
                if (pregnancyId!=0 && allMedicalData.get(i).getId()==pregnancyId) {
                    selectedPregnancyData = allMedicalData.get(i);
                    if(getPregnancySelection()!=null && Objects.equals(getPregnancySelection(), "yes")){
                        allMedicalData.get(i).setSelected(true);
                    }else if(getPregnancySelection()!=null && Objects.equals(getPregnancySelection(), "no")){
                        allMedicalData.get(i).setSelected(false);
                    }
                    break;
                } else
                    selectedPregnancyData = null;
            }
            // selectedData is rebuilt before the completion percentage is shown.
            filterSelected(selectedData, allMedicalData);
            profileCompletionPercentage = response.getData().getProfileCompletionPercentage();
            view.updateProfileCompletion(profileCompletionPercentage);
            view.setProfileCompletionProgress(profileCompletionPercentage);
        } else
            onFailure(serverResponse);
    }

    /**
     * Appends the hbp entry, then flags the first entry in selectedData with the same id, which is
     * the appended one unless an entry with that id was already present.
     */
    private void selectHbp(){
        selectedData.add(getHbpData());
        for(int i=0;i<selectedData.size();i++){
            if(selectedData.get(i).getId()==getHbpData().getId()){
                selectedData.get(i).setSelected(true);
                return;
            }
        }
    }

    /**
     * Does nothing when no pregnancy entry was found in the fetched data.
     */
    private void selectPregnancy(){
        if(getPregnancyData()!=null) {
            selectedData.add(getPregnancyData());
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).getId() == getPregnancyData().getId()) {
                    selectedData.get(i).setSelected(true);
                    return;
                }
            }
        }
    }

    /**
     * Adds the hbp entry when the answer is "yes" and it is not yet selected, and removes it when
     * the answer is "no" and it is selected; every other case leaves selectedData unchanged.
     */
    private void applyHbpSelection(boolean isSelected){
        if(getHbpSelection()!=null && Objects.equals(getHbpSelection(), "yes") && !isSelected){
            selectHbp();
        }else if(getHbpSelection()!=null && Objects.equals(getHbpSelection(), "no") && isSelected){
            deselectHbp();
        }
    }

    private void applyPregnancySelection(boolean isSelected){
        if(getPregnancySelection()!=null && Objects.equals(getPregnancySelection(), "yes") && !isSelected){
            selectPregnancy();
        }else if(getPregnancySelection()!=null && Objects.equals(getPregnancySelection(), "no") && isSelected){
            deselectPregnancy();
        }
    }

    /**
     * Returns false when no hbp id was given; otherwise it compares ids against getHbpData, which
     * must be non-null.
     */
    private boolean isHbpSelected(){
        if(getHbpId()!= 0){
            for(int i = 0;i<selectedData.size();i++){
                if(selectedData.get(i).getId()==getHbpData().getId()){
                    return true;
                }
            }
            return false;
        }else
            return false;
    }

    /**
     * Returns false when no pregnancy id was given; otherwise getPregnancyData must be non-null
     * for the id comparison.
     */
    private boolean isPregnancySelected(){
        if(getPregnancyId()!=0){
            for(int i=0;i<selectedData.size();i++){
                if(selectedData.get(i).getId()==getPregnancyData().getId()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes only the first entry with the hbp id and leaves that entry's selected flag as it is.
     */
    private void deselectHbp(){
        for(int i=0 ;i<selectedData.size();i++){
            if(selectedData.get(i).getId()==getHbpData().getId()){
                selectedData.remove(i);
                return;
            }
        }
    }

    private void deselectPregnancy(){
        if(getPregnancyData()!=null) {
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).getId() == getPregnancyData().getId()) {
                    selectedData.remove(i);
                    return;
                }
            }
        }
    }
    /**
     * Works on its parameter, which onSuccess passes as the selectedData field, so the field
     * itself is rebuilt. The hbp step runs whenever an hbp entry was found, while the pregnancy
     * step also needs a pregnancy id and an answer.
     */
    private void filterSelected(List<UserMedicalData> selectedData, List<UserMedicalData> allData){
        selectedData.clear();
        for(int i=0;i<allData.size();i++){
            if(allData.get(i).getSelected()){
                selectedData.add(allData.get(i));
            }
        }
        selectedData.size();
        if(getHbpData() != null)
            applyHbpSelection(isHbpSelected());
        if(getPregnancyId()!=0 && getPregnancySelection()!=null){
            if(getPregnancyData() != null){
                applyPregnancySelection(isPregnancySelected());
            }
        }
        // The view then receives the rebuilt list and whether it is empty.
        view.showFormData(selectedData);
        view.setSymptomsEmpty(selectedData.isEmpty());
    }
}
