package com.melrebex.sdk.core.engine.thin.parking.model;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.google.auto.value.AutoValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * This class handles different zone parameters and parameter methods.
 */
@SuppressWarnings("WeakerAccess")
@AutoValue
public abstract class ZoneData implements Serializable {

    /**
     * Each call returns a new builder; code, name, tariff, minimumLength, minimumCost,
     * isFixTicketZone and zoneType must be set before build().
     */
    public static ZoneDataBuilder builder() {
        return new AutoValue_ZoneData.AutoValueZoneDataBuilder();
    }

    @NonNull
    public abstract String code();

    @NonNull
    public abstract String name();

    /**
     * BigDecimal equality is scale-sensitive, which affects equals and hashCode of the whole zone.
     */
    @NonNull
    public abstract BigDecimal tariff();

    @NonNull
    public abstract Integer minimumLength();

    @NonNull
    public abstract BigDecimal minimumCost();

    @Nullable
    public abstract String city();

    /**
     * Independent of zone type
     *
     * @return True if the zone is a fix ticket zone
     */
    @NonNull
    public abstract Boolean isFixTicketZone();

    /**
     * Zone type
     *
     * @return Onsite / Offsite
     */
    @NonNull
    public abstract ZoneType zoneType();

    /**
     * Maximum quantity of onsite fix ticket (optional)
     *
     * @return Maximum quantity of tickets in one parking
     */
    @Nullable
    public abstract Integer maxQuantity();

    /**
     * Optional parameters of the zone
     *
     * @return Optional parameters
     */
    @Nullable
    public abstract List<StringKeyValue> parameters();

    /**
     * Required setters throw NullPointerException on null; build() throws IllegalStateException
     * listing any required property left unset.
     */
    @AutoValue.Builder
    public static abstract class ZoneDataBuilder {

        public abstract ZoneDataBuilder code(@NonNull String code);

        public abstract ZoneDataBuilder name(@NonNull String name);

        public abstract ZoneDataBuilder tariff(@NonNull BigDecimal tariff);

        public abstract ZoneDataBuilder minimumLength(@NonNull Integer minimumLength);

        public abstract ZoneDataBuilder minimumCost(@NonNull BigDecimal minimumCost);

        public abstract ZoneDataBuilder city(@Nullable String city);

        public abstract ZoneDataBuilder isFixTicketZone(@NonNull Boolean isFixTicketZone);

        public abstract ZoneDataBuilder zoneType(@NonNull ZoneType zoneType);

        /**
         * Sets maxQuantity despite the parameter name.
         */
        public abstract ZoneDataBuilder maxQuantity(@Nullable Integer quantity);

        public abstract ZoneDataBuilder parameters(@Nullable List<StringKeyValue> parameters);

        public abstract ZoneData build();
    }
}
