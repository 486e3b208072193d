/*
 * Persists an InstanceDetail as three string columns, overviewdoc, instance parms and tmodel key,
 * each read straight from the wrapped value. Without a value all three read null, and the values
 * loaded into the setters are dropped.
 */
package com.hp.systinet.repository.properties.propertytypes;

import com.hp.systinet.repository.sdm.propertytypes.InstanceDetail;

public class InstanceDetailDbWrap extends PropertyTypeMapping {
    public String getOverviewdoc() {
        return singlePropertyValue==null?null:((InstanceDetail)singlePropertyValue).getOverviewdoc();
    }
    public String getInstanceParms(){
        return singlePropertyValue==null?null:((InstanceDetail)singlePropertyValue).getInstanceParms();
    }
    public String getTmodelKey(){
        return singlePropertyValue==null?null:((InstanceDetail)singlePropertyValue).getTmodelKey();
    }
    public void setOverviewdoc(String overviewdoc){
        //used by Hibernate    
    }
    public void setInstanceParms(String instanceParms){
        //used by Hibernate   
    }
    public void setTmodelKey(String tmodelKey){
        //used by Hibernate   
    }
}
