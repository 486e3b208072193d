/*
 * Holds a Boolean in the inherited value, read back by getBooleanValue.
 */
package com.hp.systinet.repository.sdm.properties;

/**
 * A Boolean value.
 */
public class BooleanProperty extends SinglePropertyValue {
    public BooleanProperty(Boolean value) {
        this.value = value;
    }
}
