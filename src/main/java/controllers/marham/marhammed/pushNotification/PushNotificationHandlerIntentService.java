/*
 * Turns a tapped push notification into the right screen. It reads a notification id and a
 * parcelled push payload from the intent extras, opens the dashboard when a user is logged in,
 * then matches the payload's notification type string against a chain of codes. Most matches parse
 * the payload's JSON data with Gson, add the result to the same extras bundle and start an
 * activity with it. Some types instead post consultation signals whose results come back through
 * onSuccess or onFailure under request code 21, or log in to chat through BeldeTroManager so that
 * chatListener opens the chat later. The extras bundle and the appointment field are shared,
 * mutable state, and every handled intent that completes ends by logging a tap event.
 */
package controllers.marham.marhammed.pushNotification;

import android.app.IntentService;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.VisitedDoctorActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.activities.novo.BookNovoSubscriptionActivity;
import controllers.marham.marhammed.activities.novo.NovoIntroductionActivity;
import controllers.marham.marhammed.activities.novo.NovoPaymentThankYouActivity;
import controllers.marham.marhammed.activities.retail.RetailPaymentThankYouActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity2;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.activities.wallet.WalletDetailsActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.PushNotificationObjects.ServerResponsePushNotification;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailSubscription;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.CustomNotification;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.application.MarhamApplication;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.listeners.ChatUserListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.BeldeTroManager;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.VibrationHelper;

import java.util.HashMap;

import org.json.JSONException;

/**
 * An IntentService handles its queued intents one at a time on a worker thread and keeps the same
 * instance between them. So any field not overwritten by a new intent still holds the value from
 * the previous one.
 */
@Deprecated
public class PushNotificationHandlerIntentService extends IntentService implements ServerResponseCallback {
    /**
     * Holds the incoming intent's own extras. Branches add keys to this bundle and pass the same
     * object on, so the started activity gets the original extras plus whatever was added.
     */
    private Bundle extras;
    /**
     * Callback for the most recent server signal. Each send replaces it, so after two sends in a
     * row it refers only to the second one.
     */
    private ResponseCallback<ServerResponse> pendingRequest;
    /**
     * Always the service itself, set in the constructor. It is used for string resources, toasts
     * and analytics calls.
     */
    private Context context;
    /**
     * Payload parcel read at the start of handleNotificationType. handleDoctorCallType,
     * openReportsChat and openWaitingArea read it again, so it must be set before any of them
     * runs.
     */
    private ServerResponsePushNotification pushResponse;
    /**
     * Only assigned when the incoming extras carry the id key; otherwise the value from an earlier
     * intent stays. The type 1001 branches parse it with Integer.parseInt to cancel the shown
     * notification.
     */
    private String notificationId;
    /**
     * Written by sendCallRequestNotification (from the extras) and by handleDoctorCallType (from
     * the payload JSON). Read by sendCallAcceptedRequest and by chatListener when a chat user
     * arrives, so one of those writers must run first.
     */
    private Appointment appointment;
    /**
     * Type code handed to openUserChat once the chat user arrives. startChatWithDoctor stores it,
     * and for incoming type 1020 it holds "1021".
     */
    private String pendingNotificationType;

    /**
     * Registered with BeldeTroManager in startChatWithDoctor. When the chat user arrives, it
     * opens the chat with the doctor and consultation ids taken from the appointment field.
     */
    private ChatUserListener chatListener = new ChatUserListener() {
        // Reads the doctor user id, consultation id, appointment id and doctor name from the
        // appointment field at callback time, not at registration time. The three trailing false
        // flags are passed unchanged to openUserChat.
        @Override
        public void onUserSelected(User user) {
            BeldeTroManager.getInstance().openUserChat(user, PushNotificationHandlerIntentService.this, appointment.getDoctorUserId(), appointment.getOnlineConsultationId(), appointment.getApptID(), pendingNotificationType, appointment.getDoctorName(), false, false, false);
        }

        // Closing the chat triggers nothing here.
        @Override
        public void onChatClosed() {

        }
    };

    /**
     * The string passed to super is the name IntentService gives its worker thread.
     */
    public PushNotificationHandlerIntentService() {
        super("PushNotificationHandlerIntentService");
        // The service is its own Context, so the later context.getString calls resolve against
        // this service's resources.
        context = this;
    }

    /**
     * Runs on the worker thread for each queued intent. The dashboard start is issued before the
     * type-specific screen, so both requests go out for a logged-in user.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Kept as a field because handleNotificationType and its helpers all read from and add to
        // this same bundle.
        extras = intent.getExtras();

        // The id key is a string resource. The lookup is repeated on assignment, and a missing key
        // leaves notificationId at its previous value instead of clearing it.
        if(extras.getString(getString(R.string.notification_id_key)) != null) {
            notificationId = extras.getString(getString(R.string.notification_id_key));
        }

        // Only depends on the stored login state; the notification type plays no part in whether
        // the dashboard opens.
        openDashboardIfLoggedIn();

        // A JSONException from the type handling is only printed. Because the tap event is logged
        // at the end of handleNotificationType, that event is then skipped for this intent.
        try {
            handleNotificationType();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a consultation signal with notification type "1008" to the doctor only: sendToPatient
     * is "0" and sendToDoctor is "1". It takes the consultation id from the appointment field, so
     * it relies on sendCallRequestNotification having just filled that field in the my_type 1005
     * path.
     */
    private void sendCallAcceptedRequest() {
        HashMap<String,String> postParams = new HashMap<>();
        MarhamApiClient api = new MarhamApiClient();
        // App type "1" is sent with every consultation signal built in this class.
        postParams.put(context.getString(R.string.app_type_key), "1");
        postParams.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        postParams.put(context.getString(R.string.notificationTYPE), "1008");
        postParams.put(context.getString(R.string.sendToPatient), "0");
        postParams.put(context.getString(R.string.sendToDoctor),"1");

        // Request code 21 is the only code onSuccess and onFailure react to. This assignment
        // replaces the callback created by the preceding sendCallRequestNotification.
        pendingRequest = new ResponseCallback<>(this, 21);
        // The call is handed to enqueue with the callback, and its outcome is reported later
        // through onSuccess or onFailure rather than returned here.
        api.sendOnlineConsultationSignal(postParams).enqueue(pendingRequest);
    }
    /**
     * Same request shape as sendCallAcceptedRequest but with notification type "1005". It also
     * loads the appointment field first, which the accept request sent right after depends on.
     */
    private void sendCallRequestNotification() {

        // The appointment is read from the incoming extras under the Appointment canonical class
        // name. In the my_type 1005 path nothing in this class has added that key for the current
        // intent, so it has to come with the intent itself.
        appointment = (Appointment) extras.getSerializable(Appointment.class.getCanonicalName());

        HashMap<String,String> postParams = new HashMap<>();
        MarhamApiClient api = new MarhamApiClient();
        postParams.put(context.getString(R.string.app_type_key), "1");
        postParams.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        postParams.put(context.getString(R.string.notificationTYPE), "1005");
        postParams.put(context.getString(R.string.sendToPatient), "0");
        postParams.put(context.getString(R.string.sendToDoctor),"1");

        pendingRequest = new ResponseCallback<>(this, 21);
        api.sendOnlineConsultationSignal(postParams).enqueue(pendingRequest);
    }
    /**
     * Only request code 21 is handled, which covers all three signal senders. A toast appears when
     * the status text is anything other than exactly "Success!", so for example "success!" or
     * "Success" still shows the server message.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 21) {
            if (!response.getReturn_status().equals("Success!")) {
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Any failure reported for request code 21 shows the server's message; other codes are
     * ignored.
     */
    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 21) {
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK, which
     * startActivityWithoutBundle sets even when clearStack is false.
     */
    private void openDashboardIfLoggedIn() {
        if(FileHelper.getInstance().isUserLoggedIn(this)) {
            startActivityWithoutBundle(DashboardRevampActivity.class,false);
        }
    }

    /**
     * Compares the type string against each code in order, and the first match wins. A type that
     * matches no branch starts nothing, but still reaches the tap event at the end with type
     * "push". Most branches parse getDataPushNotification, a JSON string, into whatever model that
     * screen expects.
     */
    private void handleNotificationType() throws JSONException {
        // The payload is read under ServerResponsePushNotification.BUNDLE_KEY, and its
        // notification type is then called directly on the result.
        pushResponse = extras.getParcelable(ServerResponsePushNotification.BUNDLE_KEY);

        // reported as "custom" for the custom-notification types, "push" otherwise
        String notficationTYpe = "push";
        // A null type skips the whole chain, and the tap event is still logged as "push".
        if (pushResponse.getNotification_type() != null) {
            // Type 1701 gets a fresh bundle holding only the OPENED_VIA_NOTIFICATION flag, so none
            // of the incoming extras are forwarded.
            if(pushResponse.getNotification_type().equals("1701")) {

                Bundle tabBundle = new Bundle();
                tabBundle.putBoolean("OPENED_VIA_NOTIFICATION", true);
                startActivityWithBundle(FriendsAndFamilyActivity.class,tabBundle, true);
            } else if(pushResponse.getNotification_type().equals("1702")) {

                Bundle tabBundle = new Bundle();
                tabBundle.putBoolean("OPENED_VIA_NOTIFICATION", true);
                startActivityWithBundle(FriendsAndFamilyActivity.class,tabBundle, true);
            }
            else if(pushResponse.getNotification_type().equals("1703")) {
                // Type 1703 sends the same single-flag bundle to MyDoctorActivity, with clearStack
                // true.
                Bundle tabBundle = new Bundle();
                tabBundle.putBoolean("OPENED_VIA_NOTIFICATION", true);
                startActivityWithBundle(MyDoctorActivity.class,tabBundle, true);
            }
            else if(pushResponse.getNotification_type().equals("1704")) {
                // For type 1704, putting the payload back under the key it was read from keeps it
                // in the bundle the next screen receives. The parsed Appointment is added under
                // its canonical class name, the key the appointment screens read.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);
                startActivityWithBundle(UserPanelActivity.class, extras, true);
            }
            else if(pushResponse.getNotification_type().equals("602")) {
                // The URL comes straight from the payload and opens in a custom tab using the
                // application context rather than this service.
                AppUtils.getInstance().openCustomTab(MarhamApplication.appContext, pushResponse.getUrl());

            } else if(pushResponse.getNotification_type().equals("101"))  {

                // Types 101, 102 and 103 take the same path: payload plus parsed Appointment to
                // AppointmentDetailsActivity with clearStack true.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                startActivityWithBundle(AppointmentDetailsActivity.class, extras, true);
            } else if(pushResponse.getNotification_type().equals("102")) {

                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                startActivityWithBundle(AppointmentDetailsActivity.class, extras, true);
            } else if(pushResponse.getNotification_type().equals("103")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                startActivityWithBundle(AppointmentDetailsActivity.class, extras, true);
            } else if(pushResponse.getNotification_type().equals("402")) {
                // For type 402, the same JSON is parsed twice, once as DoctorInfo and once as
                // Appointment, so the share screen gets both views of one payload.
                Gson gson = new Gson();
                DoctorInfo doctorInfo = gson.fromJson(pushResponse.getDataPushNotification(), DoctorInfo.class);

                extras.putParcelable(DoctorInfo.class.getCanonicalName(), doctorInfo);
                extras.putSerializable(Appointment.class.getCanonicalName(), gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class));

                startActivityWithBundle(ShareExperienceActivity.class, extras, true);
            } else if(pushResponse.getNotification_type().equals("603")) {
                // For type 603, the speciality is also parsed twice. Only the copy stored under
                // the canonical class name gets the "Speciality" search filter; the copy under
                // Speciality.BUNDLE_KEY is a fresh parse without it.
                Gson gson = new Gson();
                Speciality speciality = gson.fromJson(pushResponse.getDataPushNotification(), Speciality.class);
                speciality.setSearchFilter("Speciality");

                extras.putParcelable(Speciality.class.getCanonicalName(), speciality);

                extras.putParcelable(Speciality.BUNDLE_KEY, gson.fromJson(pushResponse.getDataPushNotification(), Speciality.class));
                startActivityWithBundle(AllDoctorsListingActivity.class, extras, true);
            }
            //Forum notifications
            else if(pushResponse.getNotification_type().equals("205") || pushResponse.getNotification_type().equals("206")) {
                // Types 205 and 206 share one branch. 204 and 203 below repeat the same steps: a
                // ForumPost parsed from the JSON under ForumPost.BUNDLE_KEY, sent to
                // DetailPostActivity.
                Gson gson = new Gson();
                extras.putParcelable(ForumPost.BUNDLE_KEY, gson.fromJson(pushResponse.getDataPushNotification(), ForumPost.class));
                startActivityWithBundle(DetailPostActivity.class,extras, true);
            }
            else if(pushResponse.getNotification_type().equals("204")) {
                Gson gson = new Gson();
                extras.putParcelable(ForumPost.BUNDLE_KEY, gson.fromJson(pushResponse.getDataPushNotification(), ForumPost.class));
                startActivityWithBundle(DetailPostActivity.class,extras, true);
            }  else if(pushResponse.getNotification_type().equals("1006")) {
                // For type 1006, the waiting area is started without clearStack, so only
                // FLAG_ACTIVITY_NEW_TASK is set.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                startActivityWithBundle(WaitingAreaActivity.class, extras, false);
            }
            else if(pushResponse.getNotification_type().equals("203")) {
                Gson gson = new Gson();
                extras.putParcelable(ForumPost.BUNDLE_KEY, gson.fromJson(pushResponse.getDataPushNotification(), ForumPost.class));
                startActivityWithBundle(DetailPostActivity.class,extras, true);
            } else if(pushResponse.getNotification_type().equals("501")) {
                // For type 501, the store listing is built from this app's own package name.
                final String appPackageName = getPackageName();
                try {
                    // First tries the market URI scheme. If no installed app can handle it,
                    // ActivityNotFoundException sends control to the web store page instead; both
                    // intents need NEW_TASK because they start from a service.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
            else if(pushResponse.getNotification_type().equals("17")) {
                // no screen is opened for this type
            }
            else if(pushResponse.getNotification_type().equals("502")) {
                // Type 502 opens the feedback screen with no extras at all.
                startActivityWithoutBundle(FeedbackActivity.class, true);
            } else if(pushResponse.getNotification_type().equals("301")) {
                Gson gson = new Gson();
                // For type 301, ChildVaccinationInfo is stored as a Serializable under its
                // canonical class name.
                extras.putSerializable(ChildVaccinationInfo.class.getCanonicalName(), gson.fromJson(pushResponse.getDataPushNotification(), ChildVaccinationInfo.class));
                startActivityWithBundle(VaccinationListActivity.class,extras, true);
            }

            else if(pushResponse.getNotification_type().equals("701")) {
                // The type 701 branch is the only one that parses before putting the payload.
                Appointment tempAppointment = new Gson().fromJson(pushResponse.getDataPushNotification(), Appointment.class);

                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                // For type 701, only the exact string "1" opens the waiting area; any other value,
                // such as "0", goes to UserPanelActivity with clearStack true.
                if (tempAppointment.getIsAllowAccessToWaitingArea().equals("1")) {
                    startActivityWithBundle(WaitingAreaActivity.class, extras, false);
                } else {
                    startActivityWithBundle(UserPanelActivity.class,extras, true);
                }
            } else if (pushResponse.getNotification_type().equals("702")) {
                // Types 702, 703 and 704 are handled identically, each opening the waiting area
                // without clearStack.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);
                startActivityWithBundle(WaitingAreaActivity.class, extras, false);
            } else if(pushResponse.getNotification_type().equals("703")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);
                startActivityWithBundle(WaitingAreaActivity.class, extras, false);
            } else if(pushResponse.getNotification_type().equals("704")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);
                startActivityWithBundle(WaitingAreaActivity.class, extras, false);
            } else if(pushResponse.getNotification_type().equals("801")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                // For type 801, the extra tab id "1" and type "3" use keys taken from string
                // resources, and ReportsChatAndPrescriptionActivity receives them next to the
                // appointment.
                extras.putString(context.getResources().getString(R.string.tabId), "1");
                extras.putString(context.getString(R.string.type), "3");

                startActivityWithBundle(ReportsChatAndPrescriptionActivity.class, extras, true);
            } else if(pushResponse.getNotification_type().equals("705")) {

                // Gson returns null for an empty or null JSON string. For type 705 that case
                // starts nothing, and this is the only branch that checks the parse result.
                Appointment labCreator = new Gson().fromJson(pushResponse.getDataPushNotification(), Appointment.class);

                if (labCreator != null) {
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
                    extras.putSerializable(Appointment.class.getCanonicalName(), labCreator);

                    // For type 705, the order id extra is the appointment's online consultation
                    // id, and the program id is fixed at "4".
                    extras.putString(context.getResources().getString(R.string.orderId), labCreator.getOnlineConsultationId());
                    extras.putString(context.getResources().getString(R.string.programId), "4");

                    startActivityWithBundle(LabAndMedicinePaymentMethodsActivity.class, extras, false);
                }

            } else if(pushResponse.getNotification_type().equals("706")) {
                //open pre call thank you
                Gson gson = new Gson();
                // For type 706, the thank-you screen gets the payload and parsed appointment like
                // the waiting-area branches.
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                startActivityWithBundle(PaymentThankYouActivity.class, extras, false);
            } else if(pushResponse.getNotification_type().equals("707")) {
                // Types 707, 1008 and 1002 below follow the same waiting-area pattern as 702.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                startActivityWithBundle(WaitingAreaActivity.class, extras, false);
            }
            else if(pushResponse.getNotification_type().equals("1008")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                startActivityWithBundle(WaitingAreaActivity.class, extras, false);
            }
            else if(pushResponse.getNotification_type().equals("1011")) {

                // For type 1011, a long toast is shown before the waiting area is started with the
                // usual payload and appointment.
                Toast.makeText(this,"Doctor Accepted the call",Toast.LENGTH_LONG).show();

                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                startActivityWithBundle(WaitingAreaActivity.class, extras, false);
            }
            else if(pushResponse.getNotification_type().equals("1002")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);
                startActivityWithBundle(WaitingAreaActivity.class, extras, false);
            } else if (pushResponse.getNotification_type().equals("604")) {
                // Types 604 and 605 do the same thing. The speciality name is sent as the
                // speciality_name event parameter before the doctor listing opens without
                // clearStack.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Speciality speciality = gson.fromJson(pushResponse.getDataPushNotification(), Speciality.class);
                speciality.setSearchFilter("Speciality");

                extras.putParcelable(Speciality.class.getCanonicalName(), speciality);

                Bundle params = new Bundle();
                params.putString("speciality_name", speciality.getSpeciality());

                // The trailing 1 here and the 2 used by the Novo, retail and tap events are passed
                // unchanged to sendEvent.
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_dr_appointment_listing", params, 1);

                startActivityWithBundle(AllDoctorsListingActivity.class, extras, false);
            } else if (pushResponse.getNotification_type().equals("605")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Speciality speciality = gson.fromJson(pushResponse.getDataPushNotification(), Speciality.class);
                speciality.setSearchFilter("Speciality");

                extras.putParcelable(Speciality.class.getCanonicalName(), speciality);

                Bundle params = new Bundle();
                params.putString("speciality_name", speciality.getSpeciality());

                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_dr_appointment_listing", params, 1);

                startActivityWithBundle(AllDoctorsListingActivity.class, extras, false);
            } else if (pushResponse.getNotification_type().equals("606")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                // Type 606 stores the doctor under DoctorInfo.BUNDLE_KEY, unlike 402, which uses
                // the canonical class name.
                extras.putParcelable(DoctorInfo.BUNDLE_KEY, gson.fromJson(pushResponse.getDataPushNotification(), DoctorInfo.class));

                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_dr_profile", null, 1);
                startActivityWithBundle(DoctorProfileActivity.class, extras, false);
            } else if (pushResponse.getNotification_type().equals("607")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                DoctorInfo doctorInfo = gson.fromJson(pushResponse.getDataPushNotification(), DoctorInfo.class);
                // Type 607 sets hospital type "1" and 608 sets "2"; these are otherwise identical.
                // The setDlID call writes back the value it just read, so the id is unchanged.
                doctorInfo.setHospitalType("1");
                doctorInfo.setDlID(doctorInfo.getDlID());

                extras.putParcelable(DoctorInfo.BUNDLE_KEY, doctorInfo);
                // The hospital id is also passed as a plain "hospitalID" string extra, alongside
                // the DoctorInfo parcel.
                extras.putString("hospitalID", doctorInfo.getHospitalID());

                startActivityWithBundle(BookDoctorAppointmentActivity.class, extras, false);
                // For type 607, the event is sent after the activity start, while 608 sends it
                // before.
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_book_appointment_slots", null, 1);
            } else if (pushResponse.getNotification_type().equals("608")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                DoctorInfo doctorInfo = gson.fromJson(pushResponse.getDataPushNotification(), DoctorInfo.class);
                doctorInfo.setHospitalType("2");
                doctorInfo.setDlID(doctorInfo.getDlID());

                extras.putParcelable(DoctorInfo.BUNDLE_KEY, doctorInfo);
                extras.putString("hospitalID", doctorInfo.getHospitalID());
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_book_vc_slots", null, 1);
                startActivityWithBundle(BookDoctorAppointmentActivity.class, extras, false);
            } else if(pushResponse.getNotification_type().equals(Constants.GET_REFER_EAR_PAGE)) {
                // The ear and nose referral types differ only in listType: 2 for ear, 1 for nose.
                // Both mark the tap as "custom".
                notficationTYpe = "custom";
                extras.putInt("listType", 2);
                startActivityWithBundle(SpecialitiesListActivity.class, extras, false);
            } else if(pushResponse.getNotification_type().equals(Constants.GET_REFER_NOSE_PAGE)) {
                notficationTYpe = "custom";
                extras.putInt("listType", 1);
                startActivityWithBundle(SpecialitiesListActivity.class, extras, false);
            } else if(pushResponse.getNotification_type().equals("611")) {
                // Type 611 opens the corporate dashboard without extras.
                startActivityWithoutBundle(CorporateInfluxDashboardActivity.class, false);
            } else if(pushResponse.getNotification_type().equals("612")) {
                // For types 612, 613, 614 and 615, the CustomNotification takes its type from the
                // push payload. Its openDetailScreen value, when exactly "1", opens the detail
                // screen; otherwise each type has its own fallback.
                notficationTYpe = "custom";
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
                CustomNotification notification = gson.fromJson(pushResponse.getDataPushNotification(), CustomNotification.class);
                notification.setType(pushResponse.getNotification_type());
                extras.putSerializable(CustomNotification.class.getCanonicalName(), notification);

                if(notification.getOpenDetailScreen().equals("1")) {
                    startActivityWithBundle(CustomNotificationDetailActivity.class, extras, false);
                } else {
                    // For type 612, the fallback is the dashboard, which also receives the extras.
                    startActivityWithBundle(DashboardRevampActivity.class, extras, false);
                }
            } else if(pushResponse.getNotification_type().equals("613")) {
                notficationTYpe = "custom";
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
                CustomNotification notification = gson.fromJson(pushResponse.getDataPushNotification(), CustomNotification.class);
                notification.setType(pushResponse.getNotification_type());
                extras.putSerializable(CustomNotification.class.getCanonicalName(), notification);

                if(notification.getOpenDetailScreen().equals("1")) {
                    startActivityWithBundle(CustomNotificationDetailActivity.class, extras, false);
                } else {
                    // For type 613, the fallback is the forum screen.
                    startActivityWithBundle(ForumActivity.class, extras, false);
                }
            }  else if(pushResponse.getNotification_type().equals("614")) {
                notficationTYpe = "custom";
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
                CustomNotification notification = gson.fromJson(pushResponse.getDataPushNotification(), CustomNotification.class);
                notification.setType(pushResponse.getNotification_type());
                extras.putSerializable(CustomNotification.class.getCanonicalName(), notification);

                if(notification.getOpenDetailScreen().equals("1")) {
                    startActivityWithBundle(CustomNotificationDetailActivity.class, extras, false);
                } else {
                    // Unlike type 602, type 614 opens the URL carried inside the parsed
                    // CustomNotification, not the payload's own URL field.
                    AppUtils.getInstance().openCustomTab(context, notification.getUrl());
                }
            } else if(pushResponse.getNotification_type().equals("1014")) {
                Gson gson = new Gson();
                // Types 1014, 1017 and 1020 are all handed to handleDoctorCallType with their own
                // code.
                handleDoctorCallType(pushResponse.getNotification_type() , gson);


            } else if(pushResponse.getNotification_type().equals("1017")) {
                Gson gson = new Gson();
                handleDoctorCallType(pushResponse.getNotification_type() , gson);

            } else if(pushResponse.getNotification_type().equals("1020")) {
                Gson gson = new Gson();
                handleDoctorCallType(pushResponse.getNotification_type() , gson);
            }
            else if(pushResponse.getNotification_type().equals("615")) {
                notficationTYpe = "custom";
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
                CustomNotification notification = gson.fromJson(pushResponse.getDataPushNotification(), CustomNotification.class);
                notification.setType(pushResponse.getNotification_type());
                extras.putSerializable(CustomNotification.class.getCanonicalName(), notification);

                if(notification.getOpenDetailScreen().equals("1")) {
                    startActivityWithBundle(CustomNotificationDetailActivity.class, extras, false);
                } else {
                    // For type 615, the fallback is the invite screen.
                    startActivityWithBundle(InviteFamilyAndFriendsActivity.class, extras, false);
                }
            } else if(pushResponse.getNotification_type().equals("616")) {
                // Type 616 is also reported as "custom". The setApptID call writes back the id it
                // just read.
                notficationTYpe = "custom";
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                tempAppointment.setApptID(tempAppointment.getApptID());
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);
                startActivityWithBundle(ReturningOrderActivity.class, extras, false);
            } else if(pushResponse.getNotification_type().equals("1101") ||
                    pushResponse.getNotification_type().equals("1102") ||
                    pushResponse.getNotification_type().equals("1103") ||
                    pushResponse.getNotification_type().equals("1104") ||
                    pushResponse.getNotification_type().equals("1105") ||
                    pushResponse.getNotification_type().equals("1106") ||
                    pushResponse.getNotification_type().equals("1107")) { // Lab notifictaions

                // Lab types 1101 to 1107 open the lab order detail with a parsed OrderObject. Type
                // 1109 is handled separately further down.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                OrderObject orderObject = gson.fromJson(pushResponse.getDataPushNotification(), OrderObject.class);
                extras.putSerializable(OrderObject.class.getCanonicalName(), orderObject);

                startActivityWithBundle(LabOrderDetailActivity.class, extras, false);
            }

            else if(pushResponse.getNotification_type().equals("1201") ||
                    pushResponse.getNotification_type().equals("1202") ||
                    pushResponse.getNotification_type().equals("1203") ||
                    pushResponse.getNotification_type().equals("1204") ||
                    pushResponse.getNotification_type().equals("1205") ||
                    pushResponse.getNotification_type().equals("1206") ||
                    pushResponse.getNotification_type().equals("1207") ||
                    pushResponse.getNotification_type().equals("1208") ||
                    pushResponse.getNotification_type().equals("1209") ||
                    pushResponse.getNotification_type().equals("1210") ||
                    pushResponse.getNotification_type().equals("1211") ||
                    pushResponse.getNotification_type().equals("1212") ||
                    pushResponse.getNotification_type().equals("1213")) { //Medicine notifications

                // Medicine types 1201 to 1213 share this branch, and only 1207 is treated
                // differently.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                OrderObject orderObject = gson.fromJson(pushResponse.getDataPushNotification(), OrderObject.class);
                extras.putSerializable(OrderObject.class.getCanonicalName(), orderObject);

                // For type 1207, walletVisible "1" opens the wallet screen with no extras, and "0"
                // opens nothing. A null or any other value falls through to the order details, as
                // every other medicine type does.
                if (pushResponse.getNotification_type().equals("1207") &&
                        orderObject.getWalletVisible() != null &&
                        orderObject.getWalletVisible().equals("1")) {
                    startActivityWithoutBundle(WalletDetailsActivity.class, false);
                } else if (pushResponse.getNotification_type().equals("1207") &&
                        orderObject.getWalletVisible() != null &&
                        orderObject.getWalletVisible().equals("0")) {
                    //do nothing
                } else {
                    startActivityWithBundle(MedicineOrderDetailsActivity.class, extras, false);
                }
            } else if(pushResponse.getNotification_type().equals("105") ||
                    pushResponse.getNotification_type().equals("106") ||
                    pushResponse.getNotification_type().equals("107") ||
                    pushResponse.getNotification_type().equals("108") ||
                    pushResponse.getNotification_type().equals("109") ||
                    pushResponse.getNotification_type().equals("110")) {
                // Types 105 to 110 follow the medicine pattern, with 110 playing the role of 1207.
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                // This local appointment shadows the field, so the appointment field that
                // chatListener and sendCallAcceptedRequest read is left untouched.
                Appointment appointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), appointment);

                if (pushResponse.getNotification_type().equals("110") &&
                        appointment.getWalletVisible() != null &&
                        appointment.getWalletVisible().equals("1")) {
                    startActivityWithoutBundle(WalletDetailsActivity.class, false);
                } else if (pushResponse.getNotification_type().equals("110") &&
                        appointment.getWalletVisible() != null &&
                        appointment.getWalletVisible().equals("0")) {
                    //do nothing
                } else {
                    startActivityWithBundle(AppointmentDetailsActivity.class, extras, false);
                }
            } else if(pushResponse.getNotification_type().equals("403")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);
                startActivityWithBundle(VisitedDoctorActivity.class, extras, false);
            } else if(pushResponse.getNotification_type().equals("1001")) {
                // my_type comes from the incoming extras, not from the payload. It picks between
                // starting a stream (1004), answering a call request (1005), or, when absent,
                // opening the stream as doctor-requested. Any other my_type value does nothing.
                String myType = extras.getString("my_type");
                if (myType != null) {
                    switch (myType) {
                        case "1004": {
                            Gson gson = new Gson();
                            extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
                            extras.putSerializable(Appointment.class.getCanonicalName(), gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class));
                            // The is_doctor_requested_call flag is "0" on this path and "1" on the
                            // path with no my_type.
                            extras.putString(getString(R.string.is_doctor_requested_call), "0");
                            // Cancelling needs notificationId to parse as an int. It is the id
                            // read in onHandleIntent, or the one kept from an earlier intent.
                            AppUtils.getInstance().cancelNotification(context, Integer.parseInt(notificationId));
                            // The signal uses its own fresh parse of the JSON rather than the
                            // Appointment already put into the extras, and it is sent before the
                            // streaming screen starts.
                            sendLiveStreamRequest(gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class));
                            startActivityWithBundle(LiveStreamingActivity2.class, extras, false);
                            break;
                        }
                        case "1005":
                            // The 1005 path stops the vibration and removes the notification but
                            // opens no screen.
                            VibrationHelper.getInstance().stopVibration();
                            AppUtils.getInstance().cancelNotification(context, Integer.parseInt(notificationId));
                            // The order matters: this call loads the appointment field that
                            // sendCallAcceptedRequest reads next. Reversed, the accept signal
                            // would use whatever appointment an earlier intent left behind.
                            sendCallRequestNotification();
                            sendCallAcceptedRequest();
                            break;
                    }
                } else {
                    Gson gson = new Gson();
                    extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
                    extras.putSerializable(Appointment.class.getCanonicalName(), gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class));
                    extras.putString(getString(R.string.is_doctor_requested_call), "1");
                    // With no my_type, no signal is sent and the streaming screen opens directly.
                    startActivityWithBundle(LiveStreamingActivity2.class, extras, false);
                }
            } else if(pushResponse.getNotification_type().equals("709")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                Appointment tempAppointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);
                extras.putSerializable(Appointment.class.getCanonicalName(), tempAppointment);

                // For type 709, only walletVisible "1" opens the wallet screen; every other value
                // leaves this branch without starting anything.
                if (tempAppointment.getWalletVisible().equals("1")) {
                    startActivityWithoutBundle(WalletDetailsActivity.class, false);
                }
            } else if(pushResponse.getNotification_type().equals("1109")) {
                Gson gson = new Gson();
                extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);

                OrderObject orderObject = gson.fromJson(pushResponse.getDataPushNotification(), OrderObject.class);
                extras.putSerializable(OrderObject.class.getCanonicalName(), orderObject);

                // For type 1109, a null walletVisible or any value other than "1" starts nothing.
                if (orderObject.getWalletVisible() != null &&
                        orderObject.getWalletVisible().equals("1")) {
                    startActivityWithoutBundle(WalletDetailsActivity.class, false);
                }
            } else if(pushResponse.getNotification_type().equals("1401")) {
                // Types 1401, 1402 and 1404 each log their own event and then open a Novo screen
                // without extras; 1402 and 1404 open the same screen.
                AppUtils.getInstance().sendEvent(this, "novo_tap_notification_quiz_not_filled", null, 2);
                startActivityWithoutBundle(NovoIntroductionActivity.class, false);
            } else if(pushResponse.getNotification_type().equals("1402")) {
                AppUtils.getInstance().sendEvent(this, "novo_tap_notification_payment_reminder", null, 2);
                startActivityWithoutBundle(BookNovoSubscriptionActivity.class, false);
            } else if(pushResponse.getNotification_type().equals("1403")) {
                AppUtils.getInstance().sendEvent(this, "novo_tap_notification_payment_done", null, 2);
                // For type 1403, only the subscription id is copied into a new OrderObject, so the
                // thank-you screen receives an order with just its id set.
                NovoSubscription subscription = new Gson().fromJson(pushResponse.getDataPushNotification(), NovoSubscription.class);

                OrderObject orderObject = new OrderObject();
                orderObject.setOrderId(subscription.getId());

                extras.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
                startActivityWithBundle(NovoPaymentThankYouActivity.class, extras, true);
            } else if(pushResponse.getNotification_type().equals("1601")) {
                AppUtils.getInstance().sendEvent(this, "retail_tap_notification_payment_done", null, 2);
                RetailSubscription subscription = new Gson().fromJson(pushResponse.getDataPushNotification(), RetailSubscription.class);

                OrderObject orderObject = new OrderObject();
                // The retail subscription id is turned into text with String.valueOf before going
                // into the order id.
                orderObject.setOrderId(String.valueOf(subscription.getId()));

                extras.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
                startActivityWithBundle(RetailPaymentThankYouActivity.class, extras, true);
            }else if(pushResponse.getNotification_type().equals("1404")) {
                AppUtils.getInstance().sendEvent(this, "novo_tap_notification_subs_expired", null, 2);
                startActivityWithoutBundle(BookNovoSubscriptionActivity.class, false);
            }
        }

        // Reached after any branch completes, including unmatched or null types. The type is
        // "custom" only for the ear, nose, 612, 613, 614, 615 and 616 branches, and "push"
        // everywhere else.
        Bundle notficationBundle = new Bundle();
        notficationBundle.putString("type", notficationTYpe);
        AppUtils.getInstance().sendEvent(this, "tap_notification_marham", notficationBundle, 2);

    }

    /**
     * Parses the payload into the appointment field before deciding, because the chat path reads
     * that field only later, inside chatListener. onAppStartStub is called for every code before
     * the switch. Codes other than the three cases fall through with no action.
     */
    private void handleDoctorCallType(String notG, Gson gson) {

        appointment = gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class);

        AppUtils.getInstance().onAppStartStub(this);
        switch(notG) {
            case "1014" :
                // With AppUtils.enabled, 1014 goes to chat; otherwise it opens the reports chat
                // screen with type "10".
                if (AppUtils.enabled) {
                    startChatWithDoctor(notG);
                } else {
                    openReportsChat(gson);
                }
                break;
            case "1017" :
                // With AppUtils.enabled, 1017 goes to chat; otherwise it opens the waiting area.
                if (AppUtils.enabled) {
                    startChatWithDoctor(notG);
                } else {
                    openWaitingArea(gson);
                }
                break;
            case "1020" :

                // Code 1020 always goes to chat, and it passes "1021", so openUserChat later
                // receives 1021 rather than the incoming code.
                startChatWithDoctor("1021");
                break;
        }

    }

    /**
     * With clearStack true, FLAG_ACTIVITY_MULTIPLE_TASK is added to FLAG_ACTIVITY_NEW_TASK, which
     * makes the system start a new task rather than bring an existing one forward. Neither flag
     * removes activities already on a stack.
     */
    private void startActivityWithBundle(Class className, Bundle bundle, boolean clearStack) {
        Intent intent = new Intent(this, className);

        if(clearStack) {
            // setFlags replaces any flags already on the intent, so exactly one of these two
            // combinations is applied.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // putExtras copies the bundle's entries into the intent. The screen therefore sees every
        // key added to extras up to this call.
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Same flag handling as startActivityWithBundle, but the intent carries no extras.
     */
    private void startActivityWithoutBundle(Class className, boolean clearStack) {
        Intent intent = new Intent(this, className);

        if(clearStack) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        startActivity(intent);
    }

    /**
     * Opening the chat happens asynchronously. This method only stores the type, registers
     * chatListener and starts the login, and the chat opens when onUserSelected fires.
     */
    private void startChatWithDoctor(String notG) {

        Toast.makeText(this, "Loading Chat, Please wait ...", Toast.LENGTH_LONG).show();

        // The type has to be stored before the login call, because chatListener reads it when the
        // user arrives.
        pendingNotificationType = notG;
        // The listener is registered before login so that the user callback has somewhere to go.
        BeldeTroManager.getInstance().setListener(chatListener);

        // Logs in with the user name and id stored for the currently logged-in user.
        BeldeTroManager.getInstance().loginAndOpenChat(this, FileHelper.getInstance().getCurrentLoggedInUserName(this),
                FileHelper.getInstance().getCurrentLoggedInUserId(this));

    }

    /**
     * Parses the payload again instead of reusing the appointment field that handleDoctorCallType
     * just filled. It marks the screen type as "10".
     */
    private void openReportsChat(Gson gson) {
        extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
        extras.putSerializable(Appointment.class.getCanonicalName(), gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class));

        extras.putString(context.getResources().getString(R.string.type), "10");
        startActivityWithBundle(ReportsChatAndPrescriptionActivity.class, extras, false);
    }

    private void openWaitingArea(Gson gson) {
        extras.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, pushResponse);
        extras.putSerializable(Appointment.class.getCanonicalName(), gson.fromJson(pushResponse.getDataPushNotification(), Appointment.class));
        // The calledViaWaitingArea extra is set to "1" so the waiting area receives it alongside
        // the payload and appointment.
        extras.putString(context.getResources().getString(R.string.calledViaWaitingArea), "1");
        startActivityWithBundle(WaitingAreaActivity.class, extras, false);
    }

    /**
     * Sends the type "1004" signal for the appointment passed in rather than the appointment
     * field. It uses request code 21 like the other two senders, so its result is handled by the
     * same onSuccess and onFailure checks.
     */
    private void sendLiveStreamRequest(Appointment chosenAppointment) {

        HashMap<String, String> postParams = new HashMap<String,String>();
        MarhamApiClient api = new MarhamApiClient();
        postParams.put(context.getString(R.string.app_type_key), "1");
        postParams.put(context.getString(R.string.onlineConsultationId), chosenAppointment.getOnlineConsultationId());
        postParams.put(context.getString(R.string.notificationTYPE), "1004");
        postParams.put(context.getString(R.string.sendToPatient), "0");
        postParams.put(context.getString(R.string.sendToDoctor), "1");

        pendingRequest = new ResponseCallback<>(this, 21);
        api.sendOnlineConsultationSignal(postParams).enqueue(pendingRequest);
    }

}
