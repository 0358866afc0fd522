package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.Secrets;

public abstract class PurchaseBodyValue extends ProductContext
{
    /**
     * A null product or secret is rejected at construction, so equals and hashCode never see null
     * fields.
     */
    public PurchaseBodyValue(PurchasedProduct product, Secrets secret)
    {
        if (product == null) {
            throw new NullPointerException("Null Product");
        } else {
            this.product = product;
            if (secret == null) {
                throw new NullPointerException("Null Secret");
            } else {
                this.secret = secret;
            }
        }
    }

    @Override
    @NonNull
    public PurchasedProduct getProduct()
    {
        return product;
    }

    @Override
    @NonNull
    public Secrets getSecret()
    {
        return secret;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        // This matches any ProductContext with an equal product and secret, not only instances of
        // this class.
        if (obj instanceof ProductContext){
            ProductContext that = (ProductContext) obj;
            return product.equals(that.getProduct()) && secret.equals(that.getSecret());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        // 0xf4243 equals 1000003, so both steps use the same multiplier. hashCode must stay in
        // step with the two fields that equals compares.
        h *= 0xf4243;
        h ^= product.hashCode();
        h *= 1000003;
        h ^= secret.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        return "Body{Product=" + product + ", Secret=" + secret + "}";
    }

    public final PurchasedProduct product;
    public final Secrets secret;

    public static class Builder extends PurchaseBodyBuilder
    {
        /**
         * The setters reject null at once, so build only reports properties that were never set.
         */
        @Override
        public PurchaseBodyBuilder setProduct(PurchasedProduct product)
        {
            if (product == null) {
                throw new NullPointerException("Null Product");
            } else {
                this.product = product;
                return this;
            }
        }

        @Override
        public PurchaseBodyBuilder setSecret(Secrets secret)
        {
            if (secret == null) {
                throw new NullPointerException("Null Secret");
            } else {
                this.secret = secret;
                return this;
            }
        }

        @Override
        public ProductContext build()
        {
            // Every missing name is collected before throwing. With both unset the message is
            // "Missing required properties: Product Secret".
            String missing = "";
            if (product == null) {
                missing = missing + " Product";
            }
            if (secret == null) {
                missing = missing + " Secret";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new AutoValue_PurchaseBodyValue(
                        this.product,
                        this.secret);
            }
        }

        public PurchasedProduct product;
        public Secrets secret;

        public Builder(){}
    }

}
