package com.talrimex.telenormywallet;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * ORMLite row of a top-up (TopupHandler): the stored transaction it belongs to and what was
 * topped up, when, for how much.
 */
@DatabaseTable(tableName = "topup")
public class TopupRecord {

    @DatabaseField(generatedId = true)
    public int id;

    /**
     * Foreign key to the transaction row; foreignAutoRefresh loads that row's fields whenever a
     * top-up is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    public TransactionEntity transaction;

    @DatabaseField
    public Date date;

    @DatabaseField
    public String productName;

    @DatabaseField
    public BigDecimal amount;

    /**
     * ORMLite needs the no-argument constructor to build rows.
     */
    public TopupRecord() {
    }

    @Override
    public String toString() {
        return "TopupRecord{id=" + id + ", productName=" + productName + ", amount=" + amount + ", date=" + date + "}";
    }
}
