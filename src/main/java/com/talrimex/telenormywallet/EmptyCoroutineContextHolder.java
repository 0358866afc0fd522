/*
 * A singleton coroutine scope whose context is the empty context. Coroutines launched from
 * INSTANCE get no job, dispatcher or other element from the scope itself.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.jetbrains.annotations.NotNull;

@kotlinx.coroutines.DelicateCoroutinesApi
public final class EmptyCoroutineContextHolder implements kotlinx.coroutines.CoroutineScope {
    @NotNull
    public static final EmptyCoroutineContextHolder INSTANCE = new EmptyCoroutineContextHolder();

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
