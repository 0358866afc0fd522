/*
 * Command whose execute sends the text MESE to 1750 through the Sms gateway obtained from
 * ServiceLocator when OperatorUtils places the context in the primary group, and otherwise throws
 * IllegalArgumentException.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

public class OperatorSmsCommand implements OperationCommand {

    public final Context context;

    public OperatorSmsCommand(Context context) {
        this.context = context;
    }

    @Override
    public void execute() throws Exception {
        if (OperatorUtils.isInPrimaryGroup(context)) {
            SmsGateway smsGateway = (SmsGateway) ServiceLocator.getService("Sms");
            smsGateway.send("1750", "MESE").call();
        } else {
            throw new IllegalArgumentException("Unsupported operator");
        }
    }
}
