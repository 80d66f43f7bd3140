package controllers.marham.marhammed.contracts.common;

/**
 * Does not extend BaseView; it has generic content, empty-state, retry and request-lifecycle
 * methods.
 */
public interface SimpleView {
    void showContent();
    void showEmptyState();
    void showRetry();
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
}
