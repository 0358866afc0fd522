/*
 * Serializable money-send participant address that carries an MSISDN string and an integer app
 * type id, both fixed in the constructor and read back through getters.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import java.io.Serializable;

public class MsisdnAddress extends MoneySendParticipantAddress implements Serializable {

    private final String msisdn;
    private final int appTypeId;

    public MsisdnAddress(String msisdn, int appTypeId) {
        this.msisdn = msisdn;
        this.appTypeId = appTypeId;
    }

    public int getAppTypeId() {
        return appTypeId;
    }

    public String getMsisdn() {
        return msisdn;
    }
}
