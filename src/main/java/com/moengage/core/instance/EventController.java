package com.moengage.core.instance;

import com.moengage.core.instance.model.listeners.DataListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listeners of one instance: its own, and those shared from other instances. Both kinds get the
 * data the instance flushes.
 */
public final class EventController {

    private final List<DataListener> listeners = new ArrayList<>();
    private final List<DataListener> sharedListeners = new ArrayList<>();

    EventController() {
    }

    public synchronized void addListener(DataListener dataListener) {
        listeners.add(dataListener);
    }

    public synchronized void addSharedListener(DataListener dataListener) {
        sharedListeners.add(dataListener);
    }

    void notifyListeners(Map<String, Object> data) {
        List<DataListener> all;
        synchronized (this) {
            all = new ArrayList<>(listeners);
            all.addAll(sharedListeners);
        }
        for (DataListener listener : all) {
            listener.onData(data);
        }
    }
}
