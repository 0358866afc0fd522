/*
 * Immutable record of a date, label and amount. It is assembled with a mutable builder whose
 * setters chain and whose build passes the current values to the constructor.
 */
package com.talrimex.telenormywallet;

import java.math.BigDecimal;
import java.util.Date;

public class SettlementRecord {

    public final static
    String SETTLE_NAME = "TelenorSettle";

    public final static
    String DATA_NAME = "TelenorData";

    public final Date date;
    public final String label;
    public final BigDecimal amount;

    public SettlementRecord(final SettlementRecordBuilder builder) {
        // Each builder value goes through a MelrebexUtils check here, so any failure surfaces from
        // build.
        this.date = MelrebexUtils.checkNotNull(builder.date);
        this.label = MelrebexUtils.requireNotEmpty(builder.label);
        this.amount = MelrebexUtils.checkNotNull(builder.amount);
    }


    /**
     * A builder can be reused; later setter calls do not change records already built, since those
     * hold their own final references.
     */
    public static final class SettlementRecordBuilder {

        public Date date;
        public String label;
        public BigDecimal amount;

        public SettlementRecordBuilder setDate(final Date date) {
            this.date = date;
            return this;
        }

        public SettlementRecordBuilder setLabel(final String label) {
            this.label = label;
            return this;
        }

        public SettlementRecordBuilder setAmount(final BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public SettlementRecord build() {
            return new SettlementRecord(this);
        }
    }
}
