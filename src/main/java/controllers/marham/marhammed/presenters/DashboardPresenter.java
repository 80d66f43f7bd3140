/*
 * Drives the dashboard screen by sending API requests and turning their replies into calls on a
 * DashboardView. Each request is enqueued with a callback that carries this object and a numeric
 * request code, and the two onSuccess and two onFailure methods switch on that code to refill the
 * in-memory lists, write preferences and files, and update the view. Paginated notifications share
 * the page field and a trailing placeholder row between fetchNotifications and the code-65
 * handlers. An upcoming appointment is tracked with two CountDownTimers, one counting down to the
 * appointment and one running the 20 minutes after it, and both reach the waiting area through a
 * once-only guard. Navigation helpers build Bundles and start the doctor, speciality, report,
 * payment and waiting-area activities.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import controllers.marham.marhammed.HealthBlogs;
import controllers.marham.marhammed.Promotions;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.childvaccination.VaccinationListActivity;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.forum.DetailPostActivity;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.HealthBlogsServerResponse;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.PromotionsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.ListServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MarhamDashboardServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewAllSpecialitiesServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewHospitalListingServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccountlist.UserAccountListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.apiClient.apiResponse.doctor.TopDoctorServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailUserDetailResponse;
import controllers.marham.marhammed.apiClient.apiResponse.retail.StoreSubscriptionServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserAccountSummary;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.contracts.DashboardView;
import controllers.marham.marhammed.model.CommonSymtompsServerResponse;
import controllers.marham.marhammed.model.CommunicationOfBenefits;
import controllers.marham.marhammed.model.CommunicationOfBenefitsConfiguration;
import controllers.marham.marhammed.model.CommunicationOfBenefitsServerResponse;
import controllers.marham.marhammed.model.DashboardDiseasesServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.WalletDetailServerResponse;
import controllers.marham.marhammed.model.appconfiguration.AppConfiguration;
import controllers.marham.marhammed.model.appconfiguration.AppConfigurationServerResponse;
import controllers.marham.marhammed.model.doctor.CommonSymtomp;
import controllers.marham.marhammed.model.friendsAndFamily.GetFnFSubscriptionDetailsResponse;
import controllers.marham.marhammed.model.novo.NovoLatestSubscription;
import controllers.marham.marhammed.model.novo.NovoLatestSubscriptionServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.net.ServerResponse2Callback;
import controllers.marham.marhammed.listeners.ServerResponse2Listener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.MixpanelHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.TimeConverter;
import controllers.marham.marhammed.workmanager.MoEngageFetchUserDetailWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/**
 * Extends ServerResponse and implements both listener interfaces so that one object can be handed
 * to ResponseCallback, whose replies arrive as ServerResponse, and to ServerResponse2Callback,
 * whose replies arrive as ServerResponse2 under codes 136, 137, 149 and 157.
 */
public class DashboardPresenter extends ServerResponse implements ServerResponseCallback, ServerResponse2Listener {

    public static boolean enabled = true;
    /**
     * The lists are final and the reply handlers refill them in place with clear() then addAll(),
     * so a list reference the view got from a getter stays the same object across refreshes.
     */
    private final List<Speciality> specialities;
    /**
     * Holds notification items; while a page after the first is loading, its last entry is a
     * placeholder whose account id is "-1".
     */
    private final List<UserAccountSummary> appointments;
    private final List<DoctorInfo> doctors;
    private final List<Promotions> promotions;
    private final List<HealthBlogs> healthBlogs;
    private final List<HospitalTimings> hospitals;
    private final List<Diseases> diseases;
    private final List<CommonSymtomp> symptoms;
    private final Context context;
    private final DashboardView view;
    /**
     * Serves both as the request code for fetchSpecialities and as the switch in saveSpecialities;
     * it is set to 1 in the constructor and nothing in this class changes it.
     */
    private int listType;
    /**
     * Last page number set by fetchNotifications; the code-65 handlers read it to choose between
     * replacing the list and appending to it.
     */
    public int page;
    /**
     * countdownTimer runs before the appointment time and afterCallTimer during the 20 minutes
     * after it; stopAppointmentPolling cancels and nulls both.
     */
    private CountDownTimer countdownTimer, afterCallTimer;
    private NovoLatestSubscription latestSubscription;
    /**
     * Starts as the cached copy read in the constructor and is replaced by each successful code-66
     * reply; the timers and navigation helpers read its upcoming appointment.
     */
    private MarhamDashboard dashboard;
    /**
     * Filled asynchronously by the token listener registered in the constructor, or by
     * setFcmToken; the code-63 handler saves this field to FileHelper.
     */
    private String fcmToken;
    /**
     * Both callback fields are reassigned on each request to the newest callback and are not read
     * anywhere in this class.
     */
    private ResponseCallback<ServerResponse> responseCallback;
    private ServerResponse2Callback<ServerResponse2> responseCallback2;
    /**
     * Keeps showWaitingAreaOnce from opening the waiting area more than once per presenter, even
     * though the timers call it every second.
     */
    private boolean waitingAreaShown = false;
    /**
     * True only between fetchNovoSubscription(true) and the code-130 reply; it decides whether
     * that reply also routes through showObesityQuizAction.
     */
    private boolean quizPending = false;
    private boolean primaryFlag = false, secondaryFlag = false, ocFlag = false;
    /**
     * Stays "0" unless the launching intent carried the notification-receiver extra; getExitOnBack
     * returns it.
     */
    private String notificationOpenedVia = "0";

    public DashboardPresenter(Context context, DashboardView view) {
        this.diseases = new ArrayList<>();
        this.hospitals = new ArrayList<>();
        this.doctors = new ArrayList<>();
        this.symptoms = new ArrayList<>();
        this.promotions = new ArrayList<>();
        this.healthBlogs = new ArrayList<>();
        this.context = context;
        this.specialities = new ArrayList<>();
        this.view = view;
        this.listType = 1;
        // Loading the cached dashboard here gives the timers and navigation helpers a value before
        // the first code-66 reply arrives.
        this.dashboard = FileHelper.getInstance().getMarhamDashboardObject(context);
        this.appointments = new ArrayList<>();
        // The returned city is discarded; the city is read again when the doctor and hospital
        // requests are built.
        FileHelper.getInstance().getUserSelectedCity(context);
        // The token arrives later on a success listener, so fcmToken stays null until it fires or
        // setFcmToken runs.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                fcmToken = s;
                Log.e("token", "FCM token received");
            }
        });
    }

    private void showWaitingAreaOnce() {
        // The flag is set only after opening, and only while AppUtils.enabled is false, so once
        // opened, every later tick from either timer does nothing.
        if (!waitingAreaShown && !AppUtils.enabled) {
            openWaitingAreaForDashboard();
            waitingAreaShown = true;
        }
    }

    private void clearSessionData() {
        // Resets the analytics helper's identity so events after logout are not tied to the
        // previous user.
        MixpanelHelper.getInstance().getMixpanel().reset();
    }

    private void saveBankAccounts(MarhamDashboard marhamDashboard) {

        // A null dashboard writes nothing, leaving any bank details stored earlier in place.
        if (marhamDashboard != null) {
            SharedPreferenceHelper.getInstance().setString(context, "bankAccountNumber", marhamDashboard.getBankAccountNumber());
            SharedPreferenceHelper.getInstance().setString(context, "bankAccountTitle", marhamDashboard.getBankAccountTitle());
            SharedPreferenceHelper.getInstance().setString(context, "bankAccountBranch", marhamDashboard.getBankAccountBranch());
            SharedPreferenceHelper.getInstance().setString(context, "bankAccountCity", marhamDashboard.getBankAccountCity());
        }
    }

    private void saveBenefits(CommunicationOfBenefits communicationOfBenefits) {
        // Each value goes to two places, a preference key and a static field on
        // CommunicationOfBenefitsConfiguration; the code-103 handler calls this only when the
        // benefits object is non-null.
        SharedPreferenceHelper.getInstance().setString(context, "callCenter", communicationOfBenefits.getCallCenter());
        SharedPreferenceHelper.getInstance().setString(context, "specialityListing", communicationOfBenefits.getSpecialityListing());
        SharedPreferenceHelper.getInstance().setString(context, "successfulPayment", communicationOfBenefits.getSuccessfulPayment());
        SharedPreferenceHelper.getInstance().setString(context, "listingOc", communicationOfBenefits.getListingOC());
        SharedPreferenceHelper.getInstance().setString(context, "labFlow", communicationOfBenefits.getLabFlow());
        SharedPreferenceHelper.getInstance().setString(context, "ocSpeciality", communicationOfBenefits.getOCSpeciality());
        CommunicationOfBenefitsConfiguration.callCenter = communicationOfBenefits.getCallCenter();
        CommunicationOfBenefitsConfiguration.labFlow = communicationOfBenefits.getLabFlow();
        CommunicationOfBenefitsConfiguration.listingOC = communicationOfBenefits.getListingOC();
        CommunicationOfBenefitsConfiguration.specialityListing = communicationOfBenefits.getSpecialityListing();
        CommunicationOfBenefitsConfiguration.OCSpeciality = communicationOfBenefits.getOCSpeciality();
        CommunicationOfBenefitsConfiguration.successfulPayment = communicationOfBenefits.getSuccessfulPayment();
    }

    private void saveWalletAccounts(MarhamDashboard marhamDashboard) {

        // A null dashboard leaves the stored wallet account values untouched.
        if (marhamDashboard != null) {
            SharedPreferenceHelper.getInstance().setString(context, Constants.JAZZ_CASH_ACCOUNT_NUMBER, marhamDashboard.getJazzCashAccountNumber());
            SharedPreferenceHelper.getInstance().setString(context, Constants.EASY_PAISA_ACCOUNT_NUMBER, marhamDashboard.getEasyPaisaAccountNumber());
            SharedPreferenceHelper.getInstance().setString(context, "easyPaisaAccountHolderName", marhamDashboard.getEasyPaisaAccountHolderName());
        }

    }

    private void saveSpecialities(List<Speciality> topSpecialities) {
        // listType 1 stores under the appointment key and 2 under the vc key; any other value
        // stores nothing.
        switch (this.listType) {
            case 1:
                SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "appointment specialities list", topSpecialities);
                break;
            case 2:
                SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "vc specialities list", topSpecialities);
        }
    }

    private void markLoggedOut() {
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(context, Constants.USER_LOGGED_OUT, true);
    }

    public List<DoctorInfo> getTopDoctors() {
        return doctors;
    }

    private void handleRenewalPrompt(NovoLatestSubscription data) {
        // The call button shows only when a subscription exists, its status is "4" and its renewal
        // flag is true; any other combination hides it.
        if (data.getSubscription() != null && data.getSubscription().getStatus().equals("4") && data.getSubscription().getShow_renewal_prompt()) {
            view.showCallButton();
        } else {
            view.hideCallButton();
        }
    }

    public void fetchFreeConsultationStatus() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        // The reply comes back as ServerResponse2 under code 157: success passes the data to
        // showFamilySubscription, and failure shows a connection or unexpected-error message.
        marhamApiClient.fnfDetailsPlaceholder(FileHelper.getInstance().getCurrentLoggedInUserId(context))
                .enqueue(new ServerResponse2Callback<ServerResponse2>(this, context, 157));
    }

    public void initialize() {
        // The cast requires the context to be a DashboardRevampActivity; any other context throws
        // a ClassCastException here.
        Bundle extras = ((DashboardRevampActivity) context).getIntent().getExtras();
        if (extras != null) {
            // The extra's key is a string resource, and a missing extra resets the value to "0" so
            // getExitOnBack never returns null.
            if (extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
                notificationOpenedVia = extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
            } else {
                notificationOpenedVia = "0";
            }
            // Only the value under key "1" is checked, and the Novo subscription flow opens only
            // when it equals the deep-link target constant.
            if (extras.getString("1") != null) {
                Log.e("deepLinkTest", "DashBoard -> " + extras.getString("1"));
                if (extras.getString("1").equals(Constants.DeepLinks.DEEP_LINK_TARGET)) {
                    view.openNovoSubscriptionFlow();
                }
            }
        } else {
            notificationOpenedVia = "0";
        }
    }

    public void fetchHealthBlogs() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        // Reply code 135 refills healthBlogs and shows them, or toasts the server message when the
        // status is not "Success!".
        marhamApiClient.fetchHealthBlogs().enqueue(responseCallback = new ResponseCallback<>(this, context, 135));
    }

    public void logout() {
        // The loader shown here is stopped by the code-62 handlers on failure, on "Success!" and
        // on "Failed"; a reply with any other status leaves it running.
        view.showAPICallLoader(context.getString(R.string.log_out), null);
        MarhamApiClient homeApiClient = new MarhamApiClient(1, context);
        // Sends the user id with the FCM token stored in FileHelper rather than the fcmToken
        // field.
        homeApiClient.fetchStatusFour(FileHelper.getInstance().getCurrentLoggedInUserId(context), FileHelper.getInstance().getFCMtoken(context), "1", "1")
                .enqueue(responseCallback = new ResponseCallback<>(this, context, 62));
    }

    public List<HospitalTimings> getTopHospitals() {
        return hospitals;
    }

    public String getExitOnBack() {
        return notificationOpenedVia;
    }

    public void fetchNovoSubscription(boolean b) {
        // quizPending must be set before the request, because the code-130 handlers read it and
        // then reset it to false whatever the outcome.
        quizPending = b;
        view.showNoNotifications();
        view.showNoNotifications();
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // The reply, under code 130, stores latestSubscription and passes it to
        // handleSubscription.
        marhamApiClient.fetchNovoLatestSubscription(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 130));
    }

    public MarhamDashboard getDashboard() {
        return dashboard;
    }

    public void fetchNotifications(int pageNumber) {
        // The first page shows the Novo card; later pages append a "-1" placeholder that the
        // code-65 handlers remove before appending or on failure.
        if (pageNumber == 1) {
            view.showNovoCard();
        } else {
            addEmptyAppointmentPlaceholder();
        }
        // The page is stored before the request goes out because the reply handler reads page
        // rather than receiving it; with overlapping requests, each reply uses the most recently
        // requested number.
        setPage(pageNumber);
        MarhamApiClient homeApiClient = new MarhamApiClient();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userID", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        params.put("page", String.valueOf(pageNumber));
        params.put("appType", "1");
        // Reply code 65 is handled by both onSuccess and onFailure with page-dependent branches.
        homeApiClient.fetchPatientRecord(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 65));
    }

    public List<UserAccountSummary> getAppointments() {
        return appointments;
    }

    public NovoLatestSubscription getNovoSubscription() {
        return latestSubscription;
    }

    /**
     * primaryFlag is written here and read only by hasActiveSubscription; no logic in this class
     * acts on it.
     */
    public void setHasFreeConsultations(boolean b) {
        primaryFlag = b;
    }

    public int getPage() {
        return page;
    }

    /**
     * secondaryFlag is written here and read only by isSubscriptionEnabled.
     */
    public void setConsultationsConsumed(boolean b) {
        secondaryFlag = b;
    }


    public void fetchHospitalListing() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        // Requests promotions; the code-134 reply refills the promotions list and shows or hides
        // that section.
        marhamApiClient.fetchPromotions().enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 134));
    }

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public void refreshUserData() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // The ServerResponse2 reply under code 136 shows retail details only when isRetailUser is
        // true; on failure an error appears only when the device is offline.
        marhamApiClient.fetchRetailUserDetail(params)
                .enqueue(responseCallback2 = new ServerResponse2Callback<>(this, context, 136));
    }

    public void showObesityQuizAction(NovoLatestSubscription data) {
        // The branches are checked in order: a quiz with no subscription, or with status "1",
        // books a subscription; status "2" opens the appointment list; status "4" with the renewal
        // flag shows the subscription; every other case, including a null quiz, opens the
        // introduction.
        if (data.getObesityQuiz() != null && data.getSubscription() == null) {
            view.openBookNovoSubscription();
        } else if (data.getObesityQuiz() != null && data.getSubscription() != null
                && data.getSubscription().getStatus().equals("1")) {

            view.openBookNovoSubscription();
        } else if (data.getObesityQuiz() != null && data.getSubscription() != null
                && data.getSubscription().getStatus().equals("2")) {
            view.openAppointmentList("16", "1");

        } else if (data.getObesityQuiz() != null && data.getSubscription() != null
                && data.getSubscription().getStatus().equals("4")
                && data.getSubscription().getShow_renewal_prompt()) {
            view.showNovoSubscription(data.getSubscription());
        } else {
            view.openNovoIntroduction();
        }
    }

    public List<Speciality> getSpecialities() {
        return specialities;
    }

    public void setPage(int pageNumber) {
        this.page = pageNumber;
    }

    public void refreshAll() {
        // Sends six independent requests whose replies can arrive in any order: symptoms (118),
        // top doctors (120), hospital listing (96), promotions (134), health blogs (135) and top
        // diseases (10).
        fetchCommonSymptoms();
        fetchTopDoctorsByCity();
        fetchSpecialityListing();
        fetchHospitalListing();
        fetchHealthBlogs();
        fetchPromotions(false);
    }

    public void setRetailUser(boolean b) {
        // ocFlag is written here and read only by isRetailSubscriber.
        ocFlag = b;
    }

    /**
     * The reply comes back under listType as request code, which cases 1 and 2 handle.
     */
    public void fetchSpecialities(boolean topOnly) {
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        HashMap<String, String> params = new HashMap<>();
        // topOnly becomes "1" or "0"; on success the reply is saved to preferences, but the shown
        // list is filled only while it is still empty.
        params.put(context.getString(R.string.top_only), topOnly ? "1" : "0");
        params.put(context.getString(R.string.new_id), "1");
        marhamApiClient.fetchAllSpecialities(params).enqueue(responseCallback = new ResponseCallback<>(this, context, listType));
    }

    public void fetchTopDoctorsByCity() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        HashMap<String, String> params = new HashMap<>();
        // Sends the user's selected city; reply code 120 replaces the doctors list, or hides the
        // section and toasts the server message.
        params.put(context.getString(R.string.CITY), FileHelper.getInstance().getUserSelectedCity(context));
        marhamApiClient.fetchTopDoctors(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 120));

    }

    public void setSelectedCity(String string) {
    }

    public void onEmpty() {
    }

    public void fetchSpecialityListing() {
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        HashMap<String, String> params = new HashMap<>();
        // Requests the first page of the hospital listing for the selected city with blank
        // latitude, longitude and area; the reply comes back under code 96.
        params.put(context.getString(R.string.page_key), "1");
        params.put(context.getString(R.string.CITY), FileHelper.getInstance().getUserSelectedCity(context));
        params.put(context.getString(R.string.lat_key), "");
        params.put(context.getString(R.string.lng_key), "");
        params.put(context.getString(R.string.NEW), "1");
        params.put(context.getString(R.string.extended), "1");
        params.put(context.getString(R.string.AREA), "");
        marhamApiClient.fetchNewHospitalListing(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 96));
    }

    public void fetchWalletDetails() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // Reply code 108 shows the balance in both the wallet view and the menu, but only when the
        // reply's walletVisible is "1".
        marhamApiClient.fetchPatientHistory(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 108));
    }

    public void stopAppointmentPolling() {
        // The null checks let this be called repeatedly; both timer starters call it first, so at
        // most one of the two timers is ever running.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (afterCallTimer != null) {
            afterCallTimer.cancel();
            afterCallTimer = null;
        }
    }

    private String formatTime(int minutes, int seconds) {
        // Hours are always printed as "00" and values below 10 get a leading zero; for example,
        // minutes 5 and seconds 7 give "00:05:07".
        return "00:" +
                (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" +

                (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
    }

    public void renewRetailSubscription() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        HashMap<String, String> params = new HashMap<>();

        // The logged-in user id is sent as both the user and the added_by value; reply code 137
        // opens the payment methods with the returned order id.
        params.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        params.put(context.getResources().getString(R.string.added_by), FileHelper.getInstance().getCurrentLoggedInUserId(context));

        marhamApiClient.fetchStoreSubscription(params)
                .enqueue(responseCallback2 = new ServerResponse2Callback<>(this, context, 137));
    }

    public void trackUpcomingAppointment(Appointment appointment) {
        // Both times come from the appointment's server-supplied values, so the device clock plays
        // no part in the comparison.
        long currentTimeInMilis = TimeConverter.getInstance().toMillis(appointment.getCurrentTimeofServerInMiliSeconds());
        long appointmentDateInMilis = TimeConverter.getInstance().toMillis(appointment.getApptTimeInMiliSeconds());
        int appointmentTimeInMinutes = TimeConverter.getInstance().millisToMinutes(appointmentDateInMilis);
        int currentTimeInMinutes = TimeConverter.getInstance().millisToMinutes(currentTimeInMilis);
        Log.e("OC Appointment Time:", String.valueOf(appointmentTimeInMinutes));
        Log.e("OC Current Time:", String.valueOf(currentTimeInMinutes));
        // A future appointment starts the countdown; otherwise handleAppointmentTime chooses
        // between the after-call window and the plain header. For example, a current time of 10:00
        // with an appointment at 10:45 starts a 45-minute countdown.
        if (appointmentDateInMilis > currentTimeInMilis) {
            startCountdownFromNow(currentTimeInMilis, appointmentDateInMilis);
        } else {
            handleAppointmentTime(currentTimeInMilis, appointmentDateInMilis);
        }
    }

    public boolean hasActiveSubscription() {
        return primaryFlag;
    }

    public boolean isSubscriptionEnabled() {
        return secondaryFlag;
    }

    public boolean isQuizPending() {
        return quizPending;
    }

    public boolean isRetailSubscriber() {
        return ocFlag;
    }

    public void openSymptomDoctors(CommonSymtomp symtomp) {
        // Wraps the symptom in a Speciality with search filter "Symptom", opened-via "21" and list
        // type 2, so the doctor listing filters by symptom.
        Bundle bundle = new Bundle();
        Speciality speciality = new Speciality();
        speciality.setSpID(symtomp.getId());
        speciality.setSpeciality(symtomp.getSymptom());
        speciality.setSearchFilter("Symptom");
        bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
        bundle.putString("openedVia", "21");
        bundle.putInt("listType", 2);
        AppUtils.getInstance().startActivityWithBundle(context, AllDoctorsListingActivity.class, bundle);
    }

    public void openDiseaseDoctors(Diseases disease) {
        // Same as openSymptomDoctors, but with search filter "Disease" and the disease's id and
        // name.
        Bundle bundle = new Bundle();
        Speciality speciality = new Speciality();
        speciality.setSpID(disease.getId());
        speciality.setSpeciality(disease.getDisease());
        speciality.setSearchFilter("Disease");
        bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
        bundle.putString("openedVia", "21");
        bundle.putInt("listType", 2);
        AppUtils.getInstance().startActivityWithBundle(context, AllDoctorsListingActivity.class, bundle);
    }

    public void onNotificationClicked(int position) {
        // A negative position does nothing; otherwise an unseen item ("0") is reported to the
        // server under code 64, marked "1" locally and redrawn, and routing happens whether or not
        // it was already seen.
        if (position >= 0) {
            if (appointments.get(position).getSeen().equals("0")) {
                markNotificationSeen(appointments.get(position));
                getAppointments().get(position).setSeen("1");
                view.showAccountsForType(position, appointments);
            }
            routeNotificationByType(appointments.get(position));
        }
    }

    public void openSymptomSpeciality(CommonSymtomp symtomp) {
        // Unlike openSymptomDoctors, no search filter is set and the listing opens with opened-via
        // "22" through openSpecialityListing.
        Speciality speciality = new Speciality();
        speciality.setSpID(symtomp.getId());
        speciality.setSpeciality(symtomp.getSymptom());
        openSpecialityListing(speciality);
    }

    public String buildSubscriptionText(int remaining, int total, int days) {
        // For example, arguments 2, 5 and 10 give "*2/5 free consultations left, expires in 10
        // days.".
        return String.format("*%s/%s free consultations left, expires in %s days.", remaining, total, days);
    }

    public void openTopDoctor(DoctorInfo doctorInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("doctor_id", doctorInfo.getDlID());
        bundle.putString("doctor_name", doctorInfo.getDocName());
        // The analytics event carries the doctor id and name and is sent before the profile opens.
        AppUtils.getInstance().sendEvent(context, "tapped_top_doctor", bundle, 2);
        openDoctorProfile(doctorInfo);
    }

    private void scheduleUserDetailWork() {

        androidx.work.Constraints.Builder builder = new androidx.work.Constraints.Builder();
        builder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        androidx.work.Constraints constraints = builder.build();

        // Work is scheduled only for a logged-in user, runs every 3 days and needs a connected
        // network.
        if (FileHelper.getInstance().isUserLoggedIn(context)) {
            androidx.work.PeriodicWorkRequest fetchUserDetailMoEngage =
                    new androidx.work.PeriodicWorkRequest.Builder(MoEngageFetchUserDetailWorker.class, 3, TimeUnit.DAYS)
                            .setConstraints(constraints)
                            .build();

            // With the KEEP policy, an existing job under this unique name is left as it is, so
            // every dashboard load can call this without resetting the schedule.
            androidx.work.WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    "moEngageFetchUserDetailWork",
                    androidx.work.ExistingPeriodicWorkPolicy.KEEP,
                    fetchUserDetailMoEngage);
        }

    }

    public void updateProfileImage(Map<String, RequestBody> image_file) {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        // The multipart reply under code 149 is only logged, both on success and on failure.
        marhamApiClient.postMultipartMap(image_file).enqueue(responseCallback2 = new ServerResponse2Callback<>(this, context, 149));

    }

    public void setFcmToken(String fcmToken) {
        // The field is set before sending, so the code-63 handler saves the same token that was
        // sent.
        this.fcmToken = fcmToken;
        sendFcmToken(fcmToken);
    }

    public void openConsultationStatus() {
        // Sub-status "6" opens reports with type "3"; "3" and "4" open the waiting area; anything
        // else opens the user panel. The dashboard and its upcoming appointment must be non-null
        // here.
        if (dashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("6")) {
            Bundle bundle = new Bundle();
            bundle.putString(context.getString(R.string.type), "3");
            bundle.putSerializable(Appointment.class.getCanonicalName(), dashboard.getUpcomingAppointment());
            openReportsWithBundle(bundle);
        } else {
            if (dashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("3")
                    || dashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("4")) {
                openWaitingAreaForDashboard();
            } else {
                AppUtils.getInstance().startActivityOf(context, UserPanelActivity.class);
            }
        }

    }

    public void openSpecialityListing(Speciality speciality) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
        // Opened-via "22" and list type 2 are the extras the doctor listing receives from this
        // path.
        bundle.putString("openedVia", "22");
        bundle.putInt("listType", 2);
        AppUtils.getInstance().startActivityWithBundle(context, AllDoctorsListingActivity.class, bundle);
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 118:
            case 120:
                // A failed symptoms request (118) takes the same branch as top doctors (120) and
                // hides the doctors section only when no doctors are held, so earlier data stays
                // visible.
                if (doctors.isEmpty() || doctors.size() == 0) {
                    view.hideNearbyDoctors();
                }
                break;
            case 96:
                if (hospitals.isEmpty() || hospitals.size() == 0) {
                    view.hideTopHospitals();
                }
                break;
            case 134:
                if (promotions.isEmpty() || promotions.size() == 0) {
                    view.hidePromotions();
                }
                break;
            case 65:
                if (context == null) {
                    return;
                }
                // Page 1 shows the inactive state; for later pages, the placeholder added by
                // fetchNotifications is removed and the list is redrawn without it.
                page = getPage();
                if (page == 1) {
                    view.showSubscriptionInactive();
                } else {
                    appointments.remove(appointments.size() - 1);
                    view.showLinkedAccounts(appointments);
                }
                break;
            case 66:
                // Refreshing is hidden and the retail detail hidden in both branches; the
                // connection error is shown only when the network is down.
                if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                    view.hideRefreshing();
                    view.showAPIError(R.string.failed_to_connect);
                    view.hideRetailDetail();
                } else {
                    view.hideRefreshing();
                    view.hideRetailDetail();
                }
                view.hideRefreshing();
                break;
            case 62:
                view.stopAPICallLoader(context);
                break;
            case 130:
                // Clearing the flag here means a later success for another request cannot trigger
                // the quiz routing.
                quizPending = false;
                view.showNotificationProgressOnError();
                break;
            case 64:
                if (context == null) {
                    return;
                }
                break;
        }


    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 66:
                // Status is compared with the exact string "Success!"; any other value, including
                // a different case, takes the else branch.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    MarhamDashboardServerResponse dashboardResponse = (MarhamDashboardServerResponse) serverResponse;
                    view.hideRefreshing();
                    view.hideRefreshingAndShowCity();
                    // The dashboard is persisted before the field is replaced, so the constructor
                    // of a later presenter loads this reply as its cached copy.
                    FileHelper.getInstance().saveMarhamDashboardData(context, dashboardResponse.getData());
                    FileHelper.getInstance().setProfileCompletionPercentage(context, dashboardResponse.getData().getProfile_completion_percentage());

                    dashboard = dashboardResponse.getData();

                    // The user data is built field by field from the new dashboard, after the
                    // field has been replaced.
                    view.saveUserData(new UserData(
                            dashboard.getCountry(),
                            dashboard.getCity(),
                            dashboard.getArea(),
                            dashboard.getGender(),
                            dashboard.getAge(),
                            dashboard.getFirstApptOCBookingDate(),
                            dashboard.getLastApptOCBookingDate(),
                            dashboard.getTotalBookedApptOC(),
                            dashboard.getUserType(),
                            dashboard.getIsCorporateUser(),
                            dashboard.getIsOPDEnable()));

                    // A banner appears only for a discount amount that is non-null and not "0".
                    if (dashboard.getSpecialDiscountAmount() != null && !dashboard.getSpecialDiscountAmount().equals("0")) {
                        view.showBanner(dashboard.getSpecialDiscountAmount());
                    }

                    view.setWalletVisible(dashboard.getWalletVisible());

                    // The bottom navigation is shown for an upcoming appointment with sub-status
                    // "1", "3" or "4"; other statuses leave it unchanged.
                    if (dashboardResponse.getData() != null && dashboardResponse.getData().getUpcomingAppointment() != null && dashboardResponse.getData().getUpcomingAppointment().getAppointmentSubStatusID() != null &&
                            (dashboardResponse.getData().getUpcomingAppointment().getAppointmentSubStatusID().equals("1")
                                    || dashboardResponse.getData().getUpcomingAppointment().getAppointmentSubStatusID().equals("3")
                                    || dashboardResponse.getData().getUpcomingAppointment().getAppointmentSubStatusID().equals("4"))) {
                        view.showBottomNav();
                    }

                    // Wallet and bank details are written to preferences on every successful load,
                    // overwriting earlier values.
                    saveWalletAccounts(dashboardResponse.getData());
                    saveBankAccounts(dashboardResponse.getData());
                    view.showDashboardBanner(dashboard);
                    view.updateHeadersAndSaveLinks(dashboard);
                    view.showDashboardStats(dashboard);
                    view.showDashboardFooter(dashboard);
                    // Runs on every successful dashboard load; the KEEP policy in
                    // scheduleUserDetailWork stops repeated calls from rescheduling.
                    scheduleUserDetailWork();
                    view.showDashboardSummary(dashboard);
                    if (dashboard != null && dashboard.getForumPost() != null) {
                        view.showForumPost(dashboard.getForumPost());
                    }

                    // The permission sheet is offered only when showPermissions is "1" and the
                    // upcoming appointment has sub-status "3" or "4"; every other path hides the
                    // retail detail.
                    if (dashboard.getShowPermissions().equals("1") && dashboard != null) {
                        if (dashboard.getUpcomingAppointment() != null) {
                            if (dashboard.getUpcomingAppointment().getAppointmentSubStatusID() != null) {
                                if (dashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("3")
                                        ||
                                        dashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("4")) {
                                    view.showPermissionSheetIfNeeded(dashboard);
                                } else {
                                    view.hideRetailDetail();
                                }
                            } else {
                                view.hideRetailDetail();
                            }
                        } else {
                            view.hideRetailDetail();
                        }

                    } else {
                        view.hideRetailDetail();
                    }
                } else {
                    view.hideRefreshing();
                    view.hideRetailDetail();
                }
                break;
            case 65:
                // Returns before touching the list when the presenter was built with a null
                // context.
                if (context == null) {
                    return;
                }
                page = getPage();
                if (serverResponse.getReturn_status().equals("Success!")) {
                    UserAccountListResponse appointmentListResponse = (UserAccountListResponse) serverResponse;
                    // The first page replaces the whole list, so pulling to refresh does not
                    // duplicate items.
                    if (page == 1) {
                        appointments.clear();
                        view.hideNovoCards();
                    } else {
                        // Drops the loading row added by fetchNotifications before the new page is
                        // appended. For example, 10 items plus the row make 11; removal leaves 10,
                        // and the new page follows them.
                        appointments.remove(appointments.size() - 1);
                        view.showLinkedAccounts(appointments);
                    }
                    // Appends the server items after the placeholder has been removed on later
                    // pages, or to an empty list on page 1.
                    appointments.addAll(appointmentListResponse.getData());
                    view.showUserAccounts(appointments);

                } else {
                    // On a non-success status, later pages still remove the placeholder so the
                    // loading row does not stay in the list.
                    if (page == 1) {
                        view.hideNovoCardsOnFailure();
                    } else {
                        appointments.remove(appointments.size() - 1);
                        view.showLinkedAccounts(appointments);

                    }
                }
                break;

            case 130:

                NovoLatestSubscriptionServerResponse subscriptionServerResponse = (NovoLatestSubscriptionServerResponse) serverResponse;

                // Success is read from getSuccess() here rather than from the return status string
                // used by most other codes.
                if (subscriptionServerResponse.getSuccess()) {
                    view.showNotificationProgressOnSuccess();
                    latestSubscription = subscriptionServerResponse.getData();
                    handleSubscription(latestSubscription);
                } else {
                    view.showNotificationProgressOnFailure();
                }
                quizPending = false;
                break;

            case 40:
                // Saves the suggestion list to FileHelper on success; nothing is shown.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    ListServerResponse listServerResponse = (ListServerResponse) serverResponse;
                    FileHelper.getInstance().saveAllSuggestion(context, listServerResponse.getData());

                }

                break;

            case 134:
                if (context == null) {
                    return;
                }
                if (serverResponse.getReturn_status().equals("Success!")) {
                    PromotionsServerResponse promotionsServerResponse = (PromotionsServerResponse) serverResponse;
                    // The list is cleared and refilled on success; an empty reply hides the
                    // section rather than showing an empty one.
                    promotions.clear();
                    promotions.addAll(promotionsServerResponse.getData());
                    if (promotions.isEmpty() || promotions.size() == 0) {
                        view.hidePromotions();
                    } else {
                        view.showPromotions(promotions);
                    }
                } else {
                    view.hidePromotions();
                }
                break;
            case 1:
            case 2:
                if (context == null) {
                    return;
                }
                if (serverResponse.getReturn_status().equals("Success!")) {
                    NewAllSpecialitiesServerResponse specialitiesServerResponse = (NewAllSpecialitiesServerResponse) serverResponse;
                    saveSpecialities(specialitiesServerResponse.getData().getTopSpecialities());
                    // The in-memory list is filled only the first time; later successes update
                    // preferences through saveSpecialities but leave the shown list as it was.
                    if (specialities.size() == 0) {
                        specialities.clear();
                        specialities.addAll(specialitiesServerResponse.getData().getTopSpecialities());
                        view.showSpecialityList(specialities);
                    }
                } else {
                    // A failure toasts an error every time, but the dedicated error state appears
                    // only when no specialities were loaded before.
                    view.showAPIError(R.string.unexpected_error);
                    if (specialities.size() == 0) {
                        view.showSpecialitiesError();
                    }
                }
                break;
            case 96:
                if (context == null) {
                    return;
                }
                if (serverResponse.getReturn_status().equals("Success!")) {
                    NewHospitalListingServerResponse response = (NewHospitalListingServerResponse) serverResponse;
                    // A null or empty top-hospitals list leaves both the old list and the view
                    // unchanged; only a non-empty reply replaces them.
                    if (response.getData().getTopHospitals() != null && response.getData().getTopHospitals().size() > 0) {
                        hospitals.clear();
                        hospitals.addAll(response.getData().getTopHospitals());
                        if (hospitals.isEmpty() || hospitals.size() == 0) {
                            view.hideTopHospitals();
                        } else {
                            view.showHospitalTimings(hospitals);
                        }
                    }
                } else {
                    view.hideTopHospitals();
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 62:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // The logged-out flag is written after clearAllData so the clear does not
                    // erase it, then the menu, analytics identity and wallet credit are reset.
                    view.clearDashboard();
                    view.stopAPICallLoader(context);
                    SharedPreferenceHelper.getInstance().clearAllData(context);
                    markLoggedOut();
                    view.refreshNavigationMenu();
                    clearSessionData();
                    view.showWalletMenuCredit(null);
                    // App configuration is fetched again, under code 112, after local data is
                    // cleared.
                    fetchAppConfiguration();
                } else if (serverResponse.getReturn_status().equals("Failed")) {
                    view.stopAPICallLoader(context);
                }
                break;
            case 120:
                if (context == null) {
                    return;
                }
                if (serverResponse.getReturn_status().equals("Success!")) {
                    TopDoctorServerResponse response = (TopDoctorServerResponse) serverResponse;
                    // Replaces the doctors list; an empty reply hides the section, and a
                    // non-success status hides it and toasts the message.
                    doctors.clear();
                    doctors.addAll(response.getData());
                    if (doctors.isEmpty() || doctors.size() == 0) {
                        view.hideNearbyDoctors();
                    } else {
                        view.showNearbyDoctors(doctors);
                    }

                } else {
                    view.hideNearbyDoctors();
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 63:
                if (context == null) {
                    return;
                }
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // The token is saved only on success, but refreshAll runs after either
                    // outcome, so the dashboard sections load even if registration fails.
                    FileHelper.getInstance().saveFCMtoken(context, fcmToken);
                }
                refreshAll();
                break;
            case 103:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    CommunicationOfBenefitsServerResponse communicationOfBenefitsServerResponse = (CommunicationOfBenefitsServerResponse) serverResponse;
                    // Benefits are saved only when the nested benefits object is non-null.
                    if (communicationOfBenefitsServerResponse.getCommunicationOfBenefitData().getCommunicationOfBenefits() != null)
                        saveBenefits(communicationOfBenefitsServerResponse.getCommunicationOfBenefitData().getCommunicationOfBenefits());
                }
                break;

            case 64:

                if (context == null) {
                    return;
                }

                break;

            case 167:
                // An analytics event with an empty bundle is sent, then the view logs the user out
                // and shows the logout dialog; a failed deletion has no branch in onFailure.
                Bundle bundle = new Bundle();

                AppUtils.getInstance().sendEvent(context,
                        "user_deleted_account",
                        bundle, 2);
                view.logOutAndCloseDrawer();
                view.showLogoutDialog();
                break;
            case 108:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    WalletDetailServerResponse retailUserDetailResponse = (WalletDetailServerResponse) serverResponse;
                    // The balance is shown only when walletVisible is "1"; other values leave the
                    // wallet views unchanged.
                    if (retailUserDetailResponse.getData().getWalletVisible().equals("1")) {
                        view.showWalletBalance(retailUserDetailResponse.getData().getTotal_balance());
                        view.showWalletMenuCredit(retailUserDetailResponse.getData().getTotal_balance());
                    }
                }
                break;
            case 118:
                if (context == null) {
                    return;
                }
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // On success the symptoms list is replaced and shown; a non-success status
                    // leaves the old list and view as they were.
                    CommonSymtompsServerResponse symtompsServerResponse = (CommonSymtompsServerResponse) serverResponse;
                    symptoms.clear();
                    symptoms.addAll(symtompsServerResponse.getData());
                    view.showSymptoms(symptoms);
                }
                break;

            case 112:

                AppConfigurationServerResponse response = (AppConfigurationServerResponse) serverResponse;
                // Saves the Google API key separately and then the whole configuration object.
                if (response.getSuccess()) {
                    AppConfiguration appConfiguration = response.getData();
                    FileHelper.getInstance().saveGoogleAPIKey(context, appConfiguration.getGoogleAPIKey());
                    FileHelper.getInstance().saveApplicationConfigurations(context, appConfiguration);
                }

                break;
            case 135:
                if (context == null) {
                    return;
                }
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // The blog list is replaced and shown; a non-success status only toasts the
                    // server message.
                    HealthBlogsServerResponse healthBlogsResponse = (HealthBlogsServerResponse) serverResponse;
                    healthBlogs.clear();
                    healthBlogs.addAll(healthBlogsResponse.getData());
                    view.showHealthBlogs(healthBlogs);
                } else {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;


            case 10:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // Replaces the diseases list on success; failures for code 10 have no branch
                    // in onFailure, so nothing changes on screen.
                    DashboardDiseasesServerResponse diseasesResponse = (DashboardDiseasesServerResponse) serverResponse;
                    diseases.clear();
                    diseases.addAll(diseasesResponse.getData());
                    view.showDiseases(diseases);
                }
                break;
        }
    }

    public void deleteAccount() {
        MarhamApiClient apiClient = new MarhamApiClient(context);
        // Posts the user id with two fixed "1" values; the reply under code 167 triggers the
        // logout flow.
        apiClient.postThreeFieldRequest(FileHelper.getInstance().getCurrentLoggedInUserId(getContext()),
                "1", "1")
                .enqueue(responseCallback = new ResponseCallback<>(this, context, 167));
    }

    public void fetchPromotions(boolean showWaitingArea) {
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        HashMap<String, String> diseases_params = new HashMap<String, String>();
        // Requests top diseases only; the reply under code 10 refills the diseases list.
        diseases_params.put(context.getString(R.string.top_only), "1");
        marhamApiClient.fetchDashboardDiseases(diseases_params).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 10));
    }


    public void fetchAppConfiguration() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        HashMap<String, String> _params = new HashMap<>();
        // Sends an empty parameter map; the reply under code 112 saves the configuration.
        marhamApiClient.fetchAppConfiguration(_params).enqueue(responseCallback = new ResponseCallback<>(this, context, 112));
    }

    public List<HealthBlogs> getHealthBlogs() {
        return healthBlogs;
    }

    public List<CommonSymtomp> getCommonSymptoms() {
        return symptoms;
    }

    public void fetchCommonSymptoms() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty map; reply code 118 refills symptoms, while failure shares the
        // doctors-section branch.
        marhamApiClient.fetchCommonSymptoms(map).enqueue(responseCallback = new ResponseCallback<>(this, context, 118));
    }

    public void fetchCorporateDetails() {
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        // Reply code 103 passes the benefits to saveBenefits when they are present.
        marhamApiClient.fetchCommunicationOfBenefits().enqueue(responseCallback = new ResponseCallback<>(this, context, 103));
    }

    public void openReportsWithBundle(Bundle bundle) {
        // The upcoming appointment is written under the Appointment key and overwrites any value
        // the caller placed there.
        bundle.putSerializable(Appointment.class.getCanonicalName(), dashboard.getUpcomingAppointment());
        AppUtils.getInstance().startActivityWithBundle(context, ReportsChatAndPrescriptionActivity.class, bundle);
    }

    public Context getContext() {
        return context;
    }

    public void loadDashboard() {
        MarhamApiClient homeApiClient = new MarhamApiClient();
        view.showRefreshing();
        HashMap<String, String> params = new HashMap<String, String>();

        // A logged-out user sends an empty userID, so the request goes out in both cases.
        if (!FileHelper.getInstance().getCurrentLoggedInUserId(context).isEmpty()) {
            params.put("userID", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        } else {
            params.put("userID", "");
        }
        // Reply code 66 drives most of the dashboard and persists the result; on failure only
        // refreshing and the retail detail are hidden.
        homeApiClient.fetchMarhamDashboard(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 66));

    }

    public List<Diseases> getDiseases() {
        return diseases;
    }

    public void openWaitingAreaForDashboard() {
        Bundle bundle = new Bundle();
        // Uses the upcoming appointment of the current dashboard field, so it reflects the most
        // recent successful load.
        bundle.putSerializable(Appointment.class.getCanonicalName(), dashboard.getUpcomingAppointment());
        AppUtils.getInstance().startActivityWithBundle(context, WaitingAreaActivity.class, bundle);
    }

    // Time left of the 20-minute window that follows the appointment time.
    public long computeRemainingMillis(long currentTimeInMilis, long appointmentDateInMilis) {
        long totalDurationMillis = 20 * 60000;
        // For example, 5 minutes after the appointment: 1,200,000 − 300,000 = 900,000 ms, or 15
        // minutes left. A time more than 20 minutes past gives a negative value, which
        // handleAppointmentTime avoids by its 20-minute check.
        return totalDurationMillis - (currentTimeInMilis - appointmentDateInMilis);
    }

    @Override
    public void onFailure(ServerResponse2 serverResponse2) {
        switch (serverResponse2.getRequestCode()) {
            case 136:
                // A failed retail-detail request shows an error only when the device is offline;
                // otherwise it stays silent.
                if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                    view.showAPIError(R.string.failed_to_connect);
                }
                break;
            case 149:
                Log.d("responses", serverResponse2.getMessage());
                break;
            case 157:
                showConnectionError();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 serverResponse2) {
        switch (serverResponse2.getRequestCode()) {
            case 136:
                if (serverResponse2.isSuccess()) {
                    RetailUserDetailResponse retailUserDetailResponse = (RetailUserDetailResponse) serverResponse2;
                    // The Boolean is null-checked first, so a missing isRetailUser value shows
                    // nothing instead of throwing.
                    if (retailUserDetailResponse.getRetailUserDetail().isRetailUser != null && retailUserDetailResponse.getRetailUserDetail().isRetailUser) {
                        view.showRetailDetail(retailUserDetailResponse.getRetailUserDetail());

                    }
                }
                break;

            case 137:

                if (serverResponse2.isSuccess()) {
                    StoreSubscriptionServerResponse retailUserDetailResponse = (StoreSubscriptionServerResponse) serverResponse2;
                    // The order id is turned into a string before the view opens the payment
                    // methods.
                    view.openPaymentMethods(String.valueOf(retailUserDetailResponse.getData().orderId));
                }
                break;

            case 149:
                Log.d("responses", serverResponse2.getMessage());
                break;

            case 157:
                if (serverResponse2.isSuccess()) {
                    GetFnFSubscriptionDetailsResponse retailUserDetailResponse = (GetFnFSubscriptionDetailsResponse) serverResponse2;
                    // Passes the reply's data straight to the view when isSuccess() is true.
                    view.showFamilySubscription(retailUserDetailResponse.data);
                }
                break;

        }

    }


    private void startAfterCallTimer(long currentTimeInMilis, long appointmentDateInMilis) {

        // Cancels any running countdown first; this also runs from the countdown's own onFinish,
        // where it nulls the finishing timer.
        stopAppointmentPolling();
        // The timer length is whatever remains of the 20-minute window after the appointment time.
        long totalRemainingMilis = computeRemainingMillis(currentTimeInMilis, appointmentDateInMilis);

        afterCallTimer = new CountDownTimer(totalRemainingMilis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Seconds and minutes are taken modulo 60; for example, 605,000 ms left gives 10
                // minutes and 5 seconds.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

                String formattedTime = formatTime(minutes, seconds);
                Log.e("After Call Time Timer:", formattedTime);
                // Runs every second, keeping the alert view up and trying to open the waiting
                // area, which the once-only guard limits to one opening.
                refreshAndWait();
            }

            public void onFinish() {
                // Timer finished
                view.showDashboardHeader(dashboard);
            }
        }.start();

    }


    private void handleSubscription(NovoLatestSubscription data) {
        // The renewal prompt is always evaluated; the quiz routing runs only when the request was
        // sent with quizPending true.
        handleRenewalPrompt(data);
        if (quizPending) {
            showObesityQuizAction(data);
        }

    }

    private void startCountdown(long currentTimeInMilis, long appointmentDateInMilis) {
        stopAppointmentPolling();
        // The timer length is the gap between the server's current time and the appointment,
        // ticking once a second.
        countdownTimer = new CountDownTimer(appointmentDateInMilis - currentTimeInMilis, 1000) {

            public void onTick(long millisUntilFinished) {
                // For example, 3,725,000 ms left gives 5 seconds, 2 minutes, 1 hour and 0 days, so
                // the header is shown because hours is not 0.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                int days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
                Log.e("Countdown", minutes + ":" + seconds);

                // Alerts and the ticking text appear only in the final 30 minutes; before that,
                // each tick shows the plain header.
                if (days == 0 && hours == 0 && minutes < 30) {
                    view.showDashboardAlerts(dashboard);
                    showCountdownText(minutes, seconds);
                } else {
                    view.showDashboardHeader(dashboard);
                }
            }

            public void onFinish() {
                // Passing the appointment time as both arguments makes the elapsed time 0, so the
                // after-call timer starts with the full 20-minute window.
                handleAppointmentTime(appointmentDateInMilis, appointmentDateInMilis);
            }
        }.start();

    }

    private void retryWaitingArea() {
        showWaitingAreaOnce();
    }

    private void refreshAndWait() {
        view.showDashboardAlerts(dashboard);
        showWaitingAreaOnce();
    }

    private void showCountdownText(int minutes, int seconds) {
        String formattedTime = formatTime(minutes, seconds);
        Log.e("Countdown", formattedTime);
        view.showStatusMessage(formattedTime);
        // Under 10 minutes before the appointment, each tick tries to open the waiting area; the
        // once-only guard lets it open a single time.
        if (minutes < 10) {
            retryWaitingArea();
        }
    }

    private void handleAppointmentTime(long currentTimeInMilis, long appointmentDateInMilis) {
        int appointmentTimeInMinutes = TimeConverter.getInstance().millisToMinutes(appointmentDateInMilis);
        int currentTimeInMinutes = TimeConverter.getInstance().millisToMinutes(currentTimeInMilis);
        Log.e("AppointmentTimeIn", String.valueOf(appointmentTimeInMinutes));
        Log.e("currentTimeInMinutes", String.valueOf(currentTimeInMinutes));
        // The status text is set to zero before the branch, since the appointment time has been
        // reached.
        view.showStatusMessage("00:00:00");
        // The minute values come from TimeConverter, and their difference is the elapsed time; for
        // example, 25 minutes past gives the header only, and 5 minutes past starts the after-call
        // timer.
        int timePassedSinceApp = currentTimeInMinutes - appointmentTimeInMinutes;
        Log.e("timePassedSinceApp", String.valueOf(timePassedSinceApp));
        if (timePassedSinceApp >= 20) {
            view.showDashboardHeader(dashboard);
        } else {
            view.showDashboardAlerts(dashboard);
            startAfterCallTimer(currentTimeInMilis, appointmentDateInMilis);
        }
    }

    private void startCountdownFromNow(long currentTimeInMilis, long appointmentDateInMilis) {
        // Delegates to startCountdown, which cancels any running timer before starting a new one.
        startCountdown(currentTimeInMilis, appointmentDateInMilis);
    }

    public void sendFcmToken(String fcmToken) {
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        // Sends user id, token, two fixed "1" values and the device id; reply code 63 saves the
        // fcmToken field on success and then calls refreshAll.
        marhamApiClient.postFiveFieldRequest(FileHelper.getInstance().getCurrentLoggedInUserId(context),
                        fcmToken, "1", "1",
                        AppUtils.getInstance().getDeviceId(context))
                .enqueue(responseCallback = new ResponseCallback<>(this, context, 63));
    }

    private void openAppointmentBySubStatus(UserAccountSummary summary, Bundle bundle) {
        // Sub-status "3", "4" and "9" open the waiting area; "1" opens payment; "2" and "7" open
        // thank-you; "6" opens reports chat; "5" opens the user panel; any other value, or a null
        // summary or sub-status, does nothing.
        if (summary != null && summary.getLastAppointment().getAppointmentSubStatusID() != null) {
            if (summary.getLastAppointment().getAppointmentSubStatusID().equals("3")) {
                openWaitingArea(summary, bundle);
            } else if (summary.getLastAppointment().getAppointmentSubStatusID().equals("1")) {
                openPaymentFlow(summary);
            } else if (summary.getLastAppointment().getAppointmentSubStatusID().equals("2")) {
                openThankYou(summary, bundle);
            } else if (summary.getLastAppointment().getAppointmentSubStatusID().equals("4")) {
                openWaitingArea(summary, bundle);
            } else if (summary.getLastAppointment().getAppointmentSubStatusID().equals("6")) {
                openReportsChat(summary, bundle);
            } else if (summary.getLastAppointment().getAppointmentSubStatusID().equals("5")) {
                openUserPanel();
            } else if (summary.getLastAppointment().getAppointmentSubStatusID().equals("7")) {
                openThankYou(summary, bundle);
            } else if (summary.getLastAppointment().getAppointmentSubStatusID().equals("9")) {
                openWaitingArea(summary, bundle);
            }
        }
    }

    private void addEmptyAppointmentPlaceholder() {
        // The "-1" account id marks the loading row; the code-65 handlers drop the last list entry
        // assuming it is this placeholder.
        UserAccountSummary summary = new UserAccountSummary();
        summary.setAccountId("-1");
        appointments.add(summary);
        view.showAccountOptions(appointments);
    }

    private void openAppointmentDetails(UserAccountSummary summary, Bundle bundle) {
        // Uses the summary's next appointment, while the other appointment routes use its last
        // appointment.
        bundle.putSerializable(Appointment.class.getCanonicalName(), summary.getNextAppointment());
        AppUtils.getInstance().startActivityWithBundle(context, AppointmentDetailsActivity.class, bundle);
    }

    private void markNotificationSeen(UserAccountSummary summary) {
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        HashMap<String, String> map = new HashMap<>();
        // The account id is sent as the notification id, flagged seen with "1"; the reply under
        // code 64 changes nothing on screen.
        map.put("notificationID", summary.getAccountId());
        map.put("seen", "1");
        marhamApiClient.fetchPatientRecordAlt(map).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 64));
    }

    private void openVaccinationList(UserAccountSummary summary, Bundle bundle) {
        // Stores the child's title and description in FileHelper before the vaccination list
        // opens, and also passes the prescription in the bundle.
        FileHelper.getInstance().setChildObject(context, summary.getPrescription().getTitle(), summary.getPrescription().getDescription());
        bundle.putSerializable(ChildVaccinationInfo.class.getCanonicalName(), summary.getPrescription());
        AppUtils.getInstance().startActivityWithBundle(context, VaccinationListActivity.class, bundle);
    }

    private void openForumPost(UserAccountSummary summary, Bundle bundle) {
        bundle.putParcelable(ForumPost.BUNDLE_KEY, summary.getForumPost());
        AppUtils.getInstance().startActivityWithBundle(context, DetailPostActivity.class, bundle);
    }

    public void openDoctorProfile(DoctorInfo doctorInfo) {
        // Starts the profile with an Intent directly, not through AppUtils, with the doctor passed
        // under its bundle key.
        Intent doctorProfileActivity = new Intent(context, DoctorProfileActivity.class);
        doctorProfileActivity.putExtra(DoctorInfo.BUNDLE_KEY, doctorInfo);
        context.startActivity(doctorProfileActivity);
    }

    private void openLabPayment(UserAccountSummary summary) {
        Bundle bundle = new Bundle();
        // Program id "4" and the appointment's online consultation id as order id are what the lab
        // and medicine payment screen receives.
        bundle.putSerializable(Appointment.class.getCanonicalName(), summary.getLastAppointment());
        bundle.putString(context.getResources().getString(R.string.orderId), summary.getLastAppointment().getOnlineConsultationId());
        bundle.putString(context.getResources().getString(R.string.programId), "4");
        AppUtils.getInstance().startActivityWithBundle(context, LabAndMedicinePaymentMethodsActivity.class, bundle);

    }

    private void openReportsChat(UserAccountSummary summary, Bundle bundle) {
        bundle.putSerializable(Appointment.class.getCanonicalName(), summary.getLastAppointment());
        AppUtils.getInstance().startActivityWithBundle(context, ReportsChatAndPrescriptionActivity.class, bundle);
    }

    private void routeNotificationByType(UserAccountSummary clickedItem) {
        Bundle bundle = new Bundle();
        // Routes on the item's address value: 101–103 appointment details, 203–206 forum post, 301
        // vaccinations, 602 custom tab, 701–707 sub-status routing, 801 reports chat.
        switch (clickedItem.getAddress()) {
            case "101":
            case "102":
            case "103":
                openAppointmentDetails(clickedItem, bundle);
                break;
            case "203":
            case "204":
            case "205":
            case "206":
                openForumPost(clickedItem, bundle);
                break;
            case "301":
                openVaccinationList(clickedItem, bundle);
                break;
            case "602":
                // Opens the item's getPhone() value in a custom tab.
                AppUtils.getInstance().openCustomTab(context, clickedItem.getPhone());
                break;
            case "701":
            case "702":
            case "703":
            case "704":
            case "705":
            case "706":
            case "707":
                openAppointmentBySubStatus(clickedItem, bundle);
                break;
            case "801":
                openReportsChatRaw(clickedItem, bundle);
                break;
            // Code "1006" is accepted with no action, so it does not reach the error toast.
            case "1006":
                break;
            default:
                // Any unrecognised address shows a generic long toast.
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void openReportsChatRaw(UserAccountSummary clickedItem, Bundle bundle) {
        // Passes the last appointment to the reports chat, the same way openReportsChat does.
        bundle.putSerializable(Appointment.class.getCanonicalName(), clickedItem.getLastAppointment());
        AppUtils.getInstance().startActivityWithBundle(context, ReportsChatAndPrescriptionActivity.class, bundle);

    }

    private void openPaymentFlow(UserAccountSummary summary) {
        // Both payment-status values lead to openLabPayment.
        if (summary.getLastAppointment().getPaymentStatus().equals("2")) {
            openLabPayment(summary);
        } else {
            openLabPayment(summary);
        }

    }

    private void openThankYou(UserAccountSummary summary, Bundle bundle) {
        // Sub-statuses "2" and "7" both reach this screen with the last appointment.
        bundle.putSerializable(Appointment.class.getCanonicalName(), summary.getLastAppointment());
        AppUtils.getInstance().startActivityWithBundle(context, PaymentThankYouActivity.class, bundle);
    }

    private void openUserPanel() {
        // Opens the panel with no extras.
        AppUtils.getInstance().startActivityOf(context, UserPanelActivity.class);

    }

    private void openWaitingArea(UserAccountSummary summary, Bundle bundle) {
        // Sub-statuses "3", "4" and "9" land here with the last appointment attached.
        bundle.putSerializable(Appointment.class.getCanonicalName(), summary.getLastAppointment());
        AppUtils.getInstance().startActivityWithBundle(context, WaitingAreaActivity.class, bundle);

    }

    private void showConnectionError() {
        // Offline devices see the connection message; otherwise the failure is reported as
        // unexpected.
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showAPIError(R.string.failed_to_connect);
        } else {
            view.showAPIError(R.string.unexpected_error);
        }
    }
}
