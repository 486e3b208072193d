/*
 * Holds a Date in the inherited value, read back by getDateValue.
 */
package com.hp.systinet.repository.sdm.properties;

import java.util.Date;

/**
 * A Date value.
 */
public class DateProperty extends SinglePropertyValue {
    public DateProperty(Date value) {
        this.value = value;
    }
}
