/*
 * Holds a String in the inherited value, read back by getStringValue.
 */
package com.hp.systinet.repository.sdm.properties;

/**
 * A String value.
 */
public class StringProperty extends SinglePropertyValue {
    public StringProperty(String value) {
        this.value = value;
    }
}
