package com.moengage.core.instance.model;

/**
 * Per-instance settings chosen by the user. Tracking is on until it is switched off.
 */
public final class UserSettings {

    private boolean trackingEnabled = true;

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }
}
