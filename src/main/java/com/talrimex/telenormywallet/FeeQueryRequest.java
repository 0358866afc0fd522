/*
 * Carries one sender fee query. The three short constructors each fill one shape through the full
 * constructor and leave the other fields null: receiver instrument, receiver bank card, or an
 * existing CmnId. The getters only read the final fields.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendMpiToBankCardReceiverInfo;

import java.util.UUID;

/**
 * A money-send sender fee query (SenderFeeQueryTask): the amount and the sender's payment
 * instrument, with the receiver's instrument or bank card, or the id of the transfer it is for.
 */
public class FeeQueryRequest {
    public final UUID queryId;
    public final CmnId cmnId;
    public final Amount amount;
    public final SenderPaymentInstrument senderMpi;
    public final SenderPaymentInstrument receiverMpi;
    public final MoneySendMpiToBankCardReceiverInfo receiverCard;

    /**
     * Instrument-to-instrument query; cmnId and receiverCard are null.
     */
    public FeeQueryRequest(UUID queryId, Amount amount, SenderPaymentInstrument senderMpi, SenderPaymentInstrument receiverMpi) {
        this(queryId, null, amount, senderMpi, receiverMpi, null);
    }

    /**
     * Bank-card receiver query; cmnId and receiverMpi are null. A literal null as the fourth
     * argument matches both this constructor and the one above, so it needs a cast to compile.
     */
    public FeeQueryRequest(UUID queryId, Amount amount, SenderPaymentInstrument senderMpi, MoneySendMpiToBankCardReceiverInfo receiverCard) {
        this(queryId, null, amount, senderMpi, null, receiverCard);
    }

    /**
     * Query tied to an existing process by its CmnId; both receiver fields are null.
     */
    public FeeQueryRequest(UUID queryId, CmnId cmnId, Amount amount, SenderPaymentInstrument senderMpi) {
        this(queryId, cmnId, amount, senderMpi, null, null);
    }

    /**
     * Accepts any mix of nulls as given. Only the shorter constructors keep each request to one
     * shape.
     */
    public FeeQueryRequest(UUID queryId, CmnId cmnId, Amount amount, SenderPaymentInstrument senderMpi,
            SenderPaymentInstrument receiverMpi, MoneySendMpiToBankCardReceiverInfo receiverCard) {
        this.queryId = queryId;
        this.cmnId = cmnId;
        this.amount = amount;
        this.senderMpi = senderMpi;
        this.receiverMpi = receiverMpi;
        this.receiverCard = receiverCard;
    }

    public UUID getQueryId() {
        return queryId;
    }

    public CmnId getCmnId() {
        return cmnId;
    }

    public Amount getAmount() {
        return amount;
    }

    public SenderPaymentInstrument getSenderMpi() {
        return senderMpi;
    }

    public SenderPaymentInstrument getReceiverMpi() {
        return receiverMpi;
    }

    public MoneySendMpiToBankCardReceiverInfo getReceiverCard() {
        return receiverCard;
    }
}
