/*
 * Opens the SQLite file mpi_data.db at schema version 1 through OrmLite and creates the mpiData
 * table from MpiDataDto when the file is first created.
 */
package com.melrebex.app.mpi.mpidatacache.impl.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class MpiDataDataDb extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "mpi_data.db";
    /**
     * onUpgrade is empty, so raising this number alone leaves an existing table as it was.
     */
    private static final int DB_VERSION = 1;

    public MpiDataDataDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Removes the whole database file, not just the table.
     */
    public static void deleteDatabase(Context context) {
        context.deleteDatabase(DB_NAME);
    }

    @Override public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, MpiDataDto.class);
        } catch (SQLException e) {
            // Rethrown unchecked because the overridden onCreate cannot declare SQLException.
            throw new RuntimeException(e);
        }
    }

    @Override public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    @Override public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
    }
}
