/*
 * A payment command built through its Builder. The constructor copies the transfer details, mpi
 * id, merchant data and mpin, and assembles one references list from three sources.
 * paymentInstrument is left null by construction and is set only through setPaymentInstrument.
 * toString lists every field.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class StartTwoPhasePaymentRequestCommand extends UuidHolder {

    public final TransferDetails transferDetails;
    public final int mpiId;
    public final MerchantData merchantData;
    public final MPin mpin;
    public final List<StringKeyValue> references;
    /**
     * Differs from Builder.paymentInstrument, which is a PaymentInstrument and contributes only
     * references.
     */
    public MsSrvDigest paymentInstrument;


    public StartTwoPhasePaymentRequestCommand(Builder builder) {
        // Is null when setRequestId was never called.
        super(builder.requestId);
        transferDetails = builder.transferDetails;
        mpiId = builder.mpiId;
        this.merchantData = builder.merchantData;
        // References are added in order: builder references, then a CustomerEmail entry, then
        // instrument references. Two builder entries, an email and an instrument with one
        // reference give four entries, with the email third.
        references = new ArrayList<>();
        // Copied into a new list, so later additions here do not touch the builder's unmodifiable
        // list.
        if(builder.references != null) references.addAll(builder.references);

        if(builder.customerEmail != null){
            references.add(new StringKeyValue("CustomerEmail", builder.customerEmail));
        }

        if(builder.paymentInstrument != null){
            references.addAll(builder.paymentInstrument.getReferences());
        }
        mpin = builder.mpin;
    }

    @Override
    public String toString() {
        return "StartTwoPhasePaymentRequestCommand{" +
                "transferDetails=" + transferDetails +
                ", mpiId=" + mpiId +
                ", merchantIds=" + merchantData +
                ", references=" + references +
                ", mpin=" + mpin +
                ", paymentInstrument=" + paymentInstrument +
                '}';
    }

    public void setPaymentInstrument(MsSrvDigest paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    public static class Builder {
        public UUID requestId;
        public TransferDetails transferDetails;
        /**
         * An int, so an unset id is 0.
         */
        public int mpiId;
        public MerchantData merchantData;
        public List<StringKeyValue> references;
        public String customerEmail;
        public PaymentInstrument paymentInstrument;
        public MPin mpin;

        public Builder setRequestId(UUID requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCustomerEmail(String customerEmail) {
            this.customerEmail = customerEmail;
            return this;
        }

        public Builder setMerchantData(MerchantData merchantData) {
            this.merchantData = merchantData;
            return this;
        }

        public Builder setMpiId(int mpiId) {
            this.mpiId = mpiId;
            return this;
        }

        public Builder setMpin(MPin mpin){
            this.mpin = mpin;
            return this;
        }

        /**
         * Null leaves any earlier list in place. Otherwise an unmodifiable copy is kept, so later
         * changes to the caller's list are not seen.
         */
        public Builder setReferences(List<StringKeyValue> references) {
            if(references != null) {
                this.references = Collections.unmodifiableList(new ArrayList<>(references));
            }
            return this;
        }

        public Builder setPaymentInstrument(PaymentInstrument paymentInstrument) {
            this.paymentInstrument = paymentInstrument;
            return this;
        }

        public Builder setTransferDetails(TransferDetails transferDetails) {
            this.transferDetails = transferDetails;
            return this;
        }

        /**
         * Each build makes a new command from the builder's current values, so one builder can
         * build several commands.
         */
        public StartTwoPhasePaymentRequestCommand build() {
            return new StartTwoPhasePaymentRequestCommand(this);
        }
    }
}
