/*
 * Carries everything needed to start a money-send command: amount, description, sender payment
 * instrument, personal data, receiver info, an MPin and a command id. All fields are final and
 * public. Instances come either from the public constructor or from the nested Builder, whose
 * chainable setters fill public fields that build() passes straight to that constructor. Neither
 * path checks for null, so a value that is never supplied stays null in the request.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendPersonalData;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendMpiToBankCardReceiverInfo;

public class MastercardMoneySendStartCommandRequest extends BaseRequest {
    public final Amount amount;
    public final String description;
    public final SenderPaymentInstrument senderPi;
    public final MastercardMoneySendPersonalData personalData;
    public final MoneySendMpiToBankCardReceiverInfo receiverInfo;
    public final MPin mPin;
    public final String commandId;

    public Amount getAmount() {
        return this.amount;
    }

    public String getCommandId() {
        return this.commandId;
    }

    public String getDescription() {
        return this.description;
    }

    public MastercardMoneySendPersonalData getPersonalData() {
        return this.personalData;
    }

    public MoneySendMpiToBankCardReceiverInfo getReceiverInfo() {
        return this.receiverInfo;
    }

    public SenderPaymentInstrument getSenderPi() {
        return this.senderPi;
    }

    public MPin getMPin() {
        return this.mPin;
    }

    @Override
    public String toString() {
        // Prints every field, wrapping description and commandId in single quotes and leaving the
        // other values unquoted.
        return "MastercardMoneySendMpiToBankCardSendStartCommandRequest{amount=" + this.amount + ", description='" + this.description + "', senderPi=" + this.senderPi + ", personalData=" + this.personalData + ", receiverInfo=" + this.receiverInfo + ", mPin=" + this.mPin + ", commandId='" + this.commandId + "'}";
    }

    /**
     * Stores each argument as given, in the order amount, description, senderPi, personalData,
     * receiverInfo, mPin, commandId, with no validation or copying.
     */
    public MastercardMoneySendStartCommandRequest(Amount amount, String description, SenderPaymentInstrument senderPi, MastercardMoneySendPersonalData personalData, MoneySendMpiToBankCardReceiverInfo receiverInfo, MPin mPin, String commandId) {
        this.amount = amount;
        this.description = description;
        this.senderPi = senderPi;
        this.personalData = personalData;
        this.receiverInfo = receiverInfo;
        this.mPin = mPin;
        this.commandId = commandId;
    }

    /**
     * Mutable staging area for a request. Setters may be called in any order and any number of
     * times, the last value wins, and each returns this same builder so calls can be chained.
     */
    public static class Builder {
        public Amount amount;
        public String description;
        public SenderPaymentInstrument senderPi;
        public MastercardMoneySendPersonalData personalData;
        public MoneySendMpiToBankCardReceiverInfo receiverInfo;
        public MPin mPin;
        public String commandId;

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCommandId(String commandId) {
            this.commandId = commandId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setMPin(MPin mPin) {
            this.mPin = mPin;
            return this;
        }

        public Builder setPersonalData(MastercardMoneySendPersonalData personalData) {
            this.personalData = personalData;
            return this;
        }

        public Builder setReceiverInfo(MoneySendMpiToBankCardReceiverInfo info) {
            this.receiverInfo = info;
            return this;
        }

        public Builder setSenderPi(SenderPaymentInstrument pi) {
            this.senderPi = pi;
            return this;
        }

        /**
         * Builds a new request from the builder's current values on every call, so one builder can
         * produce several requests. Later setter calls do not change requests that were already
         * built, because the request's fields are final.
         */
        public MastercardMoneySendStartCommandRequest build() {
            return new MastercardMoneySendStartCommandRequest(this.amount, this.description, this.senderPi, this.personalData, this.receiverInfo, this.mPin, this.commandId);
        }
    }
}
