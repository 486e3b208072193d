package com.hp.systinet.repository.sdm;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

/**
 * Describes one property; newSingleValue gives an empty value of the property's type.
 */
public interface PropertyDescriptor {
    SinglePropertyValue newSingleValue();
}
