/*
 * Splits the network operator string from the TelephonyManager into a three-character MCC and the
 * rest as the MNC. Both answer null when there is no usable string.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * PhoneInfo from the TelephonyManager's network operator ("MCC" + "MNC").
 */
public class PhoneInfoImpl implements PhoneInfo {
    public final Context context;

    public PhoneInfoImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getMcc() {
        String operator = networkOperator();
        return operator == null ? null : operator.substring(0, 3);
    }

    @Override
    public String getMnc() {
        String operator = networkOperator();
        return operator == null ? null : operator.substring(3);
    }

    public final String networkOperator() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getNetworkOperator();
        // Strings shorter than four characters count as unknown, so substring(0, 3) can never fail
        // and substring(3) never yields an empty MNC. For example, "41001" gives MCC "410" and MNC
        // "01", while "410" gives null for both.
        return operator == null || operator.length() < 4 ? null : operator;
    }
}
