/*
 * Persists a boolean property as one nullable value column taken from the wrapped value.
 */
package com.hp.systinet.repository.properties.propertytypes;

public class BooleanPropertyDbWrap extends PropertyTypeMapping {

    public BooleanPropertyDbWrap() {
    }

    public Boolean getValue() {
        return singlePropertyValue == null ? null : singlePropertyValue.getBooleanValue();
    }

    public void setValue(Boolean value) {
        //used by Hibernate only
    }
}
