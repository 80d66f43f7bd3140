package controllers.marham.marhammed.listeners.callbacks;

import android.content.Context;

/**
 * The default handling of PermissionListener2's callbacks, the same as PermissionHelper's, under
 * both pairs of names.
 */
public final class PermissionCallbacks {

    public static void requestPermission(PermissionListener2 listener, int status, boolean state) {
        PermissionHelper.requestPermission(listener, status, state);
    }

    public static void requestPermissionWithContext(PermissionListener2 listener, Context context, int requestCode, boolean granted) {
        PermissionHelper.requestPermissionWithContext(listener, context, requestCode, granted);
    }

    public static void onPermissionResult(PermissionListener2 listener, int status, boolean state) {
        PermissionHelper.requestPermission(listener, status, state);
    }

    public static void showPermissionRationale(PermissionListener2 listener, Context context, int requestCode, boolean granted) {
        PermissionHelper.requestPermissionWithContext(listener, context, requestCode, granted);
    }
}
