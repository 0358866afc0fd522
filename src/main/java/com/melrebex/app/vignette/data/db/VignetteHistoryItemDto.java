/*
 * Maps one row of the vignette purchase history to an ORMLite table, one row per recorded
 * vignette. Country, registration number, vehicle type, purchase time and vignette type must be
 * present on insert. The validity start may be absent, since that column was added by a later
 * schema migration.
 */
package com.melrebex.app.vignette.data.db;

import com.melrebex.app.vignette.data.VehicleType;
import com.melrebex.app.vignette.data.VignetteType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = VignetteHistoryItemDto.TABLE)
public class VignetteHistoryItemDto {

    public static final String TABLE = "vignette_history";

    public static final String COL_ID = "id";
    public static final String COL_COUNTRY = "country";
    public static final String COL_REG_NUMBER = "regNumber";
    public static final String COL_VEHICLE_TYPE = "vehicleType";
    public static final String COL_PURCHASE_TIME = "purchaseTime";
    public static final String COL_VIGNETTE_TYPE = "vignetteType";
    public static final String COL_VIGNETTE_VALIDITY_START = "vignetteValidityStart";

    /**
     * SQLite assigns the id when the row is created, and ORMLite writes it back to this field.
     */
    @DatabaseField(generatedId = true, columnName = COL_ID)
    public int id;

    @DatabaseField(canBeNull = false, columnName = COL_COUNTRY)
    public String country;

    @DatabaseField(canBeNull = false, columnName = COL_REG_NUMBER)
    public String regNumber;

    /**
     * An unrecognised stored name is read as D1 instead of raising an error.
     */
    @DatabaseField(canBeNull = false,
            columnName = COL_VEHICLE_TYPE,
            defaultValue = "D1",
            unknownEnumName = "D1")
    public VehicleType vehicleType;

    @DatabaseField(canBeNull = false, columnName = COL_PURCHASE_TIME)
    public Date purchaseTime;

    /**
     * An unrecognised stored name is read as COUNTRY_10_DAYS.
     */
    @DatabaseField(canBeNull = false,
            columnName = COL_VIGNETTE_TYPE,
            defaultValue = "COUNTRY_10_DAYS",
            unknownEnumName = "COUNTRY_10_DAYS")
    public VignetteType vignetteType;

    /**
     * Nullable: rows stored before the upgrade from schema version 4 have no value here.
     */
    @DatabaseField(columnName = COL_VIGNETTE_VALIDITY_START)
    public Date vignetteValidityStart;

}
