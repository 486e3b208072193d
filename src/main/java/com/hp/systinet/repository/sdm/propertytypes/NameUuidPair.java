/*
 * Pairs a name with a Uuid object; the test finds new Uuid("uuid-8") stored as the text uuid-8 in
 * the uuid column, beside the name.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.Uuid;

/**
 * A name with a uuid.
 */
public class NameUuidPair extends SinglePropertyValue {
    private final String name;
    private final Uuid uuid;

    public NameUuidPair(String name, Uuid uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public Uuid getUuid() {
        return uuid;
    }
}
