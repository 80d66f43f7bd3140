/*
 * Drives a corporate consultation queue screen by loading the user's speciality list, then the
 * user's current queue state, and turning each server reply into list, dialog or countdown changes
 * on the view. Every request goes through ApiClient with a numeric request code, and onSuccess
 * uses that code to pick a handler: codes 141 and 143 go to handleQueueData, and code 140 goes to
 * handleQueueUpdate. Both handlers branch on the queue data's type. The speciality list from the
 * code 144 reply is kept in a field that later handlers and selection methods index without a null
 * check, so that request has to succeed first. The selected speciality is stored as a list index
 * in shared preferences, and a CountDownTimer shows the time left and fetches the active queue
 * again when it ends.
 */
package controllers.marham.marhammed.presenters.corporateInflux;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementParent;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityParent;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxDoctors;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailUserDetailResponse;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.network.Response2Callback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.t.corporateInflux.CorporateInfluxQueueView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CorporateInfluxQueuePresenter extends ServerResponse2 implements ServerResponse2Callback {

    private final Context context;
    private final Activity activity;
    private final CorporateInfluxQueueView view;
    /**
     * Set only by a successful code 144 reply; the queue handlers and selection methods call
     * getData() on it directly.
     */
    private CorporateInfluxSpecialityParent specialities = null;
    private CountDownTimer mCountDownTimer;
    /**
     * Set by onRestartRequested and checked in handleQueueUpdate's type 1 branch; both queue
     * handlers reset it to false before returning.
     */
    private boolean restartRequested = false;
    /**
     * Holds the callback of the most recent request; each request method replaces it.
     */
    private Response2Callback<ServerResponse2> pendingRequest;

    public CorporateInfluxQueuePresenter(Activity activity, Context context, CorporateInfluxQueueView view) {
        this.activity = activity;
        this.context = context;
        this.view =  view;
    }

//    Api Requests

    public void fetchActiveQueue() {
        view.hideProgressAndList();
        ApiClient apiClient = new ApiClient(context);
        // Code 140 replies reach the last branch of onSuccess, which shows the list and passes
        // successful data to handleQueueUpdate.
        pendingRequest = new Response2Callback<>(this, context, 140);
        apiClient.fetchCorporateQueueByName(FileHelper.getInstance().getCurrentLoggedInUserId(context)).enqueue(pendingRequest);
    }

    public void fetchSpecialities() {
        view.hideProgressAndList();
        ApiClient apiClient = new ApiClient(context);
        // A successful code 144 reply stores the specialities and then calls fetchActiveQueue, so
        // the list exists before the queue handlers index it.
        pendingRequest = new Response2Callback<>(this, context, 144);
        apiClient.fetchSpecialityCorporate(FileHelper.getInstance().getCurrentLoggedInUserId(context)).enqueue(pendingRequest);
    }

    /**
     * Only type 2 data reacts here; the flag makes the next type 1 update refresh the queue
     * instead of starting a countdown.
     */
    public void onRestartRequested(CorporateInfluxQueueManagementData data){
        if(data.getType() == 2){
            logEventWithParam("corporate_free_oc_tap_notify_me","type", "restart time");
            restartRequested = true;
            view.reloadData();
        }
    }

    // Opens the selected speciality's queue when a tap is pending, otherwise just hides the loader
    private void resumePendingTap(){
        // The static flag in Constants is cleared before the queue request, so a pending tap is
        // used only once.
        if (Constants.corporateTapPending) {
            Constants.corporateTapPending = false;
            loadSpecialityQueue(specialities.getData().get(getSelectedPosition()).getId());
        } else {
            view.showProgressAndList();
        }
    }

    /**
     * Type 2 just reloads; any other type asks the server again for the selected speciality's
     * queue with code 141.
     */
    public void onNotifyResponse(CorporateInfluxQueueManagementData data){
        if (data.getType() == 2) {
            view.reloadData();
        } else {
            fetchQueueAfterNotify();
        }
    }

    public void fetchQueueAfterNotify(){
        // The saved position indexes the stored speciality list, so it must be within that list's
        // size.
        int spID = specialities.getData().get(getSelectedPosition()).getId();
        view.hideProgressAndList();
        ApiClient apiClient = new ApiClient(context);
        // Code 141 replies go to handleQueueData when successful; otherwise the list is shown with
        // the server message.
        pendingRequest = new Response2Callback<>(this, context, 141);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userId", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        parameters.put("specialityId", String.valueOf(spID));
        parameters.put("device_type", "1");
        parameters.put("app_type", "1");
        apiClient.fetchCorporateQueueByMap(parameters).enqueue(pendingRequest);
    }

    private String formatDateTime(String date, String time) {
        // Joins the two parts with " at ", so "X" and "Y" give "X at Y".
        return date + " at " + time;
    }

    /**
     * Same parameters as fetchQueueAfterNotify, but sent through fetchCorporateQueueTwo with code
     * 143, which onSuccess handles the same way as 141.
     */
    public void loadSpecialityQueue(int spID) {
        view.hideProgressAndList();
        ApiClient apiClient = new ApiClient(context);
        pendingRequest = new Response2Callback<>(this, context, 143);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userId", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        parameters.put("specialityId", String.valueOf(spID));
        parameters.put("device_type", "1");
        parameters.put("app_type", "1");
        apiClient.fetchCorporateQueueTwo(parameters).enqueue(pendingRequest);
    }

//    Presenter Functions

    public void cancelCountdown(){
        // The timer is null until startCountdown has run once.
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
    }

    public void fetchUserDetails(){
        // A code 136 reply is cast to RetailUserDetailResponse in onSuccess and passed to
        // view.showUserDetail.
        ApiClient apiClient = new ApiClient(context);
        pendingRequest = new Response2Callback<>(this, context, 136);
        HashMap<String, String> parameters = new HashMap<>();
        // The key comes from the R.string.userId resource, not from the literal "userId" used in
        // the other requests.
        parameters.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.fetchRetailUserDetail(parameters).enqueue(pendingRequest);
    }

    public void startCountdown(int milliseconds){
        // The view gets the old timer to cancel before the field is replaced, so two timers do not
        // update the display together.
        view.cancelQueueTimer(mCountDownTimer);
        view.selectSavedTimePosition();
        view.selectPatientToken();
        // The interval of 1000 ms gives one onTick per second until the given milliseconds run
        // out.
        mCountDownTimer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For 3,725,000 ms left: seconds = 3725 % 60 = 5, minutes = 62 % 60 = 2, hours = 1
                // % 24 = 1, giving "01 : 02 : 05 ". Hours wrap at 24, so 25 hours shows as 01.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                String remainingTime = String.format(Locale.US, "%02d : %02d : %02d ", hours, minutes, seconds);
                view.showRemainingTime(remainingTime);
            }

            // When the countdown ends, the active queue is fetched with code 140 and the result
            // goes through handleQueueUpdate.
            @Override
            public void onFinish() {
                fetchActiveQueue();
            }
        };
        mCountDownTimer.start();
    }

    public int getSelectedPosition(){
        // Returns 0 when no position has been saved yet.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceInteger(context, "consultation_list_selected_position", 0);
    }

    /**
     * Handles code 141 and 143 replies. Type 0 shows the specialities, 1 selects the token's
     * speciality and shows the wait dialog, 3 shows the appointment, 4 and 5 show capacity
     * dialogs, and 6 shows the next available slot. Type 2 and any unknown type make no view call.
     */
    public void handleQueueData(List<CorporateInfluxSpecialityData> list, CorporateInfluxQueueManagementData data) {
        if(data.getType() == 0){
            view.showProgressAndList();
            view.showSpecialities(list);
            view.selectSavedDefaultPosition(data);
        } else if (data.getType() == 1) {
            logEventWithParam("corporate_free_oc_tap_notify_me","type", "add to queue");
            selectSpecialityForQueue(data);
            view.showWaitForTurnDialog(data);
        } else if(data.getType() == 3){
            if(data.getAppointment() != null) {
                view.showQueueAppointment(data.getAppointment());
            }
        } else if(data.getType() == 4){
            AppUtils.getInstance().sendEvent(context, "corporate_showed_capacity_full_popup", null, 2);
            view.showProgressAndList();
            view.showQueueFullDialog();
        } else if(data.getType() == 5){
            AppUtils.getInstance().sendEvent(context, "corporate_showed_queue_management_popup", null, 2);
            view.showProgressAndList();
            view.showDoctorOccupiedDialog(data);
        } else if(data.getType() == 6){
            view.showProgressAndList();
            // The no-doctor dialog appears only when both date and time are non-null; otherwise
            // only the list is shown.
            if(data.getNextAvailableDate() != null && data.getNextAvailableTime() != null) {
                String dateTimeFormat = formatDateTime(data.getNextAvailableDate(), data.getNextAvailableTime());
                view.showNoDoctorAvailableDialog(dateTimeFormat);
            }
        }
        // Reset after every branch, so a restart request lasts for one reply at most.
        restartRequested = false;
    }

    /**
     * Handles code 140 replies. Type 0 restores the list and may resume a pending tap, 1 starts
     * the countdown or refreshes after a restart request, 2 shows the delay dialog, and 3 selects
     * the appointment's speciality.
     */
    public void handleQueueUpdate(List<CorporateInfluxSpecialityData> list, CorporateInfluxQueueManagementData data) {
        if(data.getType() ==0){
            view.showSpecialities(list);
            view.selectSavedDefaultPosition(data);
            resumePendingTap();
        } else if (data.getType() == 1) {
            // After a restart request, a code 142 refresh is sent instead of a countdown; its
            // reply reloads the view.
            if (restartRequested) {
                restartRequested = false;
                requestQueueRefresh();
            } else {
                selectSpecialityForQueue(data);
                view.startQueueCountdown(data);
            }
        } else if (data.getType() == 2){
            view.showConsultationDelayedDialog(data);
        } else if(data.getType() == 3){
            if(data.getAppointment() != null) {
                selectSpecialityForQueue(data);
                // The appointment opens for a pending tap, or once for an intent extra. The extra
                // is then set to false on the activity's intent, so later updates on the same
                // activity only select the patient position.
                if (Constants.corporateTapPending) {
                    Constants.corporateTapPending = false;
                    view.showQueueAppointment(data.getAppointment());
                } else if (activity.getIntent().getBooleanExtra(AppConstants.openAppointmentExtra, false)) {
                    activity.getIntent().putExtra(AppConstants.openAppointmentExtra, false);
                    view.showQueueAppointment(data.getAppointment());
                } else {
                    view.selectSavedPatientPosition(data);
                }
            }
        }
        restartRequested = false;
    }

    public void requestQueueRefresh(){
        view.hideProgressAndList();
        ApiClient apiClient = new ApiClient(context);
        // onSuccess handles code 142 by reloading the view and showing the message, without
        // checking isSuccess.
        pendingRequest = new Response2Callback<>(this, context, 142);
        apiClient.fetchCorporateQueue(FileHelper.getInstance().getCurrentLoggedInUserId(context)).enqueue(pendingRequest);
    }

    public void selectDoctorSpeciality(CorporateInfluxDoctors corporateInfluxDoctor){
        // Linear search by speciality id; on a match it saves the index and loads that queue, and
        // with no match nothing happens.
        for(int i = 0; i < specialities.getData().size(); i++){
            if(specialities.getData().get(i).getId() == corporateInfluxDoctor.getDoctorSpecialityId()){
                SharedPreferenceHelper.getInstance().setSharedPreferenceInteger(context, "consultation_list_selected_position", i);
                loadSpecialityQueue(corporateInfluxDoctor.getDoctorSpecialityId());
                break;
            }
        }
    }

    /**
     * Type 3 matches the appointment's speciality id, which is parsed from a string. Other types
     * match the token's speciality id. If nothing matches, the saved position stays as it was.
     */
    public void selectSpecialityForQueue(CorporateInfluxQueueManagementData data){
        for(int i = 0; i < specialities.getData().size(); i++){
            if(data.getType() == 3){
                if(specialities.getData().get(i).getId() == Integer.parseInt(data.getAppointment().getSpecialityId())){
                    SharedPreferenceHelper.getInstance().setSharedPreferenceInteger(context, "consultation_list_selected_position", i);
                    break;
                }
            } else {
                if (specialities.getData().get(i).getId() == data.getToken().getSpecialityId()) {
                    SharedPreferenceHelper.getInstance().setSharedPreferenceInteger(context, "consultation_list_selected_position", i);
                    break;
                }
            }
        }
    }

    /**
     * The position is saved first so getSelectedPosition returns it below. Dropdown choice 1 loads
     * the queue, 2 asks to cancel the token, and any other value only saves the position.
     */
    public void onSpecialityAction(int selectedPosition, int dropdownPosition) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceInteger(context, "consultation_list_selected_position", selectedPosition);
        if (dropdownPosition == 1) {
            int spID = specialities.getData().get(getSelectedPosition()).getId();
            logEventWithParam("corporate_tap_free_oc_call_now","speciality_name", specialities.getData().get(getSelectedPosition()).getName());
            loadSpecialityQueue(spID);
        }
        else if (dropdownPosition == 2) {
            view.showCancelTokenConfirmDialog();
        }
    }

    public void trackSimpleEvent(String event){
        AppUtils.getInstance().sendEvent(context, event, null, 2);
    }

    /**
     * Wraps one key and value in a Bundle for the analytics event.
     */
    private void logEventWithParam(String event, String key, String value){
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        AppUtils.getInstance().sendEvent(context, event, bundle, 2);
    }

    /**
     * Failures are logged and the list is shown again; no retry is made.
     */
    @Override
    public void onFailure(ServerResponse2 response) {
        Log.d("response", response.getMessage());
        view.showProgressAndList();
    }

    /**
     * Dispatches on the request code set when each callback was created; an unmatched code is
     * ignored.
     */
    @Override
    public void onSuccess(ServerResponse2 response) {
        if (response.getRequestCode() == 136) {
            RetailUserDetailResponse userDetailResponse = (RetailUserDetailResponse) response;
            view.showUserDetail(userDetailResponse);
        }
        else if (response.getRequestCode() == 144) {
            if(response.isSuccess()){
                specialities = (CorporateInfluxSpecialityParent) response;
                view.showSpecialities(specialities.getData());
                fetchActiveQueue();
            } else {
                view.showProgressAndList();
                view.showQueueMessage(response.getMessage());
            }
        }
        else if (response.getRequestCode() == 141) {
            if(response.isSuccess()){
                CorporateInfluxQueueManagementParent corporateInfluxQueueParent = (CorporateInfluxQueueManagementParent) response;
                handleQueueData(specialities.getData(), corporateInfluxQueueParent.getData());
            } else {
                view.showProgressAndList();
                view.showQueueMessage(response.getMessage());
            }
        }
        else if (response.getRequestCode() == 143) {
            if(response.isSuccess()){
                CorporateInfluxQueueManagementParent corporateInfluxQueueParent = (CorporateInfluxQueueManagementParent) response;
                handleQueueData(specialities.getData(), corporateInfluxQueueParent.getData());
            } else {
                view.showProgressAndList();
                view.showQueueMessage(response.getMessage());
            }
        }
        else if (response.getRequestCode() == 142) {
            view.reloadData();
            view.showQueueMessage(response.getMessage());
        }
        else if (response.getRequestCode() == 140) {
            // The list is shown before checking success, so a failed reply shows the list together
            // with the server message.
            view.showProgressAndList();
            if(response.isSuccess()){
                CorporateInfluxQueueManagementParent corporateInfluxQueueParent = (CorporateInfluxQueueManagementParent) response;
                handleQueueUpdate(specialities.getData(), corporateInfluxQueueParent.getData());
            } else {
                view.showQueueMessage(response.getMessage());
            }
        }
    }
}
