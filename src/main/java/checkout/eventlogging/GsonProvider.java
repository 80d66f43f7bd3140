package checkout.eventlogging;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import l.c0.c.k_2;
import l.c0.c.l_2;

public final class GsonProvider extends l_2 implements l.c0.b.a {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public Object invoke() {
        // The builder has no custom settings, so JSON keys come from the @SerializedName
        // annotations or from the field names.
        Gson gson = new GsonBuilder().create();
        k_2.e(gson, "GsonBuilder()\n            .create()");
        return gson;
    }

    public GsonProvider() {
        super(0);
    }

}
