/*
 * Groups single values of one property; the tests store each element as its own row.
 */
package com.hp.systinet.repository.sdm.properties;

import java.util.Arrays;
import java.util.List;

/**
 * Several single values of one property.
 */
public class MultiplePropertyValue implements PropertyValue {
    private final List<SinglePropertyValue> values;

    public MultiplePropertyValue(SinglePropertyValue... values) {
        // Arrays.asList wraps the varargs array in a fixed-size list: add or remove throws, and no
        // arguments give an empty list.
        this.values = Arrays.asList(values);
    }

    public List<SinglePropertyValue> getValues() {
        return values;
    }
}
