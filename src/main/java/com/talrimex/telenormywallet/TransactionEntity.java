package com.talrimex.telenormywallet;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * ORMLite row of a stored transaction (TransactionRepository): its type, state, bank transaction
 * id, when it was made, and the deleted / pending marks.
 */
@DatabaseTable(tableName = "transaction")
public class TransactionEntity {

    /**
     * Filled in by the database on insert; it is 0 until the row is created.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String type;

    @DatabaseField
    public String status;

    @DatabaseField
    public String bankTrxId;

    @DatabaseField
    public Date timestamp;

    /**
     * The column is named isDeleted while the field is deleted.
     */
    @DatabaseField(columnName = "isDeleted")
    public boolean deleted;

    @DatabaseField
    public boolean pending;

    /**
     * ORMLite needs a no-argument constructor to build the rows it reads.
     */
    public TransactionEntity() {
    }
}
