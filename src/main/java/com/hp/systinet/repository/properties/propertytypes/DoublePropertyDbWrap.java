/*
 * Persists a double property as one nullable value column taken from the wrapped value.
 */
package com.hp.systinet.repository.properties.propertytypes;

public class DoublePropertyDbWrap extends PropertyTypeMapping {
    public DoublePropertyDbWrap() {
    }

    public Double getValue() {
        return singlePropertyValue == null ? null : singlePropertyValue.getDoubleValue();
    }

    public void setValue(Double aDouble) {
        //used by Hibernate only
    }
}
