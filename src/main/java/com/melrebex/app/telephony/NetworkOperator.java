/*
 * Maps the SIM group reported by OperatorUtils to an operator, checking groups in a fixed order so
 * the first match wins, or returns UNKNOWN when none match.
 */
package com.melrebex.app.telephony;

import android.content.Context;

import com.talrimex.telenormywallet.OperatorUtils;

public enum NetworkOperator {
    TELENOR, TELEKOM, VODAFONE, UNKNOWN;

    public static NetworkOperator getOperator(Context context) {
        if (OperatorUtils.isInPrimaryGroup(context)) {
            return TELENOR;
        } else if (OperatorUtils.isInSecondaryGroup(context)) {
            return TELEKOM;
        } else if (OperatorUtils.isInTertiaryGroup(context)) {
            return VODAFONE;
        } else {
            return UNKNOWN;
        }
    }
}
