/*
 * Persists a BigInteger property as one value column read from the wrapped value; a missing value
 * reads as null.
 */
package com.hp.systinet.repository.properties.propertytypes;

import java.math.BigInteger;

public class BigIntegerPropertyDbWrap extends PropertyTypeMapping {
    public BigIntegerPropertyDbWrap() {
    }

    public BigInteger getValue() {
        return singlePropertyValue == null ? null : ((BigInteger) singlePropertyValue.getValue());
    }

    public void setValue(BigInteger bigInteger) {
        //used by Hibernate only
    }
}
