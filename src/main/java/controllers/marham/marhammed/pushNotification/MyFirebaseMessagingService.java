/*
 * Receives Firebase Cloud Messaging pushes and registration tokens, and turns each push into a
 * system notification, a local broadcast, a direct activity start or a server call, depending on
 * its type string. onMessageReceived hands payloads from the third-party push SDK to that SDK. It
 * parses every other payload with Gson into a ServerResponsePushNotification and routes it by type
 * through separate builders for incoming calls, reminders and all other messages, each with an API
 * 26+ variant that gets its channel from createChannel and a legacy variant for older devices.
 * Typed pushes also store and broadcast the unseen counter. onNewToken stores the token in the
 * class's only field and posts it to the server twice, while the ServerResponseCallback methods
 * act only on request code 21, opening the dashboard when that request fails.
 */
package controllers.marham.marhammed.pushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.beldetro.pro.uikit.ui_resources.utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.VisitedDoctorActivity;
import controllers.marham.marhammed.activities.videoconsultation.LiveStreamingActivity2;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.PushNotificationObjects.ServerResponsePushNotification;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.pushNotification.activities.PushNotificationHandlerActivity;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.VibrationHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Firebase calls onNewToken and onMessageReceived on this service. The ServerResponseCallback
 * methods receive the result of the consultation signal that sendConsultationUpdate sends, which
 * passes this service to its ResponseCallback.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService implements ServerResponseCallback {
    /**
     * Latest registration token. updateToken sets it before either registration request is built,
     * and the success callback in registerFcmToken reads it again when the response arrives. So if
     * another token arrives before an earlier response, the newer token is the one saved.
     */
    private String fcmToken;


    /**
     * Forwards a parsed push to in-app listeners through LocalBroadcastManager, with the
     * notification as a Parcelable stored under the class's canonical name. The action string
     * equals the type, except 1012, which reuses action 1001. Types with no case here, such as
     * 1008, are not broadcast at all. Local broadcasts reach only receivers in this app's process.
     */
    private void broadcastNotificationType(ServerResponsePushNotification serverResponse) {
        // Only called from inside onMessageReceived's non-null type check, so this string switch
        // never receives null.
        final String notificationType = serverResponse.getNotification_type();
        switch (notificationType) {
            case "1012":
                //1012 is broadcast with the 1001 action
                Intent broadcastIntent = new Intent("1001");
                Bundle args = new Bundle();
                args.putParcelable(ServerResponsePushNotification.class.getCanonicalName(), serverResponse);
                broadcastIntent.putExtras(args);
                // Delivered to receivers registered with LocalBroadcastManager for this action,
                // not to receivers registered with the system.
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                break;
            case "1011":
                Intent callAcceptedIntent = new Intent("1011");
                Bundle callAcceptedArgs = new Bundle();
                callAcceptedArgs.putParcelable(ServerResponsePushNotification.class.getCanonicalName(), serverResponse);
                callAcceptedIntent.putExtras(callAcceptedArgs);
                LocalBroadcastManager.getInstance(this).sendBroadcast(callAcceptedIntent);
                break;
            case "1002":
                // Removes notification id 1, the id that call and reminder notifications are
                // posted under, before listeners hear of 1002. onMessageReceived has already
                // cancelled the same id for this type.
                AppUtils.getInstance().cancelNotification(this, 1);
                Intent callCancelledIntent = new Intent("1002");
                Bundle callCancelledArgs = new Bundle();
                callCancelledArgs.putParcelable(ServerResponsePushNotification.class.getCanonicalName(), serverResponse);
                callCancelledIntent.putExtras(callCancelledArgs);
                LocalBroadcastManager.getInstance(this).sendBroadcast(callCancelledIntent);
                break;
            // By the time this case runs, onMessageReceived has already cleared every notification
            // this app has posted.
            case "1003":
                Intent broadcastIntent4 = new Intent("1003");
                Bundle args4 = new Bundle();
                args4.putParcelable(ServerResponsePushNotification.class.getCanonicalName(), serverResponse);
                broadcastIntent4.putExtras(args4);
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent4);
                break;
        }
    }

    //receives a new registration token
    @Override
    public void onNewToken(String token) {
        // Every new token goes through updateToken, which registers it with the backend and saves
        // it locally only on a successful response.
        updateToken(token);
    }

    /**
     * Once parsed, a push is routed by comparing its type string. The checks for 1001, 1003, the
     * cancel group and 1012 are independent ifs, and the 403 check that follows runs for every
     * type. So a push can be broadcast by one branch and still be shown by showNotification
     * afterwards.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A null message or a null getData() ends handling before parsing, so nothing is shown, counted
        // or broadcast.
        if (message == null) return;
        if (message.getData() == null) return;

        message.getData();
        //payloads of the third-party push SDK are handed over to it
        if (com.moengage.pushbase.MoEPushHelper.getInstance().isFromMoEngagePlatform(message.getData())) {
            // The SDK receives the application context and the raw data map. The return keeps
            // these pushes out of the type routing, the counters and the broadcasts below.
            com.moengage.firebase.MoEFireBaseHelper.getInstance().passPushPayload(getApplicationContext(), message.getData());
            return;
        }

        //parse data dictionary as json object
        JSONObject messagePayload = new JSONObject(message.getData());

        // JSONObject(Map) turns the string-to-string data map into JSON text so that Gson can fill
        // the notification object by field name. Every value arrives as a string, which is why
        // types are compared as strings such as "1001".
        Gson gson = new Gson();
        ServerResponsePushNotification notification = gson.fromJson(messagePayload.toString(), ServerResponsePushNotification.class);
        // A push without a type field skips all routing and both counter updates, and the else
        // branch shows it as a plain notification.
        if (notification.getNotification_type() != null) {
            // 1001 is the type that leads to the call notification or to LiveStreamingActivity2.
            if (notification.getNotification_type().equals("1001")) {

                // While the shared AppUtils.enabled flag is true, no call UI appears. Instead, the
                // payload's data field is parsed into an Appointment and reported to the server
                // through sendConsultationUpdate.
                if (AppUtils.enabled) {
                    sendConsultationUpdate(gson.fromJson(notification.getDataPushNotification(), Appointment.class));
                } else {

                    // Vibration starts before any UI check, so it happens on every API level.
                    // Below API 23 this branch does nothing else.
                    VibrationHelper.getInstance().vibrate(20000, this);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Without the draw-over-other-apps permission, the activity is not started
                        // directly. The user gets a notification with Accept and Decline actions
                        // and a full-screen intent instead.
                        if (!Settings.canDrawOverlays(this)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showCallNotification(notification);
                            } else {
                                showCallNotificationLegacy(notification);
                            }
                        } else {
                            // Carries the notification under BUNDLE_KEY, the Appointment under its
                            // canonical class name and is_doctor_requested_call "1". Unlike the
                            // call notification, it adds no notification id key and leaves the
                            // appointment type as parsed.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, notification);
                            bundle.putSerializable(Appointment.class.getCanonicalName(), gson.fromJson(notification.getDataPushNotification(), Appointment.class));
                            bundle.putString(getString(R.string.is_doctor_requested_call), "1");
                            // false sets only FLAG_ACTIVITY_NEW_TASK, which any activity start
                            // from a service context needs.
                            startActivityWithExtras(LiveStreamingActivity2.class, bundle, false);
                        }
                    }

                }

            }

            // Clears every notification this app has posted, including an ongoing call or
            // reminder, before listeners are told of 1003.
            if (notification.getNotification_type().equals("1003")) {
                NotificationManagerCompat.from(this).cancelAll();
                broadcastNotificationType(notification);
            }

            // The three types share the cancellation. 1002 and 1011 then reach a broadcast case,
            // while broadcastNotificationType has no case for 1008, so for 1008 only the
            // cancellation happens.
            if (notification.getNotification_type().equals("1002") || notification.getNotification_type().equals("1011") ||
                    notification.getNotification_type().equals("1008")) {
                //first cancel any previous notification
                AppUtils.getInstance().cancelNotification(this, 1);

                broadcastNotificationType(notification);
            }

            // 1012 is only forwarded here. Like every type other than 403, it can still be shown
            // by showNotification below.
            if (notification.getNotification_type().equals("1012")) {
                broadcastNotificationType(notification);
            }
            // 403 becomes the reminder notification. Every other typed push, including those
            // already handled above, goes to showNotification unless the chat flag is set.
            if (notification.getNotification_type().equals("403")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showReminderNotification(notification);
                } else {
                    showReminderNotificationLegacy(notification);
                }
            } else {
                // Utils.isChatScreenAlreadyOpened is a shared static flag. While it is true, no
                // typed push other than 403 is shown, not only chat types.
                if (!Utils.isChatScreenAlreadyOpened) {
                    showNotification(notification);
                }

            }
            // Runs for every typed push, whether or not anything was shown. The payload's unseen
            // count is stored first and then broadcast along with the notification.
            saveUnseenCounter(notification);
            broadcastUnseenCounter(notification);
        } else {
            //simply show notification with notification builder
            showNotification(notification);
        }
        if (message.getNotification() != null) {
            message.getNotification().getBody();
        }


    }


    /**
     * Chooses a builder by API level: the channel-based builder from API 26, the legacy one below.
     * It posts nothing itself for 1001, 1002 and 1011. Every other type, and an untyped push,
     * becomes a standard notification.
     */
    private void showNotification(ServerResponsePushNotification notification) {
        if (notification.getNotification_type() != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //api v26 or above
                if (notification.getNotification_type().equals("1001") || notification.getNotification_type().equals("1002") ||
                        notification.getNotification_type().equals("1011")) {
                    Settings.canDrawOverlays(this);
                } else {
                    //other notification is simply sent as notification
                    showStandardNotification(notification);
                }
            } else {
                //for older than api v26
                if (notification.getNotification_type().equals("1001") || notification.getNotification_type().equals("1002") ||
                        notification.getNotification_type().equals("1011")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Settings.canDrawOverlays(this);
                    }
                } else {
                    //simply show it as standard notification_type
                    showStandardNotificationLegacy(notification);
                }
            }
        } else {
            //check if this is default type notification which means it has no type
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showStandardNotification(notification);
            } else {
                showStandardNotificationLegacy(notification);
            }
        }
    }

    /**
     * Starts activityName from the service with the bundle as extras. Passing true adds
     * FLAG_ACTIVITY_MULTIPLE_TASK, which together with NEW_TASK makes the activity open in a new
     * task rather than join an existing one. The only caller in this class passes false.
     */
    private void startActivityWithExtras(Class activityName, Bundle bundle, boolean shouldClearPreviousActivities) {
        Intent i = new Intent(this, activityName);
        if (shouldClearPreviousActivities) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // setFlags above replaces the flags rather than adding to them, so the flags chosen there
        // are the only ones on the intent.
        i.putExtras(bundle);
        startActivity(i);

    }

    /**
     * Receivers listen for the action text "update unseen notification counter". The whole parsed
     * notification travels as a Parcelable under the class's canonical name, the same key
     * broadcastNotificationType uses.
     */
    private void broadcastUnseenCounter(ServerResponsePushNotification notification) {
        Intent broadcastIntent = new Intent("update unseen notification counter");
        Bundle args = new Bundle();
        args.putParcelable(ServerResponsePushNotification.class.getCanonicalName(), notification);
        broadcastIntent.putExtras(args);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }


    /**
     * The field must be set first, because registerFcmToken reads fcmToken instead of taking the
     * token as a parameter. Two requests are enqueued at once, one with the current user id and
     * one with a blank user id. Each request that succeeds saves the token locally, so it is saved
     * twice when both succeed.
     */
    private void updateToken(String s) {
        this.fcmToken = s;
        registerFcmToken(true);
        registerFcmToken(false);

        // The token also goes to AppUtils.trackEvent with the application context. This runs right
        // after both requests are enqueued, before either has finished.
        AppUtils.trackEvent(getApplicationContext(), s);
    }


    /**
     * API 26+ reminder for type 403. Tapping it, or its full-screen intent, opens
     * VisitedDoctorActivity. Its two actions open PushNotificationHandlerActivity with type 405
     * for yes or 606 for no_reschedule. All three intents carry the notification and the parsed
     * Appointment.
     */
    private void showReminderNotification(ServerResponsePushNotification notification) {
        NotificationChannel channel = createChannel(notification);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The channel has to exist before notify, or the notification does not appear on API 26+.
        // Creating a channel whose id already exists does not fail, so calling this on every
        // reminder is allowed.
        notificationManager.createNotificationChannel(channel);
        final long notificationId = System.currentTimeMillis();

        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, notification);
        // Parses the payload's data field into the Appointment that all three intents carry.
        Appointment appointment = gson.fromJson(notification.getDataPushNotification(), Appointment.class);
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);


        Intent resultIntent = new Intent(this, VisitedDoctorActivity.class);
        resultIntent.putExtras(bundle);
        // CLEAR_TOP finishes any activities above an existing VisitedDoctorActivity in its task
        // before the intent is delivered, instead of stacking another copy on top.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // yesIntentPending also uses request code 0, but the two intents target different
        // activities. PendingIntent matching compares the component, so the two stay separate.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
                resultIntent, pendingIntentFlags());


        //create intent for react positively
        Intent yesIntent = new Intent(this, PushNotificationHandlerActivity.class);
        yesIntent.putExtra(getString(R.string.my_type), "405");
        // The id "1" is written into the shared bundle here, so noIntent below receives it as
        // well. noIntent copies the bundle before its own putString of the same value.
        bundle.putString(getString(R.string.notification_id_key), "1");
        yesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        yesIntent.putExtras(bundle);
        PendingIntent yesIntentPending = PendingIntent.getActivity(this, 0,
                yesIntent, pendingIntentFlags());

        //create intent for no
        Intent noIntent = new Intent(this, PushNotificationHandlerActivity.class);
        noIntent.putExtra(getString(R.string.my_type), "606");
        noIntent.putExtras(bundle);
        bundle.putString(getString(R.string.notification_id_key), "1");
        noIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The yes and no intents differ only in extras, and PendingIntent matching ignores extras.
        // So no uses request code 1. If both used code 0, FLAG_UPDATE_CURRENT would make both
        // buttons deliver type 606.
        PendingIntent noIntentPending = PendingIntent.getActivity(this, 1,
                noIntent, pendingIntentFlags());


        // The default notification sound. On API 26+ the channel's sound plays and the builder's
        // setSound is not used.
        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setOngoing stops the user from swiping the notification away, and setAutoCancel removes
        // it when its content is tapped. With high priority and category "call", the full-screen
        // intent may open VisitedDoctorActivity straight away, for example on a locked screen.
        NotificationCompat.Builder b = new NotificationCompat.Builder(this, channel.getId())
                .setSmallIcon(R.drawable.marham_inapp_notification)
                .setContentTitle(notification.getHeading())
                .setContentText(notification.getMessage())
                .addAction(0, getString(R.string.yes), yesIntentPending)
                .addAction(0, getString(R.string.no_reschedule), noIntentPending)
                .setSound(notificationUri)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("call")
                .setAutoCancel(true)
                .setFullScreenIntent(resultPendingIntent, true)
                .setContentIntent(resultPendingIntent);
        // Fixed id 1, the same value passed to AppUtils.cancelNotification elsewhere in this
        // class. Posting under an id that is already showing replaces that notification, so a
        // reminder and a call notification replace each other.
        final int notification_id = 1;

        // BigTextStyle shows the full message when the notification is expanded; otherwise the
        // content text is cut to one line.
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(notification.getMessage());
        b.setStyle(bigText);


        NotificationManager notifyManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notifyManager.notify(notification_id, b.build());

    }

    /**
     * Reminder for devices below API 26, without a channel. The actions and the content intent are
     * the same as in showReminderNotification, but only the content intent carries CLEAR_TOP here.
     */
    private void showReminderNotificationLegacy(ServerResponsePushNotification notification) {
        final long notificationId = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, notification);
        Appointment appointment = gson.fromJson(notification.getDataPushNotification(), Appointment.class);
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);


        Intent resultIntent = new Intent(this, VisitedDoctorActivity.class);
        resultIntent.putExtras(bundle);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
                resultIntent, pendingIntentFlags());


        //create intent for react positively
        Intent yesIntent = new Intent(this, PushNotificationHandlerActivity.class);
        yesIntent.putExtra(getString(R.string.my_type), "405");
        // The id key is added before each putExtras here, so both action intents carry it.
        bundle.putString(getString(R.string.notification_id_key), "1");
        yesIntent.putExtras(bundle);
        PendingIntent yesIntentPending = PendingIntent.getActivity(this, 0,
                yesIntent, pendingIntentFlags());

        //create intent for no
        Intent noIntent = new Intent(this, PushNotificationHandlerActivity.class);
        noIntent.putExtra(getString(R.string.my_type), "606");
        bundle.putString(getString(R.string.notification_id_key), "1");
        noIntent.putExtras(bundle);
        PendingIntent noIntentPending = PendingIntent.getActivity(this, 1,
                noIntent, pendingIntentFlags());


        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder b =
                null;


        // The builder without a channel id. On these API levels the priority, not a channel, sets
        // how prominently the notification is presented.
        b = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.marham_inapp_notification)
                .setContentTitle(notification.getHeading())
                .setContentText(notification.getMessage())
                .addAction(0, getString(R.string.yes), yesIntentPending)
                .addAction(0, getString(R.string.no_reschedule), noIntentPending)
                .setSound(notificationUri)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("call")
                .setAutoCancel(true)
                .setFullScreenIntent(resultPendingIntent, true)
                .setContentIntent(resultPendingIntent);

        final int notification_id = 1;

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(notification.getMessage());
        b.setStyle(bigText);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.notify(notification_id, b.build());


    }

    /**
     * API 26+ call notification for type 1001, shown when overlays are not allowed. Accept opens
     * PushNotificationHandlerActivity with type 1004 and Decline with type 1005, while tapping or
     * the full-screen intent opens LiveStreamingActivity2. All intents share one bundle holding
     * the id "1", the notification, the Appointment and is_doctor_requested_call "1".
     */
    private void showCallNotification(ServerResponsePushNotification notification) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString(getString(R.string.notification_id_key), "1");
        bundle.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, notification);
        Appointment appointment = gson.fromJson(notification.getDataPushNotification(), Appointment.class);
        // Overwrites the appointment type with "1" whatever the payload held, before the
        // Appointment is placed in the bundle.
        appointment.setAppointmentType("1");
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        bundle.putString(getString(R.string.is_doctor_requested_call), "1");


        // Type 1001 maps to channel id 1, named Appointments, at high importance in createChannel.
        NotificationChannel channel = createChannel(notification);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);

        Intent resultIntent = new Intent(this, LiveStreamingActivity2.class);
        resultIntent.putExtras(bundle);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
                resultIntent, pendingIntentFlags());


        //create intent for pickup
        Intent pickUpIntent = new Intent(this, PushNotificationHandlerActivity.class);
        pickUpIntent.putExtra(getString(R.string.my_type), "1004");
        pickUpIntent.putExtras(bundle);
        // Request code 0 is shared with resultPendingIntent, but that intent targets
        // LiveStreamingActivity2, so the two PendingIntents do not collide.
        PendingIntent pickUpPendingIntent = PendingIntent.getActivity(this, 0,
                pickUpIntent, pendingIntentFlags());


        //create intent for decline
        Intent declineIntent = new Intent(this, PushNotificationHandlerActivity.class);
        declineIntent.putExtra(getString(R.string.my_type), "1005");
        declineIntent.putExtras(bundle);
        // Accept and Decline differ only in extras, which PendingIntent matching ignores, so
        // Decline takes request code 1. With code 0, FLAG_UPDATE_CURRENT would overwrite Accept's
        // extras, and both buttons would send type 1005.
        PendingIntent declineIntentPending = PendingIntent.getActivity(this, 1,
                declineIntent, pendingIntentFlags());

        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The two actions carry the accept and reject call icons. Being ongoing with a full-screen
        // intent, the call stays visible until its content is tapped or it is cancelled by id or
        // by cancelAll.
        NotificationCompat.Builder b = new NotificationCompat.Builder(this, channel.getId())
                .setSmallIcon(R.drawable.marham_inapp_notification)
                .setContentTitle(notification.getHeading())
                .setContentText(notification.getMessage())
                .addAction(R.drawable.vector_icon_call_accept, getString(R.string.Accept), pickUpPendingIntent)
                .addAction(R.drawable.vector_icon_call_reject, getString(R.string.Decline), declineIntentPending)
                .setSound(notificationUri)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("call")
                .setAutoCancel(true)
                .setFullScreenIntent(resultPendingIntent, true)
                .setContentIntent(resultPendingIntent);
        // Id 1 is what onMessageReceived and broadcastNotificationType cancel when 1002, 1011 or
        // 1008 arrives. It is also the id the handler receives in the bundle under
        // notification_id_key.
        final int notification_id = 1;

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(notification.getMessage());
        b.setStyle(bigText);


        NotificationManager notifyManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notifyManager.notify(notification_id, b.build());

    }

    /**
     * Call notification for devices below API 26, without a channel. Decline here goes to
     * PushNotificationHandlerIntentService through PendingIntent.getService instead of to an
     * activity.
     */
    private void showCallNotificationLegacy(ServerResponsePushNotification notification) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString(getString(R.string.notification_id_key), "1");
        bundle.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, notification);
        Appointment appointment = gson.fromJson(notification.getDataPushNotification(), Appointment.class);
        appointment.setAppointmentType("1");
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        bundle.putString(getString(R.string.is_doctor_requested_call), "1");

        Intent resultIntent = new Intent(this, LiveStreamingActivity2.class);
        resultIntent.putExtras(bundle);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
                resultIntent, pendingIntentFlags());


        //create intent for pickup
        Intent pickUpIntent = new Intent(this, PushNotificationHandlerActivity.class);
        pickUpIntent.putExtra(getString(R.string.my_type), "1004");
        pickUpIntent.putExtras(bundle);
        PendingIntent pickUpPendingIntent = PendingIntent.getActivity(this, 0,
                pickUpIntent, pendingIntentFlags());


        //create intent for decline
        Intent declineIntent = new Intent(this, PushNotificationHandlerIntentService.class);
        declineIntent.putExtra(getString(R.string.my_type), "1005");
        declineIntent.putExtras(bundle);
        // A service PendingIntent is kept apart from the activity PendingIntents by its kind, and
        // request code 1 separates it from the others as well.
        PendingIntent declineIntentPending = PendingIntent.getService(this, 1,
                declineIntent, pendingIntentFlags());

        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder b = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.marham_inapp_notification)
                .setContentTitle(notification.getHeading())
                .setContentText(notification.getMessage())
                .addAction(R.drawable.vector_icon_call_accept, getString(R.string.Accept), pickUpPendingIntent)
                .addAction(R.drawable.vector_icon_call_reject, getString(R.string.Decline), declineIntentPending)
                .setSound(notificationUri)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("call")
                .setAutoCancel(true)
                .setFullScreenIntent(resultPendingIntent, true)
                .setContentIntent(resultPendingIntent);
        final int notification_id = 1;

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(notification.getMessage());
        b.setStyle(bigText);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.notify(notification_id, b.build());
    }


    /**
     * API 26+ notification for every type that showNotification does not hold back, and for
     * untyped pushes. Tapping it opens PushNotificationHandlerActivity with the notification under
     * BUNDLE_KEY.
     */
    private void showStandardNotification(ServerResponsePushNotification notification) {

        // When 1014 or 1017 is held back, id 1 is cancelled too. Other types are shown here
        // whatever the flag says, although onMessageReceived already skips every non-403 type
        // while the flag is set.
        if (notification.getNotification_type() != null && (notification.getNotification_type().equals("1014") || notification.getNotification_type().equals("1017"))) {
            //do not show notification if chat screen is already opened
            if (Utils.isChatScreenAlreadyOpened) {
                AppUtils.getInstance().cancelNotification(this, 1);
                return;
            }

        }

        // The clock in milliseconds is cast to int, which keeps its low 32 bits; for example,
        // 5000000000 becomes 705032704. Pushes arriving in different milliseconds get different
        // ids, so they stack instead of replacing each other. The same value is the PendingIntent
        // request code, so each notification keeps its own extras.
        int notificationId = (int) System.currentTimeMillis();

        Bundle bundle = new Bundle();
        bundle.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, notification);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(this, PushNotificationHandlerActivity.class);
        notificationIntent.putExtras(bundle);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationChannel channel = createChannel(notification);
        // The channel must exist before notify. createChannel gives a non-null channel for every
        // type.
        notificationManager.createNotificationChannel(channel);


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channel.getId());
        // Replaces the CLEAR_TOP added above with CLEAR_TOP plus SINGLE_TOP, so an instance
        // already on top receives the intent through onNewIntent instead of being recreated. The
        // flags have to be final before getActivity below captures the intent.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent intent = PendingIntent.getActivity(this, notificationId, notificationIntent, pendingIntentFlags());
        mBuilder.setContentTitle(notification.getHeading());
        mBuilder.setSmallIcon(R.drawable.marham_inapp_notification);
        mBuilder.setContentText(notification.getMessage());
        // DEFAULT_ALL asks for the default sound, vibration and lights, but from API 26 the
        // channel settings decide these.
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setAutoCancel(true);
        // The large icon is decoded from the launcher drawable for every notification shown.
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        mBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);
        mBuilder.setContentIntent(intent);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(notification.getMessage());
        mBuilder.setStyle(bigText);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(defaultSoundUri);
        notificationManager.notify(
                notificationId, mBuilder.build());

    }

    /**
     * Standard notification for devices below API 26. It holds back 1014 and 1017 while the chat
     * flag is set, just like the API 26+ version.
     */
    private void showStandardNotificationLegacy(ServerResponsePushNotification notification) {

        if (notification.getNotification_type() != null && (notification.getNotification_type().equals("1014") || notification.getNotification_type().equals("1017"))) {
            //do not show notification if chat screen is already opened
            if (Utils.isChatScreenAlreadyOpened) {
                AppUtils.getInstance().cancelNotification(this, 1);
                return;
            }

        }


        int notificationId = (int) System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ServerResponsePushNotification.BUNDLE_KEY, notification);
        Intent intent = new Intent(this, PushNotificationHandlerActivity.class);
        intent.putExtras(bundle);
        // A unique action string per call makes each intent different under PendingIntent matching
        // as well, on top of its distinct request code. So FLAG_UPDATE_CURRENT never merges two of
        // these notifications.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        PendingIntent pIntent = PendingIntent.getActivity(this, notificationId, intent, pendingIntentFlags());

        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setTicker(notification.getMessage());
        mBuilder.setSmallIcon(R.drawable.marham_inapp);
        // Sets the accent colour used with the small icon to the app's primary colour, read
        // through AppUtils.getColorCompat.
        mBuilder.setColor(AppUtils.getInstance().getColorCompat(this, R.color.colorPrimary));
        mBuilder.setContentTitle(notification.getHeading());
        mBuilder.setContentText(notification.getMessage());
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(notificationUri);
        mBuilder.setContentIntent(pIntent);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(notification.getMessage());
        mBuilder.setStyle(bigText);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(defaultSoundUri);
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Builds the notification and issues it.
        mNotifyMgr.notify(notificationId, mBuilder.build());

    }


    /**
     * Stores the unseen count taken straight from the payload through FileHelper. The value is not
     * counted on the device.
     */
    private void saveUnseenCounter(ServerResponsePushNotification notification) {
        FileHelper.getInstance().setUnSeenNotificationCounter(this, notification.getUnseenCount());
    }


    /**
     * Posts an online consultation signal whose keys come from string resources: app type "1", the
     * appointment's online consultation id, notification type "1005" (the same type the Decline
     * action sends), sendToPatient "0" and sendToDoctor "1". It is enqueued with request code 21,
     * the code that onFailure checks.
     */
    private void sendConsultationUpdate(Appointment appointment) {
        HashMap<String, String> map = new HashMap<>();
        MarhamApiClient apiClient = new MarhamApiClient();
        map.put(getString(R.string.app_type_key), "1");
        map.put(getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        map.put(getString(R.string.notificationTYPE), "1005");
        map.put(getString(R.string.sendToPatient), "0");
        map.put(getString(R.string.sendToDoctor), "1");
        Call onlineConsultationCall = apiClient.sendOnlineConsultationSignal(map);
        onlineConsultationCall.enqueue(new ResponseCallback<>(this, 21));
    }

    /**
     * Maps the push type to an API 26+ channel. Only callers that have already checked for API 26
     * reach it, because NotificationChannel exists only from that level. The id decides which
     * channel a notification joins, and channels sharing an id share their user settings.
     */
    private NotificationChannel createChannel(ServerResponsePushNotification notification) {
        NotificationChannel channel = null;
        if (notification.getNotification_type() != null) {
            // Channel ids by type: "1" for 101–103, 105–110, 604–616, 701–707, 801, 1001, 1006,
            // 1014, 1017, 1101–1107, 1201–1213 and the two Constants types; "2" for 203–206; "3"
            // for 17, 402, 501, 502, 602, 603 and any unlisted type; "4" for 301. For example,
            // "205" gives id 2, named Health Forum, at high importance, while an unlisted "999"
            // gives id 3 at default importance.
            if (notification.getNotification_type().equals("602")) {
                channel = new NotificationChannel("3", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("101")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("102")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("103")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("402")) {
                channel = new NotificationChannel("3", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("603")) {
                channel = new NotificationChannel("3", "General",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("205")) {
                channel = new NotificationChannel("2", "Health Forum",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Health Forum's posts and comments");
            } else if (notification.getNotification_type().equals("206")) {
                channel = new NotificationChannel("2", "Health Forum",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Health Forum's posts and comments");
            } else if (notification.getNotification_type().equals("204")) {
                channel = new NotificationChannel("2", "Health Forum",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Health Forum's posts and comments");
            } else if (notification.getNotification_type().equals("203")) {
                channel = new NotificationChannel("2", "Health Forum",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Health Forum's posts and comments");
            } else if (notification.getNotification_type().equals("501")) {
                channel = new NotificationChannel("3", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("17")) {
                // 17 is the only type whose channel is built with IMPORTANCE_NONE, on the same id
                // 3 that the other general types use.
                channel = new NotificationChannel("3", "General",
                        NotificationManager.IMPORTANCE_NONE);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("502")) {
                channel = new NotificationChannel("3", "General",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("301")) {
                channel = new NotificationChannel("4", "Vaccination",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about the vaccination schedule");
            } else if (notification.getNotification_type().equals("701")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("702")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("703")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("705")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("706")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("707")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("704")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("1006")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("801")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("616")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("1001")) {
                channel = new NotificationChannel("1", "Appointments",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about Appointment Status");
            } else if (notification.getNotification_type().equals("604")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("605")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("606")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("607")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("608")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("604")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("605")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("606")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("607")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("608")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals(Constants.GENERAL_TYPE_A)) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals(Constants.GENERAL_TYPE_B)) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("611")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("612")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("613")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("614")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("615")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1014")) {
                if (!Utils.isChatScreenAlreadyOpened) {
                    channel = new NotificationChannel("1", "General",
                            NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription("Notifies about General events");
                }

            } else if (notification.getNotification_type().equals("1017")) {
                //only show notification if we are not on chat screen
                if (!Utils.isChatScreenAlreadyOpened) {
                    channel = new NotificationChannel("1", "General",
                            NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription("Notifies about General events");
                }

            } else if (notification.getNotification_type().equals("1101")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1102")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1103")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1104")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1105")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1106")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1107")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1201")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1202")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1203")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1204")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1205")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1206")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1207")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1208")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1209")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1107")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1211")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1212")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("1213")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("105")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("106")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("107")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("108")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("109")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else if (notification.getNotification_type().equals("110")) {
                channel = new NotificationChannel("1", "General",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifies about General events");
            } else {
                channel = new NotificationChannel("3", "General",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Notifies about General events");
            }
        } else {
            // An untyped push gets channel 3 at default importance, with the push message itself
            // as the channel description.
            channel = new NotificationChannel("3", "General",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(notification.getMessage());
        }
        // Vibration is enabled on every channel built above.
        if (channel != null) {
            channel.enableVibration(true);
        } else {
            // Only the 1014 and 1017 branches can leave channel null. This keeps the return value
            // non-null, because callers use getId and createNotificationChannel without checking.
            channel = new NotificationChannel("", "",
                    NotificationManager.IMPORTANCE_DEFAULT);
        }
        return channel;
    }


    /**
     * FLAG_IMMUTABLE exists from API 23 and is added there. For apps targeting API 31+, a
     * PendingIntent with neither FLAG_IMMUTABLE nor FLAG_MUTABLE is rejected. ONE_SHOT lets each
     * PendingIntent fire once, and UPDATE_CURRENT replaces the extras of a matching existing
     * PendingIntent, which is why the builders choose request codes per intent.
     */
    private int pendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Request code 21 is the code sendConsultationUpdate gives its ResponseCallback. When that
     * request fails, AppUtils.startActivityOf opens the dashboard from the service context.
     * Failures with other codes are ignored.
     */
    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 21) {
            AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
        }

    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 21) {
            if (!response.getReturn_status().equals("Success!")) {
            }

        }

    }

    /**
     * Builds a five-field token registration call. It sends the current logged-in user id when
     * loginVersion is true and a blank id otherwise, then the fcmToken field, two fixed "1" values
     * and the device identifier. Call it only after fcmToken is set, as updateToken does. The
     * request runs asynchronously.
     */
    public void registerFcmToken(boolean loginVersion) {

        MarhamApiClient apiClient = new MarhamApiClient();
        Call<StatusDAO> call = null;
        if (loginVersion) {
            call = apiClient.postFiveFieldRequest(FileHelper.getInstance().getCurrentLoggedInUserId(this),
                    fcmToken, "1", "1", AppUtils.getInstance().getDeviceIdentifier(this));
        } else {
            call = apiClient.postFiveFieldRequest("", fcmToken, "1", "1", AppUtils.getInstance().getDeviceIdentifier(this));
        }


        call.enqueue(new Callback<StatusDAO>() {
            @Override
            public void onResponse(Call<StatusDAO> call, Response<StatusDAO> response) {
                // isSuccessful is true only for HTTP 2xx. A 2xx response with no body is skipped
                // here instead of failing when its status is read.
                if (response.isSuccessful() && response.body() != null) {
                    // The token is saved only when the status equals "Success!" exactly,
                    // punctuation included. Any other status, or a failed request, leaves the
                    // saved token unchanged.
                    if (response.body().getReturn_status().equals("Success!")) {
                        //token is updated
                        FileHelper.getInstance().saveFCMtoken(getApplicationContext(), fcmToken);
                    } else if (response.body().getReturn_status().equals("Failed")) {
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusDAO> call, Throwable t) {

            }
        });
    }

}
