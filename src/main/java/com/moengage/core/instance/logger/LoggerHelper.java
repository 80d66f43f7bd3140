package com.moengage.core.instance.logger;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * Logging of the SDK core. Messages are built only when they are written.
 */
public final class LoggerHelper {

    public static final Logger Companion = new Logger();

    private LoggerHelper() {
    }

    public static final class Logger {

        private static final String TAG = "MoE_Core";

        Logger() {
        }

        /**
         * logLevel is an android.util.Log priority; a throwable is written with its stack trace.
         */
        public void log(int logLevel, Throwable throwable, Function0<String> message) {
            String text = message.invoke();
            if (throwable != null) {
                text = text + '\n' + Log.getStackTraceString(throwable);
            }
            Log.println(logLevel, TAG, text);
        }

        /**
         * Bit 1 of mask leaves the level to its default, Log.DEBUG; bit 2 leaves out the
         * throwable. The last argument is not read.
         */
        public static void log(Logger logger, int logLevel, Throwable throwable, Function0<String> message, int mask, Object unused) {
            if ((mask & 1) != 0) {
                logLevel = Log.DEBUG;
            }
            if ((mask & 2) != 0) {
                throwable = null;
            }
            logger.log(logLevel, throwable, message);
        }
    }
}
