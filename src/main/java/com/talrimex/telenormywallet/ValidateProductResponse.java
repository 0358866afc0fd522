/*
 * Value object pairing a required FacadeAdapters, returned by getSummary, with an optional
 * ProductContext, returned by getProductContext. The constructor and Builder.setSummary reject a
 * null context at once, and Builder.build fails if setSummary was never called. equals, hashCode
 * and toString cover both values.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ValidateProductResponse extends ValidityInfoAdapters {
    public final FacadeAdapters context;
    public final ProductContext body;

    public ValidateProductResponse(FacadeAdapters context, @Nullable ProductContext body) {
        if (context == null) {
            throw new NullPointerException("Null Context");
        }
        this.context = context;
        this.body = body;
    }

    @Override
    @Nullable
    public ProductContext getProductContext() {
        return body;
    }

    @Override
    @NonNull
    public FacadeAdapters getSummary() {
        return context;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ValidityInfoAdapters can compare equal, not just this class. Context and body are
        // compared through its getters, and two null bodies count as equal.
        if (o instanceof ValidityInfoAdapters) {
            ValidityInfoAdapters that = (ValidityInfoAdapters) o;
            return context.equals(that.getSummary())
                    && (body == null ? that.getProductContext() == null : body.equals(that.getProductContext()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0xf4243 is 1000003, the same multiplier; a null body contributes 0, so the result is
        // then just h.
        int h = (context.hashCode() ^ 0xf4243) * 1000003;
        return h ^ (body == null ? 0 : body.hashCode());
    }

    @Override
    public String toString() {
        // An absent body prints as null.
        return "ValidateProductResponse{Context=" + context + ", Body=" + body + "}";
    }

    public static class Builder extends ValidityInfoAdapters.Builder {
        public FacadeAdapters context;
        public ProductContext body;

        @Override
        public ValidityInfoAdapters.Builder setProductContext(@Nullable ProductContext body) {
            // Null is accepted and leaves the body absent.
            this.body = body;
            return this;
        }

        @Override
        public ValidityInfoAdapters.Builder setSummary(FacadeAdapters context) {
            if (context == null) {
                throw new NullPointerException("Null Context");
            }
            this.context = context;
            return this;
        }

        @Override
        public ValidityInfoAdapters build() {
            // The names of unset required properties are appended, so a builder without a context
            // fails with "Missing required properties: Context".
            String missing = "";
            if (context == null) {
                missing = missing + " Context";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ValidityInfoAdapters(context, body);
        }
    }
}
