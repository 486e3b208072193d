/*
 * Persists a daily interval as three string columns: day name, from and to, each read from the
 * wrapped DailyInterval. A missing value gives null for all three, and the setters discard
 * whatever is loaded.
 */
package com.hp.systinet.repository.properties.propertytypes;

import com.hp.systinet.repository.sdm.propertytypes.DailyInterval;

public class DailyIntervalDbWrap extends PropertyTypeMapping {
    public String getDayName(){
        return singlePropertyValue==null?null:((DailyInterval)singlePropertyValue).getDayName();
    }
    public String getFrom(){
        return singlePropertyValue==null?null:((DailyInterval)singlePropertyValue).getFrom();
    }
    public String getTo(){
        return singlePropertyValue==null?null:((DailyInterval)singlePropertyValue).getTo();
    }
    public void setDayName(String dayName){
        //used by Hibernate
    }
    public void setFrom(String from){
        //used by Hibernate
    }
    public void setTo(String to){
        //used by Hibernate   
    }
}
