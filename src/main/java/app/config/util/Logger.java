package app.config.util;

import android.util.Log;

/**
 * Writes configuration problems to the device log.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * error picks the error level over the warning level; withStackTrace logs the whole stack
     * trace instead of the message alone.
     */
    public static void log(String tag, Throwable throwable, boolean error, boolean withStackTrace) {
        String message = withStackTrace ? Log.getStackTraceString(throwable) : String.valueOf(throwable.getMessage());
        Log.println(error ? Log.ERROR : Log.WARN, tag, message);
    }
}
