package com.talrimex.telenormywallet;

/**
 * The record type RecordHolder holds. Written with only what its caller uses (the type name).
 */
public class TelenorRecord {
}
