/*
 * Holds one bank card as an object with final fields, built from a mutable builder on top of the
 * Mpi base class. Callers fill a BankCardBuilder through chained setters or its public fields and
 * then call buildCard. The constructor first hands the builder to Mpi's constructor, then reads
 * each card field back through the builder's static getters. The string constants are plain text
 * and should be compared with equals. A built card's fields cannot be reassigned, so a changed
 * card needs a new build.
 */
package com.melrebex.sdk.core.engine.payment.mpi.bankCard;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.talrimex.telenormywallet.AuthData;
import com.talrimex.telenormywallet.MelrebexUtils;

public final class BankCard extends Mpi {
    /**
     * Each value is the same text as the constant's name, e.g. STATE_LOCKED is "STATE_LOCKED".
     * INSTALL_FAILED is the one constant with neither a STATE_ nor an OP_ prefix, so code that
     * sorts these by prefix has to handle it by name.
     */
    public static final String STATE_LOCKED = "STATE_LOCKED";
    public static final String OP_DELETING = "OP_DELETING";
    public static final String STATE_DELETE_SENT = "STATE_DELETE_SENT";
    public static final String OP_DELETE_CONFIRM_SENDING = "OP_DELETE_CONFIRM_SENDING";
    public static final String STATE_DELETE_CONFIRM_SENT = "STATE_DELETE_CONFIRM_SENT";
    public static final String STATE_DELETED = "STATE_DELETED";
    public static final String STATE_DELETE_FAILED = "STATE_DELETE_FAILED";
    public static final String STATE_IMPORTED = "STATE_IMPORTED";
    public static final String OP_CHECKING = "OP_CHECKING";
    public static final String STATE_IMPORT_FAILED = "STATE_IMPORT_FAILED";
    public static final String STATE_NULL = "STATE_NULL";
    public static final String OP_REGISTERING = "OP_REGISTERING";
    public static final String STATE_REGISTRATION_SENT = "STATE_REGISTRATION_SENT";
    public static final String OP_INSTALL_CONFIRM_SENDING = "OP_INSTALL_CONFIRM_SENDING";
    public static final String STATE_INSTALL_CONFIRM_SENT = "STATE_INSTALL_CONFIRM_SENT";
    public static final String STATE_INSTALLED = "STATE_INSTALLED";
    public static final String INSTALL_FAILED = "INSTALL_FAILED";
    public static final String OP_ACTIVATING = "OP_ACTIVATING";
    public static final String STATE_ACTIVATION_SENT = "STATE_ACTIVATION_SENT";
    public static final String STATE_ACTIVATED = "STATE_ACTIVATED";
    public static final String STATE_ACTIVATION_FAILED = "STATE_ACTIVATION_FAILED";

    /**
     * Apart from piName2 and authType, which pass through MelrebexUtils helpers, these fields hold
     * exactly what the builder had, so a setter never called leaves its field null.
     */
    public final String displayName;
    /**
     * Boxed, so an unset card id is null rather than 0, and unboxing it into an int would then
     * throw a NullPointerException.
     */
    public final Integer cardId;
    public final String piName2;
    public final String bankId;
    public final String cardType;
    public final String currency;
    public final String expiryDate;
    public final String lastFourDigits;
    public final AuthType authType;
    public final AuthData threeDSecure;

    public enum AuthType {
        UNKNOWN, BASIC, THREE_D_SECURE
    }

    @Override
    public String toString() {
        // The labels follow another naming than the fields: mPiName prints piName2, mId the
        // inherited mpiNumber, mState the inherited piName, mOperation label and mIsDirty active,
        // so read the output by this mapping.
        return "BankCard [mDisplayName=" + displayName
                + ", mPiName=" + piName2
                + ", mBankId=" + bankId
                + ", mCardType=" + cardType
                + ", mCurrency=" + currency
                + ", mExpiryDate=" + expiryDate
                + ", mLastFourDigits=" + lastFourDigits
                + ", mAuthType=" + authType
                + ", mThreeDSecure=" + threeDSecure
                + ", mId=" + mpiNumber
                + ", mType=" + type
                + ", mState=" + piName
                + ", mOperation=" + label
                + ", mIsDirty=" + active
                + "]";
    }

    public BankCard(BankCardBuilder builder) {
        // Must run first, as Java requires; it sets the Mpi fields from the same builder that the
        // lines below read.
        super(builder);

        displayName = BankCardBuilder.getDisplayName(builder);
        // Reads the builder's piName3 through getPiName, not the inherited piName that Mpi keeps,
        // so the two values can differ.
        piName2 = MelrebexUtils.nonNullString(BankCardBuilder.getPiName(builder));
        bankId = BankCardBuilder.getBankId(builder);
        cardType = BankCardBuilder.getCardType(builder);
        currency = BankCardBuilder.getCurrency(builder);
        expiryDate = BankCardBuilder.getExpiryDate(builder);
        lastFourDigits = BankCardBuilder.getLastFourDigits(builder);
        authType = MelrebexUtils.defensiveCopy(BankCardBuilder.getAuthType(builder));
        threeDSecure = BankCardBuilder.getThreeDSecure(builder);
        cardId = BankCardBuilder.getCardId(builder);
    }

    /**
     * Fields are public as well as settable, so a builder can be filled either way. The static
     * getters read from the builder passed in and are what the BankCard constructor uses.
     */
    public static final class BankCardBuilder extends MpiBaseBuilder<BankCardBuilder> {

        public String displayName;
        public Integer cardId;
        public String piName3;
        public String bankId;
        public String cardType;
        public String currency;
        public String expiryDate;
        public String lastFourDigits;
        public AuthType authType;
        public AuthData threeDSecure;

        public static String getDisplayName(BankCardBuilder builder) {
            return builder.displayName;
        }

        public static Integer getCardId(BankCardBuilder builder) {
            return builder.cardId;
        }

        public static String getPiName(BankCardBuilder builder) {
            return builder.piName3;
        }

        public static String getBankId(BankCardBuilder builder) {
            return builder.bankId;
        }

        public static String getCardType(BankCardBuilder builder) {
            return builder.cardType;
        }

        public static String getCurrency(BankCardBuilder builder) {
            return builder.currency;
        }

        public static String getExpiryDate(BankCardBuilder builder) {
            return builder.expiryDate;
        }

        public static String getLastFourDigits(BankCardBuilder builder) {
            return builder.lastFourDigits;
        }

        public static AuthType getAuthType(BankCardBuilder builder) {
            return builder.authType;
        }

        public static AuthData getThreeDSecure(BankCardBuilder builder) {
            return builder.threeDSecure;
        }

        public BankCardBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public BankCardBuilder setCardId(Integer cardId) {
            this.cardId = cardId;
            return this;
        }

        /**
         * Despite its name, this setter writes piName3, which getPiName returns and the
         * constructor stores as piName2.
         */
        public BankCardBuilder setPiName2(String piName) {
            this.piName3 = piName;
            return this;
        }

        public BankCardBuilder setBankId(String bankId) {
            this.bankId = bankId;
            return this;
        }

        public BankCardBuilder setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public BankCardBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public BankCardBuilder setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
            return this;
        }

        public BankCardBuilder setLastFourDigits(String lastFourDigits) {
            this.lastFourDigits = lastFourDigits;
            return this;
        }

        public BankCardBuilder setAuthType(AuthType authType) {
            this.authType = authType;
            return this;
        }

        public BankCardBuilder setThreeDSecure(AuthData threeDSecure) {
            this.threeDSecure = threeDSecure;
            return this;
        }

        /**
         * Each call makes a new card from the builder's current values, so the same builder can be
         * changed and built again. The AuthData object is then the same instance in the builder
         * and in every card built from it.
         */
        public BankCard buildCard() {
            return new BankCard(this);
        }

    }
}
