/*
 * Holds one parking session's details as a value type behind the abstract ParkingDetails.
 * AutoValueParkingDetailsBuilder gathers sixteen properties, requires eight of them to be
 * non-null, and passes all sixteen to the package-private constructor. The required ones are
 * parkingStatus, parkingCategory, startTime, zoneData, maximumLength, maximumCost, vehicle and
 * nmfrTrxId. expectedEndTime, endTime, cost, comfortCost, quantity, stopReason, bankTrxId and
 * offsiteParkingTicketId may be null. equals and hashCode go through java.util.Objects for every
 * field, so they tolerate those nulls and stay consistent with each other.
 */
package com.melrebex.sdk.core.engine.thin.parking.model;

import java.math.BigDecimal;
import java.util.Date;

/** AutoValue's class for ParkingDetails, written by hand (the generated one is not in the first commit). */
final class AutoValue_ParkingDetails extends ParkingDetails {
    private final ParkingStatus parkingStatus;
    private final ParkingCategory parkingCategory;
    private final Date startTime;
    private final Date expectedEndTime;
    private final Date endTime;
    private final ZoneData zoneData;
    private final Integer maximumLength;
    private final BigDecimal maximumCost;
    private final BigDecimal cost;
    private final BigDecimal comfortCost;
    private final Integer quantity;
    private final Vehicle vehicle;
    private final StopReason stopReason;
    private final String nmfrTrxId;
    private final String bankTrxId;
    private final String offsiteParkingTicketId;

    /**
     * Performs no checks; callers must supply the eight required values non-null, as build() does.
     */
    AutoValue_ParkingDetails(ParkingStatus parkingStatus, ParkingCategory parkingCategory, Date startTime, Date expectedEndTime, Date endTime, ZoneData zoneData, Integer maximumLength, BigDecimal maximumCost, BigDecimal cost, BigDecimal comfortCost, Integer quantity, Vehicle vehicle, StopReason stopReason, String nmfrTrxId, String bankTrxId, String offsiteParkingTicketId) {
        this.parkingStatus = parkingStatus;
        this.parkingCategory = parkingCategory;
        this.startTime = startTime;
        this.expectedEndTime = expectedEndTime;
        this.endTime = endTime;
        this.zoneData = zoneData;
        this.maximumLength = maximumLength;
        this.maximumCost = maximumCost;
        this.cost = cost;
        this.comfortCost = comfortCost;
        this.quantity = quantity;
        this.vehicle = vehicle;
        this.stopReason = stopReason;
        this.nmfrTrxId = nmfrTrxId;
        this.bankTrxId = bankTrxId;
        this.offsiteParkingTicketId = offsiteParkingTicketId;
    }

    @Override
    public ParkingStatus parkingStatus() {
        return parkingStatus;
    }

    @Override
    public ParkingCategory parkingCategory() {
        return parkingCategory;
    }

    /**
     * Returns the Date object the builder received, not a copy; the other accessors likewise
     * return their stored references.
     */
    @Override
    public Date startTime() {
        return startTime;
    }

    @Override
    public Date expectedEndTime() {
        return expectedEndTime;
    }

    @Override
    public Date endTime() {
        return endTime;
    }

    @Override
    public ZoneData zoneData() {
        return zoneData;
    }

    @Override
    public Integer maximumLength() {
        return maximumLength;
    }

    @Override
    public BigDecimal maximumCost() {
        return maximumCost;
    }

    @Override
    public BigDecimal cost() {
        return cost;
    }

    @Override
    public BigDecimal comfortCost() {
        return comfortCost;
    }

    @Override
    public Integer quantity() {
        return quantity;
    }

    @Override
    public Vehicle vehicle() {
        return vehicle;
    }

    @Override
    public StopReason stopReason() {
        return stopReason;
    }

    @Override
    public String nmfrTrxId() {
        return nmfrTrxId;
    }

    @Override
    public String bankTrxId() {
        return bankTrxId;
    }

    @Override
    public String offsiteParkingTicketId() {
        return offsiteParkingTicketId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ParkingDetails, not only this class, and compares through its accessor
        // methods.
        if (!(o instanceof ParkingDetails)) {
            return false;
        }
        ParkingDetails that = (ParkingDetails) o;
        // Objects.equals treats two nulls as equal and a single null as unequal, so the optional
        // fields need no separate null test. BigDecimal fields use BigDecimal.equals, which also
        // compares scale: a cost of 2.5 and a cost of 2.50 make two otherwise identical details
        // unequal.
        return java.util.Objects.equals(parkingStatus, that.parkingStatus())
            && java.util.Objects.equals(parkingCategory, that.parkingCategory())
            && java.util.Objects.equals(startTime, that.startTime())
            && java.util.Objects.equals(expectedEndTime, that.expectedEndTime())
            && java.util.Objects.equals(endTime, that.endTime())
            && java.util.Objects.equals(zoneData, that.zoneData())
            && java.util.Objects.equals(maximumLength, that.maximumLength())
            && java.util.Objects.equals(maximumCost, that.maximumCost())
            && java.util.Objects.equals(cost, that.cost())
            && java.util.Objects.equals(comfortCost, that.comfortCost())
            && java.util.Objects.equals(quantity, that.quantity())
            && java.util.Objects.equals(vehicle, that.vehicle())
            && java.util.Objects.equals(stopReason, that.stopReason())
            && java.util.Objects.equals(nmfrTrxId, that.nmfrTrxId())
            && java.util.Objects.equals(bankTrxId, that.bankTrxId())
            && java.util.Objects.equals(offsiteParkingTicketId, that.offsiteParkingTicketId());
    }

    @Override
    public int hashCode() {
        // Objects.hash starts at 1 and folds in each field as 31 * running + hash, with null
        // counting as 0; for two fields a and b that is 31 * (31 + a.hashCode()) + b.hashCode().
        // It covers the same sixteen fields as equals, so equal objects hash alike, and scale
        // matters here too because BigDecimal.hashCode differs for 2.5 and 2.50.
        return java.util.Objects.hash(parkingStatus, parkingCategory, startTime, expectedEndTime, endTime, zoneData, maximumLength, maximumCost, cost, comfortCost, quantity, vehicle, stopReason, nmfrTrxId, bankTrxId, offsiteParkingTicketId);
    }

    @Override
    public String toString() {
        // Labels the output with the abstract type's name; null fields print as null.
        return "ParkingDetails{"
            + "parkingStatus=" + parkingStatus
            + ", " + "parkingCategory=" + parkingCategory
            + ", " + "startTime=" + startTime
            + ", " + "expectedEndTime=" + expectedEndTime
            + ", " + "endTime=" + endTime
            + ", " + "zoneData=" + zoneData
            + ", " + "maximumLength=" + maximumLength
            + ", " + "maximumCost=" + maximumCost
            + ", " + "cost=" + cost
            + ", " + "comfortCost=" + comfortCost
            + ", " + "quantity=" + quantity
            + ", " + "vehicle=" + vehicle
            + ", " + "stopReason=" + stopReason
            + ", " + "nmfrTrxId=" + nmfrTrxId
            + ", " + "bankTrxId=" + bankTrxId
            + ", " + "offsiteParkingTicketId=" + offsiteParkingTicketId
            + "}";
    }

    /**
     * Fields are private, so the setters are the only way in, and the setters for required
     * properties reject null as soon as they are called.
     */
    static final class AutoValueParkingDetailsBuilder extends ParkingDetails.ParkingDetailsBuilder {
        private ParkingStatus parkingStatus;
        private ParkingCategory parkingCategory;
        private Date startTime;
        private Date expectedEndTime;
        private Date endTime;
        private ZoneData zoneData;
        private Integer maximumLength;
        private BigDecimal maximumCost;
        private BigDecimal cost;
        private BigDecimal comfortCost;
        private Integer quantity;
        private Vehicle vehicle;
        private StopReason stopReason;
        private String nmfrTrxId;
        private String bankTrxId;
        private String offsiteParkingTicketId;

        /**
         * Throws NullPointerException naming the property instead of waiting for build(); every
         * required setter below follows the same pattern.
         */
        @Override
        public ParkingDetails.ParkingDetailsBuilder parkingStatus(ParkingStatus parkingStatus) {
            if (parkingStatus == null) {
                throw new NullPointerException("Null parkingStatus");
            }
            this.parkingStatus = parkingStatus;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder parkingCategory(ParkingCategory parkingCategory) {
            if (parkingCategory == null) {
                throw new NullPointerException("Null parkingCategory");
            }
            this.parkingCategory = parkingCategory;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder startTime(Date startTime) {
            if (startTime == null) {
                throw new NullPointerException("Null startTime");
            }
            this.startTime = startTime;
            return this;
        }

        /**
         * Optional properties accept null, which clears any value set earlier.
         */
        @Override
        public ParkingDetails.ParkingDetailsBuilder expectedEndTime(Date expectedEndTime) {
            this.expectedEndTime = expectedEndTime;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder endTime(Date endTime) {
            this.endTime = endTime;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder zoneData(ZoneData zoneData) {
            if (zoneData == null) {
                throw new NullPointerException("Null zoneData");
            }
            this.zoneData = zoneData;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder maximumLength(Integer maximumLength) {
            if (maximumLength == null) {
                throw new NullPointerException("Null maximumLength");
            }
            this.maximumLength = maximumLength;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder maximumCost(BigDecimal maximumCost) {
            if (maximumCost == null) {
                throw new NullPointerException("Null maximumCost");
            }
            this.maximumCost = maximumCost;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder cost(BigDecimal cost) {
            this.cost = cost;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder comfortCost(BigDecimal comfortCost) {
            this.comfortCost = comfortCost;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder quantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder vehicle(Vehicle vehicle) {
            if (vehicle == null) {
                throw new NullPointerException("Null vehicle");
            }
            this.vehicle = vehicle;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder stopReason(StopReason stopReason) {
            this.stopReason = stopReason;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder nmfrTrxId(String nmfrTrxId) {
            if (nmfrTrxId == null) {
                throw new NullPointerException("Null nmfrTrxId");
            }
            this.nmfrTrxId = nmfrTrxId;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder bankTrxId(String bankTrxId) {
            this.bankTrxId = bankTrxId;
            return this;
        }

        @Override
        public ParkingDetails.ParkingDetailsBuilder offsiteParkingTicketId(String offsiteParkingTicketId) {
            this.offsiteParkingTicketId = offsiteParkingTicketId;
            return this;
        }

        @Override
        public ParkingDetails build() {
            // Lists each required property still unset. A setter called with null would already
            // have thrown, so an entry here means that setter was never called. With vehicle and
            // nmfrTrxId unset, the message is "Missing required properties: vehicle nmfrTrxId".
            String missing = "";
            if (this.parkingStatus == null) {
                missing += " parkingStatus";
            }
            if (this.parkingCategory == null) {
                missing += " parkingCategory";
            }
            if (this.startTime == null) {
                missing += " startTime";
            }
            if (this.zoneData == null) {
                missing += " zoneData";
            }
            if (this.maximumLength == null) {
                missing += " maximumLength";
            }
            if (this.maximumCost == null) {
                missing += " maximumCost";
            }
            if (this.vehicle == null) {
                missing += " vehicle";
            }
            if (this.nmfrTrxId == null) {
                missing += " nmfrTrxId";
            }
            // Construction goes ahead only when the list is empty; optional properties are never
            // listed.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Argument order must match the constructor's parameter list exactly. Several
            // neighbours share a type (three Dates, three BigDecimals, and three Strings at the
            // end), so a swap among them would still compile.
            return new AutoValue_ParkingDetails(this.parkingStatus, this.parkingCategory, this.startTime, this.expectedEndTime, this.endTime, this.zoneData, this.maximumLength, this.maximumCost, this.cost, this.comfortCost, this.quantity, this.vehicle, this.stopReason, this.nmfrTrxId, this.bankTrxId, this.offsiteParkingTicketId);
        }
    }
}
