package com.talrimex.telenormywallet;

/**
 * The mobile network the device is on: mobile country and network codes, null when unknown.
 */
public interface PhoneInfo {
    /**
     * In PhoneInfoImpl both codes come from one operator string, so they are null together.
     */
    String getMcc();

    String getMnc();
}
