/*
 * Holds a Double in the inherited value, read back by getDoubleValue.
 */
package com.hp.systinet.repository.sdm.properties;

/**
 * A Double value.
 */
public class DoubleProperty extends SinglePropertyValue {
    public DoubleProperty(Double value) {
        this.value = value;
    }
}
