/*
 * Holds a BigInteger in the inherited value; only getValue reads it, since no typed getter casts
 * to BigInteger.
 */
package com.hp.systinet.repository.sdm.properties;

import java.math.BigInteger;

/**
 * A BigInteger value.
 */
public class BigIntegerProperty extends SinglePropertyValue {
    public BigIntegerProperty(BigInteger value) {
        this.value = value;
    }
}
