/*
 * Maps each Mpi.Type to a codec created once in a static initializer, with lookup through
 * getHandler.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

import java.util.HashMap;
import java.util.Map;

public class MpiHandlerRegistry {

    public static final Map<Mpi.Type, BaseMpiCodec> handlersByType = new HashMap<>();

    static {
        handlersByType.put(Mpi.Type.BANK_CARD, new BankCardMpiDataCodec());
        handlersByType.put(Mpi.Type.SVA, new SvaMpiDataCodec());
    }

    public static BaseMpiCodec getHandler(Mpi.Type type) {
        // Returns null for any type other than BANK_CARD and SVA. Callers share the same codec
        // instances.
        return handlersByType.get(type);
    }
}
