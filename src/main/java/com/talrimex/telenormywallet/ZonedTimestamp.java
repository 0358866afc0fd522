package com.talrimex.telenormywallet;

/**
 * Base for values that expose their local milliseconds.
 */
public abstract class ZonedTimestamp extends org.joda.time.base.AbstractPartial {
    /**
     * A fixed serialVersionUID keeps serialized forms readable across compatible class changes.
     */
    private static final long serialVersionUID = 276453175381783L;
    public abstract long getLocalMillis();
}
