package controllers.marham.marhammed.listeners;

/**
 * Before-call and after-call hooks plus a notice that the review was submitted.
 */
public interface StateListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void onReviewSubmitted();
}
