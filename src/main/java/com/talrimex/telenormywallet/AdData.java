/*
 * Holds a set of ad items keyed by their ad id, together with a last-update value, and converts it
 * to and from a WalletMessages envelope. A Builder collects the values. The constructor copies the
 * item collection into a map, logging repeated ids, and makes the map read-only. fromProto turns
 * each record into an AdItem and uses the payload sequence as lastUpdate, and toProto does the
 * reverse. parseFrom and writeTo wrap these two conversions around streams.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdData {
    public static final Logger LOG = Logger.forTag("AdData");

    public final long lastUpdate;
    /**
     * Read-only view, so no caller can add or remove entries after construction.
     */
    public final Map<Integer, AdItem> items;

    @SuppressLint("UseSparseArrays")
    public AdData(Builder builder) {
        lastUpdate = Builder.getLastUpdate(builder);
        Map<Integer, AdItem> m = new HashMap<>();

        // check if list contains duplicate ids
        for(AdItem ai : MelrebexUtils.requireNonNull(Builder.getItems(builder))) {
            // A repeated id replaces the earlier item, so the last one wins. For example, ids 5,
            // 7, 5 leave two entries, with 5 mapped to the third item, and log "Duplicate AdId 5".
            AdItem old = m.put(ai.adId, ai);
            if(old != null) {
                LOG.log("Duplicate AdId " + old.adId);
            }
        }
        this.items = Collections.unmodifiableMap(m);
    }

    public static class Builder {
        public long lastUpdate;
        public Collection<AdItem> items;

        public Builder setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        public static long getLastUpdate(Builder builder) {
            return builder.lastUpdate;
        }

        public Builder setItems(Collection<AdItem> items) {
            this.items = items;
            return this;
        }

        public static Collection<AdItem> getItems(Builder builder) {
            return builder.items;
        }

        public AdData build() {
            return new AdData(this);
        }
    }

    public static AdData fromProto(WalletMessages.Envelope wrapper) {
        WalletMessages.Envelope.Payload payload = wrapper.getPayload();
        List<AdItem> ads = new ArrayList<>();
        for(WalletMessages.Record r : payload.getRecordsList()) {
            ads.add(AdItem.fromProto(r));
        }
        return new AdData.Builder().setLastUpdate(payload.getSequence())
                .setItems(ads).build();
    }

    public static WalletMessages.Envelope toProto(AdData adData) {
        WalletMessages.Envelope.Payload.PayloadBuilder payloadBuilder = WalletMessages.Envelope.Payload.newBuilder();
        payloadBuilder.setSequence(adData.lastUpdate);

        // Records follow HashMap iteration order, not the order in which the items were supplied.
        for(AdItem adItem : adData.items.values()) {
            WalletMessages.Record record = AdItem.toProto(adItem);
            payloadBuilder.addRecords(record);
        }
        return WalletMessages.Envelope.newBuilder().setPayload(payloadBuilder).build();
    }

    public static AdData parseFrom(InputStream is) throws IOException {
        // Reads the envelope through the WalletMessages builder, then converts it with fromProto.
        return fromProto(WalletMessages.Envelope.newBuilder().mergeFrom(is).build());
    }

    public void writeTo(OutputStream os) throws IOException {
        toProto(this).writeTo(os);
    }

    @Override
    public String toString() {
        return "AdData [mLastUpdate=" + lastUpdate + ", mItems=" + items + "]";
    }
}
