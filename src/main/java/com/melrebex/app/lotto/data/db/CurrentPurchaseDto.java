/*
 * Holds the lotto purchase currently in progress as one ORMLite row in the current_purchase table,
 * storing its state, game type, numbers, week count, amount, result message and success flag.
 * Every instance gets the same fixed id, so saving any instance overwrites that single row rather
 * than adding another.
 */
package com.melrebex.app.lotto.data.db;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.PurchaseState;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;
import java.util.Date;

@DatabaseTable(tableName = CurrentPurchaseDto.TABLE)
public class CurrentPurchaseDto {
    public static final String TABLE = "current_purchase";
    public static final String COL_ID = "id";
    public static final String COL_STATE = "state";
    public static final String COL_TIMESTAMP = "timestamp";
    public static final String COL_GAME_TYPE = "gameType";
    public static final String COL_NUMBERS = "numbers";
    public static final String COL_WEEKS = "weeks";
    public static final String COL_DIRTY = "dirty";
    public static final String COL_AMOUNT = "amount";
    public static final String COL_MESSAGE = "message";
    public static final String COL_SUCCESSFUL = "successful";
    public static final String COL_OPAQUE_DATA = "opaqueData";

    // The table holds a single row with this id.
    public static final int ROW_ID = 1;

    /**
     * Final and set only by the constructor, so every instance maps to ROW_ID; ORMLite uses this
     * column as the primary key.
     */
    @DatabaseField(columnName = COL_ID, id = true)
    public final int id;

    /**
     * A stored name that matches no enum constant falls back to the constant named NULL instead of
     * failing the read.
     */
    @DatabaseField(columnName = COL_STATE,
            canBeNull = false,
            defaultValue = "NULL",
            unknownEnumName = "NULL")
    public PurchaseState state;

    /**
     * ORMLite treats this as a version column: an update matches on the old value and writes a new
     * time, stored as epoch milliseconds.
     */
    @DatabaseField(columnName = COL_TIMESTAMP,
            version = true,
            dataType = DataType.DATE_LONG)
    public Date timestamp;

    /**
     * Unknown stored names fall back to OTOS.
     */
    @DatabaseField(columnName = COL_GAME_TYPE,
            defaultValue = "OTOS",
            unknownEnumName = "OTOS")
    public GameType gameType;

    @DatabaseField(columnName = COL_NUMBERS)
    public String numbers;

    @DatabaseField(columnName = COL_WEEKS)
    public int weeks;

    @DatabaseField(columnName = COL_DIRTY)
    public boolean dirty;


    @DatabaseField(columnName = COL_AMOUNT)
    public BigDecimal amount;

    @DatabaseField(columnName = COL_MESSAGE)
    public String message;

    @DatabaseField(columnName = COL_SUCCESSFUL)
    public boolean successful;

    @DatabaseField(columnName = COL_OPAQUE_DATA)
    public String opaqueData;

    /**
     * ORMLite needs this no-argument constructor to build rows it reads back.
     */
    public CurrentPurchaseDto() {
        id = ROW_ID;
    }
}
