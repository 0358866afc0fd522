/*
 * Assembles a transaction through the chaining Builder and copies the values into final fields on
 * build(). Only the data map is normalised: a null map becomes an empty map, so readers can look
 * up keys without a null check. Other unset values keep Java defaults: id 0, deleted and pending
 * false, and type, status and timestamp null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * A stored transaction as the app shows it: id, type (e.g. "MasterPassCheckout", "TelenorTopup",
 * "TelenorSettle"), state, deleted / pending marks, time, and the data the modules keep for it
 * under their keys ("PaymentData", "TelenorData").
 */
public class PaymentTransaction {

    public final int id;

    public final String type;

    public final ProcessStatus status;

    public final boolean deleted;

    public final boolean pending;

    public final Date timestamp;

    public final Map<String, Object> data;

    public PaymentTransaction(Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.status = builder.status;
        this.deleted = builder.deleted;
        this.pending = builder.pending;
        this.timestamp = builder.timestamp;
        // A map that is given is kept as the same object, not copied, so later changes to it show
        // through here. The empty map that replaces null is immutable and throws if anyone tries
        // to write to it.
        this.data = builder.data == null ? Collections.<String, Object>emptyMap() : builder.data;
    }

    public static class Builder {
        public int id;
        public String type;
        public ProcessStatus status;
        public boolean deleted;
        public boolean pending;
        public Date timestamp;
        public Map<String, Object> data;

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder status(ProcessStatus status) {
            this.status = status;
            return this;
        }

        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        public Builder pending(boolean pending) {
            this.pending = pending;
            return this;
        }

        public Builder timestamp(Date timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Despite its name, this fills the data field. The map is stored as given.
         */
        public Builder attributes(Map<String, Object> data) {
            this.data = data;
            return this;
        }

        public PaymentTransaction build() {
            return new PaymentTransaction(this);
        }
    }
}
