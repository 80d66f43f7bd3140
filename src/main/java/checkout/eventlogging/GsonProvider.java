/*
 * Supplies a default-configured Gson as a zero-argument function for EventLogger's lazy gson
 * field, and each invoke builds a new instance.
 */
package checkout.eventlogging;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public Object invoke() {
        Gson gson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n            .create()");
        return gson;
    }

    public GsonProvider() {
        // 0 is the arity that Lambda reports for a Function0.
        super(0);
    }

}
