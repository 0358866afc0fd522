/*
 * Maps one past lotto purchase to a row of the lotto_history table, holding when it was bought,
 * the game type, the numbers, the week count and a played count. Every column is non-null, so each
 * field except the generated id must be set before the row is created.
 */
package com.melrebex.app.lotto.data.db;

import com.melrebex.app.lotto.data.GameType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = LottoHistoryItemDto.TABLE)
public class LottoHistoryItemDto {
    public static final String TABLE = "lotto_history";
    public static final String COL_ID = "id";
    public static final String COL_NUM_PLAYED = "numPlayed";
    public static final String COL_GAME_TYPE = "gameType";
    public static final String COL_PURCHASE_TIME = "purchaseTime";
    public static final String COL_NUMBERS = "numbers";
    public static final String COL_WEEKS = "weeks";

    /**
     * The database assigns this on insert, and ORMLite writes the new value back into the object.
     */
    @DatabaseField(columnName = COL_ID, generatedId = true)
    public int id;

    @DatabaseField(columnName = COL_PURCHASE_TIME, canBeNull = false)
    public Date purchaseTime;

    @DatabaseField(columnName = COL_NUM_PLAYED, canBeNull = false)
    public int numPlayed;

    /**
     * Rows whose stored name matches no constant read back as OTOS.
     */
    @DatabaseField(columnName = COL_GAME_TYPE,
            canBeNull = false,
            defaultValue = "OTOS",
            unknownEnumName = "OTOS"
    )
    public GameType gameType;

    @DatabaseField(columnName = COL_NUMBERS,
            canBeNull = false)
    public String numbers;

    @DatabaseField(columnName = COL_WEEKS,
            canBeNull = false)
    public int weeks;
}
