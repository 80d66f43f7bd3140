/*
 * Single callback asking the receiver to retry a gallery action.
 */
package controllers.marham.marhammed.listeners.gallery;

public interface RetryListener {
        void onRetry();
    }
