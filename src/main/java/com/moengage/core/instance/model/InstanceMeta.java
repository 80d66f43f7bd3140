package com.moengage.core.instance.model;

/**
 * Identity of an SDK instance: its app id and whether it is the default instance.
 */
public final class InstanceMeta {

    private final String appId;
    private final boolean isDefaultInstance;

    public InstanceMeta(String appId, boolean isDefaultInstance) {
        this.appId = appId;
        this.isDefaultInstance = isDefaultInstance;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDefaultInstance() {
        return isDefaultInstance;
    }
}
