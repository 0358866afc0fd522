/*
 * Maps the single row of the current_parking table through ORMLite annotations. Each column name
 * is a constant so schema code, such as the upgrade ALTER statements, can refer to it. The fields
 * hold the vehicle, zone, timing, state, message and opaque data of the ongoing parking.
 */
package com.melrebex.app.parking.data.db;

import com.melrebex.app.parking.data.ParkingState;
import com.melrebex.app.parking.data.VehicleType;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/** 
 * Current parking state database row (there is only one).
 *
 * <p>The 'id' field identifies the row; it is always {@link #ROW_ID}.
 */
@DatabaseTable(tableName = CurrentParkingDto.TABLE)
public class CurrentParkingDto {
  public static final String TABLE = "current_parking";

  public static final int ROW_ID = 1;

  public static final String COL_ID = "id";
  
  /**
   * This field is final and fixed at 1, matching ROW_ID, so every instance maps to the same
   * primary key and all creates and updates target the one row.
   */
  @DatabaseField(id = true, columnName = COL_ID)
  public final int id = 1;
  
  public static final String COL_DIRTY = "dirty";
  
  @DatabaseField(columnName = COL_DIRTY)
  public boolean dirty;

  public static final String COL_COUNTRY = "country";
  
  @DatabaseField(columnName = COL_COUNTRY)
  public String country;

  public static final String COL_OPAQUE_DATA = "opaqueData";
  
  @DatabaseField(columnName = COL_OPAQUE_DATA)
  public String opaqueData;

  public static final String COL_REG_NUMBER = "regNumber";
  
  @DatabaseField(columnName = COL_REG_NUMBER)
  public String regNumber;

  public static final String COL_VEHICLE_TYPE = "vehicleType";
  
  /**
   * A stored name that matches no VehicleType constant is read back as CAR, which is also the
   * column default.
   */
  @DatabaseField(
      unknownEnumName = "CAR",
      defaultValue = "CAR",
      columnName = COL_VEHICLE_TYPE)
  public VehicleType vehicleType;

  public static final String COL_ZONE = "zone";
  
  @DatabaseField(columnName = COL_ZONE)
  public String zone;

  public static final String COL_START_TIME = "startTime";

  @DatabaseField(columnName = COL_START_TIME)
  public Date startTime;

  public static final String COL_STATE = "state";
  
  /**
   * The column may not be null. Unrecognized stored names read as the NULL enum constant, which is
   * also the default.
   */
  @DatabaseField(
      canBeNull = false,
      unknownEnumName = "NULL",
      defaultValue = "NULL",
      columnName = COL_STATE)
  public ParkingState state;

  public static final String COL_PARKING_LENGTH_MINUTES = "parkingLengthMinutes";

  @DatabaseField(columnName = COL_PARKING_LENGTH_MINUTES)
  public int parkingLengthMinutes;

  public static final String COL_MESSAGE = "message";

  @DatabaseField(columnName = "message")
  public String message;

  public static final String COL_TIMESTAMP = "timestamp";

  /**
   * ORMLite's version flag makes updates check this value and then refresh it. DATE_LONG stores it
   * as epoch milliseconds in a long column.
   */
  @DatabaseField(
      columnName = COL_TIMESTAMP,
      version = true,
      dataType = DataType.DATE_LONG)
  public Date timestamp;

  public CurrentParkingDto() {}
}
