/*
 * Builds a video-consultation booking from intent extras, the stored user id, the device location
 * and form input, then sends it to the server. On the reply it sends the view to the waiting area,
 * the thank-you screen or payment methods. readIntentExtras must run before bookConsultation,
 * because it fills doctorInfo, date, time, docFee, revenue and the video-flow flag that the
 * request copies. Both callbacks act only on request code 52, the code bookConsultation registers
 * with ResponseCallback. On success the presenter keeps the returned Appointment, logs analytics
 * events with the revenue and picks the next screen from the appointment's fee, sub-status and
 * call-my-doctor flag.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.CallDoctorNowActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.BookConsultationServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.AppointmentViewListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

public class BookConsultationPresenter implements ServerResponseCallback {
    /**
     * Set only by a successful booking reply, so getAppointment returns null until onSuccess has
     * run.
     */
    private Appointment appointment;
    /**
     * Holds the "docFee" intent extra, or null when that extra was absent. A value of "0" marks
     * the booking as free and, after success, sends the payment event in place of a lead event.
     */
    private String docFee;
    private String date, time;
    private String consultationType;
    private String revenue;
    /**
     * Public so the view can replace it; its relation_user_id is copied into the request as the
     * fnf user id.
     */
    public FnfMember familyMember = new FnfMember();
    public String note = "";
    /**
     * Only the string "1" makes the request carry the date and time extras; any other value, or
     * null, sends the type argument as the date.
     */
    private String openedViaVideoFlow;
    /**
     * readIntentExtras replaces this with the intent extra, and each bookConsultation call
     * replaces it with a fresh model, so fields set on it earlier are not sent.
     */
    private VideoConsultanceModel consultation = new VideoConsultanceModel();
    /**
     * Starts as an empty object, but readIntentExtras may set it to null when the extra is
     * missing, which is why bookConsultation null-checks it.
     */
    private DoctorInfo doctorInfo = new DoctorInfo();
    private Context context;
    private AppointmentViewListener view;
    /**
     * Holds the callback of the latest booking request and is replaced on every call.
     */
    private ResponseCallback<ServerResponse> bookingCallback;

    public BookConsultationPresenter(Context context, AppointmentViewListener view) {
        this.context = context;
        this.view = view;
    }

    //Amount charged from user
    private String getRevenue() {
        // Falls back to an empty string when no docFee extra was read, so the analytics bundle in
        // onSuccess always gets a string value.
        if (revenue == null) {
            Log.e("Wazzah", "Revenue: ");
            return "";
        } else {
            Log.e("Wazzah", "Revenue: ");
            return revenue;
        }
    }

    /**
     * Sends one booking request, and the reply arrives later in onSuccess or onFailure under
     * request code 52. The type argument becomes the date whenever the screen was not opened
     * through the video flow.
     */
    public void bookConsultation(String username, String number, String type, String isToAgree, String promoCode) {

        consultation = new VideoConsultanceModel();
        // The view is hidden before the request, and both callbacks call onRefresh when the reply
        // arrives.
        view.onHide();
        // The preference lookup falls back to "0", so the logged-in id is "0" when no user id is
        // stored.
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0") != null)
            consultation.setLoggedInUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0"));

        // A fee of "0" sets the free flag to "1", read from docFee or, when docFee is null, from
        // the doctor's video fee. For example, a null docFee with a video fee of "0" books as
        // free.
        if (docFee == null) {
            if (doctorInfo != null) {
                if (doctorInfo.getVideoConsultationFee() != null) {
                    if (doctorInfo.getVideoConsultationFee().equals("0"))
                        consultation.setIsFree("1");
                    else
                        consultation.setDocFee(docFee);
                } else
                    consultation.setDocFee(docFee);
            } else
                consultation.setDocFee(docFee);
        } else if (docFee.equals("0"))
            consultation.setIsFree("1");
        else
            consultation.setDocFee(docFee);

        consultation.setDocFee(docFee);
        consultation.setPatientName(username);
        consultation.setPhone(number);
        if (openedViaVideoFlow != null) {
            if (openedViaVideoFlow.equals("1")) {
                consultation.setDate(date);
                consultation.setTime(time);
            } else
                consultation.setDate(type);
        } else
            consultation.setDate(type);

        // Call-my-doctor is "1" only when the doctor data carries exactly "1"; a missing doctor or
        // flag sends "0".
        if (doctorInfo != null) {
            if (doctorInfo.getIsCallMyDoctor() != null) {
                if (doctorInfo.getIsCallMyDoctor().equals("1"))
                    consultation.setIsCallMyDoctor("1");
                else
                    consultation.setIsCallMyDoctor("0");
            } else
                consultation.setIsCallMyDoctor("0");
        } else
            consultation.setIsCallMyDoctor("0");

        // The doctor and sub-speciality ids stay unset when no doctor info is present.
        if (doctorInfo != null) {
            consultation.setdId(doctorInfo.getDlID());
            consultation.setSpId(doctorInfo.getSubspID());
        }
        consultation.setAgreedForBooking(isToAgree);
        consultation.setUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0"));
        consultation.setPromoCode(promoCode);
        // Every booking is sent with the fixed program id "4".
        consultation.setProgramId("4");
        consultation.setFnf_user_id(familyMember.relation_user_id);

        // The location values are sent as strings, and the area is always sent empty.
        LocationHelper locationHelper = new LocationHelper(context);

        consultation.setLongitude(String.valueOf(locationHelper.getLongitude()));
        consultation.setLatitude(String.valueOf(locationHelper.getLatitude()));
        consultation.setCity(String.valueOf(locationHelper.getCity()));
        consultation.setArea("");
        consultation.setCountry(String.valueOf(locationHelper.getCountry()));

        // The request code 52 passed here is what onSuccess and onFailure check to recognise this
        // booking's reply.
        new MarhamApiClient().bookConsultation(consultation).enqueue(bookingCallback = new ResponseCallback<>(this, context, 52));
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getDate() {
        return date;
    }

    public String getDocFee() {
        return docFee;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public VideoConsultanceModel getConsultation() {
        return consultation;
    }

    public void onNoteChanged(String text) {
    }

    /**
     * Throws on null text; an empty string returns false.
     */
    public boolean isNotEmpty(String text) {
        return !text.isEmpty();
    }

    /**
     * Reads the serialized consultation and the parcelled doctor info directly, then copies each
     * string extra only when it is present, so earlier values stay otherwise.
     */
    public void readIntentExtras() {
        consultation = (VideoConsultanceModel) ((CallDoctorNowActivity) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName());
        doctorInfo = ((CallDoctorNowActivity) context).getIntent().getExtras().getParcelable(DoctorInfo.BUNDLE_KEY);
        Bundle extras = ((CallDoctorNowActivity) context).getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("date") != null)
                date = extras.getString("date");
        }
        if (extras != null) {
            if (extras.getString("time") != null)
                time = extras.getString("time");
        }
        if (extras != null) {
            // The fee extra fills both docFee and revenue, so the revenue logged after booking
            // equals the fee passed in.
            if (extras.getString("docFee") != null) {
                docFee = extras.getString("docFee");
                revenue = extras.getString("docFee");
            }
        }
        if (extras != null) {
            if (extras.getString("openViaVideoConsultationFlow") != null)
                openedViaVideoFlow = extras.getString("openViaVideoConsultationFlow");
        }
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Replies under any other request code are ignored.
        if (serverResponse.getRequestCode() == 52) {
            // No UI work is done once the context is gone.
            if (context == null) {
                return;
            }
            view.onRefresh();
            view.showAPIError(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        if (serverResponse.getRequestCode() == 52) {
            if (context == null) {
                return;
            }
            // Only the exact status "Success!" counts; any other status shows the server message
            // as a toast.
            if (serverResponse.getReturn_status().equals("Success!")) {
                view.onRefresh();
                BookConsultationServerResponse response = (BookConsultationServerResponse) serverResponse;
                appointment = response.getData();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();

                // The bundle receives the view's consultation extras plus the revenue before the
                // submission event is sent.
                Bundle bundle = new Bundle();
                view.addConsultationExtras(bundle);
                bundle.putString("revenue", getRevenue());

                AppUtils.getInstance().sendEvent(context, "dr_book_oc_submitted_oc_request_cmd", bundle, 2);
                AppUtils.getInstance().sendEventStub(context, "8lormf", null, 2);

                // A fee of "0" sends payment_submitted and a purchase with the referral amount;
                // any other fee, or a missing one, logs a Lead value event instead.
                if (docFee != null) {
                    if (docFee.equals("0")) {
                        view.addConsultationExtras(bundle);
                        view.addPaymentFor(bundle);
                        AppUtils.getInstance().sendEvent(context, "payment_submitted", bundle, 2);
                        AppUtils.getInstance().logFacebookPurchase(context, appointment.getMarhamReferralAmount(), appointment.getDID(), "product");
                    } else {
                        AppUtils.getInstance().logFacebookValueEvent(context, "Lead", appointment.getMarhamReferralAmount(), appointment.getDID(), "product");
                    }
                } else {
                    AppUtils.getInstance().logFacebookValueEvent(context, "Lead", appointment.getMarhamReferralAmount(), appointment.getDID(), "product");
                }

                view.onEmpty();
                // A nonzero fee opens payment methods. A zero fee with sub-status "3" opens the
                // waiting area when call-my-doctor is "1" and the thank-you screen otherwise, and
                // sub-status "2" opens the thank-you screen. For example, fee "0", sub-status "3"
                // and call-my-doctor "0" lead to the thank-you screen. A null fee or any other
                // sub-status opens nothing.
                if (appointment.getFee() != null) {
                    if (appointment.getFee().equals("0")) {
                        if (appointment.getAppointmentSubStatusID().equals("3")) {
                            if (appointment.getIsCallMyDoctor().equals("1"))
                                view.openWaitingArea(appointment);
                            else
                                view.openThankYouScreen(appointment);
                        } else if (appointment.getAppointmentSubStatusID().equals("2"))
                            view.openThankYouScreen(appointment);
                    } else
                        view.openPaymentMethods(appointment);
                }
            } else {
                // The failed reply is cast to the booking response only to read its message.
                BookConsultationServerResponse response = (BookConsultationServerResponse) serverResponse;
                view.onRefresh();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
