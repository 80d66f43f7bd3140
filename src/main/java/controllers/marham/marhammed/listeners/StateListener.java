package controllers.marham.marhammed.listeners;

/**
 * Before-call and after-call hooks plus a retry request from the view.
 */
public interface StateListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void onReviewSubmitted();
}
