/*
 * Lazily creates one shared PermissionRequestManager whose requestPermission forwards its
 * activity, context, listener and request code unchanged to the inherited showPermissionsSheet.
 */
package controllers.marham.marhammed.utils.permissions;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;

/**
 * Asks for a permission through the same sheet as PermissionHelper.
 */
public class PermissionRequestManager extends PermissionHelper {

    private static PermissionRequestManager instance;

    public static PermissionRequestManager getInstance() {
        // Created only when no instance exists yet, and each later call returns that same object,
        // separate from PermissionDialogManager's.
        if (instance == null) {
            instance = new PermissionRequestManager();
        }
        return instance;
    }

    public void requestPermission(FragmentActivity activity, Context context, PermissionSheetListener listener, int requestCode) {
        showPermissionsSheet(activity, context, listener, requestCode);
    }
}
