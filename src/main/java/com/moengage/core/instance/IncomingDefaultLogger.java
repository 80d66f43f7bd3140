/*
 * Lazily supplies a log message telling whether the instance being added is marked as the default
 * one.
 */
package com.moengage.core.instance;

import com.moengage.core.instance.model.SdkInstance;

import kotlin.jvm.functions.Function0;

final class IncomingDefaultLogger extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    /**
     * The incoming instance is captured, so unlike the stateless loggers a new object is built for
     * each add.
     */
    final SdkInstance sdkInstance;

    @Override
    public final String invoke() {
        return kotlin.jvm.internal.Intrinsics.stringPlus("Core_SdkInstanceManager addInstanceIfPossible() Is incoming instance default? ", this.sdkInstance.getInstanceMeta().isDefaultInstance());
    }

    IncomingDefaultLogger(SdkInstance sdkInstance) {
        super(0);
        this.sdkInstance = sdkInstance;
    }
}
