/*
 * Holds a vehicle's licence plate and country code as an immutable value, with a builder that
 * rejects nulls and builds only once both fields are set. equals, hashCode and toString all use
 * the same two fields, so two vehicles with the same plate and country compare equal and hash
 * alike. equals accepts any Vehicle and reads the other side through its accessors.
 */
package com.melrebex.sdk.core.engine.thin.parking.model;


/** AutoValue's class for Vehicle, written by hand (the generated one is not in the first commit). */
final class AutoValue_Vehicle extends Vehicle {
    private final String licensePlate;
    private final String countryCode;

    AutoValue_Vehicle(String licensePlate, String countryCode) {
        this.licensePlate = licensePlate;
        this.countryCode = countryCode;
    }

    @Override
    public String licensePlate() {
        return licensePlate;
    }

    @Override
    public String countryCode() {
        return countryCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Tests against Vehicle rather than this class, so any other Vehicle with equal fields
        // also counts as equal; instanceof also turns away null.
        if (!(o instanceof Vehicle)) {
            return false;
        }
        Vehicle that = (Vehicle) o;
        // Objects.equals accepts null fields, because only the builder checks for null and the
        // constructor does not.
        return java.util.Objects.equals(licensePlate, that.licensePlate())
            && java.util.Objects.equals(countryCode, that.countryCode());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal vehicles always get equal
        // hashes.
        return java.util.Objects.hash(licensePlate, countryCode);
    }

    @Override
    public String toString() {
        return "Vehicle{"
            + "licensePlate=" + licensePlate
            + ", " + "countryCode=" + countryCode
            + "}";
    }

    static final class AutoValueVehicleBuilder extends Vehicle.VehicleBuilder {
        private String licensePlate;
        private String countryCode;

        @Override
        public Vehicle.VehicleBuilder licensePlate(String licensePlate) {
            // Failing at once keeps null in a field meaning only "never set", which build relies
            // on.
            if (licensePlate == null) {
                throw new NullPointerException("Null licensePlate");
            }
            this.licensePlate = licensePlate;
            return this;
        }

        @Override
        public Vehicle.VehicleBuilder countryCode(String countryCode) {
            if (countryCode == null) {
                throw new NullPointerException("Null countryCode");
            }
            this.countryCode = countryCode;
            return this;
        }

        @Override
        public Vehicle build() {
            // Names every missing field before failing: with neither setter called, the message
            // reads "Missing required properties: licensePlate countryCode".
            String missing = "";
            if (this.licensePlate == null) {
                missing += " licensePlate";
            }
            if (this.countryCode == null) {
                missing += " countryCode";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Vehicle(this.licensePlate, this.countryCode);
        }
    }
}
