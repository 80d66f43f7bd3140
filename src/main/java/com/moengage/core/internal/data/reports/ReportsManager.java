package com.moengage.core.internal.data.reports;

import android.content.Context;

import com.moengage.core.instance.InstanceHelper;
import com.moengage.core.instance.model.SdkInstance;

/**
 * Processing the reports of an instance flushes what it has gathered at once.
 */
public final class ReportsManager {

    public static final ReportsManager instance = new ReportsManager();

    private ReportsManager() {
    }

    public void processReports(Context context, SdkInstance sdkInstance) {
        InstanceHelper.instance.flushEvents(context, sdkInstance);
    }
}
