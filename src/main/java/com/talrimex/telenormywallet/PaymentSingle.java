/*
 * Maps a small ORMLite table whose primary key id defaults to 1, so new instances share row 1
 * unless id is changed, each storing one mpId string.
 */
package com.talrimex.telenormywallet;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite table holding a single payment record.
 */
@DatabaseTable(tableName = PaymentSingle.TABLE_NAME)
public class PaymentSingle {

    public static final int TABLE_VERSION = 1;
    public static final String TABLE_NAME = "paymentSingles";
    public static final String ID_COLUMN = "id";
    public static final String MP_ID_COLUMN = "mpId";

    @DatabaseField(columnName = ID_COLUMN, id = true)
    public int id = 1;

    @DatabaseField(columnName = MP_ID_COLUMN)
    public String mpId;
}
