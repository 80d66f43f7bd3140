/*
 * Lazily supplies a log message with the number of registered instances, read from the live map at
 * the moment invoke runs rather than when the logger is created.
 */
package com.moengage.core.instance;

import kotlin.jvm.functions.Function0;

final class InstanceCountLogger extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public static final InstanceCountLogger INSTANCE = new InstanceCountLogger();

    @Override
    public final String invoke() {
        return kotlin.jvm.internal.Intrinsics.stringPlus("Core_SdkInstanceManager addInstanceIfPossible() Current Instance Count: ", SdkInstanceManager.getInstanceMap().size());
    }

    InstanceCountLogger() {
        super(0);
    }
}
