/*
 * Persists a name and value pair as two string columns read from the wrapped NameValuePair. A
 * missing value reads as null for both, and the setters drop loaded values.
 */
package com.hp.systinet.repository.properties.propertytypes;

import com.hp.systinet.repository.sdm.propertytypes.NameValuePair;

public class NameValuePairDbWrap extends PropertyTypeMapping {
    public String getName(){
        return singlePropertyValue==null?null:((NameValuePair)singlePropertyValue).getName();
    }
    public String getVal(){
        return singlePropertyValue==null?null:((NameValuePair)singlePropertyValue).getVal();
    }
    public void setName(String name){
        //used by Hibernate    
    }
    public void setVal(String val){
        //used by Hibernate    
    }
}
