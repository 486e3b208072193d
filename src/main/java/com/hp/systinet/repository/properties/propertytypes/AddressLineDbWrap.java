package com.hp.systinet.repository.properties.propertytypes;

/**
 * One line of an address, stored as an addressLine row with its owner's resource id.
 */
public class AddressLineDbWrap extends PropertyTypeMapping {
    private String val;
    private String useType;

    public String getVal() {
        return val;
    }

    public String getUseType() {
        return useType;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
