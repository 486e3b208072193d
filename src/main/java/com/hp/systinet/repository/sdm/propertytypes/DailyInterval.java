/*
 * Holds a day name and from and to times as plain strings, neither parsed nor checked; the test
 * saves MONDAY, 08:00 and 17:00 unchanged to the dayName, fromTime and toTime columns.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

/**
 * A time interval within a named day.
 */
public class DailyInterval extends SinglePropertyValue {
    private final String dayName;
    private final String from;
    private final String to;

    public DailyInterval(String dayName, String from, String to) {
        this.dayName = dayName;
        this.from = from;
        this.to = to;
    }

    public String getDayName() {
        return dayName;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
