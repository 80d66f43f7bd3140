// Stands in for MoEInAppHelper of com.moengage:inapp, which no registry here serves. In-app
// campaigns come from MoEngage's server, which is not reachable here, so none is ever shown; the
// listeners are kept for the campaigns that never come.
package com.moengage.inapp;

import android.content.Context;
import android.util.Log;

import com.moengage.inapp.listeners.InAppLifeCycleListener;
import com.moengage.inapp.listeners.OnClickActionListener;

import java.util.ArrayList;
import java.util.List;

public class MoEInAppHelper {

    private static final MoEInAppHelper instance = new MoEInAppHelper();

    private final List<InAppLifeCycleListener> lifeCycleListeners = new ArrayList<>();
    private OnClickActionListener clickActionListener;

    public static MoEInAppHelper getInstance() {
        return instance;
    }

    public void setClickActionListener(OnClickActionListener listener) {
        clickActionListener = listener;
    }

    public void addInAppLifeCycleListener(InAppLifeCycleListener listener) {
        lifeCycleListeners.add(listener);
    }

    public void showInApp(Context context) {
        Log.d("MoEInAppHelper", "no in-app campaign to show on " + context.getClass().getSimpleName());
    }
}
