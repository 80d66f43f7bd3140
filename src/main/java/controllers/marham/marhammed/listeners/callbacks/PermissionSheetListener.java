/*
 * Permission sheet callbacks: implementers supply the allow and deny taps, while the two default
 * methods forward their arguments to PermissionHelper.
 */
package controllers.marham.marhammed.listeners.callbacks;

import android.content.Context;

public interface PermissionSheetListener {
    /**
     * Passes this listener first, followed by the arguments unchanged.
     */
    default void onPermissionResult(int status, boolean state) {
        PermissionHelper.requestPermission(this, status, state);
    }

    default void showPermissionRationale(Context context, int requestCode, boolean granted) {
        PermissionHelper.requestPermissionWithContext(this, context, requestCode, granted);
    }

    void onTapAllow(int requestCode);

    void onTapDeny(int requestCode);
}
