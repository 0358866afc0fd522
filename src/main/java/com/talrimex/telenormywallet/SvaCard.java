package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * A stored-value account (SVA) payment instrument: an Mpi of type SVA with its SVA number.
 */
public class SvaCard extends Mpi {

    public final String svaNumber;

    public SvaCard(SvaCardBuilder builder) {
        // Base Mpi fields come from the same builder; svaNumber stays null if never set.
        super(builder);
        svaNumber = builder.svaNumber;
    }

    public static final class SvaCardBuilder extends MpiBaseBuilder<SvaCardBuilder> {

        public String svaNumber;

        public SvaCardBuilder setSvaNumber(String svaNumber) {
            this.svaNumber = svaNumber;
            return this;
        }

        public SvaCard build() {
            return new SvaCard(this);
        }
    }
}
