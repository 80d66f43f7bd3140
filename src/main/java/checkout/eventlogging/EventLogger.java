package checkout.eventlogging;

import checkout.network.api.NetworkApi;

import l.c0.c.k_2;
import l.i_2;
import l.j_2;

/**
 * Each logger builds its own scope and Gson through the shared provider INSTANCEs. networkApi and
 * logEventMapper are fixed at construction.
 */
public final class EventLogger {
    public final NetworkApi networkApi;
    public final CheckoutLogEventMapper logEventMapper;
    // Lazily created coroutine scope and Gson instance
    public final i_2 scope = j_2.a(LoggingScopeProvider.INSTANCE);
    public final i_2 gson = j_2.a(GsonProvider.INSTANCE);

    public EventLogger(NetworkApi networkApi, CheckoutLogEventMapper logEventMapper) {
        k_2.f(networkApi, "networkApi");
        k_2.f(logEventMapper, "logEventMapper");
        this.networkApi = networkApi;
        this.logEventMapper = logEventMapper;
    }
}
