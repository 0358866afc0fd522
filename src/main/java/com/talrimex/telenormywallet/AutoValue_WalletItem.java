/*
 * Immutable WalletItem made of five required strings (city, country, name, street and zip code).
 * It is built through the nested Builder, whose setters reject null and whose build() reports
 * every unset property at once. Equality, hash and text form are computed from the five values.
 */
package com.talrimex.telenormywallet;

/** AutoValue's class for WalletItem, written by hand (the generated one is not in the first commit). */
final class AutoValue_WalletItem extends WalletItem {
    private final String city;
    private final String country;
    private final String name;
    private final String street;
    private final String zipCode;

    /**
     * No null checks are made here; the Builder enforces non-null before calling this constructor.
     */
    AutoValue_WalletItem(String city, String country, String name, String street, String zipCode) {
        this.city = city;
        this.country = country;
        this.name = name;
        this.street = street;
        this.zipCode = zipCode;
    }

    @Override
    public String city() {
        return city;
    }

    @Override
    public String country() {
        return country;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String street() {
        return street;
    }

    @Override
    public String zipCode() {
        return zipCode;
    }

    /**
     * Equal to any WalletItem, including other implementations, whose five accessors return equal
     * strings; the comparison goes through the other object's accessors, not its fields.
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
        return city.equals(that.city())
            && country.equals(that.country())
            && name.equals(that.name())
            && street.equals(that.street())
            && zipCode.equals(that.zipCode());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal items get equal hashes.
        return java.util.Objects.hash(city, country, name, street, zipCode);
    }

    @Override
    public String toString() {
        return "WalletItem{"
            + "city=" + city
            + ", country=" + country
            + ", name=" + name
            + ", street=" + street
            + ", zipCode=" + zipCode
            + "}";
    }

    /**
     * Collects the five values one at a time; each setter fails at once on null, so a field can be
     * null here only if it was never set.
     */
    static final class Builder extends WalletItem.Builder {
        private String city;
        private String country;
        private String name;
        private String street;
        private String zipCode;

        @Override
        public WalletItem.Builder setCity(String city) {
            if (city == null) {
                throw new NullPointerException("Null city");
            }
            this.city = city;
            return this;
        }

        @Override
        public WalletItem.Builder setCountry(String country) {
            if (country == null) {
                throw new NullPointerException("Null country");
            }
            this.country = country;
            return this;
        }

        @Override
        public WalletItem.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public WalletItem.Builder setStreet(String street) {
            if (street == null) {
                throw new NullPointerException("Null street");
            }
            this.street = street;
            return this;
        }

        @Override
        public WalletItem.Builder setZipCode(String zipCode) {
            if (zipCode == null) {
                throw new NullPointerException("Null zipCode");
            }
            this.zipCode = zipCode;
            return this;
        }

        @Override
        public WalletItem build() {
            // Names are appended one by one, each with a leading space. With only city and name
            // set, missing ends as " country street zipCode", and the message reads "Missing
            // required properties: country street zipCode".
            String missing = "";
            if (city == null) {
                missing += " city";
            }
            if (country == null) {
                missing += " country";
            }
            if (name == null) {
                missing += " name";
            }
            if (street == null) {
                missing += " street";
            }
            if (zipCode == null) {
                missing += " zipCode";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_WalletItem(city, country, name, street, zipCode);
        }
    }
}
