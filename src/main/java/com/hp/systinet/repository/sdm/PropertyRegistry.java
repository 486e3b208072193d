package com.hp.systinet.repository.sdm;

/**
 * Describes the properties the repository knows; the using application provides it.
 */
public interface PropertyRegistry {
    PropertyDescriptor getPropertyDescriptor(String propertyName);
}
