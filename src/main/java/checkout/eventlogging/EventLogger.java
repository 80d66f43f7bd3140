/*
 * Holds the network API and the mapper passed at construction, plus a coroutine scope and a Gson
 * instance that each Lazy builds on first access and then reuses.
 */
package checkout.eventlogging;

import checkout.network.api.NetworkApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EventLogger {
    public final NetworkApi networkApi;
    public final CheckoutLogEventMapper logEventMapper;
    // Lazily created coroutine scope and Gson instance
    public final Lazy scope = LazyKt.lazy(LoggingScopeProvider.INSTANCE);
    public final Lazy gson = LazyKt.lazy(GsonProvider.INSTANCE);

    public EventLogger(NetworkApi networkApi, CheckoutLogEventMapper logEventMapper) {
        Intrinsics.checkNotNullParameter(networkApi, "networkApi");
        Intrinsics.checkNotNullParameter(logEventMapper, "logEventMapper");
        this.networkApi = networkApi;
        this.logEventMapper = logEventMapper;
    }
}
