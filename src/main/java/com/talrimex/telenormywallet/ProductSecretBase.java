/*
 * Holds the four ProductSecret properties, rejects a null image, validFrom or validTo in the
 * constructor, and gives value equality and hashing over all four. The nested Builder only stores
 * values, with no checks. Its build passes them to AutoValue_ProductSecret.
 */
package com.talrimex.telenormywallet;

import java.util.Date;
import androidx.annotation.Nullable;

/**
 * The $AutoValue_ProductSecret part of the generated value class (AutoValue_ProductSecret only
 * adds the constructor and the Gson adapter): fields, accessors, equality and the builder.
 */
abstract class ProductSecretBase extends ProductSecret {

    private final String image;
    private final Date validFrom;
    private final Date validTo;
    private final String animationType;

    ProductSecretBase(String image, Date validFrom, Date validTo, @Nullable String animationType) {
        // The required values are checked in declaration order, so only the first null is named.
        // For example, with image and validTo both null the message is "Null image".
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
        if (validFrom == null) {
            throw new NullPointerException("Null validFrom");
        }
        this.validFrom = validFrom;
        if (validTo == null) {
            throw new NullPointerException("Null validTo");
        }
        this.validTo = validTo;
        // animationType is the one optional property and is stored even when null.
        this.animationType = animationType;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public Date getValidFrom() {
        return validFrom;
    }

    @Override
    public Date getValidTo() {
        return validTo;
    }

    @Nullable
    @Override
    public String getAnimationType() {
        return animationType;
    }

    @Override
    public String toString() {
        return "ProductSecret{image=" + image + ", validFrom=" + validFrom + ", validTo=" + validTo
                + ", animationType=" + animationType + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison uses the getters of any ProductSecret, so an instance of another subclass
        // with the same four values counts as equal.
        if (o instanceof ProductSecret) {
            ProductSecret that = (ProductSecret) o;
            return image.equals(that.getImage())
                    && validFrom.equals(that.getValidFrom())
                    && validTo.equals(that.getValidTo())
                    && (animationType == null ? that.getAnimationType() == null : animationType.equals(that.getAnimationType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each property is mixed in turn by multiplying by 1000003 and XORing its hash, with null
        // animationType adding 0. It uses the same four properties as equals, so equal secrets
        // hash alike.
        int h = 1;
        h *= 1000003;
        h ^= image.hashCode();
        h *= 1000003;
        h ^= validFrom.hashCode();
        h *= 1000003;
        h ^= validTo.hashCode();
        h *= 1000003;
        h ^= (animationType == null) ? 0 : animationType.hashCode();
        return h;
    }

    /**
     * The builder accepts nulls and any order of setters, and nothing is validated until build.
     */
    static final class Builder extends ProductSecret.Builder {
        private String image;
        private Date validFrom;
        private Date validTo;
        private String animationType;

        @Override
        public ProductSecret.Builder setImage(String image) {
            this.image = image;
            return this;
        }

        @Override
        public ProductSecret.Builder setValidFrom(Date validFrom) {
            this.validFrom = validFrom;
            return this;
        }

        @Override
        public ProductSecret.Builder setValidTo(Date validTo) {
            this.validTo = validTo;
            return this;
        }

        @Override
        public ProductSecret.Builder setAnimationType(@Nullable String animationType) {
            this.animationType = animationType;
            return this;
        }

        @Override
        public ProductSecret build() {
            return new AutoValue_ProductSecret(image, validFrom, validTo, animationType);
        }
    }
}
