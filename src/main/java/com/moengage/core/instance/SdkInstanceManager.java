/*
 * Keeps a registry of at most five SDK instances keyed by app id, plus a reference to the one
 * marked default. addInstanceIfPossible logs the current state and then stores the instance while
 * holding the shared lock; getInstance and getAllInstances read under that same lock, while
 * getDefaultInstance and getInstanceMap read without it.
 */
package com.moengage.core.instance;

import com.moengage.core.instance.logger.LoggerHelper;
import com.moengage.core.instance.model.SdkInstance;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SdkInstanceManager {

    public static final SdkInstanceManager instance = new SdkInstanceManager();

    private static final Object lock = new Object();

    /**
     * volatile so getDefaultInstance sees the latest assignment without taking the lock.
     */
    private static volatile SdkInstance defaultInstance;

    private static final Map<String, SdkInstance> instances = new LinkedHashMap<>();

    private SdkInstanceManager() {

    }

    /**
     * Returns the live map itself, not a copy, and without taking the lock.
     */
    public static Map getInstanceMap() {
        return instances;
    }

    private boolean hasCapacity() {
        return (instances.size() < 5);
    }

    public final boolean addInstanceIfPossible(SdkInstance sdkInstance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");

        synchronized (lock) {
            LoggerHelper.Logger logger = LoggerHelper.Companion;
            LoggerHelper.Logger.log(logger, 0, null, InstanceCountLogger.INSTANCE, 3, null);
            LoggerHelper.Logger.log(logger, 0, null, DefaultInitLogger.INSTANCE, 3, null);
            LoggerHelper.Logger.log(logger, 0, null, new IncomingDefaultLogger(sdkInstance), 3, null);

            // Capacity is checked before the key: with four stored an add succeeds, but once five
            // are stored even an app id already present is rejected rather than replaced.
            if (instance.hasCapacity()) {
                // A later default instance overwrites an earlier one, while a non-default add
                // leaves defaultInstance untouched.
                if (sdkInstance.getInstanceMeta().isDefaultInstance()) defaultInstance = sdkInstance;
                instances.put(sdkInstance.getInstanceMeta().getAppId(), sdkInstance);

                return true;
            } else {
                // Limit reached: log and ignore the instance.
                LoggerHelper.Logger.log(logger, 0, null, MaxLimitLogger.INSTANCE, 3, null);
            }
        }

        return false;
    }

    public final Map<String, SdkInstance> getAllInstances() {
        synchronized (lock) {
            return new LinkedHashMap<>(instances);
        }
    }

    public final SdkInstance getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the SdkInstance for the provided app-id
     * */
    public final SdkInstance getInstance(String appId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "appId");

        synchronized (lock) {
            return instances.get(appId);
        }
    }
}
