/*
 * Immutable value object describing one parking zone: code and name, tariffs per vehicle type,
 * minimum and maximum lengths and costs, optional day-time strings, and actual start and end dates
 * per vehicle type. Instances are assembled through the nested Builder. Its setters reject null
 * for required properties, and its build() reports every still-missing required property in one
 * IllegalStateException before calling the constructor. The getters satisfy the OnlineZoneData
 * contract, equals compares against any OnlineZoneData through those getters, and hashCode mixes
 * the same fields.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.parking.model.ParkingCategory;
import com.melrebex.sdk.core.engine.thin.parking.model.ZoneType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fields are public and final, so they can be read directly as well as through the getters; when
 * built through Builder, only city and the six day-time strings may be null.
 */
public final class ParkingZoneData extends OnlineZoneData {
    /**
     * Code is the first property checked in equals, so zones with different codes are told apart
     * after a single comparison.
     */
    public final String code;
    public final String name;
    /**
     * BigDecimal amounts are compared with equals, so values that differ only in scale, such as
     * 1.0 and 1.00, make two zones unequal.
     */
    public final BigDecimal tariff;
    /**
     * Boxed Integers are compared with Integer.equals, so two separate Integer objects holding
     * 1000 still count as equal.
     */
    public final Integer minimumLength;
    public final BigDecimal minimumCost;
    public final String city;

    /**
     * Kept as a boxed Boolean; equals and hashCode call methods on it directly, so it must be
     * non-null, which Builder enforces.
     */
    public final Boolean isFixTicketZone;

    /**
     * Operating-hour strings are stored exactly as supplied, with no parsing or format check; null
     * is allowed, counts as equal only to null in equals, and hashes to 0.
     */
    public final String operationStartTimeWorkDay;
    public final String operationEndTimeWorkDay;
    public final String operationStartTimeFreeDay;
    public final String operationEndTimeFreeDay;
    public final String operationStartTimeHolidayDay;
    public final String operationEndTimeHolidayDay;
    /**
     * Held by reference: the list passed in is the one returned by getAvailableVehicleCategory and
     * compared in equals, so later changes to it change this object's equality and hash.
     */
    public final List<ParkingCategory> availableVehicleCategory;
    /**
     * No relation between minimum and maximum lengths or costs is checked here; for example, a
     * minimumLength larger than maxParkingLength is stored as given.
     */
    public final Integer maxParkingLength;
    public final BigDecimal maxBillingCost;
    public final Integer maxBillingLength;

    public final BigDecimal tarifBus;
    public final BigDecimal tarifVan;
    public final BigDecimal tarifTruck;
    public final BigDecimal tarifMotor;

    /**
     * Boolean flag kept boxed; the getter returns the object itself, so callers that unbox it rely
     * on Builder's non-null rule.
     */
    public final Boolean isEstimatedTarif;
    public final ZoneType parkingZoneType;

    /**
     * Mutable Date objects are stored and returned by reference, so calling setTime on one later
     * changes this zone's equals and hashCode results.
     */
    public final Date operationStartTimeActualMotor;
    public final Date operationEndTimeActualMotor;

    public final Date operationStartTimeActualCar;
    public final Date operationEndTimeActualCar;

    public final Date operationStartTimeActualVan;
    public final Date operationEndTimeActualVan;

    public final Date operationStartTimeActualBus;
    public final Date operationEndTimeActualBus;

    public final Date operationStartTimeActualTruck;
    public final Date operationEndTimeActualTruck;

    /**
     * Assigns arguments without validation; nulls in required slots are caught only on the
     * Builder.build() path, so direct callers must supply non-null values for everything but city
     * and the six day-time strings.
     */
    public ParkingZoneData(
            String code,
            String name,
            BigDecimal tariff,
            Integer minimumLength,
            BigDecimal minimumCost,
            @Nullable String city,
            Boolean isFixTicketZone,
            @Nullable String operationStartTimeWorkDay,
            @Nullable String operationEndTimeWorkDay,
            @Nullable String operationStartTimeFreeDay,
            @Nullable String operationEndTimeFreeDay,
            @Nullable String operationStartTimeHolidayDay,
            @Nullable String operationEndTimeHolidayDay,
            List<  ParkingCategory > availableVehicleCategory,
            Integer maxParkingLength,
            BigDecimal maxBillingCost,
            Integer maxBillingLength,
            BigDecimal tarifBus,
            BigDecimal tarifVan,
            BigDecimal tarifTruck,
            BigDecimal tarifMotor,
            Boolean isEstimatedTarif,
            ZoneType parkingZoneType,
            Date operationStartTimeActualMotor,
            Date operationEndTimeActualMotor,
            Date operationStartTimeActualCar,
            Date operationEndTimeActualCar,
            Date operationStartTimeActualVan,
            Date operationEndTimeActualVan,
            Date operationStartTimeActualBus,
            Date operationEndTimeActualBus,
            Date operationStartTimeActualTruck,
            Date operationEndTimeActualTruck
    ) {
        this.code = code;
        this.name = name;
        this.tariff = tariff;
        this.minimumLength = minimumLength;
        this.minimumCost = minimumCost;
        this.city = city;
        this.isFixTicketZone = isFixTicketZone;
        this.operationStartTimeWorkDay = operationStartTimeWorkDay;
        this.operationEndTimeWorkDay = operationEndTimeWorkDay;
        this.operationStartTimeFreeDay = operationStartTimeFreeDay;
        this.operationEndTimeFreeDay = operationEndTimeFreeDay;
        this.operationStartTimeHolidayDay = operationStartTimeHolidayDay;
        this.operationEndTimeHolidayDay = operationEndTimeHolidayDay;
        this.availableVehicleCategory = availableVehicleCategory;
        this.maxParkingLength = maxParkingLength;
        this.maxBillingCost = maxBillingCost;
        this.maxBillingLength = maxBillingLength;
        this.tarifBus = tarifBus;
        this.tarifVan = tarifVan;
        this.tarifTruck = tarifTruck;
        this.tarifMotor = tarifMotor;
        this.isEstimatedTarif = isEstimatedTarif;
        this.parkingZoneType = parkingZoneType;
        this.operationStartTimeActualMotor = operationStartTimeActualMotor;
        this.operationEndTimeActualMotor = operationEndTimeActualMotor;
        this.operationStartTimeActualCar = operationStartTimeActualCar;
        this.operationEndTimeActualCar = operationEndTimeActualCar;
        this.operationStartTimeActualVan = operationStartTimeActualVan;
        this.operationEndTimeActualVan = operationEndTimeActualVan;
        this.operationStartTimeActualBus = operationStartTimeActualBus;
        this.operationEndTimeActualBus = operationEndTimeActualBus;
        this.operationStartTimeActualTruck = operationStartTimeActualTruck;
        this.operationEndTimeActualTruck = operationEndTimeActualTruck;
    }

    /**
     * Nullable, unlike most getters, because build() does not require any of the six day-time
     * strings.
     */
    @Nullable
    @Override
    public String getOperationStartTimeHolidayDay() {
        return operationStartTimeHolidayDay;
    }

    @Nullable
    @Override
    public String getOperationStartTimeWorkDay() {
        return operationStartTimeWorkDay;
    }

    @NonNull
    @Override
    public ZoneType getParkingZoneType() {
        return parkingZoneType;
    }

    @NonNull
    @Override
    public BigDecimal getTarifBus() {
        return tarifBus;
    }

    @NonNull
    @Override
    public BigDecimal getTarifMotor() {
        return tarifMotor;
    }

    @NonNull
    @Override
    public BigDecimal getTarifTruck() {
        return tarifTruck;
    }

    @NonNull
    @Override
    public BigDecimal getTarifVan() {
        return tarifVan;
    }

    @Override
    @NonNull
    public BigDecimal getTariff() {
        return tariff;
    }

    /**
     * Returns the stored list itself, not a copy or an unmodifiable view.
     */
    @NonNull
    @Override
    public List< ParkingCategory> getAvailableVehicleCategory() { return availableVehicleCategory; }

    /**
     * May return null, so callers must check it before use, unlike most getters here.
     */
    @Override
    @Nullable
    public String getCity() {
        return city;
    }

    @NonNull
    @Override
    public String getCode() {
        return code;
    }

    @NonNull
    @Override
    public Boolean isEstimatedTarif() {
        return isEstimatedTarif;
    }

    /**
     * Accepts any OnlineZoneData, not just ParkingZoneData, and reads the other side through its
     * getters; fields on this side that are required are dereferenced directly, so it assumes they
     * are non-null.
     */
    @Override
    public boolean equals(Object o) {
        // The identity check avoids comparing all 33 properties when the same instance is passed.
        if (o == this) {
            return true;
        }
        if (o instanceof OnlineZoneData) {
            OnlineZoneData that = (OnlineZoneData) o;
            // Conditions short-circuit in field order, so the first differing property ends the
            // comparison; nullable strings use the pattern where null matches only null, so a zone
            // with a null city never equals one with any non-null city.
            return (this.code.equals(that.getCode()))
                    && (this.name.equals(that.getName()))
                    && (this.tariff.equals(that.getTariff()))
                    && (this.minimumLength.equals(that.getMinimumLength()))
                    && (this.minimumCost.equals(that.getMinimumCost()))
                    && ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()))
                    && (this.isFixTicketZone.equals(that.isFixTicketZone()))
                    && ((this.operationStartTimeWorkDay == null) ? (that.getOperationStartTimeWorkDay() == null) : this.operationStartTimeWorkDay.equals(that.getOperationStartTimeWorkDay()))
                    && ((this.operationEndTimeWorkDay == null) ? (that.getOperationEndTimeWorkDay() == null) : this.operationEndTimeWorkDay.equals(that.getOperationEndTimeWorkDay()))
                    && ((this.operationStartTimeFreeDay == null) ? (that.getOperationStartTimeFreeDay() == null) : this.operationStartTimeFreeDay.equals(that.getOperationStartTimeFreeDay()))
                    && ((this.operationEndTimeFreeDay == null) ? (that.getOperationEndTimeFreeDay() == null) : this.operationEndTimeFreeDay.equals(that.getOperationEndTimeFreeDay()))
                    && ((this.operationStartTimeHolidayDay == null) ? (that.getOperationStartTimeHolidayDay() == null) : this.operationStartTimeHolidayDay.equals(that.getOperationStartTimeHolidayDay()))
                    && ((this.operationEndTimeHolidayDay == null) ? (that.getOperationEndTimeHolidayDay() == null) : this.operationEndTimeHolidayDay.equals(that.getOperationEndTimeHolidayDay()))
                    && (this.availableVehicleCategory.equals(that.getAvailableVehicleCategory()))
                    && (this.maxParkingLength.equals(that.getMaxParkingLength()))
                    && (this.maxBillingCost.equals(that.getMaxBillingCost()))
                    && (this.maxBillingLength.equals(that.getMaxBillingLength()))
                    && (this.tarifBus.equals(that.getTarifBus()))
                    && (this.tarifVan.equals(that.getTarifVan()))
                    && (this.tarifTruck.equals(that.getTarifTruck()))
                    && (this.tarifMotor.equals(that.getTarifMotor()))
                    && (this.isEstimatedTarif.equals(that.isEstimatedTarif()))
                    && (this.parkingZoneType.equals(that.getParkingZoneType()))
                    && (this.operationStartTimeActualMotor.equals(that.getOperationStartTimeActualMotor()))
                    && (this.operationEndTimeActualMotor.equals(that.getOperationEndTimeActualMotor()))
                    && (this.operationStartTimeActualCar.equals(that.getOperationStartTimeActualCar()))
                    && (this.operationEndTimeActualCar.equals(that.getOperationEndTimeActualCar()))
                    && (this.operationStartTimeActualVan.equals(that.getOperationStartTimeActualVan()))
                    && (this.operationEndTimeActualVan.equals(that.getOperationEndTimeActualVan()))
                    && (this.operationStartTimeActualBus.equals(that.getOperationStartTimeActualBus()))
                    && (this.operationEndTimeActualBus.equals(that.getOperationEndTimeActualBus()))
                    && (this.operationStartTimeActualTruck.equals(that.getOperationStartTimeActualTruck()))
                    && (this.operationEndTimeActualTruck.equals(that.getOperationEndTimeActualTruck()));
        }
        // Anything that is not an OnlineZoneData, including null, is unequal.
        return false;
    }

    @NonNull
    @Override
    public Boolean isFixTicketZone() {
        return isFixTicketZone;
    }

    @NonNull
    @Override
    public BigDecimal getMaxBillingCost() {
        return maxBillingCost;
    }

    @NonNull
    @Override
    public Integer getMaxBillingLength() {
        return maxBillingLength;
    }


    /**
     * Mixes the same 33 properties as equals, in declaration order: each step multiplies the
     * running value by 1000003 and XORs in the next field's hash, with null nullable fields
     * contributing 0. For example, starting from 1 with code "A" (hashCode 65), h after the code
     * step is 1000003 ^ 65 = 999938. Int overflow wraps silently. Because equals accepts other
     * OnlineZoneData types, hashes match across types only if the other type mixes the same fields
     * the same way.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // Multiplying by the odd constant 1000003 is a bijection on 32-bit ints, so each step
        // keeps the earlier fields' information while spreading it across bits before the next
        // field is XORed in.
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= tariff.hashCode();
        h *= 1000003;
        h ^= minimumLength.hashCode();
        h *= 1000003;
        h ^= minimumCost.hashCode();
        h *= 1000003;
        // A null city contributes 0, which agrees with equals, where null matches only null.
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= isFixTicketZone.hashCode();
        h *= 1000003;
        h ^= (operationStartTimeWorkDay == null) ? 0 : operationStartTimeWorkDay.hashCode();
        h *= 1000003;
        h ^= (operationEndTimeWorkDay == null) ? 0 : operationEndTimeWorkDay.hashCode();
        h *= 1000003;
        h ^= (operationStartTimeFreeDay == null) ? 0 : operationStartTimeFreeDay.hashCode();
        h *= 1000003;
        h ^= (operationEndTimeFreeDay == null) ? 0 : operationEndTimeFreeDay.hashCode();
        h *= 1000003;
        h ^= (operationStartTimeHolidayDay == null) ? 0 : operationStartTimeHolidayDay.hashCode();
        h *= 1000003;
        h ^= (operationEndTimeHolidayDay == null) ? 0 : operationEndTimeHolidayDay.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order and each element's hash, so reordering the
        // categories changes the result.
        h ^= availableVehicleCategory.hashCode();
        h *= 1000003;
        h ^= maxParkingLength.hashCode();
        h *= 1000003;
        h ^= maxBillingCost.hashCode();
        h *= 1000003;
        h ^= maxBillingLength.hashCode();
        h *= 1000003;
        h ^= tarifBus.hashCode();
        h *= 1000003;
        h ^= tarifVan.hashCode();
        h *= 1000003;
        h ^= tarifTruck.hashCode();
        h *= 1000003;
        h ^= tarifMotor.hashCode();
        h *= 1000003;
        h ^= isEstimatedTarif.hashCode();
        h *= 1000003;
        h ^= parkingZoneType.hashCode();
        h *= 1000003;
        // Date.hashCode is derived from the millisecond value, so two Dates for the same instant
        // hash alike.
        h ^= operationStartTimeActualMotor.hashCode();
        h *= 1000003;
        h ^= operationEndTimeActualMotor.hashCode();
        h *= 1000003;
        h ^= operationStartTimeActualCar.hashCode();
        h *= 1000003;
        h ^= operationEndTimeActualCar.hashCode();
        h *= 1000003;
        h ^= operationStartTimeActualVan.hashCode();
        h *= 1000003;
        h ^= operationEndTimeActualVan.hashCode();
        h *= 1000003;
        h ^= operationStartTimeActualBus.hashCode();
        h *= 1000003;
        h ^= operationEndTimeActualBus.hashCode();
        h *= 1000003;
        h ^= operationStartTimeActualTruck.hashCode();
        h *= 1000003;
        h ^= operationEndTimeActualTruck.hashCode();
        return h;
    }

    @NonNull
    @Override
    public Integer getMaxParkingLength() {
        return maxParkingLength;
    }

    @NonNull
    @Override
    public BigDecimal getMinimumCost() {
        return minimumCost;
    }

    @NonNull
    @Override
    public Integer getMinimumLength() {
        return minimumLength;
    }

    @NonNull
    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the same Date instance held internally, so modifying the result changes this zone.
     */
    @NonNull
    @Override
    public Date getOperationEndTimeActualBus() {
        return operationEndTimeActualBus;
    }

    @NonNull
    @Override
    public Date getOperationEndTimeActualCar() {
        return operationEndTimeActualCar;
    }

    @NonNull
    @Override
    public Date getOperationEndTimeActualMotor() {
        return operationEndTimeActualMotor;
    }

    @NonNull
    @Override
    public Date getOperationEndTimeActualTruck() {
        return operationEndTimeActualTruck;
    }

    @NonNull
    @Override
    public Date getOperationEndTimeActualVan() {
        return operationEndTimeActualVan;
    }

    @Nullable
    @Override
    public String getOperationEndTimeFreeDay() {
        return operationEndTimeFreeDay;
    }

    @Nullable
    @Override
    public String getOperationEndTimeHolidayDay() {
        return operationEndTimeHolidayDay;
    }

    @Nullable
    @Override
    public String getOperationEndTimeWorkDay() {
        return operationEndTimeWorkDay;
    }

    @NonNull
    @Override
    public Date getOperationStartTimeActualBus() {
        return operationStartTimeActualBus;
    }

    @NonNull
    @Override
    public Date getOperationStartTimeActualCar() {
        return operationStartTimeActualCar;
    }

    @NonNull
    @Override
    public Date getOperationStartTimeActualMotor() {
        return operationStartTimeActualMotor;
    }

    @NonNull
    @Override
    public Date getOperationStartTimeActualTruck() {
        return operationStartTimeActualTruck;
    }

    @NonNull
    @Override
    public Date getOperationStartTimeActualVan() {
        return operationStartTimeActualVan;
    }

    @Nullable
    @Override
    public String getOperationStartTimeFreeDay() {
        return operationStartTimeFreeDay;
    }

    /**
     * Concatenates all 33 properties in declaration order; null fields print as the text null, and
     * the list and dates print through their own toString.
     */
    @Override
    public String toString() {
        return "NmfrOnlineZoneData{"
                + "code=" + code + ", "
                + "name=" + name + ", "
                + "tariff=" + tariff + ", "
                + "minimumLength=" + minimumLength + ", "
                + "minimumCost=" + minimumCost + ", "
                + "city=" + city + ", "
                + "isFixTicketZone=" + isFixTicketZone + ", "
                + "operationStartTimeWorkDay=" + operationStartTimeWorkDay + ", "
                + "operationEndTimeWorkDay=" + operationEndTimeWorkDay + ", "
                + "operationStartTimeFreeDay=" + operationStartTimeFreeDay + ", "
                + "operationEndTimeFreeDay=" + operationEndTimeFreeDay + ", "
                + "operationStartTimeHolidayDay=" + operationStartTimeHolidayDay + ", "
                + "operationEndTimeHolidayDay=" + operationEndTimeHolidayDay + ", "
                + "availableVehicleCategory=" + availableVehicleCategory + ", "
                + "maxParkingLength=" + maxParkingLength + ", "
                + "maxBillingCost=" + maxBillingCost + ", "
                + "maxBillingLength=" + maxBillingLength + ", "
                + "tarifBus=" + tarifBus + ", "
                + "tarifVan=" + tarifVan + ", "
                + "tarifTruck=" + tarifTruck + ", "
                + "tarifMotor=" + tarifMotor + ", "
                + "isEstimatedTarif=" + isEstimatedTarif + ", "
                + "parkingZoneType=" + parkingZoneType + ", "
                + "operationStartTimeActualMotor=" + operationStartTimeActualMotor + ", "
                + "operationEndTimeActualMotor=" + operationEndTimeActualMotor + ", "
                + "operationStartTimeActualCar=" + operationStartTimeActualCar + ", "
                + "operationEndTimeActualCar=" + operationEndTimeActualCar + ", "
                + "operationStartTimeActualVan=" + operationStartTimeActualVan + ", "
                + "operationEndTimeActualVan=" + operationEndTimeActualVan + ", "
                + "operationStartTimeActualBus=" + operationStartTimeActualBus + ", "
                + "operationEndTimeActualBus=" + operationEndTimeActualBus + ", "
                + "operationStartTimeActualTruck=" + operationStartTimeActualTruck + ", "
                + "operationEndTimeActualTruck=" + operationEndTimeActualTruck
                + "}";
    }

    /**
     * Mutable accumulator for ParkingZoneData whose setters return the builder, typed as
     * OnlineZoneData.Builder, for chaining. Fields are public, so direct assignment skips the
     * setters' null checks, but build() rechecks every required field. build() does not reset
     * state, so one builder can produce several instances that share the same list and Date
     * references.
     */
    public static final class Builder extends OnlineZoneData.Builder {
        /**
         * All properties start null; the optional ones may stay null through build(), and the
         * others must be set first.
         */
        public String code;
        public String name;
        public BigDecimal tariff;
        public Integer minimumLength;
        public BigDecimal minimumCost;
        public String city;
        public Boolean isFixTicketZone;
        public String operationStartTimeWorkDay;
        public String operationEndTimeWorkDay;
        public String operationStartTimeFreeDay;
        public String operationEndTimeFreeDay;
        public String operationStartTimeHolidayDay;
        public String operationEndTimeHolidayDay;
        /**
         * Holds whatever list reference was last set; build passes it straight to the constructor.
         */
        public List<  ParkingCategory > availableVehicleCategory;
        public Integer maxParkingLength;
        public BigDecimal maxBillingCost;
        public Integer maxBillingLength;
        public BigDecimal tarifBus;
        public BigDecimal tarifVan;
        public BigDecimal tarifTruck;
        public BigDecimal tarifMotor;
        public Boolean isEstimatedTarif;
        public ZoneType parkingZoneType;
        /**
         * Each of the ten actual-time Dates is required by build(), unlike the day-time strings
         * above.
         */
        public Date operationStartTimeActualMotor;
        public Date operationEndTimeActualMotor;
        public Date operationStartTimeActualCar;
        public Date operationEndTimeActualCar;
        public Date operationStartTimeActualVan;
        public Date operationEndTimeActualVan;
        public Date operationStartTimeActualBus;
        public Date operationEndTimeActualBus;
        public Date operationStartTimeActualTruck;
        public Date operationEndTimeActualTruck;

        /**
         * No null check here: the day-time strings are optional, so null clears a previously set
         * value.
         */
        @Override
        public OnlineZoneData.Builder setOperationStartTimeHolidayDay(@Nullable String operationStartTimeHolidayDay) {
            this.operationStartTimeHolidayDay = operationStartTimeHolidayDay;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationStartTimeWorkDay(@Nullable String operationStartTimeWorkDay) {
            this.operationStartTimeWorkDay = operationStartTimeWorkDay;
            return this;
        }

        /**
         * Required setters fail fast with a NullPointerException naming the property, such as
         * "Null parkingZoneType", rather than waiting for build().
         */
        @Override
        public OnlineZoneData.Builder setParkingZoneType(ZoneType parkingZoneType) {
            if (parkingZoneType == null) {
                throw new NullPointerException("Null parkingZoneType");
            }
            this.parkingZoneType = parkingZoneType;
            return this;
        }

        /**
         * Returns this builder typed as the base builder, so a chain like
         * setTarifBus(x).setTarifVan(y) keeps working through the overridden methods.
         */
        @Override
        public OnlineZoneData.Builder setTarifBus(BigDecimal tarifBus) {
            if (tarifBus == null) {
                throw new NullPointerException("Null tarifBus");
            }
            this.tarifBus = tarifBus;
            return this;
        }

        /**
         * The same fail-fast rule applies to every tariff setter; a rejected call throws before
         * the assignment, so the previous value stays in place.
         */
        @Override
        public OnlineZoneData.Builder setTarifMotor(BigDecimal tarifMotor){
            if (tarifMotor == null) {
                throw new NullPointerException("Null tarifMotor");
            }
            this.tarifMotor = tarifMotor;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setTarifTruck(BigDecimal tarifTruck) {
            if (tarifTruck == null) {
                throw new NullPointerException("Null tarifTruck");
            }
            this.tarifTruck = tarifTruck;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setTarifVan(BigDecimal tarifVan) {
            if (tarifVan == null) {
                throw new NullPointerException("Null tarifVan");
            }
            this.tarifVan = tarifVan;
            return this;
        }

        /**
         * Only the null check is made; negative or zero amounts are accepted as given.
         */
        @Override
        public OnlineZoneData.Builder setTariff(BigDecimal tariff) {
            if (tariff == null) {
                throw new NullPointerException("Null tariff");
            }
            this.tariff = tariff;
            return this;
        }

        /**
         * Checks only for null; an empty list is accepted and stored by reference.
         */
        @Override
        public OnlineZoneData.Builder setAvailableVehicleCategory(List<  ParkingCategory > availableVehicleCategory) {
            if (availableVehicleCategory == null) {
                throw new NullPointerException("Null availableVehicleCategory");
            }
            this.availableVehicleCategory = availableVehicleCategory;
            return this;
        }

        /**
         * City is optional, so null is stored without complaint.
         */
        @Override
        public OnlineZoneData.Builder setCity(@Nullable String city) {
            this.city = city;
            return this;
        }

        /**
         * Code and name are required, and build() lists them first when they are missing.
         */
        @Override
        public OnlineZoneData.Builder setCode(String code) {
            if (code == null) {
                throw new NullPointerException("Null code");
            }
            this.code = code;
            return this;
        }

        /**
         * Boolean.FALSE is a valid value; only null is rejected.
         */
        @Override
        public OnlineZoneData.Builder setIsEstimatedTarif(Boolean isEstimatedTarif) {
            if (isEstimatedTarif == null) {
                throw new NullPointerException("Null isEstimatedTarif");
            }
            this.isEstimatedTarif = isEstimatedTarif;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setIsFixTicketZone(Boolean isFixTicketZone) {
            if (isFixTicketZone == null) {
                throw new NullPointerException("Null isFixTicketZone");
            }
            this.isFixTicketZone = isFixTicketZone;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setMaxBillingCost(BigDecimal maxBillingCost) {
            if (maxBillingCost == null) {
                throw new NullPointerException("Null maxBillingCost");
            }
            this.maxBillingCost = maxBillingCost;
            return this;
        }

        /**
         * Integer lengths are accepted at any value, including zero or negative; only null is
         * refused.
         */
        @Override
        public OnlineZoneData.Builder setMaxBillingLength(Integer maxBillingLength) {
            if (maxBillingLength == null) {
                throw new NullPointerException("Null maxBillingLength");
            }
            this.maxBillingLength = maxBillingLength;
            return this;
        }

        /**
         * maxParkingLength and maxBillingLength are separate required properties, and setting one
         * does not fill the other.
         */
        @Override
        public OnlineZoneData.Builder setMaxParkingLength(Integer maxParkingLength) {
            if (maxParkingLength == null) {
                throw new NullPointerException("Null maxParkingLength");
            }
            this.maxParkingLength = maxParkingLength;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setMinimumCost(BigDecimal minimumCost) {
            if (minimumCost == null) {
                throw new NullPointerException("Null minimumCost");
            }
            this.minimumCost = minimumCost;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setMinimumLength(Integer minimumLength) {
            if (minimumLength == null) {
                throw new NullPointerException("Null minimumLength");
            }
            this.minimumLength = minimumLength;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        /**
         * The actual-time dates are required in start and end pairs, yet nothing relates a start
         * to its end, so an end earlier than its start is accepted.
         */
        @Override
        public OnlineZoneData.Builder setOperationEndTimeActualBus(Date operationEndTimeActualBus) {
            if (operationEndTimeActualBus == null) {
                throw new NullPointerException("Null operationEndTimeActualBus");
            }
            this.operationEndTimeActualBus = operationEndTimeActualBus;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationEndTimeActualCar(Date operationEndTimeActualCar) {
            if (operationEndTimeActualCar == null) {
                throw new NullPointerException("Null operationEndTimeActualCar");
            }
            this.operationEndTimeActualCar = operationEndTimeActualCar;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationEndTimeActualMotor(Date operationEndTimeActualMotor) {
            if (operationEndTimeActualMotor == null) {
                throw new NullPointerException("Null operationEndTimeActualMotor");
            }
            this.operationEndTimeActualMotor = operationEndTimeActualMotor;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationEndTimeActualTruck(Date operationEndTimeActualTruck) {
            if (operationEndTimeActualTruck == null) {
                throw new NullPointerException("Null operationEndTimeActualTruck");
            }
            this.operationEndTimeActualTruck = operationEndTimeActualTruck;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationEndTimeActualVan(Date operationEndTimeActualVan) {
            if (operationEndTimeActualVan == null) {
                throw new NullPointerException("Null operationEndTimeActualVan");
            }
            this.operationEndTimeActualVan = operationEndTimeActualVan;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationEndTimeFreeDay(@Nullable String operationEndTimeFreeDay) {
            this.operationEndTimeFreeDay = operationEndTimeFreeDay;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationEndTimeHolidayDay(@Nullable String operationEndTimeHolidayDay) {
            this.operationEndTimeHolidayDay = operationEndTimeHolidayDay;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationEndTimeWorkDay(@Nullable String operationEndTimeWorkDay) {
            this.operationEndTimeWorkDay = operationEndTimeWorkDay;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationStartTimeActualBus(Date operationStartTimeActualBus) {
            if (operationStartTimeActualBus == null) {
                throw new NullPointerException("Null operationStartTimeActualBus");
            }
            this.operationStartTimeActualBus = operationStartTimeActualBus;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationStartTimeActualCar(Date operationStartTimeActualCar) {
            if (operationStartTimeActualCar == null) {
                throw new NullPointerException("Null operationStartTimeActualCar");
            }
            this.operationStartTimeActualCar = operationStartTimeActualCar;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationStartTimeActualMotor(Date operationStartTimeActualMotor) {
            if (operationStartTimeActualMotor == null) {
                throw new NullPointerException("Null operationStartTimeActualMotor");
            }
            this.operationStartTimeActualMotor = operationStartTimeActualMotor;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationStartTimeActualTruck(Date operationStartTimeActualTruck) {
            if (operationStartTimeActualTruck == null) {
                throw new NullPointerException("Null operationStartTimeActualTruck");
            }
            this.operationStartTimeActualTruck = operationStartTimeActualTruck;
            return this;
        }

        @Override
        public OnlineZoneData.Builder setOperationStartTimeActualVan(Date operationStartTimeActualVan) {
            if (operationStartTimeActualVan == null) {
                throw new NullPointerException("Null operationStartTimeActualVan");
            }
            this.operationStartTimeActualVan = operationStartTimeActualVan;
            return this;
        }

        /**
         * City and the six day-time strings, seven optional properties in all, share this
         * store-as-is pattern.
         */
        @Override
        public OnlineZoneData.Builder setOperationStartTimeFreeDay(@Nullable String operationStartTimeFreeDay) {
            this.operationStartTimeFreeDay = operationStartTimeFreeDay;
            return this;
        }

        /**
         * Works in two phases: first it gathers the names of all required properties still null,
         * then it either throws or constructs the instance. For example, a builder with only code
         * and name unset throws IllegalStateException "Missing required properties: code name".
         */
        @Override
        public OnlineZoneData build() {
            // Each missing name is appended with a leading space, which separates it from the
            // colon and from the previous name in the message.
            String missing = "";
            // The order of these checks fixes the order of names in the message, following the
            // constructor's declaration order minus the optional properties.
            if (this.code == null) {
                missing += " code";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.tariff == null) {
                missing += " tariff";
            }
            if (this.minimumLength == null) {
                missing += " minimumLength";
            }
            if (this.minimumCost == null) {
                missing += " minimumCost";
            }
            if (this.isFixTicketZone == null) {
                missing += " isFixTicketZone";
            }
            if (this.availableVehicleCategory == null) {
                missing += " availableVehicleCategory";
            }
            if (this.maxParkingLength == null) {
                missing += " maxParkingLength";
            }
            if (this.maxBillingCost == null) {
                missing += " maxBillingCost";
            }
            if (this.maxBillingLength == null) {
                missing += " maxBillingLength";
            }
            if (this.tarifBus == null) {
                missing += " tarifBus";
            }
            if (this.tarifVan == null) {
                missing += " tarifVan";
            }
            if (this.tarifTruck == null) {
                missing += " tarifTruck";
            }
            if (this.tarifMotor == null) {
                missing += " tarifMotor";
            }
            if (this.isEstimatedTarif == null) {
                missing += " isEstimatedTarif";
            }
            if (this.parkingZoneType == null) {
                missing += " parkingZoneType";
            }
            // All ten actual-time Dates are checked one by one, so a missing start and a missing
            // end for the same vehicle both appear.
            if (this.operationStartTimeActualMotor == null) {
                missing += " operationStartTimeActualMotor";
            }
            if (this.operationEndTimeActualMotor == null) {
                missing += " operationEndTimeActualMotor";
            }
            if (this.operationStartTimeActualCar == null) {
                missing += " operationStartTimeActualCar";
            }
            if (this.operationEndTimeActualCar == null) {
                missing += " operationEndTimeActualCar";
            }
            if (this.operationStartTimeActualVan == null) {
                missing += " operationStartTimeActualVan";
            }
            if (this.operationEndTimeActualVan == null) {
                missing += " operationEndTimeActualVan";
            }
            if (this.operationStartTimeActualBus == null) {
                missing += " operationStartTimeActualBus";
            }
            if (this.operationEndTimeActualBus == null) {
                missing += " operationEndTimeActualBus";
            }
            if (this.operationStartTimeActualTruck == null) {
                missing += " operationStartTimeActualTruck";
            }
            if (this.operationEndTimeActualTruck == null) {
                missing += " operationEndTimeActualTruck";
            }
            // Throws once with every missing name rather than on the first one, so a caller sees
            // all gaps in a single failure.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's positional order exactly. Many share a type (ten
            // Dates, seven BigDecimals, nine Strings), so swapping two would still compile but
            // store values under the wrong property.
            return new ParkingZoneData(
                    this.code,
                    this.name,
                    this.tariff,
                    this.minimumLength,
                    this.minimumCost,
                    this.city,
                    this.isFixTicketZone,
                    this.operationStartTimeWorkDay,
                    this.operationEndTimeWorkDay,
                    this.operationStartTimeFreeDay,
                    this.operationEndTimeFreeDay,
                    this.operationStartTimeHolidayDay,
                    this.operationEndTimeHolidayDay,
                    this.availableVehicleCategory,
                    this.maxParkingLength,
                    this.maxBillingCost,
                    this.maxBillingLength,
                    this.tarifBus,
                    this.tarifVan,
                    this.tarifTruck,
                    this.tarifMotor,
                    this.isEstimatedTarif,
                    this.parkingZoneType,
                    this.operationStartTimeActualMotor,
                    this.operationEndTimeActualMotor,
                    this.operationStartTimeActualCar,
                    this.operationEndTimeActualCar,
                    this.operationStartTimeActualVan,
                    this.operationEndTimeActualVan,
                    this.operationStartTimeActualBus,
                    this.operationEndTimeActualBus,
                    this.operationStartTimeActualTruck,
                    this.operationEndTimeActualTruck
            );
        }
    }
}
