/*
 * Static helpers that forward to PermissionHelper for a given PermissionSheetListener, making the
 * same calls the interface's default methods make. Each method passes its arguments through
 * unchanged.
 */
package controllers.marham.marhammed.listeners.callbacks;

import android.content.Context;

/**
 * The default handling of PermissionSheetListener's callbacks, the same as PermissionHelper's, under
 * both pairs of names.
 */
public final class PermissionCallbacks {

    public static void requestPermission(PermissionSheetListener listener, int status, boolean state) {
        PermissionHelper.requestPermission(listener, status, state);
    }

    public static void requestPermissionWithContext(PermissionSheetListener listener, Context context, int requestCode, boolean granted) {
        PermissionHelper.requestPermissionWithContext(listener, context, requestCode, granted);
    }

    /**
     * Makes the same PermissionHelper.requestPermission call as requestPermission, so both names
     * behave identically.
     */
    public static void onPermissionResult(PermissionSheetListener listener, int status, boolean state) {
        PermissionHelper.requestPermission(listener, status, state);
    }

    /**
     * Makes the same requestPermissionWithContext call as the method of that name, passing the
     * context, request code and flag as given.
     */
    public static void showPermissionRationale(PermissionSheetListener listener, Context context, int requestCode, boolean granted) {
        PermissionHelper.requestPermissionWithContext(listener, context, requestCode, granted);
    }
}
