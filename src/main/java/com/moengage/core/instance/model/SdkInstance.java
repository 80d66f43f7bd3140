package com.moengage.core.instance.model;

/**
 * One SDK instance; the registry keys it by the app id of its meta.
 */
public final class SdkInstance {

    private final InstanceMeta instanceMeta;

    public SdkInstance(InstanceMeta instanceMeta) {
        this.instanceMeta = instanceMeta;
    }

    public InstanceMeta getInstanceMeta() {
        return instanceMeta;
    }
}
