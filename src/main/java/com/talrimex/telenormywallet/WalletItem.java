package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;

/**
 * AutoValue generates the implementation, with value equality and null checks for the non-null
 * properties.
 */
@AutoValue
public abstract class WalletItem {
    /**
     * The returned builder must have every property set before build(), or AutoValue throws.
     */
    public static Builder builder() {
        return new AutoValue_WalletItem.Builder();
    }

    @NonNull
    public abstract String title();

    @NonNull
    public abstract String description();

    @NonNull
    public abstract String imageUrl();

    @NonNull
    public abstract String price();

    @NonNull
    public abstract String code();

    /**
     * Each setter returns the builder so calls can be chained.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract WalletItem build();

        public abstract Builder setTitle(@NonNull String title);

        public abstract Builder setDescription(@NonNull String description);

        public abstract Builder setImageUrl(@NonNull String imageUrl);

        public abstract Builder setPrice(@NonNull String price);

        public abstract Builder setCode(@NonNull String code);

    }

}
