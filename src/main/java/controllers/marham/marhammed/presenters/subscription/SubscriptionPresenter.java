/*
 * Holds a LoadingStateListener and a NovoSubscription behind getters and setters. The constructor
 * stores neither of its arguments, so both fields stay null until their setters are called.
 */
package controllers.marham.marhammed.presenters.subscription;

import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.listeners.callbacks.bottomsheet.LoadingStateListener;
import controllers.marham.marhammed.bottomsheets.subscription.ExpiredSubscriptionSheet;
import controllers.marham.marhammed.t.markers.ViewMarker;

public class SubscriptionPresenter {

    private LoadingStateListener listener;
    private NovoSubscription subscription;

    public SubscriptionPresenter(ExpiredSubscriptionSheet expiredSubscriptionSheet, ViewMarker viewMarker) {

    }

    public LoadingStateListener getListener() {
        return listener;
    }

    public NovoSubscription getSubscription() {
        return subscription;
    }

    public void setListener(LoadingStateListener listener) {
        this.listener = listener;
    }

    public void setSubscription(NovoSubscription subscription) {
        this.subscription = subscription;
    }
}
