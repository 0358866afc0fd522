/*
 * OrmLite helper for the landing database. The framework calls onCreate when the database file is
 * first created and onUpgrade when the stored version is older than the requested one.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Creates landing.db and, on first open, the table for PositionEntity.
 */
public class LandingDatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "landing.db";
    public static final int DATABASE_VERSION = 1;

    public LandingDatabaseHelper(Context context) {
        // The version passed here is the literal 1, not DATABASE_VERSION, so changing that
        // constant alone does not change the schema version.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override // com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, PositionEntity.class);
        } catch (SQLException e) {
            // onCreate cannot throw checked exceptions, so the SQLException is wrapped and
            // propagates out of the call that opened the database.
            throw new RuntimeException(e);
        }
    }

    @Override // com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
