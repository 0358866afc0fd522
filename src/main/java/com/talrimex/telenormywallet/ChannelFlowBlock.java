/*
 * Wraps a suspending producer block as a kotlinx.coroutines ChannelFlow. collectTo runs the block
 * with the producer scope, while the ChannelFlow base class holds the coroutine context, capacity
 * and overflow policy. create copies the same block into a new instance with other settings.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

public class ChannelFlowBlock<T> extends ChannelFlow<T> {
    /**
     * The producer block runs on each collection. It gets the ProducerScope to send into and the
     * caller's continuation, and may return the suspension marker.
     */
    @NotNull
    public final BiInvocable<ProducerScope<? super T>, Continuation<? super kotlin.Unit>, Object> block;

    // Default-arguments constructor: bit 2 = context, bit 4 = capacity (-2 by default), bit 8 = overflow
    public ChannelFlowBlock(BiInvocable block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow,
                            int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit in defaultsMask replaces one argument with its default. For example, mask 6
        // (bits 2 and 4) gives EmptyCoroutineContext and capacity -2 but keeps the overflow policy
        // that was passed in.
        this(block, (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (defaultsMask & 4) != 0 ? -2 : capacity,
                (defaultsMask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    public static <T> Object invokeBlock(final ChannelFlowBlock<T> $this, ProducerScope<? super T> scope, final Continuation<? super kotlin.Unit> continuation) {
        // Any result other than the suspension marker is dropped and replaced by Unit, so the
        // caller sees only "suspended" or "done".
        Object invoke = $this.block.invoke(scope, continuation);
        // marker object
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return invoke;
        } else {
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    @Nullable
    public Object collectTo(@NotNull ProducerScope<? super T> scope, @NotNull Continuation<? super kotlin.Unit> continuation) {
        return invokeBlock(this, scope, continuation);
    }

    @Override
    @NotNull
    public ChannelFlow<T> create(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        // The new instance shares this block; only the context, capacity and overflow policy
        // differ.
        return new ChannelFlowBlock<T>(this.block, context, capacity, onBufferOverflow);

    }

    @Override
    @NotNull
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }

    public ChannelFlowBlock(@NotNull BiInvocable<? super ProducerScope<? super T>, ? super Continuation<? super kotlin.Unit>, ? extends Object> block,
                            @NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // The double cast through the raw type narrows the wildcard signature to the field's type.
        // It is unchecked and does nothing at runtime, because generics are erased.
        this.block = (BiInvocable<ProducerScope<? super T>, Continuation<? super kotlin.Unit>, Object>) (BiInvocable) block;
    }

}
