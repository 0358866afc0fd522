package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.qct.model.TokenState;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;
import androidx.annotation.Nullable;

@AutoValue
public abstract class MsSrvOption {

    public static TokenBalanceBuilder builder() {
        return new QuickCheckoutToken.Builder();
    }

    @Nullable
    public abstract UUID getUuid();

    @Nullable
    public abstract String getReference();

    @Nullable
    public abstract Integer getQuantity();

    @Nullable
    public abstract Date getCreatedDate();

    @Nullable
    public abstract Date getUpdatedDate();

    @Nullable
    public abstract Date getExpiryDate();

    @Nullable
    public abstract BigDecimal getAmount();

    @Nullable
    public abstract Integer getStatusCode();

    @Nullable
    public abstract BigDecimal getFee();

    @Nullable
    public abstract Integer getRetryCount();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract Date getCompletedDate();

    @Nullable
    public abstract TokenState getTokenState();

    /**
     * Builder
     */
    @AutoValue.Builder
    public abstract static class TokenBalanceBuilder {

        public abstract MsSrvOption build();

        public abstract TokenBalanceBuilder setUuid(@Nullable UUID value);

        public abstract TokenBalanceBuilder setReference(@Nullable String value);

        public abstract TokenBalanceBuilder setQuantity(@Nullable Integer value);

        public abstract TokenBalanceBuilder setCreatedDate(@Nullable Date value);

        public abstract TokenBalanceBuilder setUpdatedDate(@Nullable Date value);

        public abstract TokenBalanceBuilder setExpiryDate(@Nullable Date value);

        public abstract TokenBalanceBuilder setAmount(@Nullable BigDecimal value);

        public abstract TokenBalanceBuilder setStatusCode(@Nullable Integer value);

        public abstract TokenBalanceBuilder setFee(@Nullable BigDecimal value);

        public abstract TokenBalanceBuilder setRetryCount(@Nullable Integer value);

        public abstract TokenBalanceBuilder setDescription(@Nullable String value);

        public abstract TokenBalanceBuilder setCompletedDate(@Nullable Date value);

        public abstract TokenBalanceBuilder setTokenState(@Nullable TokenState value);
    }
}
