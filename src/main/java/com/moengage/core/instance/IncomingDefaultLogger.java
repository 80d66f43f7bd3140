package com.moengage.core.instance;

import com.moengage.core.instance.model.SdkInstance;

import l.c0.b.a;

/**
 * Log message reporting whether the instance being added is marked default. It keeps the instance
 * so the flag is read when invoked.
 */
final class IncomingDefaultLogger extends l.c0.c.l_2<String> implements a<String> {
    final SdkInstance sdkInstance;

    @Override
    public final String invoke() {
        return l.c0.c.k_2.m("Core_SdkInstanceManager addInstanceIfPossible() Is incoming instance default? ", this.sdkInstance.getInstanceMeta().isDefaultInstance());
    }

    IncomingDefaultLogger(SdkInstance sdkInstance) {
        super(0);
        this.sdkInstance = sdkInstance;
    }
}
