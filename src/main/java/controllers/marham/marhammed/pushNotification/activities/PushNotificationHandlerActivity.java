/*
 * Takes a tapped push notification from the launching intent's extras and opens the screen that
 * matches its notification type code. The type code decides the target screen. The JSON payload is
 * parsed with Gson into the model that screen expects and forwarded in the same extras bundle.
 * onCreate must call readIntentExtras before routeNotification, because routing and every helper
 * read the shared extras, notificationId and pushNotification fields. Some branches send
 * online-consultation signals or an appointment status update instead; their replies come back
 * through onSuccess and onFailure, keyed by request code 1 or 21. Chat branches log in through the
 * chat manager and finish only when its listener reports a selected user.
 */
package controllers.marham.marhammed.pushNotification.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.beldetro.pro.models.User;
import com.google.gson.Gson;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.childvaccination.VaccinationListActivity;
import controllers.marham.marhammed.activities.corporateInfluxManagement.CorporateInfluxDashboardActivity;
import controllers.marham.marhammed.activities.customnotifications.CustomNotificationDetailActivity;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.doctor.ShareExperienceActivity;
import controllers.marham.marhammed.activities.forum.DetailPostActivity;
import controllers.marham.marhammed.activities.forum.ForumActivity;
import controllers.marham.marhammed.activities.friendsAndFamily.FriendsAndFamilyActivity;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.FeedbackActivity;
import controllers.marham.marhammed.activities.general.InviteFamilyAndFriendsActivity;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.activities.general.ReturningOrderActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.HowWasYourExperienceActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.VisitedDoctorActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.activities.novo.BookNovoSubscriptionActivity;
import controllers.marham.marhammed.activities.novo.NovoIntroductionActivity;
import controllers.marham.marhammed.activities.novo.NovoPaymentThankYouActivity;
import controllers.marham.marhammed.activities.reimbursement.ClaimStatusActivity;
import controllers.marham.marhammed.activities.retail.RetailPaymentThankYouActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity2;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.activities.wallet.WalletDetailsActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.PushNotificationObjects.ServerResponsePushNotification;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailSubscription;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.CustomNotification;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.application.MarhamApplication;
import controllers.marham.marhammed.listeners.ChatUserListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.BeldeTroManager;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.VibrationHelper;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Screen with no user interaction of its own. It normally finishes right after starting a target
 * screen. Paths that start nothing, or that wait for a network reply or a chat login, leave it
 * open until that work completes.
 */
public class PushNotificationHandlerActivity extends BaseActivity implements ServerResponseCallback {

    /**
     * The launching intent, stored by readIntentExtras and not read again after its extras are
     * taken.
     */
    private Intent intent;
    /**
     * Extras of the launching intent. Most branches add payload entries to this same bundle and
     * forward it whole, so the target screen also receives every original extra, such as the
     * notification id and my_type.
     */
    private Bundle extras;
    /**
     * Set only when the extras carry a notification id. The 403 and 1001 branches pass it through
     * Integer.parseInt to cancel the shown notification, so a missing or non-numeric id throws and
     * onCreate's catch shows the error toast.
     */
    private String notificationId;
    /**
     * Each API call overwrites this with its newly created callback, so it holds only the latest
     * request's callback.
     */
    private ResponseCallback<ServerResponse> pendingRequest;
    /**
     * Parsed once in routeNotification and read again by handleCallNotification, openReportsChat
     * and openWaitingArea, which all deserialize its payload themselves.
     */
    private ServerResponsePushNotification pushNotification;
    /**
     * Shared appointment used by the chat listener, the signal senders, markAppointmentShowedUp
     * and onSuccess. It is set by loadAppointmentAndNotify, the 403 branch and
     * handleCallNotification. Branch-local variables of the same name in 701, 705, 616, 105–110
     * and 709 do not set it.
     */
    private Appointment appointment;
    /**
     * Chat type passed to the chat manager when a user is selected. openChat stores it; for
     * notification 1020 it is "1021" rather than the notification's own code.
     */
    private String chatType;
    /**
     * Registered with the chat manager by openChat. Its callback uses the appointment field, which
     * handleCallNotification fills before openChat runs, so the doctor and consultation ids are
     * available when a user is selected.
     */
    private ChatUserListener chatListener = new ChatUserListener() {
        @Override
        public void onUserSelected(User user) {
            // Opens the conversation with the appointment's doctor user, consultation id,
            // appointment id, doctor name and the stored chat type; the trailing booleans are
            // passed as fixed values.
            BeldeTroManager.getInstance().openUserChat(user, PushNotificationHandlerActivity.this,
                    appointment.getDoctorUserId(), appointment.getOnlineConsultationId(), appointment.getApptID(),
                    chatType, appointment.getDoctorName(), false, true, false);
            // This activity stays open during chat login and is finished only here, once the chat
            // has been opened.
            finish();
        }

        // Closing the chat takes no action, so on the chat path this activity is finished only
        // through onUserSelected.
        @Override
        public void onChatClosed() {
        }
    };

    /**
     * Sends online-consultation signal "1008" for the shared appointment to the doctor only
     * (sendToDoctor "1", sendToPatient "0"). It reads the appointment field, so
     * loadAppointmentAndNotify must run first, as the 1005 case does.
     */
    private void notifyDoctorOfCall() {
        HashMap<String, String> params = new HashMap<>();
        MarhamApiClient apiClient = new MarhamApiClient();
        params.put(getString(R.string.app_type_key), "1");
        params.put(getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        params.put(getString(R.string.notificationTYPE), "1008");
        params.put(getString(R.string.sendToPatient), "0");
        params.put(getString(R.string.sendToDoctor), "1");
        // Request code 21 is the code that onSuccess and onFailure handle for signals: only a
        // non-success reply produces a toast.
        apiClient.sendOnlineConsultationSignal(params).enqueue(pendingRequest = new ResponseCallback<>(this, 21));
    }

    /**
     * Unlike other branches, this takes the Appointment from the original intent extras under its
     * canonical class name, not from the JSON payload. It stores it in the shared field and sends
     * signal "1005" to the doctor.
     */
    private void loadAppointmentAndNotify() {
        // A missing entry leaves the field null, and the next line's getOnlineConsultationId call
        // then throws into onCreate's catch.
        appointment = (Appointment) extras.getSerializable(Appointment.class.getCanonicalName());
        HashMap<String, String> params = new HashMap<>();
        MarhamApiClient apiClient = new MarhamApiClient();
        params.put(getString(R.string.app_type_key), "1");
        params.put(getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        params.put(getString(R.string.notificationTYPE), "1005");
        params.put(getString(R.string.sendToPatient), "0");
        params.put(getString(R.string.sendToDoctor), "1");
        apiClient.sendOnlineConsultationSignal(params).enqueue(pendingRequest = new ResponseCallback<>(this, 21));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is visible only briefly, because every routing path either finishes or waits
        // for a callback.
        setContentView(R.layout.activity_push_notification_handler);
        // Any exception from reading extras or routing is caught here: missing extras, null
        // payload fields, malformed JSON or a bad notification id. The catch only shows a toast
        // and does not call finish.
        try {
            // Must precede routing, which reads the extras and notificationId fields set here.
            readIntentExtras();
            routeNotification();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.could_not_process_request), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Long if-else chain on the exact type string. A typical branch deserializes
     * getDataPushNotification into a model with Gson, stores it in extras under the key the target
     * reads, and calls startActivityWithExtras, which also finishes this activity. A true third
     * argument starts the target in a separate task. The analytics event at the end runs after any
     * branch that does not throw.
     */
    private void routeNotification() throws JSONException {
        // reported as "custom" for custom in-app destinations, otherwise as "push"
        String type = "push";
        // getParcelable returns null when the key is absent, so the next line would throw and be
        // handled by onCreate's catch.
        pushNotification = extras.getParcelable(ServerResponsePushNotification.BUNDLE_KEY);
        String pushNotificationType = pushNotification.getNotification_type();
        // A notification without a type only finishes. The closing analytics event is still sent,
        // with type "push".
        if (pushNotificationType == null) {
            finish();
        } else {
            // 1701 and 1702 both open the friends-and-family screen with a fresh bundle that
            // carries only the OPENED_VIA_NOTIFICATION flag, not the original extras. This screen
            // and the one for 1703 start in a separate task.
            if (pushNotification.getNotification_type().equals("1701")) {
                Bundle iExtras = new Bundle();
                iExtras.putBoolean("OPENED_VIA_NOTIFICATION", true);
                startActivityWithExtras(FriendsAndFamilyActivity.class, iExtras, true);
            } else if (pushNotification.getNotification_type().equals("1702")) {
                Bundle iExtras = new Bundle();
                iExtras.putBoolean("OPENED_VIA_NOTIFICATION", true);
                startActivityWithExtras(FriendsAndFamilyActivity.class, iExtras, true);
            } else if (pushNotification.getNotification_type().equals("1703")) {
                Bundle iExtras = new Bundle();
                iExtras.putBoolean("OPENED_VIA_NOTIFICATION", true);
                startActivityWithExtras(MyDoctorActivity.class, iExtras, true);
            } else if (pushNotification.getNotification_type().equals("1704")) {
                // For 1704, the notification is put back under its own key and the payload is
                // parsed as an Appointment for the user panel, which starts in a separate task.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                extras.putSerializable(Appointment.class.getCanonicalName(),
                        gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                startActivityWithExtras(UserPanelActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("602")) {
                // For 602, the notification URL opens in a custom tab using the application
                // context. No screen is started and finish is not called on this path.
                AppUtils.getInstance().openCustomTab(MarhamApplication.appContext, pushNotification.getUrl());
            } else if (pushNotification.getNotification_type().equals("101")) {
                // Types 101, 102 and 103 share identical handling: the Appointment from the
                // payload goes to the appointment details screen in a separate task.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                extras.putSerializable(Appointment.class.getCanonicalName(),
                        gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                startActivityWithExtras(AppointmentDetailsActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("102")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                extras.putSerializable(Appointment.class.getCanonicalName(),
                        gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                startActivityWithExtras(AppointmentDetailsActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("103")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                extras.putSerializable(Appointment.class.getCanonicalName(),
                        gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                startActivityWithExtras(AppointmentDetailsActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("402")) {
                // The same payload JSON is parsed twice, once as DoctorInfo and once as
                // Appointment. Gson ignores JSON fields that a class does not declare, so each
                // object keeps only its own fields.
                Gson gson = new Gson();
                extras.putParcelable(DoctorInfo.class.getCanonicalName(),
                        gson.fromJson(pushNotification.getDataPushNotification(), DoctorInfo.class));
                extras.putSerializable(Appointment.class.getCanonicalName(),
                        gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                startActivityWithExtras(ShareExperienceActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("603")) {
                Gson gson = new Gson();
                // For 603, the payload becomes a Speciality for the doctors listing in a separate
                // task. 604 and 605 reach the same screen later without a separate task and with
                // an analytics event.
                extras.putParcelable(Speciality.class.getCanonicalName(),
                        gson.fromJson(pushNotification.getDataPushNotification(), Speciality.class));
                startActivityWithExtras(AllDoctorsListingActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("205")) {
                // Types 205, 206, 204 and 203 are handled identically: a ForumPost stored under
                // ForumPost.BUNDLE_KEY opens the post detail screen.
                Gson gson = new Gson();
                extras.putParcelable(ForumPost.BUNDLE_KEY,
                        gson.fromJson(pushNotification.getDataPushNotification(), ForumPost.class));
                startActivityWithExtras(DetailPostActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("206")) {
                Gson gson = new Gson();
                extras.putParcelable(ForumPost.BUNDLE_KEY,
                        gson.fromJson(pushNotification.getDataPushNotification(), ForumPost.class));
                startActivityWithExtras(DetailPostActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("204")) {
                Gson gson = new Gson();
                extras.putParcelable(ForumPost.BUNDLE_KEY,
                        gson.fromJson(pushNotification.getDataPushNotification(), ForumPost.class));
                startActivityWithExtras(DetailPostActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("1006")) {
                // 1006 opens the waiting area without a separate task. 702, 703, 704, 707, 1008,
                // 1011 and 1002 below follow the same pattern.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                extras.putSerializable(Appointment.class.getCanonicalName(),
                        gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                startActivityWithExtras(WaitingAreaActivity.class, extras, false);
            } else if (pushNotification.getNotification_type().equals("203")) {
                Gson gson = new Gson();
                extras.putParcelable(ForumPost.BUNDLE_KEY,
                        gson.fromJson(pushNotification.getDataPushNotification(), ForumPost.class));
                startActivityWithExtras(DetailPostActivity.class, extras, true);
            } else if (pushNotification.getNotification_type().equals("501")) {
                //open the app's store page, falling back to the web page
                final String packageName = getPackageName();
                try {
                    // The market scheme is handled only when a store app is installed. Otherwise
                    // startActivity throws ActivityNotFoundException and the web page is tried
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    // This fallback start is not inside the try, so if nothing handles it either,
                    // the exception reaches onCreate's catch. Neither path here calls finish.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else if (!pushNotification.getNotification_type().equals("17")) {
                //type 17 is left without a destination
                if (pushNotification.getNotification_type().equals("502")) {
                    // 502 starts feedback with no extras, in a separate task.
                    startActivityWithFlags(FeedbackActivity.class, true);
                } else if (pushNotification.getNotification_type().equals("301")) {
                    Gson gson = new Gson();
                    // For 301, vaccination info is stored as Serializable under its canonical
                    // class name, and the list opens in a separate task.
                    extras.putSerializable(ChildVaccinationInfo.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), ChildVaccinationInfo.class));
                    startActivityWithExtras(VaccinationListActivity.class, extras, true);
                } else if (pushNotification.getNotification_type().equals("701")) {
                    Gson gson = new Gson();
                    Appointment appointment;
                    // For 701, this local variable shadows the appointment field. The waiting-area
                    // flag decides the target: "1" opens the waiting area; any other non-null
                    // value, such as "0", opens the user panel in a separate task. A null flag
                    // throws into onCreate's catch.
                    appointment = gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class);
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            appointment);
                    if (appointment.getIsAllowAccessToWaitingArea().equals("1"))
                        startActivityWithExtras(WaitingAreaActivity.class, extras, false);
                    else
                        startActivityWithExtras(UserPanelActivity.class, extras, true);
                } else if (pushNotification.getNotification_type().equals("702")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    startActivityWithExtras(WaitingAreaActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("703")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    startActivityWithExtras(WaitingAreaActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("704")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    startActivityWithExtras(WaitingAreaActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("801")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    // For 801, string entries tabId "1" and type "3" are added under
                    // resource-defined keys for the reports, chat and prescription screen, which
                    // starts in a separate task.
                    extras.putString(getResources().getString(R.string.tabId), "1");
                    extras.putString(getString(R.string.type), "3");
                    startActivityWithExtras(ReportsChatAndPrescriptionActivity.class, extras, true);
                } else if (pushNotification.getNotification_type().equals("705")) {
                    Gson gson = new Gson();
                    Appointment appointment;
                    appointment = gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class);
                    // Gson returns null for a null or empty JSON string. In that case nothing is
                    // started and this activity stays open.
                    if (appointment != null) {
                        extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                        extras.putSerializable(Appointment.class.getCanonicalName(),
                                appointment);
                        // The consultation id is sent as the orderId, together with the fixed
                        // programId "4", to the payment methods screen.
                        extras.putString(getResources().getString(R.string.orderId), appointment.getOnlineConsultationId());
                        extras.putString(getResources().getString(R.string.programId), "4");
                        startActivityWithExtras(LabAndMedicinePaymentMethodsActivity.class, extras, false);
                    }
                } else if (pushNotification.getNotification_type().equals("706")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    // 706 forwards the Appointment to the payment thank-you screen.
                    startActivityWithExtras(PaymentThankYouActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("707")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    startActivityWithExtras(WaitingAreaActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("1008")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    startActivityWithExtras(WaitingAreaActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("1011")) {
                    // For 1011, the toast is shown before the waiting area opens; otherwise this
                    // branch matches the other waiting-area branches.
                    Toast.makeText(this, getString(R.string.doctor_accepted_call), Toast.LENGTH_LONG).show();
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    startActivityWithExtras(WaitingAreaActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("1002")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    startActivityWithExtras(WaitingAreaActivity.class, extras, false);
                }
                else if (pushNotification.getNotification_type().equals("604")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putParcelable(Speciality.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Speciality.class));
                    Bundle bundle = new Bundle();
                    // The payload is parsed into Speciality a second time only to read its name
                    // for the analytics event. The event is sent before the listing starts.
                    bundle.putString("speciality_name", gson.fromJson(pushNotification.getDataPushNotification(), Speciality.class).getSpeciality());
                    AppUtils.getInstance().sendEvent(this,"retargettting_notification_opened_dr_appointment_listing", bundle, 1);
                    startActivityWithExtras(AllDoctorsListingActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("605")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    extras.putParcelable(Speciality.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Speciality.class));
                    Bundle bundle = new Bundle();
                    bundle.putString("speciality_name", gson.fromJson(pushNotification.getDataPushNotification(), Speciality.class).getSpeciality());
                    AppUtils.getInstance().sendEvent(this,"retargettting_notification_opened_dr_appointment_listing", bundle, 1);
                    startActivityWithExtras(AllDoctorsListingActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("606")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    // Here DoctorInfo goes under DoctorInfo.BUNDLE_KEY, not the canonical class
                    // name used by 402, because the profile screen reads it from that key.
                    extras.putParcelable(DoctorInfo.BUNDLE_KEY,
                            gson.fromJson(pushNotification.getDataPushNotification(), DoctorInfo.class));
                    AppUtils.getInstance().sendEvent(this,"retargettting_notification_opened_dr_profile", null, 1);
                    startActivityWithExtras(DoctorProfileActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("607")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    DoctorInfo di = gson.fromJson(pushNotification.getDataPushNotification(), DoctorInfo.class);
                    // 607 sets hospital type "1" and 608 sets "2". Both copy the hospital id into
                    // a plain "hospitalID" string extra before opening the booking screen. setDlID
                    // writes back the value it just read.
                    di.setHospitalType("1");
                    di.setDlID(di.getDlID());
                    extras.putParcelable(DoctorInfo.BUNDLE_KEY, di);
                    extras.putString("hospitalID", di.getHospitalID());
                    startActivityWithExtras(BookDoctorAppointmentActivity.class, extras, false);
                    // finish in startActivityWithExtras does not end this method, so this event is
                    // still sent after the booking screen has started.
                    AppUtils.getInstance().sendEvent(this,"retargettting_notification_opened_book_appointment_slots", null, 1);
                } else if (pushNotification.getNotification_type().equals("608")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    DoctorInfo di = gson.fromJson(pushNotification.getDataPushNotification(), DoctorInfo.class);
                    di.setHospitalType("2");
                    di.setDlID(di.getDlID());
                    extras.putParcelable(DoctorInfo.BUNDLE_KEY, di);
                    extras.putString("hospitalID", di.getHospitalID());
                    AppUtils.getInstance().sendEvent(this,"retargettting_notification_opened_book_vc_slots", null, 1);
                    startActivityWithExtras(BookDoctorAppointmentActivity.class, extras, false);
                }
                else if (pushNotification.getNotification_type().equals(Constants.specialitiesListTypeTwoNotification)) {
                    type = "custom";
                    extras.putInt(getString(R.string.list_type), 2);
                    startActivityWithExtras(SpecialitiesListActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals(Constants.specialitiesListTypeOneNotification)) {
                    type = "custom";
                    extras.putInt(getString(R.string.list_type), 1);
                    startActivityWithExtras(SpecialitiesListActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("611")) {
                    //Take to dashboard
                    startActivityWithFlags(CorporateInfluxDashboardActivity.class, false);
                } else if (pushNotification.getNotification_type().equals("612")) {
                    type = "custom";
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    // 612 to 615 share this pattern. The CustomNotification is tagged with the
                    // notification's own code. An openDetailScreen value of "1" opens the detail
                    // screen; otherwise each type has its own fallback. A null openDetailScreen
                    // throws into onCreate's catch.
                    CustomNotification customNotification = gson.fromJson(pushNotification.getDataPushNotification(), CustomNotification.class);
                    customNotification.setType(pushNotification.getNotification_type());
                    extras.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
                    if (customNotification.getOpenDetailScreen().equals("1")) {
                        startActivityWithExtras(CustomNotificationDetailActivity.class, extras, false);
                    } else {
                        // For 612, the fallback is the dashboard, with the notification and
                        // CustomNotification in extras.
                        startActivityWithExtras(DashboardRevampActivity.class, extras, false);
                    }
                } else if (pushNotification.getNotification_type().equals("613")) {
                    type = "custom";
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    CustomNotification customNotification = gson.fromJson(pushNotification.getDataPushNotification(), CustomNotification.class);
                    customNotification.setType(pushNotification.getNotification_type());
                    extras.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
                    if (customNotification.getOpenDetailScreen().equals("1")) {
                        startActivityWithExtras(CustomNotificationDetailActivity.class, extras, false);
                    } else {
                        // For 613, the fallback is the forum screen.
                        startActivityWithExtras(ForumActivity.class, extras, false);
                    }
                } else if (pushNotification.getNotification_type().equals("614")) {
                    type = "custom";
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    CustomNotification customNotification = gson.fromJson(pushNotification.getDataPushNotification(), CustomNotification.class);
                    customNotification.setType(pushNotification.getNotification_type());
                    extras.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
                    if (customNotification.getOpenDetailScreen().equals("1")) {
                        startActivityWithExtras(CustomNotificationDetailActivity.class, extras, false);
                    } else {
                        // For 614, the fallback opens the notification's own URL in a custom tab.
                        // This activity is not finished on that path.
                        AppUtils.getInstance().openCustomTab(this, customNotification.getUrl());
                    }
                } else if (pushNotification.getNotification_type().equals("1014")) {
                    Gson gson = new Gson();
                    // The call notifications 1014, 1017 and 1020 all go to handleCallNotification,
                    // which parses the payload again and sets the shared appointment.
                    handleCallNotification(pushNotification.getNotification_type(), gson);
                } else if (pushNotification.getNotification_type().equals("1017")) {
                    Gson gson = new Gson();
                    handleCallNotification(pushNotification.getNotification_type(), gson);
                } else if (pushNotification.getNotification_type().equals("1020")) {
                    Gson gson = new Gson();
                    handleCallNotification(pushNotification.getNotification_type(), gson);
                }
                else if (pushNotification.getNotification_type().equals("616")) {
                    type = "custom";
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    Appointment appointment = gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class);
                    // For 616, setApptID writes back the id it just read. The Appointment then
                    // goes to the returning-order screen.
                    appointment.setApptID(appointment.getApptID());
                    extras.putSerializable(Appointment.class.getCanonicalName(), appointment);
                    startActivityWithExtras(ReturningOrderActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("615")) {
                    type = "custom";
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    CustomNotification customNotification = gson.fromJson(pushNotification.getDataPushNotification(), CustomNotification.class);
                    customNotification.setType(pushNotification.getNotification_type());
                    extras.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
                    if (customNotification.getOpenDetailScreen().equals("1"))
                        startActivityWithExtras(CustomNotificationDetailActivity.class, extras, false);
                    else {
                        startActivityWithExtras(InviteFamilyAndFriendsActivity.class, extras, false);
                    }
                } else if (pushNotification.getNotification_type().equals("1101")
                        || pushNotification.getNotification_type().equals("1102")
                        || pushNotification.getNotification_type().equals("1103")
                        || pushNotification.getNotification_type().equals("1104")
                        || pushNotification.getNotification_type().equals("1105")
                        || pushNotification.getNotification_type().equals("1106")
                        || pushNotification.getNotification_type().equals("1107")) {
                    // Types 1101 to 1107 share handling: the payload becomes an OrderObject for
                    // the lab order detail screen.
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    OrderObject orderObject = gson.fromJson(pushNotification.getDataPushNotification(), OrderObject.class);
                    extras.putSerializable(OrderObject.class.getCanonicalName(),
                            orderObject);
                    startActivityWithExtras(LabOrderDetailActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("1201")
                        || pushNotification.getNotification_type().equals("1202")
                        || pushNotification.getNotification_type().equals("1203")
                        || pushNotification.getNotification_type().equals("1204")
                        || pushNotification.getNotification_type().equals("1205")
                        || pushNotification.getNotification_type().equals("1206")
                        || pushNotification.getNotification_type().equals("1207")
                        || pushNotification.getNotification_type().equals("1208")
                        || pushNotification.getNotification_type().equals("1209")
                        || pushNotification.getNotification_type().equals("1210")
                        || pushNotification.getNotification_type().equals("1211")
                        || pushNotification.getNotification_type().equals("1212")
                        || pushNotification.getNotification_type().equals("1213")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    OrderObject orderObject = gson.fromJson(pushNotification.getDataPushNotification(), OrderObject.class);
                    extras.putSerializable(OrderObject.class.getCanonicalName(),
                            orderObject);
                    // For 1201 to 1213, the order details screen opens, except for 1207. For 1207,
                    // walletVisible "1" opens the wallet with no extras, and "0" starts nothing
                    // and leaves this activity open. For 1207 with a null or other value, and for
                    // every other code, order details open.
                    if (pushNotification.getNotification_type().equals("1207") && orderObject.getWalletVisible() != null && orderObject.getWalletVisible().equals("1"))
                        startActivityWithFlags(WalletDetailsActivity.class, false);
                    else if (!(pushNotification.getNotification_type().equals("1207") && orderObject.getWalletVisible() != null && orderObject.getWalletVisible().equals("0"))) {
                        startActivityWithExtras(MedicineOrderDetailsActivity.class, extras, false);
                    }
                } else if (pushNotification.getNotification_type().equals("105")
                        || pushNotification.getNotification_type().equals("106")
                        || pushNotification.getNotification_type().equals("107")
                        || pushNotification.getNotification_type().equals("108")
                        || pushNotification.getNotification_type().equals("109")
                        || pushNotification.getNotification_type().equals("110")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    Appointment appointment = gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            appointment);
                    // Same rule with 110 as the special code. For example, 110 with walletVisible
                    // "1" opens the wallet; 110 with "0" starts nothing; 105, or 110 with null,
                    // opens appointment details.
                    if (pushNotification.getNotification_type().equals("110") && appointment.getWalletVisible() != null && appointment.getWalletVisible().equals("1"))
                        startActivityWithFlags(WalletDetailsActivity.class, false);
                    else if (!(pushNotification.getNotification_type().equals("110") && appointment.getWalletVisible() != null && appointment.getWalletVisible().equals("0")))
                        startActivityWithExtras(AppointmentDetailsActivity.class, extras, false);
                } else if (pushNotification.getNotification_type().equals("403")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    // For 403, this assigns the shared field rather than a local variable, because
                    // markAppointmentShowedUp and onSuccess read it later.
                    appointment = gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            appointment);
                    // my_type comes from the original intent extras, not from the payload, and
                    // selects a follow-up action for 403. Without it, the visited-doctor screen
                    // opens.
                    if (extras.getString(getString(R.string.my_type)) != null) {
                        switch (extras.getString(getString(R.string.my_type))) {
                            case "405":
                                // In the 405 case, with no logged-in user id (null or empty), the
                                // notification is cancelled and the dashboard opens with no
                                // extras. Otherwise the status update is sent, and navigation
                                // waits for onSuccess.
                                if (FileHelper.getInstance().getCurrentLoggedInUserId(this) == null || FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                                    AppUtils.getInstance().cancelNotification(this, Integer.parseInt(notificationId));
                                    startActivityWithExtras(DashboardRevampActivity.class, null, false);
                                } else {
                                    AppUtils.getInstance().cancelNotification(this, Integer.parseInt(notificationId));
                                    markAppointmentShowedUp();
                                }
                                break;
                            case "606":
                                // In the 606 case, a fresh DoctorInfo carries only the id taken
                                // from the appointment, in a new bundle without the original
                                // extras.
                                DoctorInfo doctorInfo = new DoctorInfo();
                                if (appointment.getDID() != null) {
                                    doctorInfo.setDlID(appointment.getdID());
                                }
                                Bundle bundle = new Bundle();
                                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctorInfo);
                                AppUtils.getInstance().cancelNotification(this, Integer.parseInt(notificationId));
                                startActivityWithExtras(DoctorProfileActivity.class,bundle, false);
                                break;
                            // Any other my_type value starts nothing, so this activity stays open.
                            default:
                                break;
                        }
                    } else {
                        // These entries are already in extras from above; the payload is parsed
                        // and stored again before the visited-doctor screen opens.
                        extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                        extras.putSerializable(Appointment.class.getCanonicalName(),
                                gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                        startActivityWithExtras(VisitedDoctorActivity.class, extras, false);
                    }
                } else if (pushNotification.getNotification_type().equals("1001")) {
                    if (extras.getString(getString(R.string.my_type)) != null) {
                        switch (extras.getString(getString(R.string.my_type))) {
                            case "1004":
                                Gson gson = new Gson();
                                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                                extras.putSerializable(Appointment.class.getCanonicalName(),
                                        gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                                // When my_type is 1004, is_doctor_requested_call is set to the
                                // zero string. Signal "1004" goes to the doctor, and the live
                                // streaming screen opens immediately without waiting for the
                                // reply.
                                extras.putString(getString(R.string.is_doctor_requested_call), getString(R.string.zero));
                                AppUtils.getInstance().cancelNotification(this, Integer.parseInt(notificationId));
                                sendLiveCallRequest(gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                                startActivityWithExtras(LiveStreamingActivity2.class, extras, false);
                                break;
                            case "1005":
                                VibrationHelper.getInstance().cancelVibration(); //cancels vibration
                                AppUtils.getInstance().cancelNotification(this, Integer.parseInt(notificationId));//cancels notification
                                // This appointment comes from the intent extras, not from the
                                // payload. Both signals use request code 21, so either one's
                                // failure shows its own toast, and no screen is started here.
                                loadAppointmentAndNotify(); //loads the appointment and sends a signal to the doctor
                                notifyDoctorOfCall(); //sends call signal
                                break;
                            default:
                                break;

                        }
                    } else {
                        Gson gson = new Gson();
                        extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                        extras.putSerializable(Appointment.class.getCanonicalName(),
                                gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                        // Without my_type, the live streaming screen opens with
                        // is_doctor_requested_call set to the one string.
                        extras.putString(getString(R.string.is_doctor_requested_call), getString(R.string.one));
                        startActivityWithExtras(LiveStreamingActivity2.class, extras, false);
                    }
                } else if (pushNotification.getNotification_type().equals("709")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    Appointment appointment;
                    appointment = gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            appointment);
                    // Only walletVisible "1" opens the wallet; any other value starts nothing. A
                    // missing walletVisible makes equals throw, and onCreate's catch turns that
                    // into the error toast.
                    if (appointment.getWalletVisible().equals("1"))
                        startActivityWithFlags(WalletDetailsActivity.class, false);
                } else if (pushNotification.getNotification_type().equals("1109")) {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
                    OrderObject orderObject;
                    orderObject = gson.fromJson(pushNotification.getDataPushNotification(), OrderObject.class);
                    extras.putSerializable(OrderObject.class.getCanonicalName(),
                            orderObject);
                    // For 1109, the wallet opens only when walletVisible is "1". A null or other
                    // value starts nothing.
                    if (orderObject.getWalletVisible() != null && orderObject.getWalletVisible().equals("1"))
                        startActivityWithFlags(WalletDetailsActivity.class, false);
                } else if (pushNotification.getNotification_type().equals("1401")) {
                    // 1401, 1402 and 1404 each send their own analytics event and then open a
                    // subscription screen with no extras.
                    AppUtils.getInstance().sendEvent(this, "novo_tap_notification_quiz_not_filled", null, 2);
                    startActivityWithFlags(NovoIntroductionActivity.class, false);
                } else if (pushNotification.getNotification_type().equals("1402")) {
                    AppUtils.getInstance().sendEvent(this, "novo_tap_notification_payment_reminder", null, 2);
                    startActivityWithFlags(BookNovoSubscriptionActivity.class, false);
                } else if (pushNotification.getNotification_type().equals("1403")) {
                    AppUtils.getInstance().sendEvent(this, "novo_tap_notification_payment_done", null, 2);
                    // For 1403, only the subscription id is forwarded, copied into a new
                    // OrderObject as its order id.
                    NovoSubscription subscription = new Gson().fromJson(pushNotification.getDataPushNotification(), NovoSubscription.class);
                    OrderObject orderObject = new OrderObject();
                    orderObject.setOrderId(subscription.getId());
                    extras.putSerializable(OrderObject.class.getCanonicalName(),
                            orderObject);
                    startActivityWithExtras(NovoPaymentThankYouActivity.class, extras, true);
                } else if (pushNotification.getNotification_type().equals("1601")) {
                    //Retail payment done
                    AppUtils.getInstance().sendEvent(this, "retail_tap_notification_payment_done", null, 2);
                    RetailSubscription subscription = new Gson().fromJson(pushNotification.getDataPushNotification(), RetailSubscription.class);
                    OrderObject orderObject = new OrderObject();
                    // For 1601, the retail subscription id is converted with String.valueOf before
                    // it is set as the order id.
                    orderObject.setOrderId(String.valueOf(subscription.getId()));
                    extras.putSerializable(OrderObject.class.getCanonicalName(),
                            orderObject);
                    startActivityWithExtras(RetailPaymentThankYouActivity.class, extras, true);
                } else if (pushNotification.getNotification_type().equals("1404")) {
                    //Subscription expired notification
                    AppUtils.getInstance().sendEvent(this, "novo_tap_notification_subs_expired", null, 2);
                    startActivityWithFlags(BookNovoSubscriptionActivity.class, false);
                } else if (pushNotification.getNotification_type().equals("1022")) {
                    Gson gson = new Gson();
                    // For 1022, the dashboard-opened-from-notification flag and the Appointment
                    // are added for the corporate dashboard.
                    extras.putBoolean(AppConstants.dashboardOpenedFromNotificationKey, true);
                    extras.putSerializable(Appointment.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
                    startActivityWithExtras(CorporateInfluxDashboardActivity.class, extras,false);
                } else if (pushNotification.getNotification_type().equals("1024")) {
                    //Take to dashboard
                    startActivityWithFlags(CorporateInfluxDashboardActivity.class, false);
                } else if (pushNotification.getNotification_type().equals("1901")) {
                    Gson gson = new Gson();
                    // For 1901, the claim status data goes to its screen together with the
                    // OPENED_VIA_NOTIFICATION flag.
                    extras.putBoolean("OPENED_VIA_NOTIFICATION", true);
                    extras.putSerializable(ClaimStatusData.class.getCanonicalName(),
                            gson.fromJson(pushNotification.getDataPushNotification(), ClaimStatusData.class));
                    startActivityWithExtras(ClaimStatusActivity.class, extras,false);
                } else
                    finish();
            }
        }
        // Runs after every branch that does not throw, including null types and branches that
        // start nothing. The type is "custom" only where a branch changed it.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        AppUtils.getInstance().sendEvent(this, "tap_notification_marham",bundle, 2);
    }

    /**
     * Called only with 1014, 1017 or 1020. The shared appointment must be set before openChat,
     * because the chat listener reads it. onAppStartStub runs before any chat or screen opens.
     */
    private void handleCallNotification(String notificationType, Gson gson) {
        appointment = gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class);
        AppUtils.getInstance().onAppStartStub(this);
        switch (notificationType) {
            // For 1014 with chat enabled, the chat opens with chat type "1014". Otherwise the
            // reports chat screen opens instead.
            case "1014":
                if (AppUtils.chatEnabled) {
                    openChat(notificationType);
                } else {
                    openReportsChat(gson);
                }
                break;
            // For 1017, the chat opens when enabled; otherwise the waiting area opens, marked as
            // called via the waiting area.
            case "1017":
                if (AppUtils.chatEnabled) {
                    openChat(notificationType);
                } else {
                    openWaitingArea(gson);
                }
                break;
            // 1020 always opens the chat, and it passes "1021" as the chat type.
            case "1020":
                openChat("1021");
                break;
        }
    }

    /**
     * getExtras returns null for an intent without extras, and the next line would then throw into
     * onCreate's catch.
     */
    private void readIntentExtras() {
        intent = getIntent();
        extras = intent.getExtras();
        if (extras.getString(getString(R.string.notification_id_key)) != null)
            notificationId = extras.getString(getString(R.string.notification_id_key));
    }

    /**
     * The bundle parameter shadows the extras field; callers may pass the field, a fresh bundle or
     * null. setFlags replaces any flags already set. finish is called right after the start, but
     * the calling method keeps running.
     */
    private void startActivityWithExtras(Class klass, Bundle extras, boolean multipleTask) {
        Intent intent = new Intent(this, klass);
        if (multipleTask)
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        else
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null)
            intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    /**
     * Same flag rules as startActivityWithExtras, but the target receives nothing from the
     * notification.
     */
    private void startActivityWithFlags(Class klass, boolean multipleTask) {
        Intent intent = new Intent(this, klass);
        if (multipleTask)
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        else
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * A loading toast is shown and the chat type is stored before login, because the listener
     * reads it when a user is selected. Login uses the stored user name and id, and this activity
     * stays open until the listener finishes it.
     */
    private void openChat(String chatType) {
        Toast.makeText(this, getString(R.string.loading_chat), Toast.LENGTH_LONG).show();
        this.chatType = chatType;
        BeldeTroManager.getInstance().setListener(chatListener);
        BeldeTroManager.getInstance().loginAndOpenChat(this, FileHelper.getInstance()
                        .getCurrentLoggedInUserName(this),
                FileHelper.getInstance().getCurrentLoggedInUserId(this));
    }

    /**
     * Adds the notification, the Appointment and type "10", then opens the reports chat screen
     * without a separate task.
     */
    private void openReportsChat(Gson gson) {
        extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
        extras.putSerializable(Appointment.class.getCanonicalName(),
                gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
        extras.putString(getResources().getString(R.string.type), "10");
        startActivityWithExtras(ReportsChatAndPrescriptionActivity.class, extras, false);
    }

    /**
     * Adds the notification, the Appointment and calledViaWaitingArea "1", then opens the waiting
     * area.
     */
    private void openWaitingArea(Gson gson) {
        extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushNotification);
        extras.putSerializable(Appointment.class.getCanonicalName(),
                gson.fromJson(pushNotification.getDataPushNotification(), Appointment.class));
        extras.putString(getResources().getString(R.string.calledViaWaitingArea), "1");
        startActivityWithExtras(WaitingAreaActivity.class, extras, false);
    }

    /**
     * Uses its parameter, not the shared appointment field, and sends signal "1004" to the doctor
     * only, with request code 21.
     */
    private void sendLiveCallRequest(Appointment appointment) {
        HashMap<String, String> params = new HashMap<>();
        MarhamApiClient apiClient = new MarhamApiClient();
        params.put(getString(R.string.app_type_key), "1");
        params.put(getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        params.put(getString(R.string.notificationTYPE), "1004");
        params.put(getString(R.string.sendToPatient), "0");
        params.put(getString(R.string.sendToDoctor), "1");
        apiClient.sendOnlineConsultationSignal(params).enqueue(pendingRequest = new ResponseCallback<>(this, 21));
    }

    /**
     * Adds fixed device, app and showed-up strings. Only onSuccess uses it, for request code 1.
     */
    private void addTrackingExtras(Bundle eventBundle) {
        eventBundle.putString("device_type", getString(R.string.android));
        eventBundle.putString("app_type", getString(R.string.marham));
        eventBundle.putString("showed_up_of", "appointment");
    }

    /**
     * Sends appointment status "8" for the shared appointment, with the logged-in user id, through
     * deleteStatus. The shared field must already be set, as the 403 branch does. The reply is
     * handled under request code 1.
     */
    public void markAppointmentShowedUp() {
        MarhamApiClient apiClient = new MarhamApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put(getResources().getString(R.string.apptID), appointment.getApptID());
        params.put(getResources().getString(R.string.loggedInUserId), FileHelper.getInstance().
                getCurrentLoggedInUserId(this));
        params.put(getResources().getString(R.string.ApptStatus), "8");
        apiClient.deleteStatus(params).enqueue(pendingRequest = new ResponseCallback<>(this, this, 1));
    }

    /**
     * Both request codes show the server message. Other codes are ignored, and this activity is
     * not finished here.
     */
    @Override
    public void onFailure(ServerResponse response) {
        int requestCode = response.getRequestCode();
        switch (requestCode) {
            case 1:
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 21:
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Request code 1 comes from markAppointmentShowedUp, and 21 from the consultation signals.
     * Success is an exact match of return_status with "Success!".
     */
    @Override
    public void onSuccess(ServerResponse response) {
        int requestCode = response.getRequestCode();
        switch (requestCode) {
            case 1:
                Bundle bundle = new Bundle();
                if (response.getReturn_status().equals("Success!")) {
                    // The showed_up event is skipped when the appointment's status is already "8".
                    // The same bundle goes on to the next screen. For example, status "5" sends
                    // the event, and the next screen gets the three tracking strings plus the
                    // appointment; status "8" forwards only the appointment.
                    if (!appointment.getAppointmentStatusId().equals("8")) {
                        addTrackingExtras(bundle);
                        AppUtils.getInstance().sendEvent(this, "showed_up", bundle, 2);
                    }
                    bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                    startActivityWithExtras(HowWasYourExperienceActivity.class, bundle, false);
                } else
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 21:
                // Signal replies only report failures; a successful reply causes no further
                // action.
                if (!response.getReturn_status().equals("Success!"))
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
