/*
 * Immutable AutoValue model wrapping one TransactionDetail, which has four required fields (vendor
 * id, language, count, offset) and six nullable ones. Both types are created only through their
 * nested builders. Gson reads and writes them through the static typeAdapter methods, which return
 * the generated adapter classes.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.FixType;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.TransLocality;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * AutoValue model that holds a transaction detail, with Gson type adapters.
 */
@AutoValue
public abstract class RelatedTagAdapters extends ServiceBase {

    /**
     * setDetail must be called before build, because detail is non-null and AutoValue's generated
     * build rejects a missing required property.
     */
    public static RelatedTagAdapters.TransactionBuilder builder() {
        return new RelatedTagAdaptersValue.Builder();
    }

    public static TypeAdapter<RelatedTagAdapters> typeAdapter(final Gson gson) {
        return new RelatedTagAdaptersValue.GsonTypeAdapter(gson);
    }

    public abstract @NonNull TransactionDetail getDetail();

    @AutoValue.Builder
    public abstract static class TransactionBuilder {
        public abstract TransactionBuilder setDetail(@NonNull TransactionDetail value);

        public abstract RelatedTagAdapters build();
    }

    /**
     * This type's builder and Gson adapter come from classes named VendorContext2, not from
     * classes named after this type.
     */
    @AutoValue
    public abstract static class TransactionDetail {

        /**
         * vendorId, language, count and offset must be set before build; a nullable setter that is
         * never called leaves its value null.
         */
        public static TransactionDetailBuilder builder() {
            return new VendorContext2.Builder();
        }

        public static TypeAdapter<TransactionDetail> typeAdapter(final Gson gson) {
            return new AutoValue_VendorContext2.GsonTypeAdapter(gson);
        }

        public abstract @NonNull Integer getVendorId();

        public abstract @NonNull String getLanguage();

        public abstract @NonNull Integer getCount();

        public abstract @NonNull Integer getOffset();

        /**
         * The getters marked Nullable from here on return null whenever their setter was skipped
         * or given null.
         */
        public abstract @Nullable String getCityId();

        public abstract @Nullable FixType getFixType();

        public abstract @Nullable String getOwnerId();

        public abstract @Nullable String getProductId();

        public abstract @Nullable Date getLastCatalogUpdateTimestamp();

        public abstract @Nullable TransLocality getTransLocality();

        @AutoValue.Builder
        public abstract static class TransactionDetailBuilder {
            public abstract TransactionDetailBuilder setVendorId(@NonNull Integer value);

            public abstract TransactionDetailBuilder setLanguage(@NonNull String value);

            public abstract TransactionDetailBuilder setCount(@NonNull Integer value);

            public abstract TransactionDetailBuilder setOffset(@NonNull Integer value);

            public abstract TransactionDetailBuilder setCityId(@Nullable String value);

            public abstract TransactionDetailBuilder setFixType(@Nullable FixType value);

            public abstract TransactionDetailBuilder setOwnerId(@Nullable String value);

            public abstract TransactionDetailBuilder setProductId(@Nullable String value);

            public abstract TransactionDetailBuilder setLastCatalogUpdateTimestamp(@Nullable Date value);

            public abstract TransactionDetailBuilder setTransLocality(@Nullable TransLocality value);

            public abstract TransactionDetail build();
        }
    }
}
