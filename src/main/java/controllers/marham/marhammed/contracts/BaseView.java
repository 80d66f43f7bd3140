package controllers.marham.marhammed.contracts;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Loader, message and state callbacks shared by the screen contracts. BaseActivity and BaseFragment
 * implement them all; a method left unimplemented does nothing.
 */
public interface BaseView {
    default void showAPICallLoader(String message, DialogInterface.OnDismissListener listener) {
    }

    default void stopAPICallLoader(Context context) {
    }

    default void showAPIError(String message) {
    }

    default void showAPIError(int message) {
    }

    default void showAPIError(String title, String message) {
    }

    default void showUserError(int userError) {
    }

    default void showNoInternetMessage(int resourceID) {
    }

    default void showProgressBar() {
    }

    default void hideProgressBar() {
    }

    default void showTryAgainButton() {
    }

    default void hideTryAgainButton() {
    }

    default void hideNoRecordFoundLayout() {
    }
}
