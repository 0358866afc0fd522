/*
 * A BaseHolder for TelenorRecord values, built by passing false to the BaseHolder constructor.
 */
package com.talrimex.telenormywallet;

public final class RecordHolder extends BaseHolder<TelenorRecord> {

    public RecordHolder() {
        super(false);
    }
}
