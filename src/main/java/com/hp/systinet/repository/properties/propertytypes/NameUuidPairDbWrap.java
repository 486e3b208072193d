/*
 * Persists a name and uuid pair as two string columns, the uuid kept in its string form.
 */
package com.hp.systinet.repository.properties.propertytypes;

import com.hp.systinet.repository.sdm.propertytypes.NameUuidPair;

public class NameUuidPairDbWrap extends PropertyTypeMapping {
    public String getName(){
        return singlePropertyValue==null?null:((NameUuidPair)singlePropertyValue).getName();
    }
    public String getUuid() {
        // Null if either the pair or its uuid is missing.
        NameUuidPair nup = ((NameUuidPair) singlePropertyValue);
        return nup == null || nup.getUuid() == null ? null : nup.getUuid().toString();
    }
    public void setName(String name){
        //used by Hibernate    
    }
    public void setUuid(String uuid){
        //used by Hibernate
    }
}
