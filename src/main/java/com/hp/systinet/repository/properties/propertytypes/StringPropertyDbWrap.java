/*
 * Persists a string property as one value column taken through getStringValue; a missing value
 * reads as null.
 */
package com.hp.systinet.repository.properties.propertytypes;

public class StringPropertyDbWrap extends PropertyTypeMapping {
    public StringPropertyDbWrap() {
    }

    public String getValue() {
        return singlePropertyValue == null ? null : singlePropertyValue.getStringValue();
    }

    public void setValue(String value) {
        //used by Hibernate only
    }
}
