package controllers.marham.marhammed.jobs;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A device's messaging token, which the host cannot get from the messaging service itself. */
@Implements(FirebaseMessaging.class)
public class ShadowFcmToken {

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult("device-token-1");
    }
}
