/*
 * Declares a parking zone's read-only data, delivered online, and an abstract Builder that
 * produces it. The data covers the zone's identity, its tariffs per vehicle category, billing and
 * parking limits, and operating hours. Concrete subclasses supply storage for every getter and the
 * builder's build(). Callers fill a Builder through chained setters, call build() once, and then
 * only read. The class is Serializable, so instances can go through Java serialization as long as
 * the subclass's fields can be serialized too.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.parking.model.ParkingCategory;
import com.melrebex.sdk.core.engine.thin.parking.model.ZoneType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A parking zone as the NMFR plugin gets it online: the zone, its tariffs per vehicle category and its
 * operating hours. ParkingZoneData is its implementation (with the builder).
 */
public abstract class OnlineZoneData implements Serializable {

    /**
     * Day-kind start and end times (work, holiday and free day) are plain Strings. The
     * per-category "Actual" times further down are Dates. Nothing here converts between the two
     * forms.
     */
    public abstract String getOperationStartTimeHolidayDay();
    public abstract String getOperationStartTimeWorkDay();
    public abstract ZoneType getParkingZoneType();
    /**
     * Tariffs are BigDecimal per vehicle category (bus, motor, truck, van), next to getTariff,
     * whose name carries no category.
     */
    public abstract BigDecimal getTarifBus();
    public abstract BigDecimal getTarifMotor();
    public abstract BigDecimal getTarifTruck();
    public abstract BigDecimal getTarifVan();
    public abstract BigDecimal getTariff();
    /**
     * The vehicle categories the zone accepts; the list element type is the SDK's ParkingCategory.
     */
    public abstract List< ParkingCategory> getAvailableVehicleCategory();
    public abstract String getCity();
    public abstract String getCode();
    /**
     * Both flags are boxed Booleans, so a caller unboxing one directly, as in if
     * (zone.isFixTicketZone()), throws NullPointerException when the value is null.
     */
    public abstract Boolean isEstimatedTarif();
    public abstract Boolean isFixTicketZone();
    /**
     * Billing cap and minimum cost are BigDecimal. The three lengths are boxed Integers and may be
     * null.
     */
    public abstract BigDecimal getMaxBillingCost();
    public abstract Integer getMaxBillingLength();
    public abstract Integer getMaxParkingLength();
    public abstract BigDecimal getMinimumCost();
    public abstract Integer getMinimumLength();
    public abstract String getName();
    /**
     * Actual end times come per category: bus, car, motor, truck and van. They pair with the
     * actual start times below.
     */
    public abstract Date getOperationEndTimeActualBus();
    public abstract Date getOperationEndTimeActualCar();
    public abstract Date getOperationEndTimeActualMotor();
    public abstract Date getOperationEndTimeActualTruck();
    public abstract Date getOperationEndTimeActualVan();
    /**
     * These end times pair with the start-time Strings for the same day kind.
     */
    public abstract String getOperationEndTimeFreeDay();
    public abstract String getOperationEndTimeHolidayDay();
    public abstract String getOperationEndTimeWorkDay();
    public abstract Date getOperationStartTimeActualBus();
    public abstract Date getOperationStartTimeActualCar();
    public abstract Date getOperationStartTimeActualMotor();
    public abstract Date getOperationStartTimeActualTruck();
    public abstract Date getOperationStartTimeActualVan();
    public abstract String getOperationStartTimeFreeDay();

    /**
     * Each setter returns the builder, so calls can be chained before one build(). Any checks on
     * missing values are left to the subclass's build().
     */
    public abstract static class Builder {
        public abstract OnlineZoneData.Builder setOperationStartTimeHolidayDay(String operationStartTimeHolidayDay);
        public abstract OnlineZoneData.Builder setOperationStartTimeWorkDay(String operationStartTimeWorkDay);
        public abstract OnlineZoneData.Builder setParkingZoneType(ZoneType parkingZoneType);
        public abstract OnlineZoneData.Builder setTarifBus(BigDecimal tarifBus);
        public abstract OnlineZoneData.Builder setTarifMotor(BigDecimal tarifMotor);
        public abstract OnlineZoneData.Builder setTarifTruck(BigDecimal tarifTruck);
        public abstract OnlineZoneData.Builder setTarifVan(BigDecimal tarifVan);
        public abstract OnlineZoneData.Builder setTariff(BigDecimal tariff);
        public abstract OnlineZoneData.Builder setAvailableVehicleCategory(List< ParkingCategory > availableVehicleCategory);
        public abstract OnlineZoneData.Builder setCity(String city);
        public abstract OnlineZoneData.Builder setCode(String code);
        /**
         * The two Boolean setters carry an "Is" prefix that the matching getters isEstimatedTarif
         * and isFixTicketZone do not.
         */
        public abstract OnlineZoneData.Builder setIsEstimatedTarif(Boolean isEstimatedTarif);
        public abstract OnlineZoneData.Builder setIsFixTicketZone(Boolean isFixTicketZone);
        public abstract OnlineZoneData.Builder setMaxBillingCost(BigDecimal maxBillingCost);
        public abstract OnlineZoneData.Builder setMaxBillingLength(Integer maxBillingLength);
        public abstract OnlineZoneData.Builder setMaxParkingLength(Integer maxParkingLength);
        public abstract OnlineZoneData.Builder setMinimumCost(BigDecimal minimumCost);
        public abstract OnlineZoneData.Builder setMinimumLength(Integer minimumLength);
        public abstract OnlineZoneData.Builder setName(String name);
        public abstract OnlineZoneData.Builder setOperationEndTimeActualBus(Date operationEndTimeActualBus);
        public abstract OnlineZoneData.Builder setOperationEndTimeActualCar(Date operationEndTimeActualCar);
        public abstract OnlineZoneData.Builder setOperationEndTimeActualMotor(Date operationEndTimeActualMotor);
        public abstract OnlineZoneData.Builder setOperationEndTimeActualTruck(Date operationEndTimeActualTruck);
        public abstract OnlineZoneData.Builder setOperationEndTimeActualVan(Date operationEndTimeActualVan);
        public abstract OnlineZoneData.Builder setOperationEndTimeFreeDay(String operationEndTimeFreeDay);
        public abstract OnlineZoneData.Builder setOperationEndTimeHolidayDay(String operationEndTimeHolidayDay);
        public abstract OnlineZoneData.Builder setOperationEndTimeWorkDay(String operationEndTimeWorkDay);
        public abstract OnlineZoneData.Builder setOperationStartTimeActualBus(Date operationStartTimeActualBus);
        public abstract OnlineZoneData.Builder setOperationStartTimeActualCar(Date operationStartTimeActualCar);
        public abstract OnlineZoneData.Builder setOperationStartTimeActualMotor(Date operationStartTimeActualMotor);
        public abstract OnlineZoneData.Builder setOperationStartTimeActualTruck(Date operationStartTimeActualTruck);
        public abstract OnlineZoneData.Builder setOperationStartTimeActualVan(Date operationStartTimeActualVan);
        public abstract OnlineZoneData.Builder setOperationStartTimeFreeDay(String operationStartTimeFreeDay);
        public abstract OnlineZoneData build();
    }
}
