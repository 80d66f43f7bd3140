/*
 * Lets the presenter show and hide the screen's loading indicator.
 */
package controllers.marham.marhammed;

public interface UserNameView {
    void showLoading();
    void hideLoading();
}
