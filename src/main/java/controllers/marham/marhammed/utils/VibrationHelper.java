/*
 * Vibrates the device once for a given number of milliseconds and keeps the vibrator it used in a
 * field of the single lazily made instance. A later cancel or stop call from another screen
 * therefore stops that vibration; before any vibrate call, both do nothing.
 */
package controllers.marham.marhammed.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Keeps the vibrator of the last vibrate call, so the ringing can be stopped from another screen.
 */
public class VibrationHelper {
    private static VibrationHelper instance;
    private Vibrator vibrator;

    public static VibrationHelper getInstance() {
        if (instance == null) {
            instance = new VibrationHelper();
        }
        return instance;
    }

    public void vibrate(int milliseconds, Context context) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // From API 26 a one-shot effect at default amplitude is used; older devices take the plain
        // millisecond call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    public void cancelVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void stopVibration() {
        cancelVibration();
    }
}
