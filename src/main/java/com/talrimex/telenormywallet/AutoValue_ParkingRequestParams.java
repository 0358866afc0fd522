/*
 * Holds the seven text fields of a parking request as an immutable value with field-by-field
 * equality. The Builder is the checked route to an instance. Its setters for city, country, name,
 * street and zipCode throw NullPointerException on null. build() throws IllegalStateException
 * naming whichever of those five was never set, while email and vatin may stay null. The
 * constructor checks nothing, so the Builder alone keeps the non-null rule for the five required
 * fields.
 */
package com.talrimex.telenormywallet;


/** AutoValue's class for ParkingRequestParams, written by hand (the generated one is not in the first commit). */
final class AutoValue_ParkingRequestParams extends ParkingRequestParams {
    private final String city;
    private final String country;
    private final String email;
    private final String name;
    private final String street;
    private final String vatin;
    private final String zipCode;

    /**
     * Stores its arguments as given with no null checks; a caller other than Builder.build() gets
     * no validation here.
     */
    AutoValue_ParkingRequestParams(String city, String country, String email, String name, String street, String vatin, String zipCode) {
        this.city = city;
        this.country = country;
        this.email = email;
        this.name = name;
        this.street = street;
        this.vatin = vatin;
        this.zipCode = zipCode;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public String getVatin() {
        return vatin;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ParkingRequestParams)) {
            return false;
        }
        // Accepts any ParkingRequestParams, not only this class, and compares through its getters;
        // Objects.equals treats two nulls as equal, which matters for the optional email and
        // vatin.
        ParkingRequestParams that = (ParkingRequestParams) o;
        return java.util.Objects.equals(city, that.getCity())
            && java.util.Objects.equals(country, that.getCountry())
            && java.util.Objects.equals(email, that.getEmail())
            && java.util.Objects.equals(name, that.getName())
            && java.util.Objects.equals(street, that.getStreet())
            && java.util.Objects.equals(vatin, that.getVatin())
            && java.util.Objects.equals(zipCode, that.getZipCode());
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the same seven fields that equals compares, in this order, with a
        // null counting as 0, so equal objects hash alike.
        return java.util.Objects.hash(city, country, email, name, street, vatin, zipCode);
    }

    @Override
    public String toString() {
        return "ParkingRequestParams{"
            + "city=" + city
            + ", " + "country=" + country
            + ", " + "email=" + email
            + ", " + "name=" + name
            + ", " + "street=" + street
            + ", " + "vatin=" + vatin
            + ", " + "zipCode=" + zipCode
            + "}";
    }

    static final class Builder extends ParkingRequestParams.Builder {
        private String city;
        private String country;
        private String email;
        private String name;
        private String street;
        private String vatin;
        private String zipCode;

        @Override
        public ParkingRequestParams.Builder setCity(String city) {
            // Null is refused at the setter rather than at build(), so the exception points at the
            // call that passed it.
            if (city == null) {
                throw new NullPointerException("Null city");
            }
            this.city = city;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setCountry(String country) {
            if (country == null) {
                throw new NullPointerException("Null country");
            }
            this.country = country;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setEmail(String email) {
            // email is optional: null is stored as is, and build() does not check it.
            this.email = email;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setStreet(String street) {
            if (street == null) {
                throw new NullPointerException("Null street");
            }
            this.street = street;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setVatin(String vatin) {
            // vatin, like email, is optional and may be left null.
            this.vatin = vatin;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setZipCode(String zipCode) {
            if (zipCode == null) {
                throw new NullPointerException("Null zipCode");
            }
            this.zipCode = zipCode;
            return this;
        }

        @Override
        public ParkingRequestParams build() {
            // Names of unset required fields are appended in declaration order; with city and
            // zipCode never set, for example, the message is "Missing required properties: city
            // zipCode".
            String missing = "";
            if (this.city == null) {
                missing += " city";
            }
            if (this.country == null) {
                missing += " country";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.street == null) {
                missing += " street";
            }
            if (this.zipCode == null) {
                missing += " zipCode";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The order here must match the constructor's parameter list; all seven are Strings,
            // so a swapped pair would still compile and silently mix up fields.
            return new AutoValue_ParkingRequestParams(this.city, this.country, this.email, this.name, this.street, this.vatin, this.zipCode);
        }
    }
}
