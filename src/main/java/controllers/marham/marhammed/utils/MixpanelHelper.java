package controllers.marham.marhammed.utils;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Holds the app's Mixpanel instance. The application creates it once at start; getInstance
 * returns null before that.
 */
public class MixpanelHelper {
    private static final String PROJECT_TOKEN = "YOUR_MIXPANEL_TOKEN";
    private static MixpanelHelper instance;
    private final MixpanelAPI mixpanel;

    public MixpanelHelper(Context context) {
        mixpanel = MixpanelAPI.getInstance(context.getApplicationContext(), PROJECT_TOKEN);
        instance = this;
    }

    public static MixpanelHelper getInstance() {
        return instance;
    }

    public MixpanelAPI getMixpanel() {
        return mixpanel;
    }
}
