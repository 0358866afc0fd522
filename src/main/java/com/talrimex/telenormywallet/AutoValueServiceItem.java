/*
 * Immutable ServiceItem with three required fields (name, description, count) and value equality
 * over all three. The nested Builder collects the fields one by one, and build() lists every unset
 * one before creating the instance. The constructor and each setter both reject null, so an
 * instance never holds a null field.
 */
package com.talrimex.telenormywallet;

/**
 * AutoValue's value class for ModelAdapters.ServiceItem (written by hand in the generated shape).
 */
final class AutoValueServiceItem extends ModelAdapters.ServiceItem {
    private final String name;
    private final String description;
    private final Integer count;

    AutoValueServiceItem(String name, String description, Integer count) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        if (count == null) {
            throw new NullPointerException("Null count");
        }
        this.name = name;
        this.description = description;
        this.count = count;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "ServiceItem{name=" + name + ", description=" + description + ", count=" + count + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ModelAdapters.ServiceItem) {
            ModelAdapters.ServiceItem that = (ModelAdapters.ServiceItem) o;
            // Compares with any ServiceItem through its getters, so an instance of another
            // implementation with equal fields compares equal. count is an Integer and is compared
            // with equals, not by reference.
            return name.equals(that.getName()) && description.equals(that.getDescription())
                    && count.equals(that.getCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 1000003 and XORs in the next field, so field
        // order matters; equal objects still always hash alike.
        int h = 1000003 ^ name.hashCode();
        h = h * 1000003 ^ description.hashCode();
        return h * 1000003 ^ count.hashCode();
    }

    static final class Builder extends ModelAdapters.ServiceItem.ItemBuilder {
        private String name;
        private String description;
        private Integer count;

        Builder() {
        }

        @Override
        public ModelAdapters.ServiceItem.ItemBuilder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public ModelAdapters.ServiceItem.ItemBuilder setDescription(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public ModelAdapters.ServiceItem.ItemBuilder setCount(Integer count) {
            // Setters reject null at once, so the error points at the setter call rather than at
            // build().
            if (count == null) {
                throw new NullPointerException("Null count");
            }
            this.count = count;
            return this;
        }

        @Override
        public ModelAdapters.ServiceItem build() {
            // With only name set, missing becomes " description count" and the message reads
            // Missing required properties: description count; the leading space in each piece
            // supplies the separator.
            String missing = "";
            if (name == null) {
                missing += " name";
            }
            if (description == null) {
                missing += " description";
            }
            if (count == null) {
                missing += " count";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValueServiceItem(name, description, count);
        }
    }
}
