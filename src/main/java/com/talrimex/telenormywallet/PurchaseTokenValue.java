package com.talrimex.telenormywallet;

/**
 * Value type holding one label, which must not be null. Any OwnerAdapters.Metadata with an equal
 * label counts as equal.
 */
public abstract class PurchaseTokenValue extends OwnerAdapters.Metadata {
    public final String label;

    public PurchaseTokenValue(String label) {
        if (label == null) {
            throw new NullPointerException("Null PurchaseTokenId");
        }
        this.label = label;
    }

    @Override
    @NonNull
    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is by label alone against any Metadata, so hashCode must also depend on label
        // alone.
        if (o instanceof OwnerAdapters.Metadata) {
            OwnerAdapters.Metadata that = (OwnerAdapters.Metadata) o;
            return (this.label.equals(that.getLabel()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Computes (1 * 1000003) ^ label.hashCode(). If equals changes, this must change with it.
        h$ *= 1000003;
        h$ ^= this.label.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Body{"
                + "PurchaseTokenId=" + label
                + "}";
    }

    public static class Builder extends OwnerAdapters.Metadata.MetadataBuilder {
        public String label;

        @Override
        public OwnerAdapters.Metadata.MetadataBuilder setLabel(String label) {
            if (label == null) {
                throw new NullPointerException("Null PurchaseTokenId");
            }
            this.label = label;
            return this;
        }

        @Override
        public OwnerAdapters.Metadata build() {
            // Collects the names of unset required properties, for example " PurchaseTokenId", and
            // throws if any are found. label is the only required one.
            String missing = "";
            if (label == null) {
                missing = missing + " PurchaseTokenId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new PurchaseTokenValueImpl(label);
        }
    }
}
