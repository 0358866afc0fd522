package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * Asks the gateway for the status of a payment instrument's card (XmlResponseParsers.queryCardStatus).
 */
public class CardStatusRequest extends BaseRequest {
    public final SenderPaymentInstrument instrument;
    public final MPin mPin;

    /**
     * The MPIN travels with the instrument so the command can sign its query.
     */
    public CardStatusRequest(SenderPaymentInstrument instrument, MPin mPin) {
        this.instrument = instrument;
        this.mPin = mPin;
    }
}
