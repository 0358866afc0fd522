package com.talrimex.telenormywallet;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * The single ORMLite row (id 1) holding the last coupon list the server sent: its JSON, the base
 * URI its image paths resolve against, and when it was stored (null: never).
 */
@DatabaseTable(tableName = "couponCache")
public class CouponCache {

    /**
     * The class comment fixes this at 1; storing again under the same id replaces the one cached
     * list.
     */
    @DatabaseField(id = true)
    public int id;

    @DatabaseField
    public String baseUri;

    @DatabaseField
    public String json;

    @DatabaseField
    public Date updatedAt;

    public CouponCache() {
    }
}
