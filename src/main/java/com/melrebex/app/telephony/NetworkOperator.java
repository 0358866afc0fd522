package com.melrebex.app.telephony;

import android.content.Context;

import com.talrimex.telenormywallet.SimOperatorChecker;

public enum NetworkOperator {
    TELENOR, TELEKOM, VODAFONE, UNKNOWN;

    /**
     * Checks run in a fixed order; the first operator that matches wins, and UNKNOWN is returned
     * when none match.
     */
    public static NetworkOperator getOperator(Context context) {
        if (SimOperatorChecker.isTelenor(context)) {
            return TELENOR;
        } else if (SimOperatorChecker.isTelekom(context)) {
            return TELEKOM;
        } else if (SimOperatorChecker.isVodafone(context)) {
            return VODAFONE;
        } else {
            return UNKNOWN;
        }
    }
}
