/*
 * Lazily creates one shared PermissionDialogManager and passes showPermissionDialog calls, with
 * their arguments unchanged, to the inherited showPermissionsSheet.
 */
package controllers.marham.marhammed.utils.permissions;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;

/**
 * Shows the same permission sheet as PermissionHelper.
 */
public class PermissionDialogManager extends PermissionHelper {

    private static PermissionDialogManager instance;

    public static PermissionDialogManager getInstance() {
        // The object is built on the first call and reused by every later call, so all callers get
        // the same instance.
        if (instance == null) {
            instance = new PermissionDialogManager();
        }
        return instance;
    }

    public void showPermissionDialog(FragmentActivity activity, Context context, PermissionSheetListener listener, int requestCode) {
        showPermissionsSheet(activity, context, listener, requestCode);
    }
}
