/*
 * Zero-argument factory for the coroutine scope that EventLogger creates lazily on first use of
 * its scope field.
 */
package checkout.eventlogging;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;

public final class LoggingScopeProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * One shared instance serves every EventLogger, and because invoke builds a fresh scope, each
     * logger's Lazy still ends up with its own scope.
     */
    public static final LoggingScopeProvider INSTANCE = new LoggingScopeProvider();

    @Override
    public Object invoke() {
        // Every invoke builds a new scope from the CheckoutLoggingService name plus a SupervisorJob,
        // Dispatchers.IO and NonCancellable.
        return CoroutineScopeKt.CoroutineScope(new CoroutineName("CheckoutLoggingService").plus(SupervisorKt.SupervisorJob(null)).plus(Dispatchers.getIO()).plus(NonCancellable.INSTANCE));
    }

    public LoggingScopeProvider() {
        super(0);
    }

}
