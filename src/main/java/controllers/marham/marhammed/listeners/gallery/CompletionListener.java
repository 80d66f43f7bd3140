/*
 * Single callback signalling that a gallery operation has completed.
 */
package controllers.marham.marhammed.listeners.gallery;

public interface CompletionListener {
        void onComplete();
    }
