/*
 * Lists the kinds of integrated merchant process, and parse() maps a stored name back to a
 * constant, falling back to ImCreditInit when it can't.
 */
package com.melrebex.sdk.core.engine.thin.improcess.model;

public enum ImInnerType {
    ImCreditInit,
    ImCreditInitThinClient,
    ImRefund,
    ImRefundThinClient,
    ImAuthorization,
    ImAuthorizationThinClient,
    ClientInitiatedPayment,
    ClientInitiatedTwoPhasePayment,
    ImReversalThinClient ,;

    public static ImInnerType parse(String stringValue)
    {
        try {
            // valueOf matches names exactly, case included. A null name or an unknown one throws,
            // and the catch below turns either case into the default.
            return ImInnerType.valueOf(stringValue);
        }
        catch (Exception e)
        {
            return ImCreditInit; // DEFAULT VALUE
        }
    }
}
