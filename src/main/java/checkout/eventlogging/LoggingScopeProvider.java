package checkout.eventlogging;

import l.c0.c.l_2;

import m.a.a2;
import m.a.f0;
import m.a.h0;
import m.a.t0;
import m.a.u1;

public final class LoggingScopeProvider extends l_2 implements l.c0.b.a {
    public static final LoggingScopeProvider INSTANCE = new LoggingScopeProvider();

    @Override
    public Object invoke() {
        // Every invoke builds a new scope from the CheckoutLoggingService name plus the a2, t0 and
        // u1 elements.
        return h0.a(new f0("CheckoutLoggingService").plus(a2.b(null, 1, null)).plus(t0.b()).plus(u1.o));
    }

    public LoggingScopeProvider() {
        super(0);
    }

}
