/*
 * Persists a date property as one value column; with no wrapped value it reads null.
 */
package com.hp.systinet.repository.properties.propertytypes;

import java.util.Date;

public class DatePropertyDbWrap extends PropertyTypeMapping {

    public DatePropertyDbWrap() {
    }

    public Date getValue() {
        return singlePropertyValue == null ? null : singlePropertyValue.getDateValue();
    }

    public void setValue(Date value) {
        //used by Hibernate only
    }
}
