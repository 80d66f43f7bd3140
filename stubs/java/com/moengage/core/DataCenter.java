// Stands in for DataCenter of com.moengage:moe-android-sdk (see MoEngage).
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_4
}
