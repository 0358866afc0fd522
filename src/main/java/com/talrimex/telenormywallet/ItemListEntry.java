package com.talrimex.telenormywallet;

/**
 * One entry of an ItemListRequest's list. Written with only what its caller uses (the type name).
 */
public class ItemListEntry {
}
