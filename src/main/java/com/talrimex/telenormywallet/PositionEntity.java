package com.talrimex.telenormywallet;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stored position of a landing entry, kept in landing.db by id.
 */
@DatabaseTable
public class PositionEntity {
    /**
     * _id is the primary key, so there is one row per landing entry id.
     */
    @DatabaseField(columnName = "_id", id = true)
    public long id;

    @DatabaseField(columnName = "position")
    public int position;

    /**
     * ORMLite needs the no-argument constructor to create rows.
     */
    public PositionEntity() {
    }
}
