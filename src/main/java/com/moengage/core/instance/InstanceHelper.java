/*
 * Gives callers one entry point to per-instance SDK services: most methods first reject null
 * arguments, then forward to a controller or component that CoreComponents returns for the given
 * SdkInstance, or to a process-wide manager such as PushManager, ReportsManager or
 * NotificationHandler. Only registerListener does more than forward, walking every instance known
 * to SdkInstanceManager so a listener also reaches the other instances. The class keeps no state
 * of its own.
 */
package com.moengage.core.instance;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.internal.data.reports.ReportsManager;
import com.moengage.core.internal.push.PushManager;
import com.moengage.core.instance.model.DataStore;
import com.moengage.core.instance.model.DeviceAttribute;
import com.moengage.core.instance.model.Preference;
import com.moengage.core.instance.model.SdkInstance;
import com.moengage.core.instance.model.TokenType;
import com.moengage.core.instance.model.UserSettings;
import com.moengage.core.instance.model.AttributeType;
import com.moengage.core.instance.model.listeners.DataListener;
import com.moengage.core.instance.model.db.StorageProvider;
import com.moengage.core.instance.model.db.entity.InboxEntity;
import com.moengage.core.instance.storage.StorageProviderFactory;
import com.moengage.core.instance.notification.NotificationHandler;

import java.util.Map;

public final class InstanceHelper {

    /**
     * The constructor is private, so all calls go through this one shared object.
     */
    public static final InstanceHelper instance = new InstanceHelper();

    private InstanceHelper() {
    }

    public final StorageProvider getStorageProvider(Context context, SdkInstance sdkInstance) {
        // Kotlin null checks throw at once with the parameter name, so a null argument fails here
        // rather than deep inside the factory or a controller; the same guard opens the other
        // methods.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        // Storage comes from the factory for this context and instance, not from the core
        // controller used by the getters below.
        return StorageProviderFactory.instance.create(context, sdkInstance);
    }

    /**
     * Returns the {@link Preference} with the given name.
     */
    public final Preference getPreference(Context context, SdkInstance sdkInstance, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");

        // The name is resolved by the core controller obtained for this context and instance.
        return CoreComponents.instance.getCoreController(context, sdkInstance).getPreference(name);
    }

    /**
     * Returns the {@link UserSettings} of the instance.
     */
    public final UserSettings getUserSettings(Context context, SdkInstance sdkInstance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");

        return CoreComponents.instance.getCoreController(context, sdkInstance).getUserSettings();
    }

    /**
     * Returns the {@link DataStore} of the instance.
     */
    public final DataStore getDataStore(Context context, SdkInstance sdkInstance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");

        return CoreComponents.instance.getCoreController(context, sdkInstance).getDataStore();
    }

    /**
     * Takes no SdkInstance: the refresh is handed to PushManager as a whole, not to one instance's
     * controller.
     */
    public final void refreshPush(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        PushManager.instance.refreshPush(context);
    }

    /**
     * Registers the listener on the given instance and on every other known instance.
     *
     * @param dataListener listener for callbacks
     */

    public final void registerListener(Context context, SdkInstance sdkInstance, DataListener dataListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");

        // The target instance gets the listener as a direct listener, while every other instance
        // receives it below as a shared listener; dataListener itself is not null-checked and is
        // passed on as given.
        CoreComponents.instance.getEventController(context, sdkInstance).addListener(dataListener);

        // getAllInstances returns a copy made under the manager's lock, so adds running meanwhile
        // do not disturb this loop, and instances added after the copy is taken never receive the
        // listener.
        for (SdkInstance it : SdkInstanceManager.instance.getAllInstances().values()) {
            // Instances are matched by app id, not by reference; with instances A, B and C
            // registered and A passed in, B and C get shared listeners and A keeps only its direct
            // one.
            if(kotlin.jvm.internal.Intrinsics.areEqual(it.getInstanceMeta().getAppId(), sdkInstance.getInstanceMeta().getAppId())) continue;
            CoreComponents.instance.getEventController(context, it).addSharedListener(dataListener);
        }
    }

    public final void updatePushToken(Context context, SdkInstance sdkInstance, TokenType tokenType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenType, "tokenType");

        // The token update runs through the instance's device component and its token controller,
        // which are obtained without a Context; the context goes to updatePushToken instead.
        CoreComponents.instance.getDeviceComponent(sdkInstance).getTokenController().updatePushToken(context, tokenType);
    }

    public final void handlePushPayload(Context context, Map<String, String> payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");

        // No instance is given here; which instance handles the payload is left to PushManager.
        PushManager.instance.handlePushPayload(context, payload);
    }

    public final void onPushReceived(Context context, SdkInstance sdkInstance, Bundle pushPayload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushPayload, "pushPayload");

        // NotificationHandler takes the payload before the instance, the reverse of this method's
        // parameter order.
        NotificationHandler.instance.onPushReceived(context, pushPayload, sdkInstance);
    }


    /**
     * Enable or disable the tracking
     *
     * @param isTracking Enable/Disable flag
     */
    public final void setTrackingEnabled(Context context, SdkInstance sdkInstance, boolean isTracking) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        // The flag is applied through the core controller obtained for this instance.
        CoreComponents.instance.getCoreController(context, sdkInstance).setTrackingEnabled(isTracking);
    }

    public final long insertInboxEntity(Context context, SdkInstance sdkInstance, InboxEntity inboxEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inboxEntity, "inboxEntity");
        // Returns the long produced by the core controller's insert unchanged.
        return CoreComponents.instance.getCoreController(context, sdkInstance).insertInboxEntity(inboxEntity);
    }

    /**
     * Saves a token under the given key.
     *
     * @param key     for token
     * @param token   is token value to be saved.
     */
    public final void saveToken(Context context, SdkInstance sdkInstance, String key, String token) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");

        // Both key and token must be non-null to get this far; they reach the controller as given.
        CoreComponents.instance.getCoreController(context, sdkInstance).saveToken(key, token);
    }

    public final void flushEvents(Context context, SdkInstance sdkInstance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        // Flushing goes through the device component, like token and attribute updates, rather
        // than the core controller; 0L and the trailing 2 and null are fixed on every call, so
        // callers cannot choose them here.
        EventFlusher.flush(CoreComponents.instance.getDeviceComponent(sdkInstance), context, 0L, 2, null);
    }

    public final void processReports(Context context, SdkInstance sdkInstance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance,"sdkInstance");
        // The instance is passed straight through to ReportsManager, with no controller lookup in
        // this class.
        ReportsManager.instance.processReports(context,sdkInstance);
    }

    public final void setDeviceAttribute(Context context, String attributeName, Object attributeValue, SdkInstance sdkInstance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        // A null value is rejected here, so null never reaches the attribute controller.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributeValue, "attributeValue");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        // Name and value are wrapped in a DeviceAttribute tagged AttributeType.DEVICE before being
        // handed to the device component's attribute controller.
        CoreComponents.instance.getDeviceComponent(sdkInstance).getAttributeController().setAttribute(context, new DeviceAttribute(attributeName, attributeValue, AttributeType.DEVICE));
    }

}
