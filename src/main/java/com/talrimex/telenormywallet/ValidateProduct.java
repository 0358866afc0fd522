/*
 * Holds a Context and a Body as a Product2, with value equality and a Builder that fills them one
 * at a time. The constructor and both setters throw NullPointerException on null. build throws
 * IllegalStateException naming each property still unset, and otherwise hands both values to
 * AutoValue_ValidateProduct.
 */
package com.talrimex.telenormywallet;

    public abstract class ValidateProduct
            extends Product2 {
        public ValidateProduct(Context Context, Body Body) {
            if (Context == null) {
                throw new NullPointerException("Null Context");
            }
            this.context = Context;
            if (Body == null) {
                throw new NullPointerException("Null Body");
            }
            this.body = Body;
        }

        public final Context context;

        @NonNullReturn
        @Override
        public Context context() {
            return context;
        }

        public final Body body;

        @NonNullReturn
        @Override
        public Body body() {
            return body;
        }

        /**
         * Compares against any Product2 through its accessors, so two implementations holding equal
         * context and body are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Product2) {
                Product2 that = (Product2) o;
                return (this.context.equals(that.context()))
                        && (this.body.equals(that.body()));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the two fields that equals compares, so instances with equal context and body
            // give equal hashes. The multiply by 1000003 can overflow int and wrap, which is
            // harmless for hashing.
            int h = 1000003;
            h ^= this.context.hashCode();
            h *= 1000003;
            h ^= this.body.hashCode();
            return h;
        }

        @Override
        public String toString() {
            return "ValidateProduct{"
                    + "Context=" + context + ", "
                    + "Body=" + body
                    + "}";
        }

        public static class Builder
                extends Product2.Builder {
            public Context context;
            public Body body;

            @Override
            public Product2.Builder setContext(Context context) {
                if (context == null) {
                    throw new NullPointerException("Null Context");
                }
                this.context = context;
                return this;
            }

            @Override
            public Product2.Builder setBody(Body body) {
                if (body == null) {
                    throw new NullPointerException("Null Body");
                }
                this.body = body;
                return this;
            }

            @Override
            public Product2 build() {
                // Collects every missing name before throwing. With neither field set, the message
                // reads "Missing required properties: Context Body".
                String missing = "";
                if (this.context == null) {
                    missing += " Context";
                }
                if (this.body == null) {
                    missing += " Body";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                // Reached only when both fields are non-null.
                return new AutoValue_ValidateProduct(
                        this.context,
                        this.body);
            }
        }

}
