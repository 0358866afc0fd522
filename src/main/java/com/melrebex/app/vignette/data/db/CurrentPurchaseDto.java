/*
 * Maps a single-row SQLite table through ORMLite that holds the purchase currently in progress:
 * vehicle, vignette choice, timing, state and outcome. Every instance carries the fixed id ROW_ID,
 * so creating, reading or updating by that id always targets the one row seeded when the database
 * is created. The timestamp column is an ORMLite version field, so each update refreshes it and
 * only succeeds if the stored value still matches the one on the object.
 */
package com.melrebex.app.vignette.data.db;

import com.melrebex.app.vignette.data.PurchaseState;
import com.melrebex.app.vignette.data.VehicleType;
import com.melrebex.app.vignette.data.VignetteType;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;
import java.util.Date;

@DatabaseTable(tableName = CurrentPurchaseDto.TABLE)
public class CurrentPurchaseDto {

    public static final String TABLE = "current_purchase";

    public static final String COL_ID = "id";
    public static final String COL_COUNTRY = "country";
    public static final String COL_REG_NUMBER = "regNumber";
    public static final String COL_VEHICLE_TYPE = "vehicleType";
    public static final String COL_PURCHASE_TIME = "purchaseTime";
    public static final String COL_VIGNETTE_VALIDITY_START = "vignetteValidityStart";
    public static final String COL_DIRTY = "dirty";
    public static final String COL_VIGNETTE_TYPE = "vignetteType";
    public static final String COL_STATE = "state";
    public static final String COL_TIMESTAMP = "timestamp";
    public static final String COL_AMOUNT = "amount";
    public static final String COL_MESSAGE = "message";
    public static final String COL_SUCCESSFUL = "successful";
    public static final String COL_OPAQUE_DATA = "opaqueData";

    // The row is a singleton
    public static final int ROW_ID = 1;

    /**
     * Assigned ROW_ID by the constructor rather than generated, so a DAO lookup by ROW_ID always
     * finds the same row.
     */
    @DatabaseField(id = true, columnName = COL_ID)
    public final int id;

    @DatabaseField(columnName = CurrentPurchaseDto.COL_COUNTRY)
    public String country;

    @DatabaseField(columnName = CurrentPurchaseDto.COL_REG_NUMBER)
    public String regNumber;

    /**
     * A stored name that matches no VehicleType constant is read back as D1 rather than failing;
     * new rows default to D1 at column level.
     */
    @DatabaseField(columnName = CurrentPurchaseDto.COL_VEHICLE_TYPE,
            defaultValue = "D1",
            unknownEnumName = "D1")
    public VehicleType vehicleType;

    @DatabaseField(columnName = CurrentPurchaseDto.COL_PURCHASE_TIME)
    public Date purchaseTime;

    @DatabaseField(columnName = CurrentPurchaseDto.COL_VIGNETTE_VALIDITY_START)
    public Date vignetteValidityStart;

    @DatabaseField(columnName = CurrentPurchaseDto.COL_DIRTY)
    public boolean dirty;

    /**
     * An unmatched stored name falls back to COUNTRY_10_DAYS, which is also the column default.
     */
    @DatabaseField(columnName = CurrentPurchaseDto.COL_VIGNETTE_TYPE,
            defaultValue = "COUNTRY_10_DAYS",
            unknownEnumName = "COUNTRY_10_DAYS")
    public VignetteType vignetteType;

    /**
     * Stored as epoch milliseconds. As a version field it is set to the current time on each
     * update and compared in the update's WHERE clause, so an update made from a stale copy of the
     * row changes nothing.
     */
    @DatabaseField(columnName = CurrentPurchaseDto.COL_TIMESTAMP, version = true, dataType = DataType.DATE_LONG)
    public Date timestamp;

    /**
     * The default and fallback are the enum name "NULL", not SQL null, which keeps the non-null
     * constraint satisfiable for rows written before a state is set.
     */
    @DatabaseField(canBeNull = false,
            columnName = CurrentPurchaseDto.COL_STATE,
            defaultValue = "NULL",
            unknownEnumName = "NULL")
    public PurchaseState state;

    @DatabaseField(columnName = CurrentPurchaseDto.COL_AMOUNT)
    public BigDecimal amount;

    @DatabaseField(columnName = CurrentPurchaseDto.COL_MESSAGE)
    public String message;

    @DatabaseField(columnName = CurrentPurchaseDto.COL_SUCCESSFUL)
    public boolean successful;

    @DatabaseField(columnName = CurrentPurchaseDto.COL_OPAQUE_DATA)
    public String opaqueData;

    public CurrentPurchaseDto() {
        id = ROW_ID;
    }

}
