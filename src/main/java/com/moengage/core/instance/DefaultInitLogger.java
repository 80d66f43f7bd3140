/*
 * Lazily supplies a log message telling whether SdkInstanceManager already holds a default
 * instance; it captures nothing, so one shared INSTANCE serves every call.
 */
package com.moengage.core.instance;

import kotlin.jvm.functions.Function0;

final class DefaultInitLogger extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public static final DefaultInitLogger INSTANCE = new DefaultInitLogger();

    @Override
    public final String invoke() {
        return kotlin.jvm.internal.Intrinsics.stringPlus("Core_SdkInstanceManager addInstanceIfPossible() Is default instance initialised? ", SdkInstanceManager.instance.getDefaultInstance() != null);
    }

    DefaultInitLogger() {
        super(0);
    }
}
