/*
 * Starts and switches Kotlin coroutines from Java. launch and async merge the scope's context with
 * the given one, choose a lazy or an eager coroutine object from the CoroutineStart, then start
 * it. withContext runs a block in a merged context and picks one of three start paths by comparing
 * the new context with the caller's. The $default methods fill in EmptyCoroutineContext and
 * CoroutineStart.DEFAULT according to a bit mask, then hand over to the BuildersKt versions, not
 * to this class's launch and async. withDispatcher and withDispatcherInline pass the call to
 * BuildersKt.invoke.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

@kotlin.jvm.internal.SourceDebugExtension("SMAP\nBuilders.common.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Builders.common.kt\nkotlinx/coroutines/BuildersKt__Builders_commonKt\n+ 2 CoroutineContext.kt\nkotlinx/coroutines/CoroutineContextKt\n*L\n1#1,273:1\n95#2,5:274\n*S KotlinDebug\n*F\n+ 1 Builders.common.kt\nkotlinx/coroutines/BuildersKt__Builders_commonKt\n*L\n166#1:274,5\n*E\n")
public final class CoroutineBuilders {
    public static final int VALUE_NONE = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    @NotNull
    public static final <T> Deferred<T> async(@NotNull CoroutineScope coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> biInvocable) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        DeferredCoroutine coroutine;
        // A lazy start gets a coroutine object that is given the block at construction. Otherwise
        // the block reaches the coroutine only through start below.
        if (coroutineStart.isLazy()) {
            coroutine = new LazyDeferredCoroutine<>(newContext, biInvocable);
        } else {
            coroutine = new DeferredCoroutine<>(newContext, true);
        }
        // The coroutine is passed as the receiver, so the block runs with that coroutine as its
        // CoroutineScope. The same object is then returned as the Deferred handle.
        coroutine.start(coroutineStart, coroutine, biInvocable);
        return coroutine;
    }

    public static final <T> Object withDispatcherInline(CoroutineDispatcher coroutineDispatcher, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> biInvocable, Continuation<? super T> continuation) {
        kotlin.jvm.internal.InlineMarker.mark(0);
        Object result = BuildersKt.invoke(coroutineDispatcher, biInvocable, continuation);
        kotlin.jvm.internal.InlineMarker.mark(1);
        return result;
    }

    /**
     * Bit 1 of mask replaces the context and bit 2 replaces the start mode. For example, mask 3
     * replaces both, and mask 2 keeps the given context but uses CoroutineStart.DEFAULT. The last
     * argument is never read.
     */
    public static Job launch$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 biInvocable, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(coroutineScope, coroutineContext, coroutineStart, biInvocable);
    }

    @Nullable
    public static final <T> Object withContext(@NotNull CoroutineContext coroutineContext, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> biInvocable, @NotNull Continuation<? super T> continuation) {
        Object result;
        CoroutineContext oldContext=continuation.getContext();
        CoroutineContext newContext=CoroutineContextKt.newCoroutineContext(oldContext,coroutineContext);
        // If the Job in the merged context is already cancelled, this throws before the block
        // starts.
        JobKt.ensureActive(newContext);
        // Reference equality means nothing in the context changed. The block then runs at once on
        // the caller's thread inside a ScopeCoroutine and returns its value or
        // COROUTINE_SUSPENDED.
        if(newContext==oldContext){
            ScopeCoroutine scopeCoroutine=new ScopeCoroutine<>(newContext,continuation);
            result=UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine,scopeCoroutine,biInvocable);
        }
        else{
            ContinuationInterceptor.Key interceptorKey=ContinuationInterceptor.Key;
            // Same interceptor but other elements differ: no dispatch is needed. The new context's
            // thread-context elements are installed while the block starts, and the finally block
            // restores them even if the block throws.
            if(kotlin.jvm.internal.Intrinsics.areEqual(newContext.get(interceptorKey),oldContext.get(interceptorKey))){
                UndispatchedCoroutine threadContextCoroutine=new UndispatchedCoroutine<>(newContext,continuation);
                CoroutineContext threadContext=threadContextCoroutine.getContext();
                Object oldState=ThreadContextKt.updateThreadContext(threadContext,(Object)null);

                try{
                    result=UndispatchedKt.startUndispatchedOrReturn(threadContextCoroutine,threadContextCoroutine,biInvocable);
                }
                finally{
                    ThreadContextKt.restoreThreadContext(threadContext,oldState);
                }
            }
            else{
                // The interceptor differs, so the block is dispatched on the new dispatcher.
                // getResult returns the value if the block has already finished, and otherwise
                // returns COROUTINE_SUSPENDED.
                DispatchedCoroutine dispatchedCoroutine=new DispatchedCoroutine<>(newContext,continuation);
                CancellableKt.startCoroutineCancellable(biInvocable,dispatchedCoroutine,dispatchedCoroutine,null);
                result=dispatchedCoroutine.getResult$kotlinx_coroutines_core();
            }
        }
        // COROUTINE_SUSPENDED tells the caller to suspend; the caller's continuation is resumed
        // later with the real value. The debug probes are notified of that pending resumption
        // here.
        if(result==IntrinsicsKt.getCOROUTINE_SUSPENDED()){
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineResumed(continuation);
        }
        return result;
    }

    public static Deferred async$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 biInvocable, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return BuildersKt.async(coroutineScope, coroutineContext, coroutineStart, biInvocable);
    }

    @Nullable
    public static final <T> Object withDispatcher(@NotNull CoroutineDispatcher coroutineDispatcher, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> biInvocable, @NotNull Continuation<? super T> continuation) {
        // BuildersKt.invoke on a dispatcher runs the block as withContext would with that
        // dispatcher.
        return BuildersKt.invoke(coroutineDispatcher, biInvocable, continuation);
    }

    @NotNull
    public static final Job launch(@NotNull CoroutineScope coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> biInvocable) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        // Same lazy-or-eager choice as in async, but the returned Job carries no result value.
        AbstractCoroutine coroutine = coroutineStart.isLazy() ? new LazyJobCoroutine(newContext, biInvocable) : new JobCoroutine(newContext, true);
        coroutine.start(coroutineStart, coroutine, biInvocable);
        return coroutine;
    }

}
