package com.talrimex.telenormywallet;

/** AutoValue's class for WalletItem, written by hand (the generated one is not in the first commit). */
final class AutoValue_WalletItem extends WalletItem {
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String price;
    private final String code;

    /**
     * Stores the values as given. Only Builder checks them for null.
     */
    AutoValue_WalletItem(String title, String description, String imageUrl, String price, String code) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.price = price;
        this.code = code;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String price() {
        return price;
    }

    @Override
    public String code() {
        return code;
    }

    /**
     * Compares against any WalletItem through its accessors, so an instance of another subclass
     * with equal values is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WalletItem)) {
            return false;
        }
        WalletItem that = (WalletItem) o;
        // Calls equals on this instance's fields directly, relying on them being non-null as
        // Builder ensures.
        return title.equals(that.title())
            && description.equals(that.description())
            && imageUrl.equals(that.imageUrl())
            && price.equals(that.price())
            && code.equals(that.code());
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal items have equal hashes.
        return java.util.Objects.hash(title, description, imageUrl, price, code);
    }

    @Override
    public String toString() {
        return "WalletItem{"
            + "title=" + title
            + ", description=" + description
            + ", imageUrl=" + imageUrl
            + ", price=" + price
            + ", code=" + code
            + "}";
    }

    /**
     * Setters reject null at once, so the failure points at the caller rather than at build.
     */
    static final class Builder extends WalletItem.Builder {
        private String title;
        private String description;
        private String imageUrl;
        private String price;
        private String code;

        @Override
        public WalletItem.Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public WalletItem.Builder setDescription(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public WalletItem.Builder setImageUrl(String imageUrl) {
            if (imageUrl == null) {
                throw new NullPointerException("Null imageUrl");
            }
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public WalletItem.Builder setPrice(String price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            this.price = price;
            return this;
        }

        @Override
        public WalletItem.Builder setCode(String code) {
            if (code == null) {
                throw new NullPointerException("Null code");
            }
            this.code = code;
            return this;
        }

        @Override
        public WalletItem build() {
            // Collects every unset property before failing. With price and code unset, the message
            // is "Missing required properties: price code".
            String missing = "";
            if (title == null) {
                missing += " title";
            }
            if (description == null) {
                missing += " description";
            }
            if (imageUrl == null) {
                missing += " imageUrl";
            }
            if (price == null) {
                missing += " price";
            }
            if (code == null) {
                missing += " code";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_WalletItem(title, description, imageUrl, price, code);
        }
    }
}
