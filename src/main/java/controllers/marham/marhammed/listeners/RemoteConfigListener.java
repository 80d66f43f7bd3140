package controllers.marham.marhammed.listeners;

/**
 * Single callback that receives the fetched n_2 config object.
 */
public interface RemoteConfigListener {
    void onConfigFetched(com.google.firebase.remoteconfig.n_2 config);
}
