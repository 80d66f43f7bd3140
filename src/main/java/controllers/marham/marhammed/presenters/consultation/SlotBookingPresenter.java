/*
 * Fetches and shows a doctor's video consultation time slots. readIntentExtras supplies the
 * doctor, the hospital id and the fee. loadDaySlots asks for the day listing with an empty date
 * under request code 101, and loadSlotsForDate asks for one date under code 102. Both choose "ur"
 * or "en" from the stored language preference. Their answers flow into onSuccess, which keeps the
 * day list and flattens the morning, afternoon and evening slots into timeSlots for the view.
 * Failures and non-success statuses show errors, empty states, or a dialog that closes the
 * activity. The callbacks also handle codes 43, 44 and 45, for schedule and appointment responses.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.VideoCpnsultationSlotsActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AddPatientAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.GenericServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewTimeSlotsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse.Days;
import controllers.marham.marhammed.apiClient.dataModels.Afternoon;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Evening;
import controllers.marham.marhammed.apiClient.dataModels.Morning;
import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders2.LoadingStateListener;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class SlotBookingPresenter extends ServerResponse implements ServerResponseCallback
{

    private LoadingStateListener view;
    private Context context;
    private ResponseCallback<ServerResponse> apiCallback;
    /**
     * Holds the most recently built slots call; each load replaces it before enqueueing.
     */
    private Call<NewTimeSlotsServerResponse> slotsRequest;
    private VideoConsultanceModel videoConsultation = new VideoConsultanceModel();
    private DoctorInfo doctorInfo;
    /**
     * consultationType is set to "1" by both load methods. docFee, taken from the intent, decides
     * which purchase or lead event a code 44 success logs.
     */
    private String consultationType, hospitalId, userId, fcmToken, selectedDate, selectedDay, docFee;
    /**
     * One list is reused: showTimeSlots clears and refills it, so the reference returned by
     * getTimeSlots keeps showing the latest slots.
     */
    private List<String> timeSlots = new ArrayList<>();
    /**
     * Stays null until a code 101 request succeeds; code 102 answers do not change it.
     */
    private List<Days> days;

    public SlotBookingPresenter(Context context, LoadingStateListener loadingStateListener)
    {
        this.context = context;
        view = loadingStateListener;
    }

    public String getSelectedDay()
    {
        return selectedDay;
    }

    public List<Days> getDays()
    {
        return days;
    }

    public List<String> getTimeSlots()
    {
        return timeSlots;
    }

    /**
     * Lists the day's free slots, morning to evening, and hands them to the view's slot list.
     */
    private void showTimeSlots(Slots slots)
    {
        view.onRetry();
        // Clearing first keeps slots from an earlier date from mixing with new ones. For example,
        // 2 morning, 0 afternoon and 3 evening slots give 5 entries in that order.
        timeSlots.clear();
        for (Morning slot : slots.getMorning())
        {
            timeSlots.add(slot.getSlot());
        }
        for (Afternoon slot : slots.getAfternoon())
        {
            timeSlots.add(slot.getSlot());
        }
        for (Evening slot : slots.getEvening())
        {
            timeSlots.add(slot.getSlot());
        }
        view.clearInputs();
    }

    public void loadDaySlots(String day)
    {
        view.dismissDialog();
        ApiClient apiClient = new ApiClient();
        // The user id and push token are re-read from storage on every call, so they follow the
        // current login.
        userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        fcmToken = FileHelper.getInstance().getFCMtoken(context);
        consultationType = "1";
        // Without doctor info no request is sent, and neither callback runs. readIntentExtras must
        // therefore come first.
        if (doctorInfo != null)
        {
            // The language preference picks "ur" or "en". The in-house flag is sent as it is, or
            // as an empty string when it is null. The date argument is empty here, unlike in
            // loadSlotsForDate.
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
            {
                if (doctorInfo.getIsInHouseDoctor() != null)
                {
                    slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, "", userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "ur", doctorInfo.getIsInHouseDoctor());
                }
                else
                    slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, "", userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "ur", "");
            }
            else
            {
                if (doctorInfo.getIsInHouseDoctor() != null)
                {
                    slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, "", userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "en", doctorInfo.getIsInHouseDoctor());
                }
                else
                    slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, "", userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "en", "");

            }
            // Code 101 marks this as the day listing request in the shared callbacks.
            apiCallback = new ResponseCallback<>(this, context, 101);
            slotsRequest.enqueue(apiCallback);
        }
    }

    public DoctorInfo getDoctorInfo()
    {
        return doctorInfo;
    }

    public void loadSlotsForDate(String selectedDate)
    {
        view.hideLoading();
        ApiClient apiClient = new ApiClient();
        userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        fcmToken = FileHelper.getInstance().getFCMtoken(context);
        consultationType = "1";
        // Whatever "openedViaDocListing" holds, the request asks for the slots of hospitalId on
        // the selected date.
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "openedViaDocListing", "").equals("1"))
        {
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "openedViaDocListing", "").equals("1"))
            {
                // When the in-house flag is null, this method sends "0", whereas loadDaySlots
                // sends an empty string.
                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                {
                    if (doctorInfo != null && doctorInfo.getIsInHouseDoctor() != null)
                    {
                        slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, selectedDate, userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "ur", doctorInfo.getIsInHouseDoctor());
                    }
                    else
                        slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, selectedDate, userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "ur", "0");
                }
                else
                {
                    if (doctorInfo != null && doctorInfo.getIsInHouseDoctor() != null)
                    {
                        slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, selectedDate, userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "en", doctorInfo.getIsInHouseDoctor());
                    }
                    else
                        slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, selectedDate, userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "en", "0");
                }
            }
        }
        else
        {
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
            {
                if (doctorInfo != null && doctorInfo.getIsInHouseDoctor() != null)
                {
                    slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, selectedDate, userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "ur", doctorInfo.getIsInHouseDoctor());
                }
                else
                    slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, selectedDate, userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "ur", "0");
            }
            else
            {
                if (doctorInfo != null && doctorInfo.getIsInHouseDoctor() != null)
                {
                    slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, selectedDate, userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "en", doctorInfo.getIsInHouseDoctor());
                }
                else
                    slotsRequest = apiClient.fetchNewTimeSlots(hospitalId, selectedDate, userId, fcmToken, consultationType, "2", doctorInfo.getDlID(), "en", "0");
            }
        }
        // Code 102 marks a single-date request, so its answer only refreshes the slot list.
        apiCallback = new ResponseCallback<>(this, context, 102);
        slotsRequest.enqueue(apiCallback);

    }

    public void readIntentExtras()
    {
        // The doctor is read under the DoctorInfo canonical class name. The hospital id and fee
        // are overwritten only when their extras are present.
        doctorInfo = ((VideoCpnsultationSlotsActivity) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
        Intent intent = ((VideoCpnsultationSlotsActivity) context).getIntent();
        if (intent.getStringExtra("videoConsultationDoctorHospitalID") != null)
        {
            hospitalId = intent.getStringExtra("videoConsultationDoctorHospitalID");
        }
        if (intent.getStringExtra("docFee") != null)
        {
            docFee = intent.getStringExtra("docFee");
        }
    }

    /**
     * Stored only for getSelectedDay; neither load method reads it.
     */
    public void setSelectedDay(String selectedDay)
    {
        this.selectedDay = selectedDay;
    }

    @Override
    public void onFailure(ServerResponse response)
    {
        switch (response.getRequestCode())
        {
            // Codes 43 and 44 share the same failure handling. As in the other cases, the view is
            // left alone when no context is held.
            case 43:
            case 44:
                if (context == null)
                {
                    return;
                }
                view.showSuccess();
                view.showAPIError(R.string.failed_to_connect);
                break;
            case 45:
                if (context == null)
                {
                    return;
                }
                view.showNoInternetMessage(R.string.failed_to_connect);
                view.showContent();
                break;
            // A failed day listing only asks the view to show its message; days and timeSlots are
            // unchanged.
            case 101:
                if (context == null)
                {
                    return;
                }
                view.showMessage();
                break;
            case 102:
                if (context == null)
                {
                    return;
                }
                // A failed single-date request leads to the same empty state as a non-success
                // status for code 102.
                view.hideKeyboard();
                view.showEmptyState();
                break;

        }

    }

    /**
     * Cancels the dialog and then finishes the slots activity. It is passed to the "not available"
     * dialog, so pressing Ok leaves the screen.
     */
    DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int id)
        {
            if (dialog != null)
            {
                dialog.cancel();
                ((VideoCpnsultationSlotsActivity) context).finish();
            }
        }
    };

    @Override
    public void onSuccess(ServerResponse response)
    {
        switch (response.getRequestCode())
        {
            case 43:
                if (context == null)
                {
                    return;
                }
                view.refresh();
                // Both statuses show the server message: a success goes through the view, anything
                // else goes to a long toast.
                if (response.getReturn_status().equals("Success!"))
                {
                    GenericServerResponse addScheduleServerResponse = (GenericServerResponse) response;
                    view.showToast(addScheduleServerResponse.getMessage());
                }
                else
                {
                    GenericServerResponse addScheduleServerResponse = (GenericServerResponse) response;
                    Toast.makeText(context, addScheduleServerResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case 44:
                view.refresh();
                if (response.getReturn_status().equals("Success!"))
                {
                    AddPatientAppointmentServerResponse addPatientAppointmentServerResponse = (AddPatientAppointmentServerResponse) response;
                    // A fee of exactly "0" logs a purchase event. Any other fee, or no fee at all,
                    // logs a "Lead" value event. Both events carry the referral amount from the
                    // response and the doctor's id.
                    if (docFee != null)
                    {
                        if (docFee.equals("0"))
                        {
                            AppUtils.getInstance().logFacebookPurchase(context, addPatientAppointmentServerResponse.getData().getMarhamReferralAmount(), doctorInfo.getDlID(), "product");
                        }
                        else
                            AppUtils.getInstance().logFacebookValueEvent(context, "Lead", addPatientAppointmentServerResponse.getData().getMarhamReferralAmount(), doctorInfo.getDlID(), "product");
                    }
                    else
                        AppUtils.getInstance().logFacebookValueEvent(context, "Lead", addPatientAppointmentServerResponse.getData().getMarhamReferralAmount(), doctorInfo.getDlID(), "product");
                    view.showToast(addPatientAppointmentServerResponse.getMessage());
                    // The view navigates back only after a successful appointment; on failure it
                    // stays open with a toast.
                    view.navigateBack();
                }
                else
                {
                    AddPatientAppointmentServerResponse addPatientAppointmentServerResponse = (AddPatientAppointmentServerResponse) response;

                    Toast.makeText(context, addPatientAppointmentServerResponse.getMessage(), Toast.LENGTH_LONG).show();
                }

                break;
            case 101:
                if (context == null)
                {
                    return;
                }
                if (response.getReturn_status().equals("Success!"))
                {
                    view.showLoading();
                    NewTimeSlotsServerResponse allDoctorsDayAndTimeServerResponse = (NewTimeSlotsServerResponse) response;
                    // The day list is stored before the content is shown, so the view can read
                    // getDays when it redraws.
                    days = allDoctorsDayAndTimeServerResponse.getData().getDays();
                    view.showContent();
                    // the answer holds the slots of its first day, which the day list shows selected
                    showTimeSlots(allDoctorsDayAndTimeServerResponse.getData());
                }
                else
                {
                    view.showLoading();
                    // The dialog names the doctor. Its Ok button goes through dialogListener,
                    // which finishes the activity, and the empty state is shown behind it.
                    AppUtils.getInstance().showOneButtonDialog(context, "Note", doctorInfo.getDocName() + " is not available now please choose another doctor.\nThank you.", "Ok", dialogListener);
                    view.showEmptyState();
                }
                break;
            case 102:
                if (context == null)
                {
                    return;
                }
                if (response.getReturn_status().equals("Success!"))
                {
                    // Only timeSlots is refreshed here; days keeps the list from the last code 101
                    // answer.
                    NewTimeSlotsServerResponse slotsServerResponse = (NewTimeSlotsServerResponse) response;
                    showTimeSlots(slotsServerResponse.getData());
                }
                else
                {
                    view.hideKeyboard();
                    view.showEmptyState();

                }
                break;


        }

    }
}
