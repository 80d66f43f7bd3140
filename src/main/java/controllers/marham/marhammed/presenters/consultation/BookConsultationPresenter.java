/*
 * Drives the consultation booking screen. It reads the consultation model, doctor details and flow
 * flags from the hosting PaymentMethodFormActivity's intent, fills the model with patient, doctor
 * and location data, and sends the booking request. Each request is enqueued with a
 * ResponseCallback tagged by a request code: 52 for booking, 51 for picture upload and 2 for the
 * promo code. onSuccess and onFailure switch on that code to drive the BookConsultationView. A
 * successful booking stores the returned Appointment, which uploadPicture later reads, and sends
 * the user to a waiting area, a thank-you screen or payment methods.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentMethodFormActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.MessageResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.BookConsultationServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.views.callbacks.BookConsultationView;

import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BookConsultationPresenter extends ServerResponse implements ServerResponseCallback {
    private BookConsultationView view;
    private Context context;
    /**
     * loadIntentExtras replaces this default model entirely, so any values set on it before that
     * call are lost.
     */
    private VideoConsultanceModel consultationModel = new VideoConsultanceModel();
    /**
     * When the screen was opened from the video flow ("1"), these are sent instead of the date
     * argument. They are filled from the "date" and "time" extras or, for the date, by
     * setSelectedDate.
     */
    private String selectedDate, selectedTime;
    private String docFee;
    private DoctorInfo doctorInfo;
    private String openViaVideoFlow;
    /**
     * Passed to the upload loader; dismissing that loader runs no action.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {

        }
    };
    private Intent launchIntent;
    private Appointment appointment;
    /**
     * Holds the most recently enqueued callback; each request replaces it.
     */
    private ResponseCallback<ServerResponse> callback;

    /**
     * Several methods cast context to PaymentMethodFormActivity, so the presenter must be created
     * with that activity.
     */
    public BookConsultationPresenter(Context context,  BookConsultationView view) {
        this.context = context;
        this.view = view;
    }
    /**
     * Starts the dashboard with CLEAR_TOP, which removes activities above an existing dashboard
     * instance. The user panel is then launched on top of it.
     */
    private void openDashboard(){
        Intent dashboardIntent = new Intent(context, DashboardRevampActivity.class);
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(dashboardIntent);
        AppUtils.getInstance().startActivityOf(context, UserPanelActivity.class);
    }
    public void bookConsultation(String name, String mobile, String date, String promoCode){
        view.showBookingProgress();
        consultationModel.setLoggedInUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId","0"));
        consultationModel.setPatientName(name);
        // Expects docFee to have come from the "docFee" extra. Only a fee of "0" sets isFree to
        // "1"; any other fee leaves the model's earlier isFree value as it was.
        if(docFee.equals("0")){
            consultationModel.setIsFree("1");
        }
        consultationModel.setPhone(mobile);
        // A flow flag of "1" uses the stored date and time. Any other value, or no flag, uses the
        // date argument and leaves the model's time untouched.
        if(openViaVideoFlow!=null) {
            if(openViaVideoFlow.equals("1")){
                consultationModel.setDate(selectedDate);
                consultationModel.setTime(selectedTime);
            }
            else consultationModel.setDate(date);
        }
        else consultationModel.setDate(date);
        // Normalises the flag to "1" or "0", treating null as "0".
        if(doctorInfo.getIsCallMyDoctor()!=null){
            if (doctorInfo.getIsCallMyDoctor().equals("1")) {
                consultationModel.setIsCallMyDoctor("1");
            } else consultationModel.setIsCallMyDoctor("0");
        }
        else consultationModel.setIsCallMyDoctor("0");

        consultationModel.setdId(doctorInfo.getDlID());
        consultationModel.setSpId(doctorInfo.getSubspID());
        consultationModel.setPromoCode(promoCode);
        // The fee sent comes from doctorInfo, not from the docFee field that decided the free
        // flag.
        consultationModel.setDocFee(doctorInfo.getDocFee());
        // Both the logged-in id and the user id read the same preference and fall back to "0" when
        // it is absent.
        consultationModel.setUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId","0"));
        LocationHelper locationHelper = new LocationHelper(context);
        consultationModel.setLongitude(String.valueOf(locationHelper.getLongitude()));
        consultationModel.setLatitude(String.valueOf(locationHelper.getLatitude()));
        consultationModel.setCity(String.valueOf(locationHelper.getCity()));
        consultationModel.setArea(""
              );
        consultationModel.setCountry(
                String.valueOf(locationHelper.getCountry())
        );

        MarhamApiClient client = new MarhamApiClient();
        // Request code 52 routes the reply to the booking branches of onSuccess and onFailure.
        client.bookConsultation(consultationModel).enqueue(callback = new ResponseCallback<>(this, context, 52));
    }
    /**
     * Builds the same request as bookConsultation but never sets a promo code, so the model keeps
     * whatever promo value it already carried.
     */
    public void bookConsultationWithoutPromo(String name, String mobile, String date){
        view.showBookingProgress();
        if(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId","0")!=null)
            consultationModel.setLoggedInUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId","0"));
        // Without the docFee extra, the doctor's video consultation fee decides instead. For
        // example, a null docFee and a video fee of "0" give isFree "1".
        if(docFee==null){
            if(doctorInfo.getVideoConsultationFee().equals("0")){
                consultationModel.setIsFree("1");
            }
        }
        else{
            if(docFee.equals("0")){
                consultationModel.setIsFree("1");
            }
        }

        consultationModel.setPatientName(name);
        consultationModel.setPhone(mobile);
        if(openViaVideoFlow!=null) {
            if(openViaVideoFlow.equals("1")){
                consultationModel.setDate(selectedDate);
                consultationModel.setTime(selectedTime);
            }
            else consultationModel.setDate(date);
        }
        else consultationModel.setDate(date);

        if(doctorInfo.getIsCallMyDoctor()!=null){
            if (doctorInfo.getIsCallMyDoctor().equals("1")) {
                consultationModel.setIsCallMyDoctor("1");
            } else consultationModel.setIsCallMyDoctor("0");
        }
        else consultationModel.setIsCallMyDoctor("0");

        consultationModel.setdId(doctorInfo.getDlID());
        consultationModel.setSpId(doctorInfo.getSubspID());
        consultationModel.setDocFee(doctorInfo.getDocFee());
        consultationModel.setUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId","0"));
        LocationHelper locationHelper = new LocationHelper(context);
        consultationModel.setLongitude(String.valueOf(locationHelper.getLongitude()));
        consultationModel.setLatitude(String.valueOf(locationHelper.getLatitude()));
        consultationModel.setCity(String.valueOf(locationHelper.getCity()));
        consultationModel.setArea("");
        consultationModel.setCountry(String.valueOf(locationHelper.getCountry())
        );

        MarhamApiClient client = new MarhamApiClient();
        client.bookConsultation(consultationModel).enqueue(callback = new ResponseCallback<>(this, context, 52));
    }

    // Builds the promo code parameters; the request itself is not sent from here
    public void applyPromoCode(String promoCode) {
        view.showPromoApplied();

        MarhamApiClient client = new MarhamApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.dID), doctorInfo.getDlID());
        params.put(context.getString(R.string.promoCode), promoCode);
        // Code 2 would route a reply to the promo branches of onSuccess and onFailure.
        callback = new ResponseCallback<>(this, context, 2);
    }
    /**
     * Finishes the payment form activity after starting the dashboard and user panel, so going
     * back does not return to the form.
     */
    public void returnToDashboard(){
        openDashboard();
        ((PaymentMethodFormActivity)context).finish();
    }
    /**
     * The model setter takes day, month, year in that order. Picking a date clears any hospital
     * choice, and the model's formatted date is cached for the video-flow booking.
     */
    public void setSelectedDate(int year, int month, int day){
        consultationModel.setDate(day, month, year);
        consultationModel.setDateSelected(true);
        consultationModel.setHospitalId("");
        consultationModel.setHospitalSelected(false);
        selectedDate = consultationModel.getDate();
    }
    public Appointment getAppointment() {
        return appointment;
    }

    public String getDocFee() {
        return docFee;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }
    public VideoConsultanceModel getConsultationModel() {
        return consultationModel;
    }

    /**
     * Month is compared against Calendar.MONTH, so it must be zero-based. For example, if today is
     * day 15 of month index 2: any later year is true; the same year with month 3 is true; month 2
     * with day 15 is true and day 14 is false; any earlier year is false.
     */
    public boolean isValidDate(int year, int month, int day) {
        Calendar todayCalendar = Calendar.getInstance();
        if (year > todayCalendar.get(Calendar.YEAR)) {
            return true;
        }
        if (month > todayCalendar.get(Calendar.MONTH)
                && year == todayCalendar.get(Calendar.YEAR))
        {
            return true;
        }
        else return day >= todayCalendar.get(Calendar.DAY_OF_MONTH)
                && year == todayCalendar.get(Calendar.YEAR)
                && month == todayCalendar.get(Calendar.MONTH);
    }

    /**
     * Shows the promo-required error and returns false for an empty string.
     */
    public boolean isNonEmpty(String stuff){
        if(stuff.isEmpty()){
            view.showPromoCodeRequiredError();
            return false;
        }
        else return true;
    }
    /**
     * Extras are looked up by the canonical class names of the model and DoctorInfo. This must run
     * before either booking method. Only non-null string extras overwrite the fields, so a missing
     * key keeps the field's current value.
     */
    public void loadIntentExtras(){

        consultationModel = (VideoConsultanceModel) ((PaymentMethodFormActivity)context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName());
        doctorInfo = (DoctorInfo) ((PaymentMethodFormActivity)context).getIntent().getExtras().getParcelable(DoctorInfo.class.getCanonicalName());
        launchIntent = ((PaymentMethodFormActivity)context).getIntent();
        if(launchIntent.getStringExtra("date")!=null) selectedDate = launchIntent.getStringExtra("date");
        if(launchIntent.getStringExtra("time")!=null) selectedTime =
                launchIntent.getStringExtra("time");
        if(launchIntent.getStringExtra("docFee")!=null) docFee = launchIntent.getStringExtra("docFee");
        if(launchIntent.getStringExtra("openViaVideoConsultationFlow")!=null) openViaVideoFlow = launchIntent.getStringExtra("openViaVideoConsultationFlow");
    }

    /**
     * Needs the appointment stored by a successful booking and the image uri kept on the
     * consultation model. It sends three text parts: the appointment id, a fixed status "1" and
     * the stored user id.
     */
    public void uploadPicture() {
        RequestBody appoint_id = RequestBody.create(
                MediaType.parse("application/json"),
                appointment.getApptID());

        RequestBody statusId = RequestBody.create(
                MediaType.parse("application/json"),
                "1");

        RequestBody storeUserId = RequestBody.create(
                MediaType.parse("application/json"),
                SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId","0"));

        MultipartBody.Part file = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(consultationModel.getUri()), "file");

        // The loader stays up until the upload branch of onSuccess or onFailure stops it.
        view.showAPICallLoader(context.getString(R.string.uploading_picture), dismissListener);
        MarhamApiClient apiClient = new MarhamApiClient();
        // Request code 51 routes the reply to the upload branches.
        apiClient.uploadWithFreshClient(appoint_id, statusId, storeUserId, file).enqueue(callback = new ResponseCallback<>(this, context, 51));
    }



    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 51:
                // Returns without touching the view when no context is held.
                if(context==null) return;
                // Both outcomes stop the loader and show the server's message, and then the user
                // is always returned to the dashboard.
                if(serverResponse.getReturn_status().equals("Success!")){
                    view.stopAPICallLoader(context);
                    MessageResponse uploadResponse = (MessageResponse) serverResponse;
                    view.showAPIError(uploadResponse.getMessage());
                }
                else {
                    view.stopAPICallLoader(context);
                    MessageResponse uploadResponse = (MessageResponse) serverResponse;
                    view.showAPIError(uploadResponse.getMessage());
                }
                returnToDashboard();
                break;

            case 52:
                if(context==null) return;
                if(serverResponse.getReturn_status().equals("Success!")){
                    view.hideBookingProgress();
                    BookConsultationServerResponse consultationServerResponse = (BookConsultationServerResponse) serverResponse;
                    // This appointment is what uploadPicture later reads for its id.
                    appointment = consultationServerResponse.getData();

                    Toast.makeText(context, consultationServerResponse.getMessage(), Toast.LENGTH_LONG).show();

                    Bundle bundle = new Bundle();
                    view.fillEventBundle(bundle);

                    // The view fills the bundle, which is sent under a fixed event name.
                    AppUtils.getInstance().sendEvent(context, "dr_book_oc_submitted_oc_request", bundle, 2);
                    // Runs before the fee check, so the view's own step happens whichever screen
                    // is opened next.
                    view.uploadPictureOrOpenDashboard();
                    // A null fee skips every screen below, and the view is then left as it was
                    // after uploadPictureOrOpenDashboard.
                    if (appointment.getFee() != null) {
                        // For a free appointment, a purchase event is logged with the referral
                        // amount. Sub status "3" opens the waiting area when call-my-doctor is "1"
                        // and the thank-you screen otherwise. Status "2" opens the thank-you
                        // screen, and any other status opens no further screen.
                        if (appointment.getFee().equals("0")) {
                            AppUtils.getInstance().logFacebookPurchase(context, appointment.getMarhamReferralAmount(), appointment.getDID(), "product");

                            if (appointment.getAppointmentSubStatusID().equals("3")) {
                                if (appointment.getIsCallMyDoctor().equals("1")) {
                                    view.openWaitingArea(appointment);
                                } else {
                                    view.openThankYouScreen(appointment);
                                }
                            } else if (appointment.getAppointmentSubStatusID().equals("2")) {
                                view.openThankYouScreen(appointment);
                            }


                        } else {
                            // A paid appointment logs a lead event and then opens payment methods
                            // for the same appointment.
                            AppUtils.getInstance().logFacebookValueEvent(context, "Lead", appointment.getMarhamReferralAmount(), appointment.getDID(), "product");
                            view.openPaymentMethods(appointment);

                        }


                    }
                }
                else{
                    // A failed booking only hides progress and shows the server's message, so the
                    // user stays on the form.
                    BookConsultationServerResponse consultationServerResponse = (BookConsultationServerResponse) serverResponse;
                    view.hideBookingProgress();
                    Toast.makeText(context, consultationServerResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;

            // Promo replies: success shows the server message through showStatus, while failure
            // marks the promo as not applied and shows the message as an error.
            case 2:
                if(serverResponse.getReturn_status().equals("Success!")){
                    view.hidePromoProgress();
                    view.showPromoProgress();
                    view.showStatus(serverResponse.getMessage());
                }
                else {
                    view.hidePromoProgress();
                    view.showPromoNotApplied();
                    view.showErrorMessage(serverResponse.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 51:
                if(context==null) return;
                view.stopAPICallLoader(context);
                // Network availability chooses between the connection and unexpected-error
                // messages. In both cases the user is then returned to the dashboard.
                if(!AppUtils.getInstance().isNetworkAvailable(context))
                    view.showAPIError(R.string.failed_to_connect);
                else view.showAPIError(R.string.unexpected_error);
                returnToDashboard();
                break;

            case 52:
                if(context==null) return;
                view.hideBookingProgress();
                // A failed booking always reports a connection failure, whatever the cause, and
                // keeps the user on the form.
                view.showAPIError(R.string.failed_to_connect);
                break;

            case 2:
                // The same steps run as for a promo reply that is not a success.
                view.hidePromoProgress();
                view.showPromoNotApplied();
                view.showErrorMessage(serverResponse.getMessage());
                break;
            }
    }

    public void onMessageReceived(String s) {

    }
}
