package com.hp.systinet.repository.sdm.properties;

/**
 * A property's value: a SinglePropertyValue or a MultiplePropertyValue.
 */
public interface PropertyValue {
}
