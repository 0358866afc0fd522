/*
 * Declares an immutable request built from two nested values, a context and a body, each with its
 * own builder and Gson type adapter. AutoValue generates the implementations, and the static
 * builder and typeAdapter methods return those generated classes, so callers never name them.
 * Every declared property is @NonNull, so the generated code rejects a null passed to any setter
 * and a build with any property left unset.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.NonNull;

/**
 * The melrebex ticketing gateway's ValidateProduct request: "Context" (vendor, language, purchase)
 * and "Body" (the code read at the gate and the purchase token). ValidateProduct is its
 * $AutoValue class, AutoValue_ValidateProduct the value class with the Gson adapter.
 */
@AutoValue
public abstract class Product2 {
    @NonNull
    public abstract Context context();

    @NonNull
    public abstract Body body();

    public static Builder builder() {
        return new ValidateProduct.Builder();
    }

    public static TypeAdapter<Product2> typeAdapter(Gson gson) {
        return new AutoValue_ValidateProduct.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setContext(Context context);

        public abstract Builder setBody(Body body);

        /**
         * build checks that both context and body were set, and each of them must have been built
         * first through its own builder.
         */
        public abstract Product2 build();
    }

    @AutoValue
    public abstract static class Context {
        @NonNull
        public abstract Integer getVendorId();

        @NonNull
        public abstract String getLanguage();

        @NonNull
        public abstract String getPurchaseId();

        /**
         * Because each nested value has its own builder, a request is put together bottom-up:
         * build the Context and the Body, then pass them to the outer builder.
         */
        public static Builder builder() {
            return new ValidateProductContextBase.Builder();
        }

        public static TypeAdapter<Context> typeAdapter(Gson gson) {
            return new ValidateProductRequest2.ContextTypeAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setVendorId(Integer vendorId);

            public abstract Builder setLanguage(String language);

            public abstract Builder setPurchaseId(String purchaseId);

            public abstract Context build();
        }
    }

    @AutoValue
    public abstract static class Body {
        /**
         * The code and the purchase token id are both required. Only null is rejected, so an empty
         * string passes.
         */
        @NonNull
        public abstract String getCode();

        @NonNull
        public abstract String getPurchaseTokenId();

        public static Builder builder() {
            return new RequestBase.Builder();
        }

        public static TypeAdapter<Body> typeAdapter(Gson gson) {
            return new ValidateProductBody.BodyTypeAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setCode(String code);

            public abstract Builder setPurchaseTokenId(String purchaseTokenId);

            public abstract Body build();
        }
    }
}
