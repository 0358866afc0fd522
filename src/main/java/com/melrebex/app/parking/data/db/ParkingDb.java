/*
 * Opens and maintains the parking SQLite database through ORMLite at schema version 4. A fresh
 * install creates the history and current parking tables and inserts the one current parking row
 * with default values. Upgrades from versions 1 to 3 add the table or columns that the current DTO
 * maps. deleteDatabase removes the whole file by name, which wipes both tables.
 */
package com.melrebex.app.parking.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class ParkingDb extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "telenor_parking.db";
    /**
     * Raising this makes existing installs run onUpgrade with their old number, so a schema change
     * needs a matching case there.
     */
    private static final int DB_VERSION = 4;

    public ParkingDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static void deleteDatabase(Context context) {
        context.deleteDatabase(DB_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ParkingHistoryItemDto.class);

            TableUtils.createTable(connectionSource, CurrentParkingDto.class);
            // The new row carries id 1 and default values, so later reads and updates of the
            // current parking state find a row to work on.
            CurrentParkingDto currentParking = new CurrentParkingDto();
            Dao<CurrentParkingDto, String> currentParkingDao =
                    DaoManager.createDao(connectionSource, CurrentParkingDto.class);
            currentParkingDao.create(currentParking);
        } catch (SQLException e) {
            // SQL failures are rethrown unchecked because the override cannot declare
            // SQLException, so creation stops instead of going on with a partial schema.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(
            SQLiteDatabase sqLiteDatabase,
            ConnectionSource connectionSource,
            int oldVersion,
            int newVersion) {
        try {
            // Cases fall through on purpose: starting at the old version, every later step runs in
            // turn. Version 1 only creates the table; version 2 gets two steps; version 3 only the last.
            switch (oldVersion) {
                case 1:
                    // Version 1 lacked this table. Built from the current class, it already has
                    // every column, so the ALTERs that follow are skipped.
                    TableUtils.createTable(connectionSource, CurrentParkingDto.class);
                    // This is the same single-row seed as in onCreate, so an upgraded database
                    // matches a fresh one.
                    CurrentParkingDto currentParking = new CurrentParkingDto();
                    Dao<CurrentParkingDto, String> currentParkingDao =
                            DaoManager.createDao(connectionSource, CurrentParkingDto.class);
                    currentParkingDao.create(currentParking);
                    break;
                case 2:
                    // Each ALTER adds one nullable column to the existing row. The names come from
                    // the DTO constants, so they match what ORMLite reads.
                    sqLiteDatabase.execSQL("ALTER TABLE `"
                            + CurrentParkingDto.TABLE
                            + "` ADD COLUMN "
                            + CurrentParkingDto.COL_DIRTY
                            + " BOOLEAN;");
                    sqLiteDatabase.execSQL("ALTER TABLE `"
                            + CurrentParkingDto.TABLE
                            + "` ADD COLUMN "
                            + CurrentParkingDto.COL_START_TIME
                            + " TIMESTAMP;");
                    sqLiteDatabase.execSQL("ALTER TABLE `"
                            + CurrentParkingDto.TABLE
                            + "` ADD COLUMN "
                            + CurrentParkingDto.COL_MESSAGE
                            + " TEXT;");
                    // fall-through
                case 3:
                    // Upgrading from 3 runs only this ALTER, which adds the opaqueData column the
                    // DTO now maps.
                    sqLiteDatabase.execSQL("ALTER TABLE `"
                            + CurrentParkingDto.TABLE
                            + "` ADD COLUMN "
                            + CurrentParkingDto.COL_OPAQUE_DATA
                            + " TEXT;");
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
