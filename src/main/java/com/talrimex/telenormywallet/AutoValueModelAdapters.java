/*
 * Immutable ModelAdapters holding one non-null ServiceItem, with value equality on that item. The
 * nested Builder collects the item, and build() refuses to create an instance without it.
 */
package com.talrimex.telenormywallet;

/**
 * AutoValue's value class for ModelAdapters (written by hand in the generated shape).
 */
final class AutoValueModelAdapters extends ModelAdapters {
    private final ModelAdapters.ServiceItem item;

    AutoValueModelAdapters(ModelAdapters.ServiceItem item) {
        if (item == null) {
            throw new NullPointerException("Null item");
        }
        this.item = item;
    }

    @Override
    public ModelAdapters.ServiceItem getItem() {
        return item;
    }

    @Override
    public String toString() {
        return "ModelAdapters{item=" + item + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ModelAdapters, not just this class, and compares through getItem(), so
        // equality holds across implementations that return an equal item.
        if (o instanceof ModelAdapters) {
            return item.equals(((ModelAdapters) o).getItem());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the item's hash with 1000003, so objects that are equal by item always hash alike.
        return 1000003 ^ item.hashCode();
    }

    static final class Builder extends ModelAdapters.ResponseBuilder {
        private ModelAdapters.ServiceItem item;

        Builder() {
        }

        @Override
        public ModelAdapters.ResponseBuilder setItem(ModelAdapters.ServiceItem item) {
            if (item == null) {
                throw new NullPointerException("Null item");
            }
            this.item = item;
            return this;
        }

        @Override
        public ModelAdapters build() {
            if (item == null) {
                throw new IllegalStateException("Missing required properties: item");
            }
            return new AutoValueModelAdapters(item);
        }
    }
}
