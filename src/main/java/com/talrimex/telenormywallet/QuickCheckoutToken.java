/*
 * Holds the thirteen properties of a quick checkout token as an immutable value, and any of them
 * may be null. Instances come only from Builder.build, since the constructor is private. The
 * builder's fluent setters fill mutable fields that build passes on unchanged, so a field never
 * set stays null. equals accepts any MsSrvOption and compares the same thirteen values through its
 * getters, and hashCode mixes those values in the same order, so equal tokens get equal hashes.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.qct.model.TokenState;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;
import androidx.annotation.Nullable;

/**
 * Quick Checkout Token
 */
public final class QuickCheckoutToken extends MsSrvOption {
    /**
     * Exposed as getUuid and set through setUuid.
     */
    public final UUID id;
    public final String merchantCustomerId;
    public final Integer merchantId;
    /**
     * Exposed as getCreatedDate and set through setCreatedDate.
     */
    public final Date created;
    public final Date validityStart;
    /**
     * The end of validity, exposed as getExpiryDate and set through setExpiryDate; those names
     * differ from the field's.
     */
    public final Date validityEnd;
    /**
     * Compared with BigDecimal.equals, which also compares scale: a limit of 1.0 does not equal a
     * limit of 1.00.
     */
    public final BigDecimal amountLimit;
    /**
     * Compared by value through Integer.equals, so two separately boxed 5s are equal.
     */
    public final Integer usageCountLimit;
    public final BigDecimal dailyAmountLimit;
    public final Integer dailyUsageCountLimit;
    public final String mpiName;
    public final Date revoked;
    public final TokenState state;

    /**
     * Makes no checks: every argument may be null and is stored as given.
     */
    private QuickCheckoutToken(@Nullable UUID id, @Nullable String merchantCustomerId, @Nullable Integer merchantId,
            @Nullable Date created, @Nullable Date validityStart, @Nullable Date validityEnd,
            @Nullable BigDecimal amountLimit, @Nullable Integer usageCountLimit, @Nullable BigDecimal dailyAmountLimit,
            @Nullable Integer dailyUsageCountLimit, @Nullable String mpiName, @Nullable Date revoked,
            @Nullable TokenState state) {
        this.id = id;
        this.merchantCustomerId = merchantCustomerId;
        this.merchantId = merchantId;
        this.created = created;
        this.validityStart = validityStart;
        this.validityEnd = validityEnd;
        this.amountLimit = amountLimit;
        this.usageCountLimit = usageCountLimit;
        this.dailyAmountLimit = dailyAmountLimit;
        this.dailyUsageCountLimit = dailyUsageCountLimit;
        this.mpiName = mpiName;
        this.revoked = revoked;
        this.state = state;
    }

    @Override
    @Nullable
    public UUID getUuid() {
        return id;
    }

    @Override
    @Nullable
    public String getMerchantCustomerId() {
        return merchantCustomerId;
    }

    @Override
    @Nullable
    public Integer getMerchantId() {
        return merchantId;
    }

    @Override
    @Nullable
    public Date getCreatedDate() {
        return created;
    }

    @Override
    @Nullable
    public Date getValidityStart() {
        return validityStart;
    }

    @Override
    @Nullable
    public Date getExpiryDate() {
        return validityEnd;
    }

    @Override
    @Nullable
    public BigDecimal getAmountLimit() {
        return amountLimit;
    }

    @Override
    @Nullable
    public Integer getUsageCountLimit() {
        return usageCountLimit;
    }

    @Override
    @Nullable
    public BigDecimal getDailyAmountLimit() {
        return dailyAmountLimit;
    }

    @Override
    @Nullable
    public Integer getDailyUsageCountLimit() {
        return dailyUsageCountLimit;
    }

    @Override
    @Nullable
    public String getMpiName() {
        return mpiName;
    }

    @Override
    @Nullable
    public Date getRevoked() {
        return revoked;
    }

    @Override
    @Nullable
    public TokenState getTokenState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MsSrvOption) {
            MsSrvOption that = (MsSrvOption) o;
            // Each property matches when both sides are null or when the field equals the other
            // object's getter value; one null and one non-null never match. Because the comparison
            // uses getters, another MsSrvOption implementation with the same values is equal to
            // this one.
            return (id == null ? that.getUuid() == null : id.equals(that.getUuid()))
                    && (merchantCustomerId == null ? that.getMerchantCustomerId() == null
                            : merchantCustomerId.equals(that.getMerchantCustomerId()))
                    && (merchantId == null ? that.getMerchantId() == null : merchantId.equals(that.getMerchantId()))
                    && (created == null ? that.getCreatedDate() == null : created.equals(that.getCreatedDate()))
                    && (validityStart == null ? that.getValidityStart() == null
                            : validityStart.equals(that.getValidityStart()))
                    && (validityEnd == null ? that.getExpiryDate() == null
                            : validityEnd.equals(that.getExpiryDate()))
                    && (amountLimit == null ? that.getAmountLimit() == null
                            : amountLimit.equals(that.getAmountLimit()))
                    && (usageCountLimit == null ? that.getUsageCountLimit() == null
                            : usageCountLimit.equals(that.getUsageCountLimit()))
                    && (dailyAmountLimit == null ? that.getDailyAmountLimit() == null
                            : dailyAmountLimit.equals(that.getDailyAmountLimit()))
                    && (dailyUsageCountLimit == null ? that.getDailyUsageCountLimit() == null
                            : dailyUsageCountLimit.equals(that.getDailyUsageCountLimit()))
                    && (mpiName == null ? that.getMpiName() == null : mpiName.equals(that.getMpiName()))
                    && (revoked == null ? that.getRevoked() == null : revoked.equals(that.getRevoked()))
                    && (state == null ? that.getTokenState() == null : state.equals(that.getTokenState()));
        }
        // Also reached for null, since instanceof is false for null.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in the field's hash, using 0 for null; int overflow wraps. With id and
        // merchantCustomerId both null, the first step gives 1000003 and the second gives 1000003
        // times 1000003, which wraps to -721379959.
        int h$ = 1;
        h$ *= 1000003;
        // Null contributes 0, so a null field and a field whose hash is 0 mix the same way; equals
        // still tells them apart.
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (merchantCustomerId == null) ? 0 : merchantCustomerId.hashCode();
        h$ *= 1000003;
        h$ ^= (merchantId == null) ? 0 : merchantId.hashCode();
        h$ *= 1000003;
        h$ ^= (created == null) ? 0 : created.hashCode();
        h$ *= 1000003;
        h$ ^= (validityStart == null) ? 0 : validityStart.hashCode();
        h$ *= 1000003;
        h$ ^= (validityEnd == null) ? 0 : validityEnd.hashCode();
        h$ *= 1000003;
        h$ ^= (amountLimit == null) ? 0 : amountLimit.hashCode();
        h$ *= 1000003;
        h$ ^= (usageCountLimit == null) ? 0 : usageCountLimit.hashCode();
        h$ *= 1000003;
        h$ ^= (dailyAmountLimit == null) ? 0 : dailyAmountLimit.hashCode();
        h$ *= 1000003;
        h$ ^= (dailyUsageCountLimit == null) ? 0 : dailyUsageCountLimit.hashCode();
        h$ *= 1000003;
        h$ ^= (mpiName == null) ? 0 : mpiName.hashCode();
        h$ *= 1000003;
        h$ ^= (revoked == null) ? 0 : revoked.hashCode();
        h$ *= 1000003;
        h$ ^= (state == null) ? 0 : state.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and the prefix reads QuickCheckoutTokenProperties
        // rather than the class name.
        return "QuickCheckoutTokenProperties{id=" + id + ", merchantCustomerId=" + merchantCustomerId
                + ", merchantId=" + merchantId + ", created=" + created + ", validityStart=" + validityStart
                + ", validityEnd=" + validityEnd + ", amountLimit=" + amountLimit + ", usageCountLimit="
                + usageCountLimit + ", dailyAmountLimit=" + dailyAmountLimit + ", dailyUsageCountLimit="
                + dailyUsageCountLimit + ", mpiName=" + mpiName + ", revoked=" + revoked + ", state=" + state + "}";
    }

    /**
     * A mutable collector: fields start null, and each setter stores its argument without checks
     * and returns this for chaining. Setters may be called in any order or more than once, and the
     * last call wins.
     */
    public static final class Builder extends MsSrvOption.TokenBalanceBuilder {
        public UUID id;
        public String merchantCustomerId;
        public Integer merchantId;
        public Date created;
        public Date validityStart;
        public Date validityEnd;
        public BigDecimal amountLimit;
        public Integer usageCountLimit;
        public BigDecimal dailyAmountLimit;
        public Integer dailyUsageCountLimit;
        public String mpiName;
        public Date revoked;
        public TokenState state;

        /**
         * The setters appear in no fixed order; every token field has exactly one.
         */
        @Override
        public TokenBalanceBuilder setTokenState(@Nullable TokenState state) {
            this.state = state;
            return this;
        }

        @Override
        public TokenBalanceBuilder setMerchantId(@Nullable Integer merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        @Override
        public TokenBalanceBuilder setMerchantCustomerId(@Nullable String merchantCustomerId) {
            this.merchantCustomerId = merchantCustomerId;
            return this;
        }

        @Override
        public TokenBalanceBuilder setAmountLimit(@Nullable BigDecimal amountLimit) {
            this.amountLimit = amountLimit;
            return this;
        }

        @Override
        public TokenBalanceBuilder setCreatedDate(@Nullable Date created) {
            this.created = created;
            return this;
        }

        /**
         * Stores id, which getUuid returns later.
         */
        @Override
        public TokenBalanceBuilder setUuid(@Nullable UUID id) {
            this.id = id;
            return this;
        }

        /**
         * Each call makes a new token from the current field values, so one builder can yield
         * several tokens; later setter calls do not change tokens already built.
         */
        @Override
        public MsSrvOption build() {
            return new QuickCheckoutToken(id, merchantCustomerId, merchantId, created, validityStart, validityEnd,
                    amountLimit, usageCountLimit, dailyAmountLimit, dailyUsageCountLimit, mpiName, revoked, state);
        }

        @Override
        public TokenBalanceBuilder setUsageCountLimit(@Nullable Integer usageCountLimit) {
            this.usageCountLimit = usageCountLimit;
            return this;
        }

        @Override
        public TokenBalanceBuilder setMpiName(@Nullable String mpiName) {
            this.mpiName = mpiName;
            return this;
        }

        @Override
        public TokenBalanceBuilder setDailyAmountLimit(@Nullable BigDecimal dailyAmountLimit) {
            this.dailyAmountLimit = dailyAmountLimit;
            return this;
        }

        @Override
        public TokenBalanceBuilder setValidityStart(@Nullable Date validityStart) {
            this.validityStart = validityStart;
            return this;
        }

        @Override
        public TokenBalanceBuilder setDailyUsageCountLimit(@Nullable Integer dailyUsageCountLimit) {
            this.dailyUsageCountLimit = dailyUsageCountLimit;
            return this;
        }

        /**
         * Stores into validityEnd, which getExpiryDate reads back.
         */
        @Override
        public TokenBalanceBuilder setExpiryDate(@Nullable Date validityEnd) {
            this.validityEnd = validityEnd;
            return this;
        }

        @Override
        public TokenBalanceBuilder setRevoked(@Nullable Date revoked) {
            this.revoked = revoked;
            return this;
        }
    }
}
