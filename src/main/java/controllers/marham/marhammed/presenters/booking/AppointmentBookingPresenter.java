/*
 * Runs a doctor booking screen. It reads the doctor and hospital from the launching activity's
 * intent, asks the API client for the doctor's profile, available days and time slots, and then
 * books either an in-person appointment or a video consultation. Each request is enqueued with a
 * ResponseCallback that carries this presenter and a numeric request code, and onSuccess and
 * onFailure switch on that same code to update the AppointmentBookingView. Fields such as
 * doctorInfo, hospitalId, hospitalType, docFee, slot and slotPeriod are shared state:
 * loadIntentData and the setters fill them, the fetch and book methods read them, and the slot
 * responses overwrite slot and slotPeriod. The book methods and fetchReviews dereference
 * doctorInfo, and the slot fetches skip their request when it is null, so loadIntentData has to
 * run first.
 */
package controllers.marham.marhammed.presenters.booking;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.config.Client;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AddPatientAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.GenericServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewDoctorProfileServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewTimeSlotsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewTimeSlotsServerResponseForVariation;
import controllers.marham.marhammed.apiClient.apiResponse.ReviewsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse.Days;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.BookConsultationServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Afternoon;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Evening;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.Morning;
import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.apiClient.dataModels.SlotsForVariation;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.contracts.appointment.AppointmentBookingView;
import controllers.marham.marhammed.listeners.ServerResponseListener;
import controllers.marham.marhammed.listeners.gallery.CompletionListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.FontHelper;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements ServerResponseListener, so each request passes this presenter as the listener to its
 * ResponseCallback. The request codes it issues are 10, 44, 52, 68, 69, 92, 101 and 102. The
 * handlers also react to 43 and 45.
 */
public class AppointmentBookingPresenter extends ServerResponse implements ServerResponseListener {
    /**
     * Expected to be a BookDoctorAppointmentActivity. loadIntentData and okClickListener cast it
     * to that class, and the 101 and 43 handlers cast it to Activity, so any other Context type
     * throws ClassCastException there.
     */
    private Context context;
    private String formattedDate;
    /**
     * Holds only the callback of the most recent request, because every fetch and book method
     * assigns a new one here before enqueueing.
     */
    private ResponseCallback<ServerResponse> responseCallback ;
    private String deviceType;
    private String hospitalId;

    private String hospitalType;
    private String loggedInUserId;
    private String fcmToken;
    /**
     * Both booking methods send its relation_user_id as fnf_user_id. The default empty instance is
     * sent unless a caller replaces this public field beforehand.
     */
    public FnfMember fnfMember = new FnfMember();
    /**
     * The slot handlers set this to 1, 2 or 3, depending on whether the preselected slot came from
     * the morning/first, afternoon/second or evening/third group. It is passed to the view's
     * show...SlotsAt calls and stays 0 until a slot response sets it.
     */
    private int slotPeriod;
    /**
     * The current time slot. bookVideoConsultation sends it as the consultation time, while
     * bookAppointment takes its time as a parameter. Every successful slot response overwrites it
     * with a default.
     */
    private String slot;
    private Slots carePackageSlots;
    private List<Days> days;
    /**
     * Filled only by the 68 handler, from the first, second and third slot groups of a single day.
     * All three lists are cleared together on each successful response.
     */
    private List<SlotsForVariation> firstSlots = new ArrayList<>();
    public String pendingNote ="";
    public String countryCode = "";
    private List<SlotsForVariation> secondSlots = new ArrayList<>();
    private List<SlotsForVariation> thirdSlots = new ArrayList<>();
    private Hospital hospital;
    /**
     * Makes allDays fill only from the first successful 68 response that has days. Nothing in this
     * class resets it, so later day requests never add to allDays.
     */
    private boolean daysLoaded ;
    private String docFee;
    private String doctorHospitalId;
    private String hospitalDocFee;
    private String walletTerms;
    private AppointmentBookingView bookingView;
    private List<Hospital> hospitals = new ArrayList<>();
    private List<Hospital> uniqueHospitals = new ArrayList<>();
    /**
     * Accumulates hospitals from every successful 69 response made while useAllHospitals is false.
     * It is never cleared here, so repeated requests can add the same hospital more than once.
     */
    private List<Hospital> allHospitals = new ArrayList<>();
    private List<Days> allDays = new ArrayList<>();
    private List<Reviews> reviews = new ArrayList<>();
    private DoctorInfo doctorInfo;
    private VideoConsultanceModel videoConsultation;
    private Appointment bookedConsultation;
    private int selectedDayIndex;
    /**
     * Set by fetchVariationSlots before its request. The 69 handler reads it to choose between the
     * accumulated allHospitals and the response's own hospital list.
     */
    private boolean useAllHospitals = false;
    /**
     * Holds "0" only until loadIntentData runs. After that it holds either the intent flag or the
     * false_check string resource.
     */
    private String openedViaNotification = "0";
    private List<Morning> morningSlots = new ArrayList<>();
    private List<Afternoon> afternoonSlots = new ArrayList<>();
    private List<Evening> eveningSlots = new ArrayList<>();
    /**
     * Carries speciality, doctor name and appointment type into the limit popup dialog shown when
     * a booking reply asks for it. putDoctorInfoToBundle fills it.
     */
    private Bundle popupBundle = new Bundle();
    /**
     * Used as the OK action of the "not available" dialog in the 101 handler. It closes the dialog
     * and finishes the booking activity, but only when a dialog instance is supplied.
     */
    private DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.cancel();
                ((BookDoctorAppointmentActivity) context).finish();
            }
        }
    };
    /**
     * Runs when the limit popup completes, after a 44 or 52 booking reply with show_limit_popup
     * set. It asks the view to request the call permission.
     */
    private CompletionListener popupListener = new CompletionListener() {
        @Override
        public void onComplete() {
            bookingView.requestCallPermission();
        }
    };

    /**
     * Only stores the context and view. No request is sent until loadIntentData and one of the
     * fetch methods are called.
     */
    public AppointmentBookingPresenter(Context context, AppointmentBookingView view) {
        this.context = context;
        this.bookingView = view;
        new SimpleDateFormat("dd/MM/yyyy");
    }

    public void setPlaceholder(String dateValue) {

    }

    public void setFormattedDate(String date) {
        this.formattedDate = date;
    }

    /**
     * bookAppointment sends this value as doctorHospitalID, so set it before booking.
     * getHospitalDocFeeId returns the same value.
     */
    public void setDoctorHospitalId(String id) {
        this.doctorHospitalId = id;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    /**
     * Used as the hospital argument of the 101 and 102 slot requests, and as the key that
     * getSelectedHospitalIndex and getSelectedHospital match against.
     */
    public void setHospitalId(String id) {
        this.hospitalId = id;
    }

    public void setHospitalType(String type) {
        this.hospitalType = type;
    }

    /**
     * Stored for getSelectedDayIndex only. Nothing in this class reads it to choose a day.
     */
    public void setSelectedDayIndex(int index) {
        this.selectedDayIndex = index;
    }

    /**
     * Overrides the default slot picked by the slot handlers. The next successful slot response
     * replaces it again.
     */
    public void setSlot(String slot) {
        this.slot = slot;
    }

    // Keeps only the first hospital of each run of equal hospital ids.
    private void buildUniqueHospitals() {
        // Only the previous id is remembered, so only adjacent duplicates are dropped. Example:
        // ids A, A, B, A give A, B, A. The list is cleared first, so calling this again does not
        // append to the old result.
        uniqueHospitals.clear();
        String previousId = "";
        for (int i = 0; i < hospitals.size(); i++) {
            if (!previousId.equals(hospitals.get(i).getHospitalID())) {
                uniqueHospitals.add(hospitals.get(i));
            }
            previousId = hospitals.get(i).getHospitalID();
        }
    }

    public boolean ensureUserLoggedIn() {
        FileHelper.getInstance().getCurrentLoggedInUserName(this.context);
        return true;
    }

    /**
     * Fills popupBundle for the limit popup. appt_type is "appointment" when the hospital type is
     * exactly "1" and "online_consultation" for any other non-null value. It is left unset when
     * the type is null.
     */
    private void putDoctorInfoToBundle(DoctorInfo info) {
        this.popupBundle.putString(Constants.SPECIALITY_KEY, info.getSpeciality());
        this.popupBundle.putString("dr_name", info.getDocName());
        if (info.getHospitalType() != null) {
            if (info.getHospitalType().equals("1")) {
                this.popupBundle.putString("appt_type", "appointment");
            } else {
                this.popupBundle.putString("appt_type", "online_consultation");
            }
        }
    }

    /**
     * Sends an in-person booking with request code 44. doctorInfo must already be loaded because
     * its DlID is read without a null check. The time comes from the timeSlot argument, not from
     * the slot field.
     */
    public void bookAppointment(String date, String patientName, String phone, String timeSlot, String docFeeId, String promoCode) {
        String screenName = AppUtils.getInstance().getScreenName();
        // 65535 is the marker for "no screen name matched". It leaves c on the default branch of
        // the second switch.
        char c = 65535;
        // A screen name gets case 0, 1 or 2 only when its hashCode equals the case label and it
        // also equals the literal checked inside. Any other name keeps the marker. A null screen
        // name throws NullPointerException on hashCode.
        switch (screenName.hashCode()) {
            case 3742:
                if (screenName.equals("v1")) {
                    c = 0;
                    break;
                }
                break;
            case 3743:
                if (screenName.equals("v2")) {
                    c = 1;
                    break;
                }
                break;
            case 3744:
                if (screenName.equals("v3")) {
                    c = 2;
                    break;
                }
                break;
        }
        // Cases 0 and 2 show the main progress. Case 1 and any unmatched name show the full-screen
        // loader. The 44 handler makes the matching hide or progress call after the reply.
        switch (c) {
            case 0:
                this.bookingView.showMainProgress();
                break;
            case 1:
                this.bookingView.showFullScreenLoading();
                break;
            case 2:
                this.bookingView.showMainProgress();
                break;
            default:
                this.bookingView.showFullScreenLoading();
                break;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("time", timeSlot);
        Context context = this.context;
        // Throws NullPointerException at once if the AppConstants singleton is missing. The
        // returned instance itself is not used.
        Objects.requireNonNull(AppConstants.getInstance());
        // userID and loggedInUserId are both read from the userId preference, so they always carry
        // the same value. That value is "0" when the preference is absent.
        params.put("userID", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0"));
        params.put("dID", doctorInfo.getDlID());
        params.put("doctorHospitalID", doctorHospitalId);
        params.put("patientName", patientName);
        params.put("patientPhone", phone);
        params.put("date", date);
        // appType and deviceType both use the one string resource.
        params.put("appType", this.context.getString(R.string.one));
        params.put("deviceType", this.context.getString(R.string.one));
        Objects.requireNonNull(AppConstants.getInstance());
        params.put("loggedInUserId", SharedPreferenceHelper.getInstance().getSharedPreferenceString(this.context, "userId", "0"));
        params.put(Constants.ListingKeys.DOC_FEE_ID, docFeeId);
        params.put("promoCode", promoCode);
        params.put("fnf_user_id", fnfMember.relation_user_id);
        // The program id key comes from a string resource and its value here is "10". The video
        // consultation path sends "4" instead.
        params.put(this.context.getString(R.string.programId), "10");

        LocationHelper locationHelper = new LocationHelper(this.context);
        // putAll overwrites, so any key returned by buildLocationParams that matches a key added
        // above replaces that earlier value.
        params.putAll(locationHelper.buildLocationParams(locationHelper));

        // A reply with code 44 reaches onSuccess, or onFailure when the call fails.
        new MarhamApiClient().addPatientAppointment(params).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 44));


    }

    /**
     * agreedForBooking is sent as the agreed-for-booking value. isFree is set to "1" only when docFee is
     * exactly "0"; otherwise it is left unset.
     */
    public void bookVideoConsultation(String patientName, String phone, String date, String agreedForBooking, String promoCode) {
        // Each call builds a fresh model and replaces the field. getVideoConsultation then returns
        // the latest attempt even when its request fails.
        videoConsultation = new VideoConsultanceModel();
        String screenName = AppUtils.getInstance().getScreenName();
        char c = 65535;
        switch (screenName.hashCode()) {
            case 3742:
                if (screenName.equals("v1")) {
                    c = 0;
                    break;
                }
                break;
            case 3743:
                if (screenName.equals("v2")) {
                    c = 1;
                    break;
                }
                break;
            case 3744:
                if (screenName.equals("v3")) {
                    c = 2;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                this.bookingView.showMainProgress();
                break;
            case 1:
                this.bookingView.showFullScreenLoading();
                break;
            case 2:
                this.bookingView.showMainProgress();
                break;
            default:
                this.bookingView.showFullScreenLoading();
                break;
        }

        Objects.requireNonNull(AppConstants.getInstance());

        // The user id is set only when the preference lookup gives a non-null value. With the "0"
        // default passed in, a missing preference still yields "0".
        if(SharedPreferenceHelper.getInstance().getSharedPreferenceString(this.context, "userId", "0") != null){
            videoConsultation.setLoggedInUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(this.context, "userId", "0"));
        }
        // docFee comes from the intent extra or doctorInfo through loadIntentData, while setDocFee
        // below reads doctorInfo directly. When an intent fee overrides, the free flag and the
        // sent fee can come from different sources.
        if (docFee != null) {
            if (docFee.equals("0")){
                videoConsultation.setIsFree("1");
            }
        }
        videoConsultation.setPatientName(patientName);
        videoConsultation.setPhone(phone);
        videoConsultation.setDate(date);
        // Uses the slot field, so the last setSlot call or the last slot response decides the
        // consultation time.
        videoConsultation.setTime(slot);
        videoConsultation.setdId(doctorInfo.getDlID());
        videoConsultation.setSpId(doctorInfo.getSubspID());
        videoConsultation.setDocFee(doctorInfo.getDocFee());
        videoConsultation.setAgreedForBooking(agreedForBooking);
        VideoConsultanceModel videoConsultanceModel = videoConsultation;
        Objects.requireNonNull(AppConstants.getInstance());
        videoConsultanceModel.setUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(this.context, "userId", "0"));
        // The negated condition holds only when doctorInfo is non-null, its in-house flag equals
        // "1" ignoring case and its call-my-doctor flag is non-null. The inner check then also
        // requires the call-my-doctor flag to be "1" before copying it.
        if (!(doctorInfo == null || doctorInfo.getIsInHouseDoctor() == null || !doctorInfo.getIsInHouseDoctor().equalsIgnoreCase("1") || doctorInfo.getIsCallMyDoctor() == null)) {
            if (doctorInfo.getIsCallMyDoctor().equalsIgnoreCase("1")) {
                videoConsultation.setIsCallMyDoctor(doctorInfo.getIsCallMyDoctor());
            }
        }
        videoConsultation.setPromoCode(promoCode);
        // The program id "4" is fixed for consultations, unlike the "10" that bookAppointment
        // sends.
        videoConsultation.setProgramId("4");
        videoConsultation.setFnf_user_id(fnfMember.relation_user_id);

        LocationHelper locationHelper = new LocationHelper(this.context);
        // Longitude, latitude, city and country are stringified with String.valueOf, so a null
        // value from LocationHelper is sent as the text "null". Area is always sent empty.
        videoConsultation.setLongitude(String.valueOf(locationHelper.getLongitude()));
        videoConsultation.setLatitude(String.valueOf(locationHelper.getLatitude()));
        videoConsultation.setCity(String.valueOf(locationHelper.getCity()));
        videoConsultation.setArea("");
        videoConsultation.setCountry(String.valueOf(locationHelper.getCountry()));
        // The reply arrives with code 52. On success it leads to either the thank-you screen or
        // the payment methods screen.
        new MarhamApiClient().bookConsultation(videoConsultation).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, this.context, 52));

    }

    public List<Morning> getMorningSlots() {
        return this.morningSlots;
    }

    public List<Afternoon> getAfternoonSlots() {
        return this.afternoonSlots;
    }

    public List<Evening> getEveningSlots() {
        return this.eveningSlots;
    }

    public Context getContext() {
        return this.context;
    }

    public String getDate() {
        return this.formattedDate;
    }

    /**
     * Null until a 101 reply with days arrives. For in-house doctors it holds only the first day.
     */
    public List<Days> getDays() {
        return this.days;
    }

    /**
     * Logs the fee at error level on every call, then returns it. It is null when neither the
     * intent nor doctorInfo supplied one.
     */
    public String getDocFee() {
        Log.e("Wazzah", String.valueOf(this.docFee));
        return this.docFee;
    }

    /**
     * Returns the hospital fee stored from the last 101 reply that had both doctor info and
     * hospital, or an empty string otherwise. The revenue analytics value is therefore never null.
     */
    private String getRevenue() {
        if (this.hospitalDocFee == null) {
            Log.e("Wazzah", "Revenue: ");
            return "";
        }
        Log.e("Wazzah", "Revenue: ");
        return this.hospitalDocFee;
    }

    /**
     * Requests the doctor's days and slots with an empty date under code 101. Four branches pick
     * the language and the in-house flag. When doctorInfo is null nothing is sent, and the view
     * stays as showReviewsList left it.
     */
    public void fetchSlotsForDoctor() {
        bookingView.showReviewsList();
        MarhamApiClient apiClient = new MarhamApiClient();
        // Refreshes the user id, push token and device type fields on every request, so they
        // follow the latest stored values.
        loggedInUserId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        fcmToken = FileHelper.getInstance().getFCMtoken(context);
        // The one string resource is sent both as the device type and as the argument that follows
        // it.
        String s =  context.getString(R.string.one);
        deviceType = s;

        if (doctorInfo != null) {
            // The Urdu preference switches the language argument between the ur and en string
            // resources. It defaults to English when the preference is unset.
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_SELECTED, false)) {
                if (doctorInfo.getIsInHouseDoctor() != null) {
                    apiClient.fetchNewTimeSlots(hospitalId, "", loggedInUserId, this.fcmToken, s, context.getString(R.string.one), doctorInfo.getDlID(), context.getString(R.string.ur), doctorInfo.getIsInHouseDoctor()).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 101));
                } else {
                    // When the doctor has no in-house flag, the zero string resource is sent in
                    // its place.
                    apiClient.fetchNewTimeSlots(hospitalId, "", loggedInUserId, this.fcmToken, s, context.getString(R.string.one), doctorInfo.getDlID(), context.getString(R.string.ur), context.getString(R.string.zero)).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 101));
                }
            } else if (doctorInfo.getIsInHouseDoctor() != null) {
                apiClient.fetchNewTimeSlots(hospitalId, "", loggedInUserId, this.fcmToken, s, context.getString(R.string.one), doctorInfo.getDlID(), context.getString(R.string.en), doctorInfo.getIsInHouseDoctor()).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 101));
            } else {
                apiClient.fetchNewTimeSlots(hospitalId, "", loggedInUserId, this.fcmToken, s, context.getString(R.string.one), doctorInfo.getDlID(), context.getString(R.string.en), context.getString(R.string.zero)).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 101));
            }
        }

    }

    /**
     * Same request as fetchSlotsForDoctor, but for a given date, with literal strings instead of
     * resources and under code 102. The 102 handler refreshes only the slot groups, not the
     * doctor, hospital or wallet details.
     */
    public void fetchSlotsForDate(String date) {
        // Hides the current slots before the request. The 102 handler later calls hideSlotsLoading
        // on success.
        bookingView.hideSlots();
        MarhamApiClient apiClient = new MarhamApiClient();
        loggedInUserId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        fcmToken = FileHelper.getInstance().getFCMtoken(context);
        String s =  "1";
        deviceType = s;

        if (doctorInfo != null) {
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_SELECTED, false)) {
                if (doctorInfo.getIsInHouseDoctor() != null) {
                    apiClient.fetchNewTimeSlots(hospitalId, date, loggedInUserId, this.fcmToken, s, "1", doctorInfo.getDlID(), "ur", doctorInfo.getIsInHouseDoctor()).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 102));
                } else {
                    apiClient.fetchNewTimeSlots(hospitalId, date, loggedInUserId, this.fcmToken, s, "1", doctorInfo.getDlID(), "ur", "0").enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 102));
                }
            } else if (doctorInfo.getIsInHouseDoctor() != null) {
                apiClient.fetchNewTimeSlots(hospitalId, date, loggedInUserId, this.fcmToken, s, "1", doctorInfo.getDlID(), "en", doctorInfo.getIsInHouseDoctor()).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 102));
            } else {
                apiClient.fetchNewTimeSlots(hospitalId, date, loggedInUserId, this.fcmToken, s, "1", doctorInfo.getDlID(), "en", "0").enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 102));
            }
        }

    }

    public List<SlotsForVariation> getFirstSlots() {
        return this.firstSlots;
    }

    public List<SlotsForVariation> getSecondSlots() {
        return this.secondSlots;
    }

    public List<SlotsForVariation> getThirdSlots() {
        return this.thirdSlots;
    }

    public String getSlot() {
        return this.slot;
    }

    public Slots getCarePackageSlots() {
        return this.carePackageSlots;
    }

    public String getHospitalId() {
        return this.hospitalId;
    }

    public List<Hospital> getUniqueHospitals() {
        return this.uniqueHospitals;
    }

    public List<Hospital> getAllHospitals() {
        return this.allHospitals;
    }

    public int getSelectedDayIndex() {
        return this.selectedDayIndex;
    }

    public VideoConsultanceModel getVideoConsultation() {
        return this.videoConsultation;
    }

    public void loadIntentData() {
        // Null when the intent lacks the parcelable. The slot fetches then send nothing, and
        // bookAppointment, bookVideoConsultation and fetchReviews throw on it.
        doctorInfo =  ((BookDoctorAppointmentActivity) context).getIntent().getParcelableExtra(DoctorInfo.BUNDLE_KEY);
        Intent intent = ((BookDoctorAppointmentActivity) context).getIntent();
        hospitalId = intent.getStringExtra("hospitalID");
        // hospitalType falls back to "2" when there is no doctor or no type. The variation slot
        // requests send this value.
        if (doctorInfo != null && doctorInfo.getHospitalType() !=null){
            hospitalType = doctorInfo.getHospitalType();
        }else {
            hospitalType = "2";
        }
        if (intent.getStringExtra(context.getResources().getString(R.string.videoConsultationDoctorHospitalID)) != null) {
            intent.getStringExtra(context.getResources().getString(R.string.videoConsultationDoctorHospitalID));
        }
        // An explicit fee extra takes precedence over the doctor's own fee. docFee stays null when
        // both are absent, which the booking analytics treat as a paid Lead.
        if (intent.getStringExtra(context.getResources().getString(R.string.docFee)) != null) {
            docFee =  intent.getStringExtra(context.getResources().getString(R.string.docFee));
        }else if (doctorInfo != null) {
            docFee = doctorInfo.getDocFee();
        }
        // The intent must carry extras, because this bundle is dereferenced without a null check.
        Bundle bundle = ((BookDoctorAppointmentActivity) context).getIntent().getExtras();

        // A missing notification key falls back to the false_check string resource rather than to
        // the "0" field default.
        if (bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
            openedViaNotification =  bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
        }else {
            openedViaNotification = context.getResources().getString(R.string.false_check);
        }
        // Fills the popup bundle only when a doctor was supplied. Otherwise the limit popup gets
        // an empty bundle.
        if (doctorInfo != null) {
            putDoctorInfoToBundle(doctorInfo);
        }
    }

    public String getHospitalType() {
        return this.hospitalType;
    }

    public String getWalletTerms() {
        return this.walletTerms;
    }

    public String getOpenedViaNotification() {
        return this.openedViaNotification;
    }

    /**
     * Requests page zero of the profile under code 10. A successful reply that has hospitals then
     * calls fetchSlotsForDoctor, so this chains the profile, the hospital list and the slots.
     */
    public void fetchDoctorProfile(String doctorId) {
        bookingView.showReviewsList();
            HashMap<String, String> params = new HashMap<>();
            params.put(context.getString(R.string.dID), doctorId);
            params.put(context.getString(R.string.page_key), context.getString(R.string.zero));
            params.put(context.getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
            params.put(context.getString(R.string.devicetoken), FileHelper.getInstance().getFCMtoken(context));
            params.put(context.getString(R.string.deviceType), context.getString(R.string.one));

            // The language key is a string resource, but its values are the literals "ur" and
            // "en", chosen from the same Urdu preference.
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_SELECTED, false)) {
                params.put(context.getString(R.string.language), "ur");
            } else {
                params.put(context.getString(R.string.language), "en");
            }
            new MarhamApiClient().fetchDoctorProfile(params)
                    .enqueue(responseCallback =  new ResponseCallback<ServerResponse>(this, context, 10));
    }

    /**
     * Records getAllHospitals before the request because the 69 handler reads useAllHospitals to
     * choose which hospital list the view gets. The date goes in the first argument, the hospital
     * argument is empty, and the reply uses code 69.
     */
    public void fetchVariationSlots(String date, boolean shouldShowTopProgressBar, boolean getAllHospitals) {
        useAllHospitals = getAllHospitals;
        bookingView.showMainProgress();



        MarhamApiClient apiClient = new MarhamApiClient();
        loggedInUserId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        fcmToken = FileHelper.getInstance().getFCMtoken(context);
        String s =  "1";
        deviceType = s;

        if (doctorInfo != null && doctorInfo.getIsInHouseDoctor()!= null) {
            // Sends hospitalType and a fixed "v1" argument. A missing in-house flag is replaced by
            // "0".
            apiClient.fetchNewTimeSlotsVariation(date, "", loggedInUserId, this.fcmToken, s, hospitalType, doctorInfo.getDlID(), "v1", doctorInfo.getIsInHouseDoctor()).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 69));
        }else if (doctorInfo != null) {
            apiClient.fetchNewTimeSlotsVariation(date, "", loggedInUserId, this.fcmToken, s, hospitalType, doctorInfo.getDlID(), "v1", "0").enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 69));

        }

    }

    /**
     * When shouldShowBottomProgressBar is false, the main progress is shown. When it is true, the
     * booking progress is shown, and the 68 handler hides it on success.
     */
    public void fetchDaySlots(String date, boolean shouldShowBottomProgressBar, String hospitalIdSingle) {
        if (!shouldShowBottomProgressBar) {
            bookingView.showMainProgress();
        } else {
            bookingView.showBookingProgress();
        }



        MarhamApiClient apiClient = new MarhamApiClient();
        loggedInUserId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        fcmToken = FileHelper.getInstance().getFCMtoken(context);
        String s =  "1";
        deviceType = s;

        if (doctorInfo != null && doctorInfo.getIsInHouseDoctor()!= null) {
            // hospitalIdSingle limits the request to one hospital, and the reply is handled under
            // code 68.
            apiClient.fetchNewTimeSlotsVariation(date, hospitalIdSingle, loggedInUserId, this.fcmToken, s, hospitalType, doctorInfo.getDlID(), "v1", doctorInfo.getIsInHouseDoctor()).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 68));
        }else if (doctorInfo != null) {
            apiClient.fetchNewTimeSlotsVariation(date, hospitalIdSingle, loggedInUserId, this.fcmToken, s, hospitalType, doctorInfo.getDlID(), "v1", "0").enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 68));

        }

    }

    /**
     * The 102 handler calls this before refilling, so each period list holds only the slots of the
     * date just fetched.
     */
    private void clearSlotLists() {
        this.morningSlots.clear();
        this.afternoonSlots.clear();
        this.eveningSlots.clear();
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Maps each request code to its own failure feedback: 68 toasts, 69 shows load failed, 101
        // shows empty slots, 102 shows retry, and 92 shows no reviews. Code 45 shows the
        // no-internet message, 43 and 44 hide reviews and show an API error, and 52 hides the
        // loader and shows an error. Unknown codes are ignored.
        switch (response.getRequestCode()) {
            case 68:
                Toast.makeText(this.context, "No Slots Available for this day", Toast.LENGTH_SHORT).show();
                break;
            case 69:
                if (context == null){
                    return;
                }
                bookingView.showLoadFailed();
                break;
            case 101:
                if (context == null){
                    return;
                }
                bookingView.showSlotsEmpty();
                break;
            case 102:
                if (context == null){
                    return;
                }
                bookingView.showHospitalRetry();
                break;
            case 92:
                if (context == null){
                    return;
                }
                bookingView.showNoReviews();
                break;
            case 45:
                if (context == null){
                    return;
                }
                bookingView.showNoInternetMessage(R.string.failed_to_connect);
                bookingView.hideBookingDetails();
                break;
            case 43:
            case 44:
                if (context == null){
                    return;
                }
                bookingView.hideReviews();
                bookingView.showAPIError(R.string.failed_to_connect);
                break;
            case 52:
                if (context == null){
                   return;
                }
                bookingView.hideFullScreenLoading();
                bookingView.showAPIError(R.string.failed_to_connect);
                break;
            default:
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        // Dispatches on the request code. Codes 101, 92, 44, 43 and 52 have explicit handling for
        // a return_status other than exactly "Success!". For 69, 68, 102 and 10 such a reply does
        // nothing.
        switch (response.getRequestCode()) {
            case 69:
                if (context == null){
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    // uniqueHospitals is replaced by this reply's hospitals. allHospitals grows
                    // only when useAllHospitals is false.
                    uniqueHospitals.clear();
                    this.bookingView.showTimeSlotsProgress();
                    NewTimeSlotsServerResponseForVariation serverResponse = (NewTimeSlotsServerResponseForVariation) response;
                    if (serverResponse.getData().getHospitals() != null && !serverResponse.getData().getHospitals().isEmpty()) {
                        uniqueHospitals.addAll(serverResponse.getData().getHospitals());
                        if (!useAllHospitals) {
                            allHospitals.addAll(serverResponse.getData().getHospitals());
                        }

                        // In all-hospitals mode the view gets the accumulated list and no
                        // hospital's slots are loaded. Otherwise it gets this reply's list, and
                        // loadHospitalSlots is called with the first hospital.
                        if (useAllHospitals) {
                            this.bookingView.updateHospitalList(allHospitals);
                        } else {
                            this.bookingView.updateHospitalList(serverResponse.getData().getHospitals());
                            this.bookingView.loadHospitalSlots(serverResponse.getData().getHospitals().get(0));
                        }
                    }

                    // The second and third slot groups are shown from this reply only in
                    // all-hospitals mode.
                    if (useAllHospitals) {
                        if (serverResponse.getData().getSecondSlots() != null) {
                            this.bookingView.showSecondSlots(serverResponse.getData().getSecondSlots());
                        }
                        if (serverResponse.getData().getThirdSlots() != null) {
                            this.bookingView.showThirdSlots(serverResponse.getData().getThirdSlots());
                        }
                    }

                    if (serverResponse.getData().getDoctor() != null) {
                        this.bookingView.showBookingDoctor(serverResponse.getData().getDoctor());
                    }

                    if (serverResponse.getData() != null) {
                        serverResponse.getData();
                    }
                    // Runs even when the hospital list was null or empty, so the view receives
                    // whatever list the reply held.
                    this.bookingView.showSelectedHospitalInfo(serverResponse.getData().getHospitals());
                }
                return;
            case 68:
                if (context == null){
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    // The three lists are cleared only on success, so a failed day request leaves
                    // the previous day's slots in these lists.
                    this.firstSlots.clear();
                    this.secondSlots.clear();
                    this.thirdSlots.clear();
                    this.bookingView.hideBookingProgress();
                    NewTimeSlotsServerResponseForVariation serverResponse = (NewTimeSlotsServerResponseForVariation) response;
                    this.bookingView.showTimeSlotsProgress();
                    // With a null or empty day list nothing below runs. The lists stay cleared and
                    // no slot section is shown or hidden.
                    if (serverResponse.getData().getDays() != null && !serverResponse.getData().getDays().isEmpty()) {
                        // formattedDate becomes the first returned day's date, which getDate then
                        // reports.
                        this.formattedDate = serverResponse.getData().getDays().get(0).getFormattedDate();
                        if (!this.daysLoaded) {
                            this.allDays.addAll(serverResponse.getData().getDays());
                            this.daysLoaded = true;
                        }
                        bookingView.showFirstDayDate(serverResponse.getData().getDays());

                        // Each non-empty group overwrites slot, slotPeriod and the view's doctor
                        // hospital id, so the last non-empty group wins. Example: with the first
                        // and third groups filled and the second empty, slot is the third group's
                        // first entry and slotPeriod is 3.
                        if (serverResponse.getData().getFirstSlots() != null && serverResponse.getData().getFirstSlots().getSlots().size() > 0) {
                            this.firstSlots.addAll(serverResponse.getData().getFirstSlots().getSlots());
                            this.bookingView.showFirstSlots(serverResponse.getData().getFirstSlots());
                            this.bookingView.setDoctorHospitalId(serverResponse.getData().getFirstSlots().getSlots().get(0).getDoctorHospitalId());
                            slot = serverResponse.getData().getFirstSlots().getSlots().get(0).getSlot();
                            this.slotPeriod = 1;
                        }

                        if (serverResponse.getData().getSecondSlots() != null && serverResponse.getData().getSecondSlots().getSlots().size() > 0) {
                            this.secondSlots.addAll(serverResponse.getData().getSecondSlots().getSlots());
                            this.bookingView.showSecondSlots(serverResponse.getData().getSecondSlots());
                            this.bookingView.setDoctorHospitalId(serverResponse.getData().getSecondSlots().getSlots().get(0).getDoctorHospitalId());
                            this.slotPeriod = 2;
                            slot = serverResponse.getData().getSecondSlots().getSlots().get(0).getSlot();
                        } else {
                            // A missing second group hides the third-slot section here. A missing
                            // third group hides the evening section below.
                            bookingView.hideThirdSlots();
                        }

                        if (serverResponse.getData().getThirdSlots() != null && serverResponse.getData().getThirdSlots().getSlots().size() > 0) {
                            this.thirdSlots.addAll(serverResponse.getData().getThirdSlots().getSlots());
                            this.bookingView.setDoctorHospitalId(serverResponse.getData().getThirdSlots().getSlots().get(0).getDoctorHospitalId());
                            this.bookingView.showThirdSlots(serverResponse.getData().getThirdSlots());
                            this.slotPeriod = 3;
                            slot = serverResponse.getData().getThirdSlots().getSlots().get(0).getSlot();
                        } else {
                            bookingView.hideEveningSection();
                        }
                    }
                }
                return;
            case 102:
                if (context == null){
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    NewTimeSlotsServerResponse serverResponse = (NewTimeSlotsServerResponse) response;
                    this.bookingView.hideSlotsLoading();
                    // Clears the period lists before refilling, so a period that comes back empty
                    // ends with an empty list.
                    clearSlotLists();
                    // The default slot is taken from the earliest non-empty period: morning gives
                    // slotPeriod 1, afternoon 2 and evening 3. Example: an empty morning and an
                    // afternoon with two entries give the first afternoon slot and slotPeriod 2.
                    // When all three are empty, slot and slotPeriod keep their previous values.
                    if (serverResponse.getData().getMorning() == null || serverResponse.getData().getMorning().isEmpty()) {
                        if (serverResponse.getData().getAfternoon() == null || serverResponse.getData().getAfternoon().isEmpty()) {
                            if (serverResponse.getData().getEvening() != null && !serverResponse.getData().getEvening().isEmpty()) {
                                this.slot = serverResponse.getData().getEvening().get(0).getSlot();
                                this.slotPeriod = 3;
                            }
                        } else {
                            this.slot = serverResponse.getData().getAfternoon().get(0).getSlot();
                            this.slotPeriod = 2;
                        }
                    } else {
                        this.slot = serverResponse.getData().getMorning().get(0).getSlot();
                        this.slotPeriod = 1;
                    }

                    // An empty day list shows the hospital retry, even when slot groups came back,
                    // and no period section is updated.
                    if (serverResponse.getData().getDays() == null || serverResponse.getData().getDays().isEmpty()) {
                        this.bookingView.showHospitalRetry();
                    } else {
                        if (serverResponse.getData().getMorning() == null || serverResponse.getData().getMorning().isEmpty()) {
                            this.bookingView.hideMorningSection();
                        } else {
                            this.bookingView.showMorningSlots(serverResponse.getData().getMorning());
                            if (!serverResponse.getData().getMorning().isEmpty()) {
                                this.morningSlots.addAll(serverResponse.getData().getMorning());
                                // slotPeriod tells the view which group holds the preselected
                                // slot, so only one section highlights it.
                                this.bookingView.showMorningSlotsAt(this.morningSlots, this.slotPeriod);
                            } else {
                                this.bookingView.hideSlotsEmptyFallback();
                            }
                        }

                        if (serverResponse.getData().getAfternoon() == null || serverResponse.getData().getAfternoon().isEmpty()) {
                            this.bookingView.hideAfternoonSection();
                        } else {
                            this.bookingView.showAfternoonSlots(serverResponse.getData().getAfternoon());
                            if (!serverResponse.getData().getAfternoon().isEmpty()) {
                                this.afternoonSlots.addAll(serverResponse.getData().getAfternoon());
                                this.bookingView.showAfternoonSlotsAt(this.afternoonSlots, this.slotPeriod);
                            } else {
                                this.bookingView.hideSlotsEmptyFallback();
                            }
                        }

                        if (serverResponse.getData().getEvening() == null || serverResponse.getData().getEvening().isEmpty()) {
                            this.bookingView.hideEveningSection();
                        } else {
                            this.bookingView.showEveningSlots(serverResponse.getData().getEvening());
                            if (!serverResponse.getData().getEvening().isEmpty()) {
                                this.eveningSlots.addAll(serverResponse.getData().getEvening());
                                this.bookingView.showEveningSlotsAt(this.eveningSlots, this.slotPeriod);
                            } else {
                                this.bookingView.hideSlotsEmptyFallback();
                            }
                        }
                    }
                }
                return;
            case 101:
                if (context == null){
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    NewTimeSlotsServerResponse serverResponse = (NewTimeSlotsServerResponse) response;
                    // Shows the booking content and labels before any branch below, so they appear
                    // even when no days come back.
                    this.bookingView.showBookingContent();
                    this.bookingView.setScreenLabels(serverResponse.getData().getDoctorInfo());
                    if (serverResponse.getData().getHospital() != null) {
                        // A hospital from the reply replaces the stored one. Both booking handlers
                        // pass it to putHospitalAnalytics.
                        this.hospital = serverResponse.getData().getHospital();
                    }

                    // The wallet discount is shown only when the care-package title and
                    // description are both non-empty. The whole data object is then kept as
                    // carePackageSlots.
                    if (serverResponse.getData().getPatientCarePackageTitle() != null && !serverResponse.getData().getPatientCarePackageTitle().isEmpty() && serverResponse.getData().getPatientCarePackageDescription() != null && !serverResponse.getData().getPatientCarePackageDescription().isEmpty()) {
                        this.bookingView.showWalletDiscount(serverResponse.getData());
                        carePackageSlots = serverResponse.getData();
                    }

                    if (serverResponse.getData().getWalletTermsAndConditions() != null) {
                        this.walletTerms = serverResponse.getData().getWalletTermsAndConditions();
                    }

                    if (serverResponse.getData().getPatientCarePackageDetails() != null && serverResponse.getData().getPatientCarePackageDescription() != null && !serverResponse.getData().getPatientCarePackageDescription().isEmpty()) {
                        serverResponse.getData().getPatientCarePackageDetails();
                    }

                    // Same earliest-period selection as the 102 handler. This one also pushes the
                    // chosen slot's doctor hospital id to the view.
                    if (serverResponse.getData().getMorning() == null || serverResponse.getData().getMorning().isEmpty()) {
                        if (serverResponse.getData().getAfternoon() == null || serverResponse.getData().getAfternoon().isEmpty()) {
                            if (serverResponse.getData().getEvening() != null && !serverResponse.getData().getEvening().isEmpty()) {
                                this.slot = serverResponse.getData().getEvening().get(0).getSlot();
                                bookingView.setDoctorHospitalId(serverResponse.getData().getEvening().get(0).getDoctorHospitalId());
                                this.slotPeriod = 3;
                            }
                        } else {
                            this.slot = serverResponse.getData().getAfternoon().get(0).getSlot();
                            bookingView.setDoctorHospitalId(serverResponse.getData().getAfternoon().get(0).getDoctorHospitalId());
                            this.slotPeriod = 2;
                        }
                    } else {
                        this.slot = serverResponse.getData().getMorning().get(0).getSlot();
                        bookingView.setDoctorHospitalId(serverResponse.getData().getMorning().get(0).getDoctorHospitalId());
                        this.slotPeriod = 1;
                    }

                    if (serverResponse.getData().getDoctorInfo() != null && serverResponse.getData().getHospital() != null) {
                        this.bookingView.showBookingDetails(serverResponse.getData().getDoctorInfo(), serverResponse.getData().getHospital());
                        // hospitalDocFee is stored only when the doctor info and hospital are both
                        // present. getRevenue reads it for both booking analytics events.
                        this.hospitalDocFee = serverResponse.getData().getHospital().getDocFee();
                    }

                    if (serverResponse.getData().getDays() == null || serverResponse.getData().getDays().isEmpty()) {
                        // With no days, only a toast appears. No day list or slot section is
                        // updated, and the earlier slot lists are kept.
                        Toast.makeText(this.context, this.context.getString(R.string.no_days_available), Toast.LENGTH_SHORT).show();
                    } else {
                        // this.days is whatever list getDays returned.
                        this.days = serverResponse.getData().getDays();

                        // In-house doctors only offer the first available day.
                        if (serverResponse.getData().getDoctorInfo() != null && serverResponse.getData().getDoctorInfo().getIsInHouseDoctor() != null && serverResponse.getData().getDoctorInfo().getIsInHouseDoctor().equalsIgnoreCase("1")) {
                            // The first day is read into day before clear(), because the list
                            // being cleared is the one getDays returned. The result is a
                            // single-day list.
                            Days day = null;
                            if (serverResponse.getData().getDays() != null && serverResponse.getData().getDays().size() > 0) {
                                day = serverResponse.getData().getDays().get(0);
                            }
                            this.days.clear();
                            this.days.add(day);
                        }

                        // formattedDate follows the first day shown, so getDate matches the day
                        // the view selects first.
                        this.formattedDate = this.days.get(0).getFormattedDate();
                        bookingView.showAvailableHospitalDays(this.days);
                        if (serverResponse.getData().getMorning() == null || serverResponse.getData().getMorning().isEmpty()) {
                            bookingView.hideMorningSection();
                        } else {
                            bookingView.showMorningSlots(serverResponse.getData().getMorning());
                            if (!serverResponse.getData().getMorning().isEmpty()) {
                                // Unlike the 102 handler, each group is cleared just before its
                                // refill, so a period that comes back empty keeps its earlier
                                // list.
                                this.morningSlots.clear();
                                this.morningSlots.addAll(serverResponse.getData().getMorning());
                                bookingView.showMorningSlotsAt(this.morningSlots, this.slotPeriod);
                            } else {
                                this.bookingView.hideSlotsEmptyFallback();
                            }
                        }

                        if (serverResponse.getData().getAfternoon() == null || serverResponse.getData().getAfternoon().isEmpty()) {
                            this.bookingView.hideAfternoonSection();
                        } else {
                            this.bookingView.showAfternoonSlots(serverResponse.getData().getAfternoon());
                            if (!serverResponse.getData().getAfternoon().isEmpty()) {
                                this.afternoonSlots.clear();
                                this.afternoonSlots.addAll(serverResponse.getData().getAfternoon());
                                this.bookingView.showAfternoonSlotsAt(this.afternoonSlots, this.slotPeriod);
                            } else {
                                this.bookingView.hideSlotsEmptyFallback();
                            }
                        }

                        if (serverResponse.getData().getEvening() == null || serverResponse.getData().getEvening().isEmpty()) {
                            this.bookingView.hideEveningSection();
                        } else {
                            this.bookingView.showEveningSlots(serverResponse.getData().getEvening());
                            if (!serverResponse.getData().getEvening().isEmpty()) {
                                this.eveningSlots.clear();
                                this.eveningSlots.addAll(serverResponse.getData().getEvening());
                                this.bookingView.showEveningSlotsAt(this.eveningSlots, this.slotPeriod);
                            } else {
                                this.bookingView.hideSlotsEmptyFallback();
                            }
                        }
                        return;
                    }
                    return;
                }
                // A non-success 101 reply shows retry and, unless the activity is finishing, a
                // one-button dialog whose OK action closes the screen through okClickListener. The
                // dialog text reads the doctor's name, so doctorInfo must be non-null here.
                this.bookingView.showHospitalRetry();
                if (!((Activity) this.context).isFinishing()) {
                    AppUtils.getInstance().showOneButtonDialog(this.context, "Note", doctorInfo.getDocName() + " is not available now please choose another doctor.\nThank you.", "Ok", okClickListener);
                }
                return;
            case 92:
                if (context == null){
                    return;
                }
                String status = response.getReturn_status();
                Objects.requireNonNull(AppConstants.getInstance());
                if (status.equals("Success!")) {
                    ReviewsServerResponse ReviewsResponse = (ReviewsServerResponse) response;
                    bookingView.hideReviewsLoading();
                    // Reviews are appended and never cleared, so two fetchReviews calls leave both
                    // batches in the list.
                    if (ReviewsResponse.getData().getReviews() == null || ReviewsResponse.getData().getReviews().size() <= 0) {
                        bookingView.showNoReviews();
                    } else {
                        this.bookingView.showReviews(ReviewsResponse.getData());
                        this.reviews.addAll(ReviewsResponse.getData().getReviews());
                    }
                } else {
                    bookingView.showNoReviews();
                }
                return;
            case 44:
                // Every branch logs the appointment-booked event. The screen-name match only
                // decides whether time-slot progress is shown or the full-screen loader is hidden.
                if (response.getReturn_status().equals("Success!")) {
                    String screenName = AppUtils.getInstance().getScreenName();
                    char c = 65535;
                    switch (screenName.hashCode()) {
                        case 3742:
                            if (screenName.equals("v1")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 3743:
                            if (screenName.equals("v2")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 3744:
                            if (screenName.equals("v3")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            this.bookingView.showTimeSlotsProgress();
                            Client.logEvent(context.getString(R.string.appointment_booked));
                            break;
                        case 1:
                            this.bookingView.hideFullScreenLoading();
                            Client.logEvent(context.getString(R.string.appointment_booked));
                            break;
                        case 2:
                            this.bookingView.showTimeSlotsProgress();
                            Client.logEvent(context.getString(R.string.appointment_booked));
                            break;
                        default:
                            this.bookingView.hideFullScreenLoading();
                            Client.logEvent(context.getString(R.string.appointment_booked));
                            break;
                    }
                    AddPatientAppointmentServerResponse appointmentResponse = (AddPatientAppointmentServerResponse) response;
                    // A fee equal to the zero string resource is logged as a purchase with the
                    // referral amount. A null fee or any other value is logged as a Lead value
                    // event.
                    if (docFee != null) {
                        if (docFee.equals(context.getString(R.string.zero))) {
                            AppUtils.getInstance().logFacebookPurchase(this.context, appointmentResponse.getData().getMarhamReferralAmount(), doctorInfo.getDlID(), "product");
                        } else {
                            AppUtils.getInstance().logFacebookValueEvent(this.context, "Lead", appointmentResponse.getData().getMarhamReferralAmount(), doctorInfo.getDlID(), "product");
                        }
                    } else {
                        AppUtils.getInstance().logFacebookValueEvent(this.context, "Lead", appointmentResponse.getData().getMarhamReferralAmount(), doctorInfo.getDlID(), "product");
                    }

                    bookingView.showAddAppointmentResult(appointmentResponse);
                    // The analytics bundle carries revenue, with an empty string when no hospital
                    // fee is stored, and the online-payment flag. The view adds the hospital
                    // fields before the event is sent.
                    Bundle params = new Bundle();
                    params.putString("revenue", getRevenue());
                    params.putString("is_online_payment_enabled", appointmentResponse.getData().getIsOnlinePaymentEnabled());
                    bookingView.putHospitalAnalytics(params, hospital);
                    AppUtils.getInstance().sendEvent(this.context, "dr_book_appt_submitted_appt_request", params, 2);
                    AppUtils.getInstance().sendEventStub(this.context, "504bdb", null, 2);
                } else {
                    bookingView.hideFullScreenLoading();
                    AddPatientAppointmentServerResponse appointmentResponse = (AddPatientAppointmentServerResponse) response;
                    // When show_limit_popup equals the one string resource, the limit dialog opens
                    // with popupBundle, and completing it requests the call permission. Any other
                    // value shows the server message as a toast.
                    if (appointmentResponse.getShow_limit_popup().equals(context.getString(R.string.one))) {
                        FontHelper.getInstance().showDialog(this.context, popupListener, response.getMessage(), popupBundle);
                    } else {
                        Toast.makeText(this.context, appointmentResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
                return;
            case 43:
                if (context == null){
                    return;
                }
                // The loader is hidden before the status is checked, so it disappears on both
                // success and failure.
                bookingView.hideFullScreenLoading();
                if (response.getReturn_status().equals("Success!")) {
                    ServerResponse serverResponse = (GenericServerResponse) response;
                    // The message is shown only while the activity is not finishing, so nothing is
                    // displayed on a screen that is closing.
                    if (!((Activity) this.context).isFinishing()) {
                        bookingView.showAppointmentMessage(serverResponse.getMessage());
                    }
                } else {
                    ServerResponse serverResponse = (GenericServerResponse) response;
                    Toast.makeText(this.context, serverResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
                return;
            case 52:
                if (context == null){
                    return;
                }
                if (response.getReturn_status().equals("Success!")) {
                    String screenName = AppUtils.getInstance().getScreenName();
                    char c = 65535;
                    switch (screenName.hashCode()) {
                        case 3742:
                            if (screenName.equals("v1")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 3743:
                            if (screenName.equals("v2")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 3744:
                            if (screenName.equals("v3")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            this.bookingView.showTimeSlotsProgress();
                            Client.logEvent("Online Consultation Booked");
                            break;
                        case 1:
                            this.bookingView.hideFullScreenLoading();
                            Client.logEvent("Online Consultation Booked");
                            break;
                        case 2:
                            this.bookingView.showTimeSlotsProgress();
                            Client.logEvent("Online Consultation Booked");
                            break;
                        default:
                            this.bookingView.hideFullScreenLoading();
                            Client.logEvent("Online Consultation Booked");
                            break;
                    }
                    BookConsultationServerResponse consultationResponse = (BookConsultationServerResponse) response;
                    // The booked consultation is kept for the thank-you or payment screen and for
                    // the referral amount and DID in the Facebook events.
                    bookedConsultation = consultationResponse.getData();
                    Toast.makeText(this.context, consultationResponse.getMessage(), Toast.LENGTH_LONG).show();
                    Bundle params = new Bundle();
                    params.putString("revenue", getRevenue());
                    bookingView.putHospitalAnalytics(params, hospital);
                    AppUtils.getInstance().sendEventStub(this.context, "qhuyrf", null, 2);
                    // Call-my-doctor analytics run only when both flags are present. "1" and "1"
                    // send the in-house event, and "1" and "0" send only the stub event. After
                    // that, a fee of exactly "0" logs a purchase, while a null or other fee logs a
                    // Lead and the cmd event. Without both flags, only a Lead is logged.
                    if (!(doctorInfo.getIsCallMyDoctor() == null || doctorInfo.getIsInHouseDoctor() == null)) {
                        if (doctorInfo.getIsCallMyDoctor().equals("1") && doctorInfo.getIsInHouseDoctor().equals("1")) {
                            AppUtils.getInstance().sendEventStub(this.context, "8lormf", null, 2);
                            AppUtils.getInstance().sendEvent(this.context, "dr_book_oc_submitted_oc_request_cmd_inhouse", params, 2);
                        } else if (doctorInfo.getIsCallMyDoctor().equals("1") && doctorInfo.getIsInHouseDoctor().equals("0")) {
                            AppUtils.getInstance().sendEventStub(this.context, "8lormf", null, 2);
                        }
                        if (docFee != null) {
                            if (docFee.equals("0")) {
                                bookingView.putHospitalAnalytics(params, hospital);
                                bookingView.putConsultationPaymentType(params);
                                AppUtils.getInstance().logFacebookPurchase(this.context, bookedConsultation.getMarhamReferralAmount(), bookedConsultation.getDID(), "product");
                            } else {
                                AppUtils.getInstance().logFacebookValueEvent(this.context, "Lead", bookedConsultation.getMarhamReferralAmount(), bookedConsultation.getDID(), "product");
                                AppUtils.getInstance().sendEvent(this.context, "dr_book_oc_submitted_oc_request_cmd", params, 2);
                            }
                        } else {
                            AppUtils.getInstance().logFacebookValueEvent(this.context, "Lead", bookedConsultation.getMarhamReferralAmount(), bookedConsultation.getDID(), "product");
                            AppUtils.getInstance().sendEvent(this.context, "dr_book_oc_submitted_oc_request_cmd", params, 2);
                        }
                    } else {
                        AppUtils.getInstance().logFacebookValueEvent(this.context, "Lead", bookedConsultation.getMarhamReferralAmount(), bookedConsultation.getDID(), "product");
                    }

                    // payment_submitted is sent only for a fee of exactly "0".
                    if (docFee != null && docFee.equals("0")) {
                        AppUtils.getInstance().sendEvent(this.context, "payment_submitted", params, 2);
                    }
                    if (consultationResponse.getData() != null) {
                        // A sub status of "2" or a fee of "0" skips payment and opens the
                        // thank-you screen. Otherwise the request event is sent and payment
                        // methods open. Example: fee "500" with sub status "1" leads to
                        // openPaymentMethods.
                        if (consultationResponse.getData().getAppointmentSubStatusID().equals("2") || consultationResponse.getData().getFee().equals("0")) {
                            bookingView.openThankYouScreen(bookedConsultation);
                            return;
                        }
                        AppUtils.getInstance().sendEvent(this.context, "dr_book_oc_submitted_oc_request", params, 2);
                        bookingView.openPaymentMethods(bookedConsultation);
                        return;
                    }
                    return;
                }
                // On failure the loader is hidden. show_limit_popup equal to "1" opens the limit
                // dialog, and anything else shows the message as a toast.
                bookingView.hideFullScreenLoading();
                BookConsultationServerResponse consultationResponse = (BookConsultationServerResponse) response;
                if (consultationResponse.getShow_limit_popup().equals("1")) {
                    FontHelper.getInstance().showDialog(this.context, popupListener, response.getMessage(), popupBundle);
                } else {
                    Toast.makeText(this.context, consultationResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
                return;
            case 10:
                // On success, a non-empty hospital list replaces hospitals, is deduplicated into
                // uniqueHospitals and is shown. An empty or missing list closes the screen.
                if (response.getReturn_status().equals("Success!")) {
                    NewDoctorProfileServerResponse profileResponse = (NewDoctorProfileServerResponse) response;
                    this.bookingView.showBookingContent();
                    if (profileResponse.getData().getHospitals() != null && !profileResponse.getData().getHospitals().isEmpty()) {
                        hospitals = profileResponse.getData().getHospitals();
                        buildUniqueHospitals();
                        this.bookingView.showHospitalList(uniqueHospitals);
                        // Starts the 101 slot request only after the hospital list is known, using
                        // the hospitalId already stored.
                        fetchSlotsForDoctor();
                    } else {
                        this.bookingView.closeScreen();
                    }
                }
                return;
            default:
        }
    }

    /**
     * Returns the doctorHospitalId set through setDoctorHospitalId.
     */
    public String getHospitalDocFeeId() {
        return this.doctorHospitalId;
    }

    public DoctorInfo getDoctorInfo() {
        return this.doctorInfo;
    }

    /**
     * Linear search by hospitalId. It returns 0 both for a match at index 0 and for no match, so
     * callers cannot tell those apart. A null hospitalId never matches.
     */
    public int getSelectedHospitalIndex() {
        for (int i = 0; i < this.uniqueHospitals.size(); i++) {
            if (this.uniqueHospitals.get(i).getHospitalID().equals(this.hospitalId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns null when hospitalId is null or not found among uniqueHospitals. Callers must handle
     * that case.
     */
    public Hospital getSelectedHospital() {
        for (int i = 0; i < this.uniqueHospitals.size(); i++) {
            if (this.uniqueHospitals.get(i).getHospitalID().equals(this.hospitalId)) {
                return this.uniqueHospitals.get(i);
            }
        }
        return null;
    }

    /**
     * Hides the booking content while reviews load. It sends doctorInfo's DlID together with
     * docId, so doctorInfo must already be loaded, and the reply is handled under code 92.
     */
    public void fetchReviews(String docId) {
        this.bookingView.hideBookingContent();
        new MarhamApiClient().fetchReviews(doctorInfo.getDlID(), docId).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 92));
    }
}
