/*
 * Callbacks for a bottom sheet's loading flag, reset and enabled state.
 */
package controllers.marham.marhammed.listeners.callbacks.bottomsheet;

public interface LoadingStateListener {
        void setLoading(boolean isLoading);
        void onReset();
        void setEnabled(boolean isEnabled);
    }
