/*
 * Maps one row of the parking_history table through ORMLite. ParkingHistoryStore reads these rows
 * and converts each into a ParkingHistoryItem.
 */
package com.melrebex.app.parking.data.db;

import com.melrebex.app.parking.data.VehicleType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/** Database DTO for {@link com.melrebex.app.parking.data.ParkingHistoryItem}. */
@DatabaseTable(tableName = ParkingHistoryItemDto.TABLE)
public class ParkingHistoryItemDto {
  public static final String TABLE = "parking_history";
  
  public static final String COL_ID = "id";
  
  /**
   * generatedId lets the database assign the id on insert, so new rows are created with this field
   * left unset.
   */
  @DatabaseField(generatedId = true, columnName = COL_ID)
  public int id;

  public static final String COL_COUNTRY = "country";
  
  /**
   * Every column but the id is NOT NULL, which keeps rows read from this table from failing the
   * non-null checks in ParkingHistoryItem.
   */
  @DatabaseField(columnName = COL_COUNTRY, canBeNull = false)
  public String country;

  public static final String COL_REG_NUMBER = "regNumber";
  
  @DatabaseField(columnName = COL_REG_NUMBER, canBeNull = false)
  public String regNumber;

  public static final String COL_VEHICLE_TYPE = "vehicleType";
  
  /**
   * Unknown stored names fall back to CAR, which is also the default.
   */
  @DatabaseField(
      canBeNull = false,
      unknownEnumName = "CAR",
      defaultValue = "CAR",
      columnName = COL_VEHICLE_TYPE)
  public VehicleType vehicleType;

  public static final String COL_ZONE = "zone";
  
  @DatabaseField(columnName = COL_ZONE, canBeNull = false)
  public String zone;

  public static final String COL_PURCHASE_TIME = "purchaseTime";
  
  @DatabaseField(columnName = COL_PURCHASE_TIME, canBeNull = false)
  public Date purchaseTime;
}
