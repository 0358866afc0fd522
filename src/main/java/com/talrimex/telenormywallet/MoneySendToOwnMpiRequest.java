/*
 * Carries the values that MpgService.startMoneySendToOwnMpi takes and that
 * MoneySendToOwnMpiCommand reads field by field. The Builder collects them in any order, and build
 * passes them to the constructor without checks, so any field left unset stays null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendPersonalData;

/**
 * Request starting a money send from an own MPI to another own MPI (XmlResponseParsers'
 * startMoneySendToOwnMpi; MoneySendPaymentHandler builds it). Shaped as its bank-card twin
 * MastercardMoneySendStartCommandRequest, with a receiver instrument instead of card details.
 */
public class MoneySendToOwnMpiRequest extends BaseRequest {
    /**
     * This must be non-null by the time the command body is built, because
     * MpgCommandXml.transferDetails reads its mAmount and mCurrency.
     */
    public final Amount amount;
    public final String description;
    /**
     * A null sender instrument makes MpgCommandXml.instrument emit nothing, so the MoneySender
     * element is left out of the body.
     */
    public final SenderPaymentInstrument senderPi;
    /**
     * A null receiver instrument likewise leaves the MoneyReceiver element out.
     */
    public final SenderPaymentInstrument receiverPi;
    public final MastercardMoneySendPersonalData personalData;
    /**
     * MoneySendToOwnMpiCommand passes this MPIN to buildSecuredRequest along with the body.
     */
    public final MPin mPin;
    /**
     * This becomes CommandMetaData/Id in the body.
     */
    public final String commandId;

    public MoneySendToOwnMpiRequest(Amount amount, String description, SenderPaymentInstrument senderPi, SenderPaymentInstrument receiverPi, MastercardMoneySendPersonalData personalData, MPin mPin, String commandId) {
        this.amount = amount;
        this.description = description;
        this.senderPi = senderPi;
        this.receiverPi = receiverPi;
        this.personalData = personalData;
        this.mPin = mPin;
        this.commandId = commandId;
    }

    /**
     * The builder is mutable and does no validation. build may be called more than once, and each
     * call makes a new request from the current values.
     */
    public static class Builder {
        public Amount amount;
        public String description;
        public SenderPaymentInstrument senderPi;
        public SenderPaymentInstrument receiverPi;
        public MastercardMoneySendPersonalData personalData;
        public MPin mPin;
        public String commandId;

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPersonalData(MastercardMoneySendPersonalData personalData) {
            this.personalData = personalData;
            return this;
        }

        public Builder setSenderPi(SenderPaymentInstrument pi) {
            this.senderPi = pi;
            return this;
        }

        public Builder setReceiverPi(SenderPaymentInstrument pi) {
            this.receiverPi = pi;
            return this;
        }

        public Builder setCommandId(String commandId) {
            this.commandId = commandId;
            return this;
        }

        public Builder setMPin(MPin mPin) {
            this.mPin = mPin;
            return this;
        }

        public MoneySendToOwnMpiRequest build() {
            // The arguments are positional, and senderPi and receiverPi share a type, so swapping
            // them here would still compile.
            return new MoneySendToOwnMpiRequest(amount, description, senderPi, receiverPi, personalData, mPin, commandId);
        }
    }
}
