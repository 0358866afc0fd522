package com.talrimex.telenormywallet;

/**
 * The mobile operator the device is on (MCC and MNC), which registration sends as the GSM provider id.
 */
public interface DeviceInfoProvider {
    /**
     * MCC then MNC: 3 digits plus 2 or 3 digits.
     */
    String getCarrierCode();
}
