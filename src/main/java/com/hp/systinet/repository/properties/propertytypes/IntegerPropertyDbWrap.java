/*
 * Persists an integer property as one nullable value column taken from the wrapped value.
 */
package com.hp.systinet.repository.properties.propertytypes;

public class IntegerPropertyDbWrap extends PropertyTypeMapping {
    public IntegerPropertyDbWrap() {
    }

    public Integer getValue() {
        return singlePropertyValue == null ? null : singlePropertyValue.getIntegerValue();
    }

    public void setValue(Integer integer) {
        //used by Hibernate only
    }
}
