package com.hp.systinet.repository.sdm.properties;

/**
 * A uuid, kept in its string form.
 */
public class Uuid {
    private final String uuid;

    public Uuid(String uuid) {
        this.uuid = uuid;
    }

    public String toString() {
        return uuid;
    }
}
