/*
 * Process-wide registry that gives each app id one core controller, one event controller and one
 * device component, built on first request and reused afterwards. Every getter is synchronized on
 * the registry, so concurrent first requests for the same id still yield one object.
 */
package com.moengage.core.instance;

import android.content.Context;

import com.moengage.core.instance.model.SdkInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one controller of each kind per app id, built on first use.
 */
public final class CoreComponents {

    public static final CoreComponents instance = new CoreComponents();

    /**
     * Keyed by app id and never cleared; a later SdkInstance with a known id gets the controller
     * built with the first one.
     */
    private final Map<String, CoreController> coreControllers = new HashMap<>();
    private final Map<String, EventController> eventControllers = new HashMap<>();
    private final Map<String, DeviceComponent> deviceComponents = new HashMap<>();

    private CoreComponents() {
    }

    public synchronized CoreController getCoreController(Context context, SdkInstance sdkInstance) {
        String appId = sdkInstance.getInstanceMeta().getAppId();
        CoreController controller = coreControllers.get(appId);
        if (controller == null) {
            // Stores the application context rather than the caller's context, which may be a
            // short-lived Activity.
            controller = new CoreController(context.getApplicationContext(), sdkInstance);
            coreControllers.put(appId, controller);
        }
        return controller;
    }

    public synchronized EventController getEventController(Context context, SdkInstance sdkInstance) {
        String appId = sdkInstance.getInstanceMeta().getAppId();
        EventController controller = eventControllers.get(appId);
        if (controller == null) {
            controller = new EventController();
            eventControllers.put(appId, controller);
        }
        return controller;
    }

    public synchronized DeviceComponent getDeviceComponent(SdkInstance sdkInstance) {
        String appId = sdkInstance.getInstanceMeta().getAppId();
        DeviceComponent component = deviceComponents.get(appId);
        if (component == null) {
            component = new DeviceComponent(sdkInstance);
            deviceComponents.put(appId, component);
        }
        return component;
    }
}
