/*
 * Persists a uuid property as its string form in one value column; a missing wrapper value reads
 * as null.
 */
package com.hp.systinet.repository.properties.propertytypes;

public class UuidPropertyDbWrap extends PropertyTypeMapping {
    public UuidPropertyDbWrap() {
    }

    public String getValue() {
        return singlePropertyValue == null ? null : singlePropertyValue.getValue().toString();
    }

    public void setValue(String uuid) {
        //used by Hibernate only
    }
}
