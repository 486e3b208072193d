/*
 * Holds a Uuid in the inherited value; only getValue reads it, since no typed getter casts to
 * Uuid.
 */
package com.hp.systinet.repository.sdm.properties;

/**
 * A Uuid value.
 */
public class UuidProperty extends SinglePropertyValue {
    public UuidProperty(Uuid value) {
        this.value = value;
    }
}
