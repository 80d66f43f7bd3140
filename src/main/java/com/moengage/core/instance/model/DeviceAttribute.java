/*
 * Immutable name, value and type; AttributeController keeps only the value, keyed by name, so the
 * type goes no further.
 */
package com.moengage.core.instance.model;

/**
 * A named value recorded for an instance, with its type.
 */
public final class DeviceAttribute {

    private final String name;
    private final Object value;
    private final AttributeType attributeType;

    public DeviceAttribute(String name, Object value, AttributeType attributeType) {
        this.name = name;
        this.value = value;
        this.attributeType = attributeType;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public AttributeType getAttributeType() {
        return attributeType;
    }
}
