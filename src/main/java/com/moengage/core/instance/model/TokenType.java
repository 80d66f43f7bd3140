package com.moengage.core.instance.model;

/**
 * Kind of push token an instance registers.
 */
public enum TokenType {
    FCM
}
