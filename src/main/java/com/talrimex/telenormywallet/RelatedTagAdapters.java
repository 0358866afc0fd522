package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.FixType;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.TransLocality;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;

/**
 * AutoValue model that holds a transaction detail, with Gson type adapters.
 */
@AutoValue
public abstract class RelatedTagAdapters extends ServiceBase {

    public static RelatedTagAdapters.TransactionBuilder builder() {
        // In the generated builder the detail is required, so build fails if setDetail was never
        // called.
        return new RelatedTagAdaptersValue.Builder();
    }

    public static TypeAdapter<RelatedTagAdapters> typeAdapter(final Gson gson) {
        // The generated adapter needs the Gson instance to handle the nested TransactionDetail.
        return new RelatedTagAdaptersGson.GsonTypeAdapter(gson);
    }

    public abstract @NonNull TransactionDetail getDetail();

    @AutoValue.Builder
    public abstract static class TransactionBuilder {
        public abstract TransactionBuilder setDetail(@NonNull TransactionDetail value);

        public abstract RelatedTagAdapters build();
    }

    @AutoValue
    public abstract static class TransactionDetail {

        public static TransactionDetailBuilder builder() {
            // In the generated builder, code, sequence, amount and count are required. The other
            // six properties may stay null.
            return new VendorContext2.Builder();
        }

        public static TypeAdapter<TransactionDetail> typeAdapter(final Gson gson) {
            // This adapter handles TransactionDetail alone and comes from VendorContextImpl.
            return new VendorContextImpl.GsonTypeAdapter(gson);
        }

        public abstract @NonNull String getCode();

        /**
         * These are boxed Integer values marked NonNull, so a missing value fails at build rather
         * than turning into 0.
         */
        public abstract @NonNull Integer getSequence();

        public abstract @NonNull Integer getAmount();

        public abstract @Nullable Date getDate();

        public abstract @NonNull Integer getCount();

        public abstract @Nullable TransLocality getLocality();

        public abstract @Nullable String getDescription();

        public abstract @Nullable FixType getFixType();

        public abstract @Nullable String getReference();

        public abstract @Nullable String getNote();

        @AutoValue.Builder
        public abstract static class TransactionDetailBuilder {
            public abstract TransactionDetailBuilder setCode(@NonNull String value);

            public abstract TransactionDetailBuilder setSequence(@NonNull Integer value);

            public abstract TransactionDetailBuilder setAmount(@NonNull Integer value);

            public abstract TransactionDetailBuilder setDate(@Nullable Date value);

            public abstract TransactionDetailBuilder setCount(@NonNull Integer value);

            public abstract TransactionDetailBuilder setLocality(@Nullable TransLocality value);

            public abstract TransactionDetailBuilder setDescription(@Nullable String value);

            public abstract TransactionDetailBuilder setFixType(@Nullable FixType value);

            public abstract TransactionDetailBuilder setReference(@Nullable String value);

            public abstract TransactionDetailBuilder setNote(@Nullable String value);

            public abstract TransactionDetail build();
        }
    }
}
