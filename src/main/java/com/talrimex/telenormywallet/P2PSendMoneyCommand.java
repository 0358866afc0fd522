/*
 * Command describing a peer-to-peer money transfer, assembled through P2PSendMoneyBuilder. The
 * builder only stores values. The constructor reads them back through the builder's static
 * getters, passes the UUID to UuidHolder, runs the Preconditions3 checks and fixes every field
 * except callback, which is set later with setCallback.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.p2p.model.PartnerAddress;

import java.math.BigDecimal;
import java.util.UUID;

public class P2PSendMoneyCommand extends UuidHolder {
    public final BigDecimal amount;
    /**
     * The only mutable field. It is not part of the builder and stays null until setCallback is
     * called.
     */
    public MsSrvDigest callback;
    public final Integer bankCard;
    public final String currency;
    public final String details;
    public final MPin pin;
    public final PartnerAddress receiverAddress;

    /**
     * Setters return this for chaining and do no checks. build hands the builder to the
     * constructor, where all the checks happen.
     */
    public static class P2PSendMoneyBuilder {
        public BigDecimal amount;
        public Integer bankCard;
        public String currency;
        public String details;
        public MPin pin;
        public PartnerAddress receiverAddress;
        public UUID uuid;

        public static Integer getBankCard(P2PSendMoneyBuilder builder) {
            return builder.bankCard;
        }
        public static UUID getUuid(P2PSendMoneyBuilder builder) {
            return builder.uuid;
        }

        public static BigDecimal getAmount(P2PSendMoneyBuilder builder) {
            return builder.amount;
        }

        public static String getCurrency(P2PSendMoneyBuilder builder) {
            return builder.currency;
        }

        public static String getDetails(P2PSendMoneyBuilder builder) {
            return builder.details;
        }

        public static PartnerAddress getReceiverAddress(P2PSendMoneyBuilder builder) {
            return builder.receiverAddress;
        }

        public static MPin getPin(P2PSendMoneyBuilder builder) {
            return builder.pin;
        }

        public P2PSendMoneyCommand build() {
            return new P2PSendMoneyCommand(this);
        }

        public P2PSendMoneyBuilder setPin(MPin aPin) {
            this.pin = aPin;
            return this;
        }

        public P2PSendMoneyBuilder setBankCard(Integer aBankCard) {
            this.bankCard = aBankCard;
            return this;
        }

        public P2PSendMoneyBuilder setReceiverAddress(PartnerAddress aReceiverAddress) {
            this.receiverAddress = aReceiverAddress;
            return this;
        }

        public P2PSendMoneyBuilder setUuid(UUID aUuid) {
            this.uuid = aUuid;
            return this;
        }

        public P2PSendMoneyBuilder setAmount(BigDecimal aAmount) {
            this.amount = aAmount;
            return this;
        }

        public P2PSendMoneyBuilder setCurrency(String aCurrency) {
            this.currency = aCurrency;
            return this;
        }

        public P2PSendMoneyBuilder setDetails(String aDetails) {
            this.details = aDetails;
            return this;
        }
    }

    /**
     * Throws if amount, details or receiver address is null, or if currency is empty.
     */
    public P2PSendMoneyCommand(P2PSendMoneyBuilder builder) {
        // The UUID goes to UuidHolder first, before any check on the other values.
        super(P2PSendMoneyBuilder.getUuid(builder));
        this.amount = Preconditions3.checkNotNull(P2PSendMoneyBuilder.getAmount(builder));
        this.currency = Preconditions3.checkNotEmpty(P2PSendMoneyBuilder.getCurrency(builder));
        this.details = Preconditions3.checkNotNull(P2PSendMoneyBuilder.getDetails(builder));
        this.receiverAddress = Preconditions3.checkNotNull(P2PSendMoneyBuilder.getReceiverAddress(builder));
        // A null card becomes -1, so setBankCard(5) stores 5 and an unset card stores -1. The PIN
        // branch below tests the raw builder value, not this default, so without a card a null PIN
        // is kept as null.
        this.bankCard = P2PSendMoneyBuilder.getBankCard(builder) != null ? P2PSendMoneyBuilder.getBankCard(builder) : -1;
        // a PIN is required only when paying with a bank card
        this.pin = P2PSendMoneyBuilder.getBankCard(builder) != null ?
                Preconditions3.checkNotNull(P2PSendMoneyBuilder.getPin(builder)) : P2PSendMoneyBuilder.getPin(builder);
    }

    public void setCallback(MsSrvDigest aCallback) {
        this.callback = aCallback;
    }

    /**
     * Leaves out the PIN and the currency. Amount and details are joined directly after details=,
     * so an amount of 10 with details rent prints as details=10rent.
     */
    @Override
    public String toString() {
        return "StartP2PSendMoneyCommand [details=" + this.amount + this.details + ", receiverAddress=" + this.receiverAddress + ", bankCard=" + this.bankCard + "]";
    }
}
