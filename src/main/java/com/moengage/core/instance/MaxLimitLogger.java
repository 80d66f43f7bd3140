package com.moengage.core.instance;

import l.c0.b.a;

/**
 * Log message for an add that was refused because the registry already holds five instances.
 */
final class MaxLimitLogger extends l.c0.c.l_2<String> implements a<String> {
    public static final MaxLimitLogger INSTANCE = new MaxLimitLogger();

    MaxLimitLogger() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Core_SdkInstanceManager addInstanceIfPossible() Ignoring instance max limit reached.";
    }
}
