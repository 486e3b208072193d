/*
 * Base row for one stored property value: a row id, the property name, the id of the head or
 * revision resource it belongs to, and the domain value. Subclasses derive their column values
 * from singlePropertyValue through getters.
 */
package com.hp.systinet.repository.properties.propertytypes;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

public abstract class PropertyTypeMapping {
    Long id;
    String propertyName;
    Long fkResourceId;
    /**
     * Kept exactly as given, null included; subclasses in this package read it directly.
     */
    SinglePropertyValue singlePropertyValue;

    public Long getId() {
        return id;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Long getFkResourceId() {
        return fkResourceId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setFkResourceId(Long fkResourceId) {
        this.fkResourceId = fkResourceId;
    }

    public SinglePropertyValue getSinglePropertyValue(){
        return singlePropertyValue;
    }
    public void setSinglePropertyValue(SinglePropertyValue singlePropertyValue){
        this.singlePropertyValue= singlePropertyValue;
    }
}
