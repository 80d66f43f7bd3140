/*
 * Groups one instance's token and attribute controllers with its SdkInstance; EventFlusher reads
 * both the pending attributes and the instance from it.
 */
package com.moengage.core.instance;

import com.moengage.core.instance.model.SdkInstance;

/**
 * Device-side controllers of one instance.
 */
public final class DeviceComponent {

    private final SdkInstance sdkInstance;
    private final TokenController tokenController = new TokenController();
    /**
     * Created with the component, so all attributes set for an app id collect in one map.
     */
    private final AttributeController attributeController = new AttributeController();

    DeviceComponent(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public SdkInstance getSdkInstance() {
        return sdkInstance;
    }

    public TokenController getTokenController() {
        return tokenController;
    }

    public AttributeController getAttributeController() {
        return attributeController;
    }
}
