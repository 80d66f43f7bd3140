package controllers.marham.marhammed.utils.notifications;

import android.util.Log;

import h.g.d.e.e_2;

/**
 * Both callbacks only log the received data at debug level and do nothing else.
 */
public class InAppMessageLogger implements h.g.d.d.a {
    @Override
    public void a(e_2 data) {
        Log.d("MoEngage In App", "onSelfHandledAvailable data " + data);
    }

    @Override
    public void b(e_2 data) {
        Log.d("MoEngage In App", "onSelfHandledAvailable data " + data);
    }
}
