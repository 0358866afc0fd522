package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * Executes the payment process with this CmnId from a payment instrument, signed with the MPIN (XmlResponseParsers.executePayment).
 */
public class ExecutePaymentRequest extends BaseRequest {
    public final CmnId cmnId;
    public final SenderPaymentInstrument instrument;
    public final MPin mPin;

    /**
     * Stored as given; ExecutePaymentCommand secures its request with this MPIN.
     */
    public ExecutePaymentRequest(CmnId cmnId, SenderPaymentInstrument instrument, MPin mPin) {
        this.cmnId = cmnId;
        this.instrument = instrument;
        this.mPin = mPin;
    }
}
