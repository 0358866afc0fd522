/*
 * Holds the inputs for starting a peer-to-peer receive-money request and checks them once, when
 * the command is built. Callers fill a StartP2PReceiveMoneyCommandBuilder through its chained
 * setters. build() then passes the builder to the constructor, which reads it back through the
 * static getters, checks the values and stores them in final fields. The uuid is handed to
 * UuidHolder without a check here. Of this class's fields, only callback can change after
 * construction, through setCallback.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.p2p.model.PartnerAddress;

import java.math.BigDecimal;
import java.util.UUID;

public class StartP2PReceiveMoneyCommand extends UuidHolder {
    public final BigDecimal amount;
    public MsSrvDigest callback;
    /**
     * Holds -1 when the builder had no card, so it is never null after construction.
     */
    public final Integer bankCard;
    public final String currency;
    /**
     * Null is allowed only when no bank card was given.
     */
    public final MPin pin;
    public final String note;
    public final PartnerAddress senderAddress;

    /**
     * Setters only store a value and return this; all checking happens in the command's
     * constructor.
     */
    public static class StartP2PReceiveMoneyCommandBuilder {
        public BigDecimal amount;
        public String currency;
        public Integer bankCard;
        public MPin pin;
        public String note;
        public PartnerAddress senderAddress;
        public UUID uuid;

        /**
         * Static accessors the command's constructor uses to read the builder's fields.
         */
        public static PartnerAddress getSenderAddress(StartP2PReceiveMoneyCommandBuilder startP2PReceiveMoneyCommandBuilder) {
            return startP2PReceiveMoneyCommandBuilder.senderAddress;
        }

        public static UUID getUuid(StartP2PReceiveMoneyCommandBuilder startP2PReceiveMoneyCommandBuilder) {
            return startP2PReceiveMoneyCommandBuilder.uuid;
        }

        public static BigDecimal getAmount(StartP2PReceiveMoneyCommandBuilder startP2PReceiveMoneyCommandBuilder) {
            return startP2PReceiveMoneyCommandBuilder.amount;
        }

        public static String getCurrency(StartP2PReceiveMoneyCommandBuilder startP2PReceiveMoneyCommandBuilder) {
            return startP2PReceiveMoneyCommandBuilder.currency;
        }

        public static String getNote(StartP2PReceiveMoneyCommandBuilder startP2PReceiveMoneyCommandBuilder) {
            return startP2PReceiveMoneyCommandBuilder.note;
        }

        public static Integer getBankCard(StartP2PReceiveMoneyCommandBuilder startP2PReceiveMoneyCommandBuilder) {
            return startP2PReceiveMoneyCommandBuilder.bankCard;
        }

        public static MPin getPin(StartP2PReceiveMoneyCommandBuilder startP2PReceiveMoneyCommandBuilder) {
            return startP2PReceiveMoneyCommandBuilder.pin;
        }

        /**
         * Each call constructs and checks a new command from the builder's current values.
         */
        public StartP2PReceiveMoneyCommand build() {
            return new StartP2PReceiveMoneyCommand(this);
        }

        public StartP2PReceiveMoneyCommandBuilder setPin(MPin mPin) {
            this.pin = mPin;
            return this;
        }

        public StartP2PReceiveMoneyCommandBuilder setBankCard(Integer num) {
            this.bankCard = num;
            return this;
        }

        public StartP2PReceiveMoneyCommandBuilder setSenderAddress(PartnerAddress partnerAddress) {
            this.senderAddress = partnerAddress;
            return this;
        }

        public StartP2PReceiveMoneyCommandBuilder setUuid(UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        public StartP2PReceiveMoneyCommandBuilder setAmount(BigDecimal bigDecimal) {
            this.amount = bigDecimal;
            return this;
        }

        public StartP2PReceiveMoneyCommandBuilder setCurrency(String str) {
            this.currency = str;
            return this;
        }

        public StartP2PReceiveMoneyCommandBuilder setNote(String str) {
            this.note = str;
            return this;
        }
    }

    public StartP2PReceiveMoneyCommand(StartP2PReceiveMoneyCommandBuilder startP2PReceiveMoneyCommandBuilder) {
        // The builder's uuid goes to the superclass as is, so a null uuid reaches UuidHolder
        // unchecked.
        super(StartP2PReceiveMoneyCommandBuilder.getUuid(startP2PReceiveMoneyCommandBuilder));
        // Amount, note and senderAddress go through checkNotNull, and currency through
        // checkString, before being stored. Bank card and pin are optional at this point.
        this.amount = Preconditions3.checkNotNull(StartP2PReceiveMoneyCommandBuilder.getAmount(startP2PReceiveMoneyCommandBuilder));
        // Currency is checked with checkNotEmpty, and whatever that call returns is what gets
        // stored.
        this.currency = Preconditions3.checkNotEmpty(StartP2PReceiveMoneyCommandBuilder.getCurrency(startP2PReceiveMoneyCommandBuilder));
        this.note = Preconditions3.checkNotNull(StartP2PReceiveMoneyCommandBuilder.getNote(startP2PReceiveMoneyCommandBuilder));
        this.senderAddress = Preconditions3.checkNotNull(StartP2PReceiveMoneyCommandBuilder.getSenderAddress(startP2PReceiveMoneyCommandBuilder));
        // A present card index is unboxed and an absent one becomes -1; for example, a builder
        // with setBankCard(2) stores 2 and one without stores -1.
        this.bankCard = StartP2PReceiveMoneyCommandBuilder.getBankCard(startP2PReceiveMoneyCommandBuilder) != null ? StartP2PReceiveMoneyCommandBuilder.getBankCard(startP2PReceiveMoneyCommandBuilder).intValue() : -1;
        // The builder value is read again because this.bankCard is never null and so cannot tell
        // whether a card was set.
        Integer bankCardIndex = StartP2PReceiveMoneyCommandBuilder.getBankCard(startP2PReceiveMoneyCommandBuilder);
        MPin builderPin = StartP2PReceiveMoneyCommandBuilder.getPin(startP2PReceiveMoneyCommandBuilder);
        // A PIN is only required when paying with a bank card
        this.pin = bankCardIndex != null ? Preconditions3.checkNotNull(builderPin) : builderPin;
    }

    /**
     * Set after construction because the builder has no callback field; it stays null until this
     * is called.
     */
    public void setCallback(MsSrvDigest msSrvDigest) {
        this.callback = msSrvDigest;
    }

    @Override
    public String toString() {
        // The pin and callback are left out of the text.
        return "StartP2PReceiveMoneyCommand [details=" + this.amount + " " + this.currency + " " + this.note + ", senderAddress=" + this.senderAddress + ", bankCard=" + this.bankCard + "]";
    }
}
