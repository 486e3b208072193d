/*
 * Pairs a name with a string value kept in the field val, the same name as the column in which the
 * test finds it beside name.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

/**
 * A name with a value.
 */
public class NameValuePair extends SinglePropertyValue {
    private final String name;
    private final String val;

    public NameValuePair(String name, String val) {
        this.name = name;
        this.val = val;
    }

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }
}
