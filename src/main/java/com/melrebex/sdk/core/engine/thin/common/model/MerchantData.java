/*
 * Abstract value type for merchant and terminal names and ids, all nullable, created through
 * MerchantDataBuilder, which builder() returns as a new AutoValue_MerchantData.Builder.
 */
package com.melrebex.sdk.core.engine.thin.common.model;

import androidx.annotation.Nullable;

/**
 * The merchant and terminal a process was started at.
 */
public abstract class MerchantData {

    @Nullable
    public abstract String getMerchantName();

    /**
     * A boxed Long, so a missing id can be null; check it before unboxing to long, or a
     * NullPointerException follows.
     */
    @Nullable
    public abstract Long getMerchantId();

    @Nullable
    public abstract String getTerminalName();

    @Nullable
    public abstract Long getTerminalId();

    public static MerchantDataBuilder builder() {
        return new AutoValue_MerchantData.Builder();
    }

    public abstract static class MerchantDataBuilder {

        public abstract MerchantDataBuilder setMerchantName(@Nullable String merchantName);

        public abstract MerchantDataBuilder setMerchantId(@Nullable Long merchantId);

        public abstract MerchantDataBuilder setTerminalName(@Nullable String terminalName);

        public abstract MerchantDataBuilder setTerminalId(@Nullable Long terminalId);

        public abstract MerchantData build();
    }
}
