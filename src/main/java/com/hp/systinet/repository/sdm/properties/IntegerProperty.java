/*
 * Holds an Integer in the inherited value, read back by getIntegerValue.
 */
package com.hp.systinet.repository.sdm.properties;

/**
 * An Integer value.
 */
public class IntegerProperty extends SinglePropertyValue {
    public IntegerProperty(Integer value) {
        this.value = value;
    }
}
