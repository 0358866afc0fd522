/*
 * Describes a product offered by a provider: display name and description, internal and category
 * ids, a numeric provider id, a price, key–value properties, merchant and terminal ids, and
 * BigDecimal post-charge price info. Values are collected in the nested mutable ProductBuilder and
 * copied once into final fields by the constructor. After that the object only exposes getters and
 * a toString.
 */
package com.melrebex.sdk.core.engine.thin.product.model;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public class Product implements Serializable {
    private final String categoryId;
    private final String description;
    private final String internalId;
    private final BigInteger merchantId;
    private final BigInteger merchantTerminalId;
    private final String name;
    private final BigDecimal postCharge3rdPartyProductPriceInfo;
    private final Price price;
    private final List<StringKeyValue> properties;
    private final int providerId;

    public static class ProductBuilder {
        public String categoryId;
        public String description;
        public String internalId;
        public BigInteger merchantId;
        public BigInteger merchantTerminalId;
        public String name;
        public BigDecimal postCharge3rdPartyProductPriceInfo;
        public Price price;
        public List<StringKeyValue> properties;
        public int providerId;

        /**
         * Builds without any validation, so a builder with nothing set yields a Product whose
         * strings, price, properties and ids are all null and whose providerId is 0. The builder
         * can be changed and built again without affecting products built earlier.
         */
        public Product build() {
            return new Product(this);
        }

        public ProductBuilder setCategoryId(@NonNull String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public ProductBuilder setDescription(@NonNull String description) {
            this.description = description;
            return this;
        }

        public ProductBuilder setInternalId(@NonNull String internalId) {
            this.internalId = internalId;
            return this;
        }

        public ProductBuilder setMerchantId(BigInteger merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public ProductBuilder setMerchantTerminalId(BigInteger merchantTerminalId) {
            this.merchantTerminalId = merchantTerminalId;
            return this;
        }

        public ProductBuilder setName(@NonNull String name) {
            this.name = name;
            return this;
        }

        public ProductBuilder setPostCharge3rdPartyProductPriceInfo(BigDecimal postCharge3rdPartyProductPriceInfo) {
            this.postCharge3rdPartyProductPriceInfo = postCharge3rdPartyProductPriceInfo;
            return this;
        }

        public ProductBuilder setPrice(@NonNull Price price) {
            this.price = price;
            return this;
        }

        /**
         * The list is kept by reference, not copied, so later changes to it show up in the built
         * Product.
         */
        public ProductBuilder setProperties(@NonNull List<StringKeyValue> properties) {
            this.properties = properties;
            return this;
        }

        public ProductBuilder setProviderId(int providerId) {
            this.providerId = providerId;
            return this;
        }
    }

    /**
     * Public, so a Product can be made directly from any builder; it reads the builder's public
     * fields and does not go through build.
     */
    public Product(ProductBuilder productBuilder) {
        this.name = productBuilder.name;
        this.description = productBuilder.description;
        this.internalId = productBuilder.internalId;
        this.categoryId = productBuilder.categoryId;
        this.providerId = productBuilder.providerId;
        this.price = productBuilder.price;
        this.properties = productBuilder.properties;
        this.merchantId = productBuilder.merchantId;
        this.merchantTerminalId = productBuilder.merchantTerminalId;
        this.postCharge3rdPartyProductPriceInfo = productBuilder.postCharge3rdPartyProductPriceInfo;
    }

    @NonNull
    public String getCategoryId() {
        return this.categoryId;
    }

    @NonNull
    public String getDescription() {
        return this.description;
    }

    @NonNull
    public String getInternalId() {
        return this.internalId;
    }

    public BigInteger getMerchantId() {
        return this.merchantId;
    }

    public BigInteger getMerchantTerminalId() {
        return this.merchantTerminalId;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    public BigDecimal getPostCharge3rdPartyProductPriceInfo() {
        return this.postCharge3rdPartyProductPriceInfo;
    }

    @NonNull
    public Price getPrice() {
        return this.price;
    }

    @NonNull
    public List<StringKeyValue> getProperties() {
        return this.properties;
    }

    public int getProviderId() {
        return this.providerId;
    }

    /**
     * String fields are wrapped in single quotes, so an unset name shows as 'null'; price and
     * properties use their own toString.
     */
    public String toString() {
        return "Product{name='" + this.name + "', description='" + this.description + "', internalId='" + this.internalId + "', categoryId='" + this.categoryId + "', providerId=" + this.providerId + ", price=" + this.price + ", properties=" + this.properties + ", merchantId=" + this.merchantId + ", merchantTerminalId=" + this.merchantTerminalId + ", postCharge3rdPartyProductPriceInfo=" + this.postCharge3rdPartyProductPriceInfo + '}';
    }
}
