/*
 * Caches one StorageProvider per app id in a map that lives as long as this singleton. Later calls
 * with the same app id return the same object, and the Context argument plays no part in the
 * lookup.
 */
package com.moengage.core.instance.storage;

import android.content.Context;

import com.moengage.core.instance.model.SdkInstance;
import com.moengage.core.instance.model.db.StorageProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each app id one StorageProvider, built on first use and reused afterwards.
 */
public final class StorageProviderFactory {

    public static final StorageProviderFactory instance = new StorageProviderFactory();

    private final Map<String, StorageProvider> providers = new HashMap<>();

    private StorageProviderFactory() {
    }

    /**
     * Synchronized so that two threads asking for a new app id at once cannot each build and store
     * a separate provider.
     */
    public synchronized StorageProvider create(Context context, SdkInstance sdkInstance) {
        String appId = sdkInstance.getInstanceMeta().getAppId();
        StorageProvider provider = providers.get(appId);
        if (provider == null) {
            provider = new StorageProvider();
            providers.put(appId, provider);
        }
        return provider;
    }
}
