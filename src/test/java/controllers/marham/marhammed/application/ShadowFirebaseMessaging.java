package controllers.marham.marhammed.application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.UUID;

/**
 * Google Play services' part of messaging in the host: hands the app the device's messaging token, made
 * once for each install of the app, as Play services registers the device. Named in robolectric.properties,
 * so every run of the app has it.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    private static String token;

    @Resetter
    public static void reset() {
        token = null;
    }

    @Implementation
    protected Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }
}
