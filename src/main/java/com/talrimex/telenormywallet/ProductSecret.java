package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.Serializable;
import java.util.Date;
import androidx.annotation.Nullable;

/**
 * One secret (the image shown as the ticket's code) of a telenor-ticketing purchased product and
 * the window it is valid in; ProductSecrets holds the previous, current and next one.
 */
@AutoValue
public abstract class ProductSecret implements Serializable {
    public abstract String getImage();

    public abstract Date getValidFrom();

    public abstract Date getValidTo();

    @Nullable
    public abstract String getAnimationType();

    public static Builder builder() {
        return new ProductSecretBase.Builder();
    }

    public static TypeAdapter<ProductSecret> typeAdapter(Gson gson) {
        return new AutoValue_ProductSecret.ProductSecretTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setImage(String image);

        public abstract Builder setValidFrom(Date validFrom);

        public abstract Builder setValidTo(Date validTo);

        public abstract Builder setAnimationType(@Nullable String animationType);

        public abstract ProductSecret build();
    }
}
