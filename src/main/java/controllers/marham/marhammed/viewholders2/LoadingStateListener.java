/*
 * Declares the callbacks a screen implements to switch between loading, empty, content, error and
 * success states, and to handle retry, messages, navigation and input clean-up.
 */
package controllers.marham.marhammed.viewholders2;

public interface LoadingStateListener {

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showContent();

    void onRetry();

    void showMessage();

    void refresh();

    void showToast(String text);

    void dismissDialog();

    void navigateBack();

    void clearInputs();

    void showAPIError(int code);

    void showNoInternetMessage(int type);

    void showSuccess();

    void hideKeyboard();


}
