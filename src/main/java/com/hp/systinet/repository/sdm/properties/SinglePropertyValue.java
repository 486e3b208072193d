package com.hp.systinet.repository.sdm.properties;

import java.util.Date;

/**
 * One value; the typed getters return it as the type of the subclass that holds it.
 */
public abstract class SinglePropertyValue implements PropertyValue {
    protected Object value;

    public Object getValue() {
        return value;
    }

    public String getStringValue() {
        return (String) value;
    }

    public Boolean getBooleanValue() {
        return (Boolean) value;
    }

    public Date getDateValue() {
        return (Date) value;
    }

    public Double getDoubleValue() {
        return (Double) value;
    }

    public Integer getIntegerValue() {
        return (Integer) value;
    }
}
