/*
 * Sends one location report for each start command while holding a low-priority foreground
 * notification. onStartCommand first goes to the foreground, then builds the request from the
 * stored user id, the device id and LocationHelper's parameters. It turns each value into a text
 * part and enqueues the request; either callback then leaves the foreground and stops the service
 * for that start id.
 */
package controllers.marham.marhammed.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the device's location once per start: the user id ("0" when none is stored), the device id
 * and LocationHelper's location parameters, each as one part. It runs in the foreground while the
 * request is open and stops when the answer or the failure arrives.
 */
public class LocationUpdateService extends Service {

    private static final String CHANNEL_ID = "location_updates";
    /**
     * One id for every start, so overlapping starts share and replace a single notification.
     */
    private static final int NOTIFICATION_ID = 4;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Comes before the network work, so the foreground call is made at once after a
        // startForegroundService.
        startInForeground();
        // The start id travels on to stop, so stopSelf ends the service only when this was the
        // latest start.
        sendLocation(startId);
        // The system does not restart the service if it is killed before the answer arrives.
        return START_NOT_STICKY;
    }

    /**
     * A service started with startForegroundService must call startForeground soon after.
     */
    private void startInForeground() {
        // Notification channels exist only from Android 8.0; creating an existing channel again
        // leaves it as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Location", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.marham_inapp_notification)
                .setContentTitle("Updating your location")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    private void sendLocation(final int startId) {
        LocationHelper locationHelper = new LocationHelper(this);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "userId", "0"));
        params.put("device_id", AppUtils.getInstance().getDeviceId(this));
        // Added last, so a location key equal to user_id or device_id would replace the value put
        // above.
        params.putAll(locationHelper.buildLocationParams(locationHelper));
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value becomes an empty text part rather than being left out.
            parts.put(param.getKey(), RequestBody.create(MediaType.parse("text/plain"), param.getValue() != null ? param.getValue() : ""));
        }
        new MarhamApiClient(this).updateLocationDetail(parts).enqueue(new Callback<ServerResponse2>() {
            @Override
            public void onResponse(Call<ServerResponse2> call, Response<ServerResponse2> response) {
                // Any HTTP answer, error statuses included, ends the work; nothing in the response
                // is read.
                stop(startId);
            }

            @Override
            public void onFailure(Call<ServerResponse2> call, Throwable t) {
                stop(startId);
            }
        });
    }

    private void stop(int startId) {
        // true removes the notification along with the foreground state.
        stopForeground(true);
        stopSelf(startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only: binding returns no interface.
        return null;
    }
}
