package com.moengage.core.instance;

import l.c0.b.a;

/**
 * Log message built on demand, reporting whether a default instance has been stored yet.
 */
final class DefaultInitLogger extends l.c0.c.l_2<String> implements a<String> {
    public static final DefaultInitLogger INSTANCE = new DefaultInitLogger();

    @Override
    public final String invoke() {
        return l.c0.c.k_2.m("Core_SdkInstanceManager addInstanceIfPossible() Is default instance initialised? ", SdkInstanceManager.instance.getDefaultInstance() != null);
    }

    DefaultInitLogger() {
        super(0);
    }
}
