package com.moengage.core.instance.model;

/**
 * What an attribute describes.
 */
public enum AttributeType {
    DEVICE
}
