/*
 * Backs the missed-call screen. readIntentExtras takes the Appointment from the MissedCallActivity
 * intent. loadDoctors asks for other doctors of the same speciality (request code 1), and
 * bookConsultation books the appointment's online consultation (request code 2). Both replies come
 * through ResponseCallback into onSuccess or onFailure, which update a DoctorListListener.
 * readIntentExtras must run before either request, because both read fields of the appointment it
 * sets. A successful booking replaces the appointment with the server's copy, opens
 * WaitingAreaActivity with it and finishes the missed-call activity.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.MissedCallActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.CallMyDoctorMissedCallServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.BookConsultationServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.DoctorListListener;
import controllers.marham.marhammed.utils.AppUtils;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MissedCallPresenter implements ServerResponseCallback {

    private Context context;
    private DoctorListListener view;
    /**
     * Null until readIntentExtras runs. It is replaced by the booked appointment after a
     * successful code-2 reply.
     */
    private Appointment appointment;
    private ResponseCallback<ServerResponse> bookingCall;
    /**
     * Kept as one instance so the list returned by getDoctors stays current. Each non-empty code-1
     * result replaces its contents.
     */
    private List<DoctorInfo> doctors = new ArrayList<>();

    public MissedCallPresenter(Context context, DoctorListListener view) {
        this.context = context;
        this.view = view;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public List<DoctorInfo> getDoctors() {
        return doctors;
    }

    /**
     * The context must be a MissedCallActivity. The extras are looked up under the canonical class
     * names of Appointment and DoctorInfo.
     */
    public void readIntentExtras() {
        appointment =
                (Appointment) ((MissedCallActivity)context).getIntent().getSerializableExtra(
                                                                Appointment.class.getCanonicalName());
        DoctorInfo doctor =
                ((MissedCallActivity)context).getIntent().getParcelableExtra(
                                            DoctorInfo.class.getCanonicalName());
        view.showMissedCallDoctor();
    }

    public void loadDoctors() {
        MarhamApiClient borderClient = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> borderPaint = new HashMap<>();
        // Parameter keys come from string resources. The page is fixed at 1, and the appointment's
        // own DID is sent under the exceptId key.
        borderPaint.put(context.getString(R.string.id), appointment.getSpecialityId());
        borderPaint.put(context.getString(R.string.exceptId), appointment.getDID());
        borderPaint.put(context.getString(R.string.page_key), "1");
        // The fee is sent only when it is non-empty; a null or empty fee leaves the key out
        // entirely.
        if (appointment.getFee() != null && !appointment.getFee().isEmpty()) {
            borderPaint.put(context.getString(R.string.fee_key), appointment.getFee());
        }
        Call<CallMyDoctorMissedCallServerResponse> borderWidth = borderClient.fetchMissedCallStatus(borderPaint);
        // bookingCall is shared with bookConsultation, so it holds the callback of whichever
        // request started last.
        borderWidth.enqueue(bookingCall = new ResponseCallback<>(this, context, 1));
    }

    public void bookConsultation(String date) {
        MarhamApiClient borderColor = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> padding = new HashMap<>();
        padding.put(context.getString(R.string.onlineConsultationId),
                    appointment.getOnlineConsultationId());
        padding.put(context.getString(R.string.doctorId), date);
        Call<BookConsultationServerResponse> borderImageSlice = borderColor.postBookConsultation(padding);
        borderImageSlice.enqueue(bookingCall = new ResponseCallback<>(this, context, 2));
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Both failures only show the try-again layout. No message is shown and the views are not
        // restored.
        switch (response.getRequestCode()) {
            case 1: {
                view.showTryAgainLayout();
                break;
            }
            case 2: {
                view.showTryAgainLayout();
                break;
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 1: {
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    CallMyDoctorMissedCallServerResponse searchResult = (CallMyDoctorMissedCallServerResponse)response;
                    // A "Success!" reply with null or empty data is handled like a failed status:
                    // both show the no-online-doctors view and leave the previous doctors list
                    // untouched.
                    if (searchResult.getData() != null && !searchResult.getData().isEmpty()) {
                        doctors.clear();
                        doctors.addAll(searchResult.getData());
                        view.onDoctorsLoadedFromSearch(doctors);
                    } else {
                        view.showNoOnlineDoctors();
                    }
                } else {
                    view.showNoOnlineDoctors();
                }
                break;
            }
            case 2: {
                // Unlike code 1, this branch returns on a null context, because it needs the
                // context for toasts, for starting the next activity and for finishing the current
                // one.
                if (context == null)
                    return;
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    BookConsultationServerResponse bookingResult = (BookConsultationServerResponse)response;
                    // The field is overwritten before it is bundled, so WaitingAreaActivity
                    // receives the server's booked appointment under the Appointment
                    // canonical-name key.
                    appointment = bookingResult.getData();
                    Toast.makeText(context, bookingResult.getMessage(), Toast.LENGTH_LONG).show();
                    Bundle border = new Bundle();
                    border.putSerializable(Appointment.class.getCanonicalName(), appointment);
                    AppUtils.getInstance().startActivityWithBundle(context, WaitingAreaActivity.class, border);
                    ((MissedCallActivity)context).finish();
                } else {
                    // A failed booking restores the views and shows the server message as a toast,
                    // leaving the user on the missed-call screen.
                    BookConsultationServerResponse bookingResult = (BookConsultationServerResponse)response;
                    view.setViewsAfterCallingApi();
                    Toast.makeText(context, bookingResult.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
