package controllers.marham.marhammed.listeners.callbacks;

import android.content.Context;

/**
 * Final class of static methods that each take a PermissionSheetListener as the first argument.
 */
public final class PermissionHelper {

    public static void requestPermission(PermissionSheetListener listener, int status, boolean state) {
    }

    public static void requestPermissionWithContext(PermissionSheetListener listener, Context context, int requestCode, boolean granted) {
    }
}
