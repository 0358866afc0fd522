package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AutoValue
public abstract class ParkingRequestParams {

    @NonNull
    public abstract String getMerchantId();
    @NonNull
    public abstract String getOrderId();
    @Nullable
    public abstract String getNote();
    @NonNull
    public abstract String getCurrency();
    @NonNull
    public abstract String getDescription();
    @Nullable
    public abstract String getReference();
    @NonNull
    public abstract String getCallbackUrl();

    public static Builder builder() {
        return new AutoValue_ParkingRequestParams.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setMerchantId(@NonNull String merchantId);
        public abstract Builder setOrderId(@NonNull String orderId);
        public abstract Builder setNote(@Nullable String note);
        public abstract Builder setCurrency(@NonNull String currency);
        public abstract Builder setDescription(@NonNull String description);
        public abstract Builder setReference(@Nullable String reference);
        public abstract Builder setCallbackUrl(@NonNull String callbackUrl);
        public abstract ParkingRequestParams build();
    }
}
