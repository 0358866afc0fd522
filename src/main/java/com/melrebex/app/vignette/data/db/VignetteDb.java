/*
 * Opens and migrates the app's SQLite database through ORMLite. A fresh install creates the
 * vignette history table and the current-purchase table, then inserts the single current-purchase
 * row that other code updates in place. Upgrades from older schema versions run cumulative steps
 * that add the tables and columns introduced since that version. Any SQLException is rethrown
 * unchecked, because the overridden callbacks cannot declare it.
 */
package com.melrebex.app.vignette.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class VignetteDb extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "telenor_vignette.db";
    /**
     * Raising this number makes Android call onUpgrade with the old value, so each raise needs a
     * matching case there.
     */
    private static final int DB_VERSION = 5;

    /**
     * Removes the database file itself. The next helper that opens it starts at onCreate with
     * empty tables and a fresh singleton row.
     */
    public static void deleteDatabase(final Context context) {
        context.deleteDatabase(DB_NAME);
    }

    public VignetteDb(final Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, VignetteHistoryItemDto.class);
            TableUtils.createTable(connectionSource, CurrentPurchaseDto.class);

            final Dao<CurrentPurchaseDto, Integer> currentPurchaseDao = DaoManager.createDao(connectionSource, CurrentPurchaseDto.class);
            // Seeds the only current-purchase row with id ROW_ID, so later code can update that
            // row instead of inserting one.
            currentPurchaseDao.create(new CurrentPurchaseDto());
        } catch (final SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource, final int oldV, final int newV) {
        try {
            // Each step falls through to apply all later migrations
            switch (oldV) {
                case 1:
                    TableUtils.createTable(connectionSource, CurrentPurchaseDto.class);
                    final Dao<CurrentPurchaseDto, Integer> currentPurchaseDao =
                            DaoManager.createDao(connectionSource, CurrentPurchaseDto.class);
                    currentPurchaseDao.create(new CurrentPurchaseDto());
                case 2:
                    database.execSQL("ALTER TABLE `" + CurrentPurchaseDto.TABLE + "` ADD COLUMN amount VARCHAR;");
                    database.execSQL("ALTER TABLE `" + CurrentPurchaseDto.TABLE + "` ADD COLUMN message TEXT;");
                    database.execSQL("ALTER TABLE `" + CurrentPurchaseDto.TABLE + "` ADD COLUMN successful BOOLEAN;");
                case 3:
                    database.execSQL("ALTER TABLE `" + CurrentPurchaseDto.TABLE + "` ADD COLUMN opaqueData TEXT;");
                case 4:
                    database.execSQL("ALTER TABLE `" + CurrentPurchaseDto.TABLE + "` ADD COLUMN vignetteValidityStart VARCHAR;");
                    database.execSQL("ALTER TABLE `" + VignetteHistoryItemDto.TABLE + "` ADD COLUMN vignetteValidityStart VARCHAR;");
                    break;
                default:
                    break;
            }
        } catch (final SQLException e) {
            throw new RuntimeException(e);
        }

    }

}
