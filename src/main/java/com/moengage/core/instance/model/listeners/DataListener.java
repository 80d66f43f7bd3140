package com.moengage.core.instance.model.listeners;

import java.util.Map;

/**
 * Receives the attributes an instance flushes, by name.
 */
public interface DataListener {

    void onData(Map<String, Object> data);
}
