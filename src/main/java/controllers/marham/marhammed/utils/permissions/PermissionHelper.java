/*
 * Answers whether runtime permissions are already granted and shows a bottom sheet for requesting
 * them. Callers reach it through one lazily created instance. The check methods query
 * ContextCompat, and the two show methods display a PermissionSheet with cancel turned off.
 */
package controllers.marham.marhammed.utils.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.permissions.PermissionSheet;

public class PermissionHelper {

    private static PermissionHelper instance = null;

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }


    public boolean hasLocationPermission(Context context) {

        int locationFine = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int locationCoarse = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Returns true only when both fine and coarse location are granted, so having only coarse
        // yields false.
        return
                (locationFine == PackageManager.PERMISSION_GRANTED)
                        && locationCoarse == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasCallPermission(Context context) {
        int res = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        return res == PackageManager.PERMISSION_GRANTED;
    }


    public boolean hasCameraAndMicPermission(Context context) {
        int res = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int micPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        // Both camera and microphone must be granted, so a camera-only grant yields false.
        return (res == PackageManager.PERMISSION_GRANTED &&
                micPermission == PackageManager.PERMISSION_GRANTED);
    }


    public void showPermissionsSheet(FragmentActivity activity, Context context, PermissionSheetListener listener,
                                            int requestCode) {
        DialogFragment runtimeAndSpecialPermissionsBottomSheet =
                new PermissionSheet(context, listener, requestCode);

        // With cancelable off, a back press or a tap outside does not close the sheet.
        runtimeAndSpecialPermissionsBottomSheet.setCancelable(false);
        // Both show methods register under the same fragment tag, so a lookup by that tag finds
        // the sheet either one showed.
        runtimeAndSpecialPermissionsBottomSheet.show(activity.getSupportFragmentManager(),
                "runtimeAndSpecialPermissionsBottomSheet");
    }



    public void showPermissionsSheetWithOption(
            FragmentActivity activity,
            Context context,
            PermissionSheetListener listener,
            int requestCode,
            boolean showSkipOption
    ) {
        // Same as showPermissionsSheet except that showSkipOption is passed to the four-argument
        // PermissionSheet constructor.
        DialogFragment runtimeAndSpecialPermissionsBottomSheet =
                new PermissionSheet(context, listener, requestCode, showSkipOption);

        runtimeAndSpecialPermissionsBottomSheet.setCancelable(false);
        runtimeAndSpecialPermissionsBottomSheet.show(activity.getSupportFragmentManager(),
                "runtimeAndSpecialPermissionsBottomSheet");
    }
}
