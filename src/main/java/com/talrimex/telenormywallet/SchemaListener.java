package com.talrimex.telenormywallet;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.Map;

/**
 * A module's part of the SDK database: creates and upgrades its tables, and hears when the store
 * opens and when a transaction event is stored for it.
 */
public interface SchemaListener {
    void onOpen() throws Exception;

    /**
     * Called after a transaction event is stored for this module; values holds the event's fields
     * by name.
     */
    void onEvent(int id, String name, Map<String, Object> values) throws Exception;

    void onCreate(SQLiteDatabase database, ConnectionSource source) throws SQLException;

    /**
     * Moves this module's tables from oldVersion to newVersion; a failure surfaces as
     * SQLException.
     */
    void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) throws SQLException;

    /** The session's database is open (CoreModuleImpl, after opening it): a module starts its per-session parts. */
    default void onSessionOpen(SessionView view, DatabaseHelper database) throws Exception {
    }

    /** The session is closing; the database closes after this. */
    default void onClose(SessionView view) {
    }
}
