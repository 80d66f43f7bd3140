/*
 * API hooks plus explicit calls to show and hide loading.
 */
package controllers.marham.marhammed.listeners;

public interface ViewActionListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void showLoading();
    void hideLoading();
}
