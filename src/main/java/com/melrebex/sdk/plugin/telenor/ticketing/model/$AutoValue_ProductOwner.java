/*
 * Pairs a nullable owner id with a nullable owner name and gives the pair value-based equals,
 * hashCode and toString. ProductOwnerBuilder sets the two values through chained setters, and
 * build() passes them to the AutoValue_ProductOwner constructor.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_ProductOwner extends ProductOwner {

    private final String ownerId;
    private final String ownerName;

    public $AutoValue_ProductOwner(
            @Nullable String ownerId,
            @Nullable String ownerName) {
        this.ownerId = ownerId;
        this.ownerName = ownerName;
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

    @Override
    public String toString() {
        return "ProductOwner{"
              + "ownerId=" + this.ownerId
              + ", ownerName=" + this.ownerName
           + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
          return true;
       }

        if (o instanceof ProductOwner) {
          ProductOwner that = (ProductOwner) o;
            
          // Both values must match, so two owners with the same id but different names are
          // unequal.
          return (this.ownerId == null ? that.ownerId() == null : this.ownerId.equals(that.ownerId()))
              && (this.ownerName == null ? that.ownerName() == null : this.ownerName.equals(that.ownerName()));
          }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked example with both fields null: h goes 1, then 1000003, then 1000003 × 1000003 =
        // 1000006000009. That wraps in int arithmetic to -721379959, the hash of an all-null
        // owner.
        int h = 1;
        h *= 1000003;
        h ^= (ownerId == null) ? 0 : this.ownerId.hashCode();
        h *= 1000003;
        h ^= (ownerName == null) ? 0 : this.ownerName.hashCode();
        return h;
    }

    public static class ProductOwnerBuilder extends ProductOwner.ProductOwnerBuilder {
        public String ownerId;
        public String ownerName;
        @Override
        public ProductOwner.ProductOwnerBuilder setOwnerId(@Nullable String ownerId) {
            this.ownerId = ownerId;
            return this;
        }
        @Override
        public ProductOwner.ProductOwnerBuilder setOwnerName(@Nullable String ownerName) {
            this.ownerName = ownerName;
            return this;
        }
        /**
         * Uses the values set so far, so an unset id or name is null in the built owner.
         */
        @Override
        public ProductOwner build() {
            return new AutoValue_ProductOwner(
                this.ownerId,
                this.ownerName);
          }
    }

}
