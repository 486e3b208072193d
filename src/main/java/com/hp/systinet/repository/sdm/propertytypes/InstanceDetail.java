/*
 * Holds three strings in final fields with no checks, so any may be null; the test saves doc,
 * parms and key unchanged as the overviewdoc, instanceParms and tmodelKey columns of one row.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

/**
 * Details of a service instance: its overview document, parameters and tModel key.
 */
public class InstanceDetail extends SinglePropertyValue {
    private final String overviewdoc;
    private final String instanceParms;
    private final String tmodelKey;

    /**
     * Arguments are taken as overview document, parameters, key; swapping two strings still
     * compiles, so check the order at call sites.
     */
    public InstanceDetail(String overviewdoc, String instanceParms, String tmodelKey) {
        this.overviewdoc = overviewdoc;
        this.instanceParms = instanceParms;
        this.tmodelKey = tmodelKey;
    }

    public String getOverviewdoc() {
        return overviewdoc;
    }

    public String getInstanceParms() {
        return instanceParms;
    }

    public String getTmodelKey() {
        return tmodelKey;
    }
}
