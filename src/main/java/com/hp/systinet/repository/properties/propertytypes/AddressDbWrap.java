/*
 * Persists an Address value, mirroring its city, state or province, postal code and country as
 * flat properties and its lines as separate AddressLineDbWrap rows. Every getter reads from the
 * wrapped Address, and the setters do nothing, so values loaded into them are dropped.
 */
package com.hp.systinet.repository.properties.propertytypes;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.propertytypes.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressDbWrap extends PropertyTypeMapping {
    /**
     * Rebuilt from the Address each time a value is set. It is never null here, because
     * setAddressLines does not replace it.
     */
    private List<AddressLineDbWrap> addressLines = new ArrayList<AddressLineDbWrap>();

    public AddressDbWrap() {
    }

    public void setSinglePropertyValue(final SinglePropertyValue singlePropertyValue) {
        this.singlePropertyValue = singlePropertyValue;
        // The value must be an Address, or a ClassCastException follows. A null value, or one
        // without lines, leaves the previous list as it was.
        Address address = (Address) singlePropertyValue;
        if (address == null || address.getAddressLines() == null) return;
        // Cleared before rebuilding, so setting a second value does not append to the first
        // value's lines.
        addressLines.clear();
        for (Address.AddressLine addressLine : address.getAddressLines()) {
            AddressLineDbWrap aldw = new AddressLineDbWrap();
            aldw.setVal(addressLine.getValue());
            aldw.setUseType(addressLine.getUseType());
            addressLines.add(aldw);
        }
    }

    public List<AddressLineDbWrap> getAddressLines() {
        if (addressLines != null) {
            // Each line takes the owning row's fkResourceId at read time, so the lines carry the
            // current id no matter when it was set.
            for (AddressLineDbWrap aldw : addressLines)
                aldw.setFkResourceId(fkResourceId);
        }
        return addressLines;
    }

    public String getCity() {
        return singlePropertyValue == null ? null : (((Address) singlePropertyValue).getCity());
    }

    public String getStateProvince() {
        return singlePropertyValue == null ? null : (((Address) singlePropertyValue).getStateProvince());
    }

    public String getPostalCode() {
        return singlePropertyValue == null ? null : (((Address) singlePropertyValue).getPostalCode());
    }

    public String getCountry() {
        return singlePropertyValue == null ? null : (((Address) singlePropertyValue).getCountry());
    }

    public void setAddressLines(List<AddressLineDbWrap> addressLines) {
        //used by Hibernate only
    }

    public void setPostalCode(String postalCode) {
        //used by Hibernate only   
    }

    public void setCountry(String country) {
        //used by Hibernate only   
    }

    public void setStateProvince(String stateProvince) {
        //used by Hibernate only   
    }

    public void setCity(String city) {
        //used by Hibernate only   
    }
}
