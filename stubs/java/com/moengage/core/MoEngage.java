// Stands in for MoEngage of com.moengage:moe-android-sdk, which no registry here serves. The SDK
// sends events to MoEngage's server and gets campaigns from it; this one keeps the app's settings
// and logs, and sends nothing.
package com.moengage.core;

import android.app.Application;
import android.util.Log;

import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

public class MoEngage {

    private static MoEngage instance;

    private final Builder builder;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    /**
     * The last instance given is the one in force.
     */
    public static void initialise(MoEngage moEngage) {
        instance = moEngage;
        Log.i("MoEngage", "initialised for " + moEngage.builder.appId + " in " + moEngage.builder.dataCenter);
    }

    public static class Builder {

        private final Application application;
        private final String appId;
        private DataCenter dataCenter;
        private LogConfig logConfig;
        private NotificationConfig notificationConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureLogs(LogConfig logConfig) {
            this.logConfig = logConfig;
            return this;
        }

        public Builder setDataCenter(DataCenter dataCenter) {
            this.dataCenter = dataCenter;
            return this;
        }

        public Builder configureNotificationMetaData(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
