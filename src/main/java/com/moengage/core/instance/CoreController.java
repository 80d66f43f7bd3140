/*
 * Per-instance core state, which CoreComponents builds once per app id. Settings stay in memory,
 * tokens go through a DataStore over the instance's own file, other named files are opened on
 * demand, and inbox rows are handed to a storage provider.
 */
package com.moengage.core.instance;

import android.content.Context;

import com.moengage.core.instance.model.DataStore;
import com.moengage.core.instance.model.Preference;
import com.moengage.core.instance.model.SdkInstance;
import com.moengage.core.instance.model.UserSettings;
import com.moengage.core.instance.model.db.entity.InboxEntity;
import com.moengage.core.instance.storage.StorageProviderFactory;

/**
 * Settings, stored values and inbox of one instance. Stored values go to the preference file
 * "core_" followed by the app id.
 */
public final class CoreController {

    private final Context context;
    private final SdkInstance sdkInstance;
    /**
     * Held in memory only; tracking starts on, and setTrackingEnabled changes it for this process.
     */
    private final UserSettings userSettings = new UserSettings();
    private final DataStore dataStore;

    CoreController(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        // Example: app id "app1" gives the file "core_app1", so each instance's stored values stay
        // apart.
        this.dataStore = new DataStore(context.getSharedPreferences("core_" + sdkInstance.getInstanceMeta().getAppId(), Context.MODE_PRIVATE));
    }

    public Preference getPreference(String name) {
        // The name is used as given, without the app-id suffix, so instances asking for the same
        // name share one file.
        return new Preference(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public void setTrackingEnabled(boolean isTracking) {
        userSettings.setTrackingEnabled(isTracking);
    }

    public long insertInboxEntity(InboxEntity inboxEntity) {
        return StorageProviderFactory.instance.create(context, sdkInstance).insertInboxEntity(inboxEntity);
    }

    public void saveToken(String key, String token) {
        dataStore.putString(key, token);
    }
}
