/*
 * Opens the lotto SQLite database through ORMLite and manages its schema. On first creation it
 * builds the purchase and history tables and inserts the single purchase row that later code
 * updates in place. On upgrade it applies schema steps in order, starting from the stored version,
 * until the layout matches DB_VERSION.
 */
package com.melrebex.app.lotto.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

@SuppressWarnings("unused")
public class LottoDb extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "telenor_lotto.db";
    /**
     * Raising this makes onUpgrade run with the old number, so each raise needs a matching case
     * there.
     */
    private static final int DB_VERSION = 5;
    public LottoDb(final Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Removes the whole database file, so the next helper opening it runs onCreate again and
     * reseeds the purchase row.
     */
    public static void deleteDatabase(final Context context) {
        context.deleteDatabase(DB_NAME);
    }

    @Override
    public void onCreate(final SQLiteDatabase database,
                         final ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CurrentPurchaseDto.class);
            // Seeds the one current_purchase row with id ROW_ID, so code that updates that row
            // finds it from the start.
            DaoManager.<Dao<CurrentPurchaseDto, Integer>, CurrentPurchaseDto>createDao(connectionSource,
                    CurrentPurchaseDto.class).create(new CurrentPurchaseDto());

            TableUtils.createTable(connectionSource, LottoHistoryItemDto.class);
        } catch (final SQLException ex) {
            // The overridden method cannot throw a checked SQLException, so it is wrapped.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database,
                          final ConnectionSource connectionSource,
                          int oldVersion,
                          final int newVersion) {
        try {
            // Cases fall through so every later upgrade step is applied as well.
            switch (oldVersion) {
                case 1:
                    TableUtils.createTable(connectionSource, LottoHistoryItemDto.class);
                case 2:
                    // amount is a BigDecimal field, which ORMLite stores as text by default, hence
                    // VARCHAR.
                    database.execSQL("ALTER TABLE `current_purchase` ADD COLUMN amount VARCHAR;");
                    database.execSQL("ALTER TABLE `current_purchase` ADD COLUMN message TEXT;");
                    database.execSQL("ALTER TABLE `current_purchase` ADD COLUMN successful BOOLEAN;");
                case 3:
                case 4:
                    database.execSQL("ALTER TABLE `current_purchase` ADD COLUMN opaqueData TEXT;");
                    break;
            }
        } catch (final SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

}
