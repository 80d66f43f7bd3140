package controllers.marham.marhammed.listeners.callbacks;

import android.content.Context;

/**
 * Final class of static methods that each take a PermissionListener2 as the first argument.
 */
public final class PermissionHelper {

    public static void requestPermission(PermissionListener2 listener, int status, boolean state) {
    }

    public static void requestPermissionWithContext(PermissionListener2 listener, Context context, int requestCode, boolean granted) {
    }
}
