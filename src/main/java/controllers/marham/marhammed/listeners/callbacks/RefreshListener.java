/*
 * Two separate hooks: one for a refresh, one for retrying a load.
 */
package controllers.marham.marhammed.listeners.callbacks;

public interface RefreshListener {
    void onRefresh();
    void onRetryLoading();
}
