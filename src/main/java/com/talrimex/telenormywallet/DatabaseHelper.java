/*
 * Passes OrmLiteSqliteOpenHelper's create and upgrade callbacks on to the listeners in list order;
 * the helper holds no schema of its own. It keeps the list it was given rather than a copy, so
 * listeners added to that list later are still called.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

/**
 * The SDK's ORMLite database; each module's SchemaListener creates and upgrades its own tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public final List<SchemaListener> listeners;

    public DatabaseHelper(Context context, String databaseName, int version, List<SchemaListener> listeners) {
        // A null cursor factory gives SQLite's default cursors.
        super(context, databaseName, null, version);
        this.listeners = listeners;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (SchemaListener listener : listeners) {
                listener.onCreate(database, connectionSource);
            }
        } catch (SQLException e) {
            // These callbacks cannot throw the checked SQLException, so it is wrapped; the first
            // failing listener ends the loop, and the listeners after it are not called.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (SchemaListener listener : listeners) {
                listener.onUpgrade(database, connectionSource, oldVersion, newVersion);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
