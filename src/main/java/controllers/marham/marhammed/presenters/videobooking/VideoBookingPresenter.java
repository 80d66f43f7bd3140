/*
 * Presenter behind a doctor booking screen: loadArguments reads the doctor and hospital from the
 * screen's extras, fetchTimeSlots asks the server for that doctor's slots, and the screen sets
 * date, time and doctor-hospital id before calling bookAppointment or bookVideoConsultation. Each
 * request is sent through a ResponseCallback tagged with a request code (101 for slots, 44 for
 * appointments, 52 for video consultations), and onSuccess and onFailure switch on that code to
 * update the AppointmentView. The slot reply stores the hospital and doctor fee that the later
 * booking replies pass to the view as revenue, so without a prior slot reply the hospital is null
 * and the revenue is empty.
 */
package controllers.marham.marhammed.presenters.videobooking;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AddPatientAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewTimeSlotsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.BookConsultationServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.t.appointmentBooking.AppointmentView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.gallery.CompletionListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.FontHelper;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.keys.BookingKeys;
import app.config.Client;

import java.util.HashMap;
import java.util.List;

/**
 * Besides extending ServerResponse, the presenter is its own ServerResponseCallback, so every
 * request it enqueues reports back to onSuccess or onFailure on this same instance.
 */
public class VideoBookingPresenter extends ServerResponse implements ServerResponseCallback {

    /**
     * Passed to the limit dialog when a booking reply sets show_limit_popup to "1"; when that
     * dialog completes, the view is asked to show its no-internet state.
     */
    private CompletionListener limitPopupListener;
    /**
     * Only relation_user_id is read from this member, and both booking calls send it as
     * fnf_user_id.
     */
    public FnfMember fnfMember = new FnfMember();
    public String promoCode = "";
    /**
     * Filled from the video consultation reply and then used for the analytics amounts and for the
     * appointment screens.
     */
    private Appointment appointment;
    private Hospital hospital;
    private String time;
    private String date;
    /**
     * Only ever compared with "0" here; in the reply handlers a null value is treated like any
     * value other than "0".
     */
    private String loggedInUserId, isFreeConsultation;
    private Activity activity;
    private Context context;
    private AppointmentView view;
    /**
     * Comes from the extras when present, otherwise from a lookup by hospitalType among the
     * doctor's hospitals; sent with the slot request.
     */
    private String hospitalId;
    /**
     * Holds the callback of the most recent request; each of the three request methods overwrites
     * it.
     */
    private ResponseCallback<ServerResponse> responseCallback;
    private String fcmToken;
    private String deviceType;
    private DoctorInfo doctorInfo;
    /**
     * Set by the screen through setDoctorHospitalId and sent as doctorHospitalID by
     * bookAppointment.
     */
    private String doctorHospitalId;
    /**
     * Taken from DoctorInfo, or "2" when the doctor or its type is missing.
     */
    private String hospitalType;
    /**
     * Fee of the hospital from the last slot reply that carried doctor info and a hospital; null
     * until then.
     */
    String docFee;
    /**
     * An empty bundle that is shared by every limit dialog this presenter opens.
     */
    private Bundle popupExtras;

    /**
     * Attached to the "not available" dialog after a refused slot request: pressing its button
     * also finishes the activity, so the user leaves the booking screen.
     */
    private DialogInterface.OnClickListener closeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.cancel();
                activity.finish();
            }
        }
    };

    /**
     * The limit listener is created here rather than at its field because it captures the view
     * parameter.
     */
    public VideoBookingPresenter(Activity activity, Context context, AppointmentView view) {
        popupExtras = new Bundle();
        limitPopupListener = new CompletionListener() {
            @Override
            public void onComplete() {
                view.showNoInternet();
            }
        };

        this.activity = activity;
        this.context = context;
        this.view = view;
    }

    public boolean checkUserLoggedIn() {
        String name = FileHelper.getInstance().getCurrentLoggedInUserName(context);
        return true;

    }

    /**
     * Linear scan that returns the ID of the first hospital whose type equals hospitalType, or
     * null when none match; e.g. type "2" with hospitals typed "1", "2", "2" returns the second
     * hospital's ID. equals is called on each hospital's type, so a hospital with a null type
     * raises a NullPointerException.
     */
    private String findHospitalIdByType(String hospitalType, List<Hospital> hospitals) {
        for (Hospital hospital : hospitals) {
            if (hospital.getHospitalType().equals(hospitalType)) {
                return hospital.getHospitalID();
            }
        }
        return null;
    }

    public void onPromoCodeChanged(String promoCode) {
    }


    /**
     * Disables booking until a reply arrives, because both the success and the failure handlers
     * for code 44 re-enable it. Reads the doctorInfo set by loadArguments and the doctorHospitalId
     * set by setDoctorHospitalId. With no doctor loaded, getDlID throws before anything is sent.
     */
    public void bookAppointment(String date, String patientName, String patientPhone, String time, String amountType, String promoCode) {
        view.disableBooking();

        HashMap<String, String> bookingParams = new HashMap<>();
        bookingParams.put("time", time);
        // userID and loggedInUserId both come from the stored "userId" preference, which falls
        // back to "0" when it is absent.
        bookingParams.put("userID", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0"));
        bookingParams.put("dID", doctorInfo.getDlID());
        bookingParams.put("doctorHospitalID", doctorHospitalId);
        bookingParams.put("patientName", patientName);
        bookingParams.put("patientPhone", patientPhone);
        bookingParams.put("date", date);
        bookingParams.put("appType", "1");
        bookingParams.put("deviceType", "1");
        bookingParams.put("loggedInUserId", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0"));
        bookingParams.put(BookingKeys.amountType, amountType);
        bookingParams.put("promoCode", promoCode);
        bookingParams.put("fnf_user_id", fnfMember.relation_user_id);
        // The key comes from a string resource; this request sends "10" while a video consultation
        // sends "4".
        bookingParams.put(context.getString(R.string.programId), "10");

        MarhamApiClient apiClient = new MarhamApiClient();
        // The request code 44 given to the callback routes the reply to the appointment branch of
        // onSuccess and onFailure.
        apiClient.addPatientAppointment(bookingParams).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 44));
    }

    /**
     * Turns a null fee, meaning that no slot reply has supplied a hospital, into an empty string
     * for the event bundles.
     */
    private String getRevenue() {
        if (docFee == null) {
            Log.e("Wazzah", "Revenue: ");
            return "";

        } else {
            Log.e("Wazzah", "Revenue: ");
            return docFee;

        }

    }

    /**
     * Builds a fresh VideoConsultanceModel on each call, which replaces the one returned by
     * getConsultationModel, and sends it tagged 52. The date comes from the argument but the time
     * comes from the field set by setTime, so setTime has to run first.
     */
    public void bookVideoConsultation(String patientName, String phone, String date, String agreedForBooking, String promoCode) {
        consultationModel = new VideoConsultanceModel();
        view.disableBooking();
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0") != null) {
            consultationModel.setLoggedInUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0"));
        }
        if (isFreeConsultation != null && isFreeConsultation.equals("0")) {
            consultationModel.setIsFree("1");
        }
        consultationModel.setPatientName(patientName);
        consultationModel.setPhone(phone);
        consultationModel.setDate(date);
        consultationModel.setTime(time);
        consultationModel.setdId(doctorInfo.getDlID());
        consultationModel.setSpId(doctorInfo.getSubspID());
        consultationModel.setDocFee(doctorInfo.getDocFee());
        consultationModel.setAgreedForBooking(agreedForBooking);
        consultationModel.setUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0"));
        // The call-my-doctor flag is copied only when the doctor is in-house ("1") and the flag
        // itself is "1"; in every other case the model leaves it unset.
        if (doctorInfo != null && doctorInfo.getIsInHouseDoctor() != null && doctorInfo.getIsInHouseDoctor().equalsIgnoreCase("1")) {
            if (doctorInfo.getIsCallMyDoctor() != null && doctorInfo.getIsCallMyDoctor().equalsIgnoreCase("1")) {
                consultationModel.setIsCallMyDoctor(doctorInfo.getIsCallMyDoctor());
            }
        }
        consultationModel.setPromoCode(promoCode);
        consultationModel.setProgramId("4");
        consultationModel.setFnf_user_id(fnfMember.relation_user_id);
        // Location is read from a new LocationHelper on each booking, and the area is always sent
        // empty.
        LocationHelper locationHelper = new LocationHelper(context);
        consultationModel.setLongitude(String.valueOf(locationHelper.getLongitude()));
        consultationModel.setLatitude(String.valueOf(locationHelper.getLatitude()));
        consultationModel.setCity(String.valueOf(locationHelper.getCity()));
        consultationModel.setArea("");
        consultationModel.setCountry(String.valueOf(locationHelper.getCountry()));

        MarhamApiClient apiClient = new MarhamApiClient();
        // Tagged 52, so the reply lands in the video consultation branch of the two handlers.
        apiClient.bookConsultation(consultationModel).enqueue(responseCallback = new ResponseCallback<ServerResponse>(VideoBookingPresenter.this, context, 52));
    }

    public String getDate() {
        return date;
    }

    public String getDoctorHospitalId() {
        return doctorHospitalId;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    /**
     * The last consultation request built by bookVideoConsultation; null until the first call.
     */
    private VideoConsultanceModel consultationModel;

    /**
     * Requests the slots for the loaded doctor at hospitalId, tagged 101, and sends nothing when
     * loadArguments found no doctor. The user id and push token are re-read from FileHelper and
     * kept in fields. Hospital type "1", an empty specialty and language "en" are sent every time.
     * The doctor's in-house flag is passed as stored, or "0" when it is missing.
     */
    public void fetchTimeSlots() {
        view.hideLoading();
        MarhamApiClient objMarhamApiClient = new MarhamApiClient();
        loggedInUserId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        fcmToken = FileHelper.getInstance().getFCMtoken(context);
        deviceType = "1";
        String hospitalTpe = "1";
        String currSelectedSpId = "";
        String currLanguageId = "en";
        if (doctorInfo != null) {
            String id = doctorInfo.getDlID();
            if (doctorInfo.getIsInHouseDoctor() != null)
                objMarhamApiClient.fetchNewTimeSlots(hospitalId, currSelectedSpId, loggedInUserId, fcmToken, deviceType, hospitalTpe, id, currLanguageId, doctorInfo.getIsInHouseDoctor()).enqueue(responseCallback = new ResponseCallback<ServerResponse>(VideoBookingPresenter.this, context, 101));
            else
                objMarhamApiClient.fetchNewTimeSlots(hospitalId, currSelectedSpId, loggedInUserId, fcmToken, deviceType, hospitalTpe, id, currLanguageId, "0").enqueue(responseCallback = new ResponseCallback<ServerResponse>(VideoBookingPresenter.this, context, 101));
        }
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getTime() {
        return time;
    }

    public VideoConsultanceModel getConsultationModel() {
        return consultationModel;
    }

    /**
     * Must run before fetchTimeSlots and the booking calls, because they read the doctorInfo and
     * hospitalId set here. A hospitalId extra takes priority; otherwise the ID is looked up by
     * type, e.g. a doctor with no type gets "2" and the first hospital of type "2" is used. That
     * lookup needs a DoctorInfo in the extras, because getHospitals is called on it.
     */
    public void loadArguments(Bundle extras) {
        doctorInfo = extras.getParcelable(DoctorInfo.BUNDLE_KEY);
        if(extras.getString(context.getResources().getString(R.string.hospitalId)) != null){
            hospitalId = extras.getString(context.getResources().getString(R.string.hospitalId));
        }

        if(doctorInfo != null && doctorInfo.getHospitalType() != null){
            hospitalType = doctorInfo.getHospitalType();
        }else{
            hospitalType = "2";
        }
        if (hospitalId == null) {
            hospitalId = findHospitalIdByType(hospitalType, doctorInfo.getHospitals());
        }
        if(extras.getString(context.getResources().getString(R.string.videoConsultationDoctorHospitalID)) != null){
            String videoConsultationDoctorHospitalId = extras.getString(context.getResources().getString(R.string.videoConsultationDoctorHospitalID));
        }
        if(extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null){
            String openedViaNotification = extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
        }
    }

    /**
     * Switches on the request code the ResponseCallback was created with. A status of exactly
     * "Success!" counts as success; any other status is a refusal from the server and is handled
     * in the same case. Codes other than 44, 52 and 101 are ignored.
     */
    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            // Booking Appointment
            case 44:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.enableBooking();
                    Client.track(context.getResources().getString(R.string.appointment_booked));
                    AddPatientAppointmentServerResponse addPatientAppointmentServerResponse = (AddPatientAppointmentServerResponse) serverResponse;
                    // A value of "0" logs a purchase event with the reply's referral amount; any
                    // other value, or null, logs a "Lead" value event with the same amount.
                    if (isFreeConsultation != null) {
                        if (isFreeConsultation.equals("0")) {
                            AppUtils.getInstance().logFacebookPurchase(context, addPatientAppointmentServerResponse.getData().getMarhamReferralAmount(), doctorInfo.getDlID(), "product");
                        } else {
                            AppUtils.getInstance().logFacebookValueEvent(context, "Lead", addPatientAppointmentServerResponse.getData().getMarhamReferralAmount(), doctorInfo.getDlID(), "product");
                        }
                    } else {
                        AppUtils.getInstance().logFacebookValueEvent(context, "Lead", addPatientAppointmentServerResponse.getData().getMarhamReferralAmount(), doctorInfo.getDlID(), "product");
                    }
                    view.showPatientAppointmentResult(addPatientAppointmentServerResponse);
                    // One bundle carries the revenue and the online-payment flag both to the view
                    // and to the submitted-request event.
                    Bundle bundle = new Bundle();
                    bundle.putString("revenue", getRevenue());
                    bundle.putString("is_online_payment_enabled", addPatientAppointmentServerResponse.getData().getIsOnlinePaymentEnabled());
                    view.showHospitalBooking(bundle, hospital);
                    AppUtils.getInstance().sendEvent(context, "dr_book_appt_submitted_appt_request", bundle, 2);
                    AppUtils.getInstance().sendEventStub(context, "504bdb", null, 2);
                } else {
                    view.enableBooking();
                    AddPatientAppointmentServerResponse addPatientAppointmentServerResponse = (AddPatientAppointmentServerResponse) serverResponse;
                    // When the server sets show_limit_popup to "1", the message goes into a dialog
                    // whose completion shows the no-internet state; otherwise it appears as a long
                    // toast.
                    if (addPatientAppointmentServerResponse.getShow_limit_popup().equals("1")) {
                        FontHelper.getInstance().showDialog(context, limitPopupListener, serverResponse.getMessage(), popupExtras);
                    } else {
                        Toast.makeText(context, addPatientAppointmentServerResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Booking Video consultation
            case 52:
                // Returns before any view or toast work when no context is held.
                if (context == null)
                    return;
                if (serverResponse.getReturn_status().equals("Success!")) {
                    Client.track(context.getResources().getString(R.string.consultation_booked));
                    view.enableBooking();
                    BookConsultationServerResponse bookConsultationServerResponse = (BookConsultationServerResponse) serverResponse;
                    appointment = bookConsultationServerResponse.getData();
                    Toast.makeText(context, bookConsultationServerResponse.getMessage(), Toast.LENGTH_LONG).show();
                    Bundle bundle = new Bundle();
                    bundle.putString("revenue", getRevenue());
                    view.showHospitalBooking(bundle, hospital);

                    AppUtils.getInstance().sendEventStub(context, "qhuyrf", null, 2);

                    // The two flags choose the call-my-doctor events: both "1" sends the in-house
                    // event, while call-my-doctor "1" with in-house "0" sends only the stub event.
                    // If either flag is null, only a lead event is logged.
                    if (doctorInfo.getIsCallMyDoctor() != null && doctorInfo.getIsInHouseDoctor() != null) {

                        if (doctorInfo.getIsCallMyDoctor().equals("1") && doctorInfo.getIsInHouseDoctor().equals("1")) {
                            AppUtils.getInstance().sendEventStub(context, "8lormf", null, 2);
                            // sending event when inhouse doctor booking through call me
                            AppUtils.getInstance().sendEvent(context, "dr_book_oc_submitted_oc_request_cmd_inhouse", bundle, 2);
                        } else if (doctorInfo.getIsCallMyDoctor().equals("1") && doctorInfo.getIsInHouseDoctor().equals("0")) {
                            AppUtils.getInstance().sendEventStub(context, "8lormf", null, 2);
                        }
                        // "0" shows the hospital booking again together with the booking extras
                        // and logs a purchase; any other value, or null, logs a lead and sends the
                        // call-my-doctor request event.
                        if (isFreeConsultation != null) {
                            if (isFreeConsultation.equals("0")) {
                                view.showHospitalBooking(bundle, hospital);
                                view.showBookingExtras(bundle);
                                AppUtils.getInstance().logFacebookPurchase(context, appointment.getMarhamReferralAmount(), appointment.getDID(), "product");

                            } else {
                                AppUtils.getInstance().logFacebookValueEvent(context, "Lead", appointment.getMarhamReferralAmount(), appointment.getDID(), "product");
                                AppUtils.getInstance().sendEvent(context, "dr_book_oc_submitted_oc_request_cmd", bundle, 2);
                            }
                        } else {
                            AppUtils.getInstance().logFacebookValueEvent(context, "Lead", appointment.getMarhamReferralAmount(), appointment.getDID(), "product");
                            AppUtils.getInstance().sendEvent(context, "dr_book_oc_submitted_oc_request_cmd", bundle, 2);
                        }
                    } else {
                        AppUtils.getInstance().logFacebookValueEvent(context, "Lead", appointment.getMarhamReferralAmount(), appointment.getDID(), "product");
                    }

                    // The payment event is sent only when the value is exactly "0".
                    if (isFreeConsultation != null && isFreeConsultation.equals("0")) {
                        AppUtils.getInstance().sendEvent(context, "payment_submitted", bundle, 2);
                    }

                    if (bookConsultationServerResponse.getData() != null) {

                        // A reply whose sub-status is "2" or whose fee is "0" opens the
                        // appointment details; any other reply sends the request event and passes
                        // the appointment to showCancelledAppointment.
                        if (bookConsultationServerResponse.getData().getAppointmentSubStatusID().equals("2") || bookConsultationServerResponse.getData().getFee().equals("0")) {
                            view.showAppointmentDetails(appointment);
                        } else {
                            AppUtils.getInstance().sendEvent(context, "dr_book_oc_submitted_oc_request", bundle, 2);
                            view.showCancelledAppointment(appointment);
                        }
                    }
                } else {
                    view.enableBooking();
                    BookConsultationServerResponse bookConsultationServerResponse = (BookConsultationServerResponse) serverResponse;
                    if (bookConsultationServerResponse.getShow_limit_popup().equals("1")) {
                        FontHelper.getInstance().showDialog(context, limitPopupListener, serverResponse.getMessage(), popupExtras);
                    } else {
                        Toast.makeText(context, bookConsultationServerResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
                break;
            case 101:
                if (context == null)
                    return;
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.showLoading();

                    NewTimeSlotsServerResponse successResponse = (NewTimeSlotsServerResponse) serverResponse;

                    // The stored hospital is replaced only when the reply carries one, so a
                    // hospital from an earlier reply survives a reply without one.
                    if(successResponse.getData().getHospital() != null){
                        hospital = successResponse.getData().getHospital();
                    }
                    // A missing or empty day list only produces a toast; the slots can still be
                    // shown further down when the reply has doctor info and a hospital.
                    if (successResponse.getData().getDays() == null || successResponse.getData().getDays().isEmpty()) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_days_available), Toast.LENGTH_SHORT).show();
                    } else {
                        if(successResponse.getData().getDoctorInfo() != null){
                            // For an in-house doctor, the formatted first available date is shown
                            // as a long toast.
                            if(successResponse.getData().getDoctorInfo().getIsInHouseDoctor() != null && successResponse.getData().getDoctorInfo().getIsInHouseDoctor().equalsIgnoreCase("1")){
                                if(successResponse.getData().getDays() != null && successResponse.getData().getDays().size() > 0) {
                                    Toast.makeText(context, successResponse.getData().getDays().get(0).getFormattedDate(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        if (successResponse.getData().getMorning() != null && !successResponse.getData().getMorning().isEmpty()) {
                            view.showErrorMessage(successResponse.getData().getMorning().get(0).getDoctorHospitalId());
                        } else if (successResponse.getData().getAfternoon() != null && !successResponse.getData().getAfternoon().isEmpty()) {
                            view.showErrorMessage(successResponse.getData().getAfternoon().get(0).getDoctorHospitalId());
                        } else if (successResponse.getData().getEvening() != null && !successResponse.getData().getEvening().isEmpty()) {
                            view.showErrorMessage(successResponse.getData().getEvening().get(0).getDoctorHospitalId());
                        }
                    }
                    // Slots are shown and docFee is saved only when the reply has both doctor info
                    // and a hospital; getRevenue later reports that fee.
                    if (successResponse.getData().getDoctorInfo() != null && successResponse.getData().getHospital() != null) {
                        view.showSlots(successResponse.getData(), successResponse.getData().getHospital());
                        docFee = successResponse.getData().getHospital().getDocFee();
                    }

                } else {
                    view.hideLoading();
                    // Casts the context to Activity and skips the dialog while that activity is
                    // finishing; the dialog's button closes the screen through closeListener.
                    if (!((Activity) context).isFinishing())
                        AppUtils.getInstance().showOneButtonDialog(context, "Note",
                            doctorInfo.getDocName() + " is not available now please choose another doctor.\nThank you.", "Ok", closeListener);
                }
                break;


        }

    }

    /**
     * Handles transport failures, not server refusals: the booking codes re-enable booking and
     * show a connection error, and a slot failure shows the empty-slots state. Other codes are
     * ignored.
     */
    @Override
    public void onFailure(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 44:
                if (context == null)
                    return;
                view.enableBooking();
                view.showAPIError(R.string.failed_to_connect);
                break;
            // Booking consultation
            case 52:
                if (context == null)
                    return;
                view.enableBooking();
                view.showAPIError(R.string.failed_to_connect);
                break;
            // Time Slots
            case 101:
                view.showSlotsEmpty();
                break;
        }
    }

    public void setDate(String objectDate) {
        this.date = objectDate;
    }

    /**
     * Has to be set before bookAppointment, which sends this value.
     */
    public void setDoctorHospitalId(String doctorHospitalId) {
        this.doctorHospitalId = doctorHospitalId;
    }

    /**
     * Read by bookVideoConsultation as the consultation time.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
