/*
 * Declares six methods. onCreate and onUpgrade receive an SQLiteDatabase and an ORMLite
 * ConnectionSource, and onUpgrade also takes two ints. The others take a SessionView and
 * DatabaseHelper, a SessionView alone, an int with a string and a map, or nothing. Every method
 * except addListener declares a checked exception.
 */
package com.talrimex.telenormywallet;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.Map;

public interface DatabaseLifecycle
{
    void dispatch(final SessionView p0, final DatabaseHelper p1) throws Exception;
    
    void onCreate(final SQLiteDatabase p0, final ConnectionSource p1) throws SQLException;
    
    void addListener(final SessionView p0);
    
    void reportEvent(final int p0, final String p1, final Map<String, Object> p2) throws Exception;
    
    void onUpgrade(final SQLiteDatabase p0, final ConnectionSource p1, final int p2, final int p3) throws SQLException;
    
    void release() throws Exception;
}
