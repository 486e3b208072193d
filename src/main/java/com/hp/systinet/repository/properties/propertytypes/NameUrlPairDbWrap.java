/*
 * Persists a name and URL pair as two string columns read from the wrapped NameUrlPair. A missing
 * value reads as null for both, and the setters drop loaded values.
 */
package com.hp.systinet.repository.properties.propertytypes;

import com.hp.systinet.repository.sdm.propertytypes.NameUrlPair;

public class NameUrlPairDbWrap extends PropertyTypeMapping {
    public String getName(){
        return singlePropertyValue==null?null:((NameUrlPair)singlePropertyValue).getName();
    }
    public String getUrl(){
        return singlePropertyValue==null?null:((NameUrlPair)singlePropertyValue).getUrl();
    }
    public void setName(String name){
        //used by Hibernate    
    }
    public void setUrl(String url){
        //used by Hibernate   
    }
}
