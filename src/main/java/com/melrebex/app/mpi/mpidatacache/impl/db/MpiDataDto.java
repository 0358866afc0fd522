/*
 * Maps one row of the mpiData table. Each row is keyed by an int id and holds a lastRefresh time
 * plus three groups, balance, ATM limit and POS limit, each with its own amount, currency string
 * and timestamp. The column-name constants are the same strings used by the field annotations, so
 * queries built from them match the schema.
 */
package com.melrebex.app.mpi.mpidatacache.impl.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;
import java.util.Date;

@DatabaseTable(tableName = MpiDataDto.TABLE) public class MpiDataDto {

    public static final String TABLE = "mpiData";

    public static final String COL_ID = "id";

    public static final String COL_LAST_REFRESH = "lastRefresh";

    public static final String COL_BALANCE_AMOUNT = "balanceAmount";
    public static final String COL_BALANCE_CURRENCY = "balanceCurrency";
    public static final String COL_BALANCE_TIMESTAMP = "balanceTimestamp";

    public static final String COL_ATM_LIMIT_AMOUNT = "atmLimitAmount";
    public static final String COL_ATM_LIMIT_CURRENCY = "atmLimitCurrency";
    public static final String COL_ATM_LIMIT_TIMESTAMP = "atmLimitTimestamp";

    public static final String COL_POS_LIMIT_AMOUNT = "posLimitAmount";
    public static final String COL_POS_LIMIT_CURRENCY = "posLimitCurrency";
    public static final String COL_POS_LIMIT_TIMESTAMP = "posLimitTimestamp";


    /**
     * id = true makes this a primary key supplied by the caller, not generated, so inserting a
     * second row with the same id fails on the key.
     */
    @DatabaseField(columnName = COL_ID, id = true) public int id;

    @DatabaseField(columnName = COL_LAST_REFRESH) public Date lastRefresh;

    /**
     * Each group's amount, currency and timestamp are separate columns, and each may be null
     * independently of the others.
     */
    @DatabaseField(columnName = COL_BALANCE_AMOUNT) public BigDecimal balanceAmount;
    @DatabaseField(columnName = COL_BALANCE_CURRENCY) public String balanceCurrency;
    @DatabaseField(columnName = COL_BALANCE_TIMESTAMP) public Date balanceTimestamp;

    @DatabaseField(columnName = COL_ATM_LIMIT_AMOUNT) public BigDecimal atmLimitAmount;
    @DatabaseField(columnName = COL_ATM_LIMIT_CURRENCY) public String atmLimitCurrency;
    @DatabaseField(columnName = COL_ATM_LIMIT_TIMESTAMP) public Date atmLimitTimestamp;

    @DatabaseField(columnName = COL_POS_LIMIT_AMOUNT) public BigDecimal posLimitAmount;
    @DatabaseField(columnName = COL_POS_LIMIT_CURRENCY) public String posLimitCurrency;
    @DatabaseField(columnName = COL_POS_LIMIT_TIMESTAMP) public Date posLimitTimestamp;
}
