/*
 * Holds a name and a url as strings, with no check on the url's form; the test saves them as the
 * name and url columns.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

/**
 * A name with a url.
 */
public class NameUrlPair extends SinglePropertyValue {
    private final String name;
    private final String url;

    public NameUrlPair(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
