/*
 * Keeps its data in its own final fields rather than in the inherited value. As the tests show, it
 * is saved as one address row of city, state, postal code and country, and each line becomes an
 * addressLine row whose fkAddressId points to that address row.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

import java.util.List;

/**
 * A postal address with its lines.
 */
public class Address extends SinglePropertyValue {
    /**
     * May be null; the address is then saved with no line rows, as the Paris address in the tests
     * shows.
     */
    private final List<AddressLine> addressLines;
    private final String city;
    private final String stateProvince;
    private final String postalCode;
    private final String country;

    /**
     * No argument is checked, so any field may be null, and the list is kept as given, not copied.
     */
    public Address(List<AddressLine> addressLines, String city, String stateProvince, String postalCode, String country) {
        this.addressLines = addressLines;
        this.city = city;
        this.stateProvince = stateProvince;
        this.postalCode = postalCode;
        this.country = country;
    }

    public List<AddressLine> getAddressLines() {
        return addressLines;
    }

    public String getCity() {
        return city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    /**
     * One line of an address and what it is used for.
     */
    public static class AddressLine {
        private final String value;
        private final String useType;

        public AddressLine(String value, String useType) {
            this.value = value;
            this.useType = useType;
        }

        public String getValue() {
            return value;
        }

        public String getUseType() {
            return useType;
        }
    }
}
