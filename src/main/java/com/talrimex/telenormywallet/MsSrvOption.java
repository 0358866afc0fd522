/*
 * Immutable value type whose thirteen nullable properties are set through TokenBalanceBuilder;
 * AutoValue supplies the implementing subclass, with getters, equals, hashCode and toString over
 * all of them.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.qct.model.TokenState;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;
import androidx.annotation.Nullable;

@AutoValue
public abstract class MsSrvOption {

    /**
     * Returns a QuickCheckoutToken.Builder, which the return type requires to be a
     * TokenBalanceBuilder; calling build on it yields the MsSrvOption.
     */
    public static TokenBalanceBuilder builder() {
        return new QuickCheckoutToken.Builder();
    }

    @Nullable
    public abstract UUID getUuid();

    @Nullable
    public abstract String getMerchantCustomerId();

    @Nullable
    public abstract Integer getMerchantId();

    @Nullable
    public abstract Date getCreatedDate();

    @Nullable
    public abstract Date getRevoked();

    @Nullable
    public abstract Date getExpiryDate();

    /**
     * Amounts are BigDecimal and counts are Integer, so an absent limit is null rather than zero.
     */
    @Nullable
    public abstract BigDecimal getAmountLimit();

    @Nullable
    public abstract Integer getUsageCountLimit();

    @Nullable
    public abstract BigDecimal getDailyAmountLimit();

    @Nullable
    public abstract Integer getDailyUsageCountLimit();

    @Nullable
    public abstract String getMpiName();

    @Nullable
    public abstract Date getValidityStart();

    @Nullable
    public abstract TokenState getTokenState();

    /**
     * Builder
     */
    @AutoValue.Builder
    public abstract static class TokenBalanceBuilder {

        public abstract MsSrvOption build();

        /**
         * Each setter returns the builder so calls can chain, and a later call for the same
         * property replaces the earlier value.
         */
        public abstract TokenBalanceBuilder setUuid(@Nullable UUID value);

        public abstract TokenBalanceBuilder setMerchantCustomerId(@Nullable String value);

        public abstract TokenBalanceBuilder setMerchantId(@Nullable Integer value);

        public abstract TokenBalanceBuilder setCreatedDate(@Nullable Date value);

        public abstract TokenBalanceBuilder setRevoked(@Nullable Date value);

        public abstract TokenBalanceBuilder setExpiryDate(@Nullable Date value);

        public abstract TokenBalanceBuilder setAmountLimit(@Nullable BigDecimal value);

        public abstract TokenBalanceBuilder setUsageCountLimit(@Nullable Integer value);

        public abstract TokenBalanceBuilder setDailyAmountLimit(@Nullable BigDecimal value);

        public abstract TokenBalanceBuilder setDailyUsageCountLimit(@Nullable Integer value);

        public abstract TokenBalanceBuilder setMpiName(@Nullable String value);

        public abstract TokenBalanceBuilder setValidityStart(@Nullable Date value);

        public abstract TokenBalanceBuilder setTokenState(@Nullable TokenState value);
    }
}
