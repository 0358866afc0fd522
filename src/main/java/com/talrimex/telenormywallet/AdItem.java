package com.talrimex.telenormywallet;

/**
 * One ad of AdData: its id (the record's code) and the stored record it was read from, which
 * toProto writes back as it was. Written with only the members its caller uses.
 */
public class AdItem {
    public final int adId;
    public final WalletMessages.Record record;

    public AdItem(int adId, WalletMessages.Record record) {
        this.adId = adId;
        this.record = record;
    }

    public static AdItem fromProto(WalletMessages.Record record) {
        // The id is the record's payload. The record itself is kept, so toProto returns the very
        // same instance.
        return new AdItem(record.getPayload(), record);
    }

    public static WalletMessages.Record toProto(AdItem item) {
        return item.record;
    }

    @Override
    public String toString() {
        return "AdItem [adId=" + adId + "]";
    }
}
