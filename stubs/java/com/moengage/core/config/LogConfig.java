// Stands in for LogConfig of com.moengage:moe-android-sdk (see MoEngage).
package com.moengage.core.config;

public class LogConfig {

    private final int level;
    private final boolean isEnabledForReleaseBuild;

    public LogConfig(int level, boolean isEnabledForReleaseBuild) {
        this.level = level;
        this.isEnabledForReleaseBuild = isEnabledForReleaseBuild;
    }
}
