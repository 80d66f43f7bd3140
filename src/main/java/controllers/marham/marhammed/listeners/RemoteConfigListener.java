package controllers.marham.marhammed.listeners;

/**
 * Single callback that receives the fetched FirebaseRemoteConfig object.
 */
public interface RemoteConfigListener {
    void onConfigFetched(com.google.firebase.remoteconfig.FirebaseRemoteConfig config);
}
