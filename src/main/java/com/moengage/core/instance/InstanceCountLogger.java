package com.moengage.core.instance;

import l.c0.b.a;

/**
 * Log message built on demand with the registry size at the moment it is invoked.
 */
final class InstanceCountLogger extends l.c0.c.l_2<String> implements a<String> {
    public static final InstanceCountLogger INSTANCE = new InstanceCountLogger();

    @Override
    public final String invoke() {
        return l.c0.c.k_2.m("Core_SdkInstanceManager addInstanceIfPossible() Current Instance Count: ", SdkInstanceManager.getInstanceMap().size());
    }

    InstanceCountLogger() {
        super(0);
    }
}
