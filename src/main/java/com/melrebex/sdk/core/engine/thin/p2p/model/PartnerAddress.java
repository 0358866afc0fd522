/*
 * Serializable holder of an msisdn and an appTypeId, both final and set once in the constructor
 * after passing through Preconditions3.checkNotNull, which supplies the stored values.
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import com.talrimex.telenormywallet.Preconditions3;

import java.io.Serializable;

public class PartnerAddress implements Serializable {

    private final String msisdn;
    private final String appTypeId;

    public PartnerAddress(String msisdn, String appTypeId) {
        this.msisdn = Preconditions3.checkNotNull(msisdn);
        this.appTypeId = Preconditions3.checkNotNull(appTypeId);
    }

    public String getAppTypeId() {
        return appTypeId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    @Override
    public String toString() {
        // Wraps each string in single quotes, for example PartnerAddress{msisdn='x',
        // appTypeId='y'}.
        return "PartnerAddress{" +
                "msisdn='" + msisdn + '\'' +
                ", appTypeId='" + appTypeId + '\'' +
                '}';
    }
}
