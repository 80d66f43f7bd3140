package com.moengage.core.instance;

import android.content.Context;

import com.moengage.core.instance.model.DeviceAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Attributes set since the last flush, by name; setting a name again replaces its value.
 */
public final class AttributeController {

    private final Map<String, Object> pending = new HashMap<>();

    AttributeController() {
    }

    public synchronized void setAttribute(Context context, DeviceAttribute attribute) {
        pending.put(attribute.getName(), attribute.getValue());
    }

    /**
     * Returns the pending attributes and starts a new, empty set.
     */
    synchronized Map<String, Object> takePending() {
        Map<String, Object> taken = new HashMap<>(pending);
        pending.clear();
        return taken;
    }
}
