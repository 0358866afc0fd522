/*
 * Validatable that passes only while OperatorUtils reports the context as being in the primary
 * group.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

public class NetworkStatusChecker implements Validatable {
    public final Context context;

    public NetworkStatusChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isValid() {
        return OperatorUtils.isInPrimaryGroup(context);
    }
}
