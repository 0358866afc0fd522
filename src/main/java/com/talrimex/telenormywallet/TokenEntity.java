package com.talrimex.telenormywallet;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * ORMLite row of a stored token (TokenStore): its id, validity end and data.
 */
@DatabaseTable(tableName = "token")
public class TokenEntity {

    /**
     * The primary key, set by the caller rather than generated: one row per token id.
     */
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public Date validTo;

    @DatabaseField
    public String data;
}
