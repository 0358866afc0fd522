/*
 * Holds a query context that cannot change after construction: a required vendor id and language,
 * plus count, offset and trans-locality, which may be null. The constructor and the builder's
 * required setters reject a null vendor id or language at once. build() gathers every missing
 * required value into one IllegalStateException before creating the context. equals, hashCode and
 * toString all cover the same five fields, so contexts that are equal also hash alike.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.TransLocality;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class VendorContext extends ProductOwnerAdapters.QueryContext {
    public final Integer vendorId;
    public final String language;
    public final Integer count;
    public final Integer offset;
    public final TransLocality transLocality;

    public VendorContext(Integer vendorId, String language, @Nullable Integer count, @Nullable Integer offset,
            @Nullable TransLocality transLocality) {
        // Each required value is checked before it is stored, so a null vendorId fails before
        // language is looked at.
        if (vendorId == null) {
            throw new NullPointerException("Null VendorId");
        }
        this.vendorId = vendorId;
        if (language == null) {
            throw new NullPointerException("Null Language");
        }
        this.language = language;
        this.count = count;
        this.offset = offset;
        this.transLocality = transLocality;
    }

    @Nullable
    @Override
    public Integer getCount() {
        return count;
    }

    @NonNull
    @Override
    public String getLanguage() {
        return language;
    }

    @Nullable
    @Override
    public Integer getOffset() {
        return offset;
    }

    @Nullable
    @Override
    public TransLocality getTransLocality() {
        return transLocality;
    }

    @NonNull
    @Override
    public Integer getVendorId() {
        return vendorId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any QueryContext is accepted and compared through its getters, so the other object's
        // class need not match this one.
        if (o instanceof ProductOwnerAdapters.QueryContext) {
            ProductOwnerAdapters.QueryContext that = (ProductOwnerAdapters.QueryContext) o;
            // Optional fields count as equal when both are null; otherwise equals is called on
            // this side's value.
            return this.vendorId.equals(that.getVendorId())
                    && this.language.equals(that.getLanguage())
                    && (this.count == null ? that.getCount() == null : this.count.equals(that.getCount()))
                    && (this.offset == null ? that.getOffset() == null : this.offset.equals(that.getOffset()))
                    && (this.transLocality == null ? that.getTransLocality() == null
                    : this.transLocality.equals(that.getTransLocality()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then multiplies by 1000003 and XORs in each field's hash, in field order,
        // with null counted as 0; overflow wraps silently. For vendorId 7 the first step gives
        // 1000003 ^ 7 = 1000004.
        int h = 1;
        h *= 1000003;
        h ^= vendorId.hashCode();
        h *= 1000003;
        h ^= language.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        h *= 1000003;
        h ^= (offset == null) ? 0 : offset.hashCode();
        h *= 1000003;
        h ^= (transLocality == null) ? 0 : transLocality.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Null optional fields print as the text null.
        return "Context{"
                + "VendorId=" + vendorId + ", "
                + "Language=" + language + ", "
                + "Count=" + count + ", "
                + "Offset=" + offset + ", "
                + "TransLocality=" + transLocality
                + "}";
    }

    /**
     * The fields are public, so they can be set directly without the null checks; build() still
     * rejects a missing vendorId or language.
     */
    public static class VendorContextBuilder extends ProductOwnerAdapters.QueryContext.Builder {
        public Integer vendorId;
        public String language;
        public Integer count;
        public Integer offset;
        public TransLocality transLocality;

        /**
         * Passing null clears a count set earlier, since no check is made.
         */
        @Override
        public ProductOwnerAdapters.QueryContext.Builder setCount(@Nullable Integer count) {
            this.count = count;
            return this;
        }

        @Override
        public ProductOwnerAdapters.QueryContext.Builder setLanguage(String language) {
            if (language == null) {
                throw new NullPointerException("Null Language");
            }
            this.language = language;
            return this;
        }

        @Override
        public ProductOwnerAdapters.QueryContext.Builder setOffset(@Nullable Integer offset) {
            this.offset = offset;
            return this;
        }

        @Override
        public ProductOwnerAdapters.QueryContext.Builder setTransLocality(@Nullable TransLocality transLocality) {
            this.transLocality = transLocality;
            return this;
        }

        @Override
        public ProductOwnerAdapters.QueryContext.Builder setVendorId(Integer vendorId) {
            if (vendorId == null) {
                throw new NullPointerException("Null VendorId");
            }
            this.vendorId = vendorId;
            return this;
        }

        @Override
        public ProductOwnerAdapters.QueryContext build() {
            // Names build up in order; with neither required value set, the message reads "Missing
            // required properties: VendorId Language".
            String missing = "";
            if (this.vendorId == null) {
                missing = missing + " VendorId";
            }
            if (this.language == null) {
                missing = missing + " Language";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns a CityQueryContext (the value class), not this abstract type; optional fields go through
            // unchanged, possibly null.
            return new CityQueryContext(
                    this.vendorId,
                    this.language,
                    this.count,
                    this.offset,
                    this.transLocality);
        }
    }
}
