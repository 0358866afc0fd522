package com.talrimex.telenormywallet;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

/**
 * A {@link TypeAdapterFactory} generated for the AutoValue classes.
 */
@GsonTypeAdapterFactory
public abstract class GsonAdapterFactory implements TypeAdapterFactory {
    /**
     * Returns the generated factory, TicketTypeAdapterFactory.
     */
    public static TypeAdapterFactory create() {
        return new TicketTypeAdapterFactory();
    }
}
