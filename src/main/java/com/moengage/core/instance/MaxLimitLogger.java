/*
 * Supplies the fixed log message written when an instance is refused because the registry is full;
 * it holds no state, so one shared INSTANCE is reused.
 */
package com.moengage.core.instance;

import kotlin.jvm.functions.Function0;

final class MaxLimitLogger extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public static final MaxLimitLogger INSTANCE = new MaxLimitLogger();

    MaxLimitLogger() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Core_SdkInstanceManager addInstanceIfPossible() Ignoring instance max limit reached.";
    }
}
