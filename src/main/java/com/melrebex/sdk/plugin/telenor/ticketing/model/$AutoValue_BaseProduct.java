/*
 * Holds a product record of twelve nullable attributes in final fields, and gives it value-based
 * equals, hashCode and toString. Callers fill a BaseProductBuilder through chained setters.
 * build() then passes the twelve values, in field order, to the AutoValue_BaseProduct constructor.
 * equals, hashCode and toString each read the same twelve fields in the same order. A field added
 * to one of them must also be added to the others, to the builder and to the build() argument
 * list.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

abstract class $AutoValue_BaseProduct extends BaseProduct {

    /**
     * Each field is set only in the constructor and may be null. Null is the only way a value is
     * marked absent, and equals, hashCode and toString each handle it explicitly.
     */
    private final String businessType;
    /**
     * BigDecimal.equals compares scale as well as value. Products with costs 2.5 and 2.50 are
     * therefore unequal and usually hash differently.
     */
    private final BigDecimal costInfo;
    private final Integer delayDuration;
    private final String ownerId;
    private final String ownerName;
    private final String productId;
    private final String productName;
    private final List<RequiredIdentifier> requiredIdentifiers;
    /**
     * A boxed Boolean, so it has three states: true, false and null when not set. equals treats
     * all three as distinct.
     */
    private final Boolean stateAid;
    private final TransportDistanceDetails transportDistanceDetails;
    private final ValidityInfo validityInfo;
    private final ProductPeriods productPeriods;

    /**
     * Takes the values by position, in field order, and stores each reference as given with no
     * null check or copy. A list or nested object passed in is still shared with the caller, so
     * later changes to it show up in this product's equals and hashCode.
     */
    public $AutoValue_BaseProduct(
            @Nullable String businessType,
            @Nullable BigDecimal costInfo,
            @Nullable Integer delayDuration,
            @Nullable String ownerId,
            @Nullable String ownerName,
            @Nullable String productId,
            @Nullable String productName,
            @Nullable List<RequiredIdentifier> requiredIdentifiers,
            @Nullable Boolean stateAid,
            @Nullable TransportDistanceDetails transportDistanceDetails,
            @Nullable ValidityInfo validityInfo,
            @Nullable ProductPeriods productPeriods) {
        this.businessType = businessType;
        this.costInfo = costInfo;
        this.delayDuration = delayDuration;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.productId = productId;
        this.productName = productName;
        this.requiredIdentifiers = requiredIdentifiers;
        this.stateAid = stateAid;
        this.transportDistanceDetails = transportDistanceDetails;
        this.validityInfo = validityInfo;
        this.productPeriods = productPeriods;
    }

    @Nullable
    @Override
    public String businessType() {
       return this.businessType;
    }

    @Nullable
    @Override
    public BigDecimal costInfo() {
       return this.costInfo;
    }

    @Nullable
    @Override
    public Integer delayDuration() {
       return this.delayDuration;
    }

    @Nullable
    @Override
    public String ownerId() {
       return this.ownerId;
    }

    @Nullable
    @Override
    public String ownerName() {
       return this.ownerName;
    }

    @Nullable
    @Override
    public String productId() {
       return this.productId;
    }

    @Nullable
    @Override
    public String productName() {
       return this.productName;
    }

    @Nullable
    @Override
    public List<RequiredIdentifier> requiredIdentifiers() {
       return this.requiredIdentifiers;
    }

    @Nullable
    @Override
    public Boolean stateAid() {
       return this.stateAid;
    }

    @Nullable
    @Override
    public TransportDistanceDetails transportDistanceDetails() {
       return this.transportDistanceDetails;
    }

    @Nullable
    @Override
    public ValidityInfo validityInfo() {
       return this.validityInfo;
    }

    @Nullable
    @Override
    public ProductPeriods productPeriods() {
       return this.productPeriods;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null and renders each nested value
        // through its own toString. A product built with nothing set prints as
        // BaseProduct{businessType=null, costInfo=null, and so on up to productPeriods=null}.
        return "BaseProduct{"
              + "businessType=" + this.businessType
              + ", costInfo=" + this.costInfo
              + ", delayDuration=" + this.delayDuration
              + ", ownerId=" + this.ownerId
              + ", ownerName=" + this.ownerName
              + ", productId=" + this.productId
              + ", productName=" + this.productName
              + ", requiredIdentifiers=" + this.requiredIdentifiers
              + ", stateAid=" + this.stateAid
              + ", transportDistanceDetails=" + this.transportDistanceDetails
              + ", validityInfo=" + this.validityInfo
              + ", productPeriods=" + this.productPeriods
           + "}";
    }

    /**
     * Accepts any BaseProduct, not only this subclass, and reads the other side through its
     * accessors. Another BaseProduct implementation therefore compares equal when all twelve
     * values match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
          return true;
       }

        if (o instanceof BaseProduct) {
          BaseProduct that = (BaseProduct) o;
            
          // In each term, two nulls are equal and a null against a non-null is unequal; otherwise
          // the field's own equals decides. Lists compare element by element and in order, and the
          // && chain stops at the first mismatch.
          return (this.businessType == null ? that.businessType() == null : this.businessType.equals(that.businessType()))
              && (this.costInfo == null ? that.costInfo() == null : this.costInfo.equals(that.costInfo()))
              && (this.delayDuration == null ? that.delayDuration() == null : this.delayDuration.equals(that.delayDuration()))
              && (this.ownerId == null ? that.ownerId() == null : this.ownerId.equals(that.ownerId()))
              && (this.ownerName == null ? that.ownerName() == null : this.ownerName.equals(that.ownerName()))
              && (this.productId == null ? that.productId() == null : this.productId.equals(that.productId()))
              && (this.productName == null ? that.productName() == null : this.productName.equals(that.productName()))
              && (this.requiredIdentifiers == null ? that.requiredIdentifiers() == null : this.requiredIdentifiers.equals(that.requiredIdentifiers()))
              && (this.stateAid == null ? that.stateAid() == null : this.stateAid.equals(that.stateAid()))
              && (this.transportDistanceDetails == null ? that.transportDistanceDetails() == null : this.transportDistanceDetails.equals(that.transportDistanceDetails()))
              && (this.validityInfo == null ? that.validityInfo() == null : this.validityInfo.equals(that.validityInfo()))
              && (this.productPeriods == null ? that.productPeriods() == null : this.productPeriods.equals(that.productPeriods()));
          }
        // Reached for null and for any object that is not a BaseProduct, since instanceof is false
        // for null.
        return false;
    }

    /**
     * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in
     * the field's hash, using 0 for null. Int overflow wraps silently, and equal field values
     * always give equal hashes, as equals requires.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (businessType == null) ? 0 : this.businessType.hashCode();
        // Worked example with all fields null: h starts at 1 and becomes 1000003 after the first
        // step. This multiplication gives 1000003 × 1000003 = 1000006000009, which wraps in int
        // arithmetic to -721379959.
        h *= 1000003;
        h ^= (costInfo == null) ? 0 : this.costInfo.hashCode();
        h *= 1000003;
        h ^= (delayDuration == null) ? 0 : this.delayDuration.hashCode();
        h *= 1000003;
        h ^= (ownerId == null) ? 0 : this.ownerId.hashCode();
        h *= 1000003;
        h ^= (ownerName == null) ? 0 : this.ownerName.hashCode();
        h *= 1000003;
        h ^= (productId == null) ? 0 : this.productId.hashCode();
        h *= 1000003;
        h ^= (productName == null) ? 0 : this.productName.hashCode();
        h *= 1000003;
        h ^= (requiredIdentifiers == null) ? 0 : this.requiredIdentifiers.hashCode();
        h *= 1000003;
        h ^= (stateAid == null) ? 0 : this.stateAid.hashCode();
        h *= 1000003;
        h ^= (transportDistanceDetails == null) ? 0 : this.transportDistanceDetails.hashCode();
        h *= 1000003;
        h ^= (validityInfo == null) ? 0 : this.validityInfo.hashCode();
        h *= 1000003;
        h ^= (productPeriods == null) ? 0 : this.productPeriods.hashCode();
        return h;
    }

    /**
     * A mutable holder whose public fields are all null until set. Each setter stores its
     * argument, null included, and returns this builder so calls can chain. Fields never set reach
     * build() as null, because nothing here checks them.
     */
    public static class BaseProductBuilder extends BaseProduct.BaseProductBuilder {
        public String businessType;
        public BigDecimal costInfo;
        public Integer delayDuration;
        public String ownerId;
        public String ownerName;
        public String productId;
        public String productName;
        public List<RequiredIdentifier> requiredIdentifiers;
        public Boolean stateAid;
        public TransportDistanceDetails transportDistanceDetails;
        public ValidityInfo validityInfo;
        public ProductPeriods productPeriods;
        @Override
        public BaseProduct.BaseProductBuilder setBusinessType(@Nullable String businessType) {
            this.businessType = businessType;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setCostInfo(@Nullable BigDecimal costInfo) {
            this.costInfo = costInfo;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setDelayDuration(@Nullable Integer delayDuration) {
            this.delayDuration = delayDuration;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setOwnerId(@Nullable String ownerId) {
            this.ownerId = ownerId;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setOwnerName(@Nullable String ownerName) {
            this.ownerName = ownerName;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setProductId(@Nullable String productId) {
            this.productId = productId;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setProductName(@Nullable String productName) {
            this.productName = productName;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setRequiredIdentifiers(@Nullable List<RequiredIdentifier> requiredIdentifiers) {
            this.requiredIdentifiers = requiredIdentifiers;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setStateAid(@Nullable Boolean stateAid) {
            this.stateAid = stateAid;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setTransportDistanceDetails(@Nullable TransportDistanceDetails transportDistanceDetails) {
            this.transportDistanceDetails = transportDistanceDetails;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setValidityInfo(@Nullable ValidityInfo validityInfo) {
            this.validityInfo = validityInfo;
            return this;
        }
        @Override
        public BaseProduct.BaseProductBuilder setProductPeriods(@Nullable ProductPeriods productPeriods) {
            this.productPeriods = productPeriods;
            return this;
        }
        /**
         * Reads the field values at the moment of the call, so one builder can produce several
         * products. Setting a field after build() does not change products already built, though a
         * list passed earlier is still the same object in each of them.
         */
        @Override
        public BaseProduct build() {
            return new AutoValue_BaseProduct(
                this.businessType,
                this.costInfo,
                this.delayDuration,
                this.ownerId,
                this.ownerName,
                this.productId,
                this.productName,
                this.requiredIdentifiers,
                this.stateAid,
                this.transportDistanceDetails,
                this.validityInfo,
                this.productPeriods);
          }
    }

}
