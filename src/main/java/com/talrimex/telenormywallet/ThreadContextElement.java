/*
 * Declares a coroutine context element with a paired update and restore of per-thread state. The S
 * that updateThreadContext returns is the type that restoreThreadContext takes as oldState, which
 * ties the two together.
 */
package com.talrimex.telenormywallet;

import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThreadContextElement<S> extends CoroutineContext.Element {

    void restoreThreadContext(@NotNull CoroutineContext context, S oldState);

    S updateThreadContext(@NotNull CoroutineContext context);

    /**
     * Static helpers that forward fold, get, minusKey and plus to
     * CoroutineContext.Element.DefaultImpls. A Java implementer can use them instead of writing
     * those four operations itself.
     */
    public static final class DefaultImpls {

        public static <S, R> R fold(@NotNull ThreadContextElement<S> threadContextElement, R initial, @NotNull kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operator) {
            return CoroutineContext.Element.DefaultImpls.fold(threadContextElement, initial, operator);
        }

        @Nullable
        public static <S, E extends CoroutineContext.Element> E get(@NotNull ThreadContextElement<S> threadContextElement, @NotNull CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(threadContextElement, key);
        }

        @NotNull
        public static <S> CoroutineContext minusKey(@NotNull ThreadContextElement<S> threadContextElement, @NotNull CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(threadContextElement, key);
        }

        @NotNull
        public static <S> CoroutineContext plus(@NotNull ThreadContextElement<S> threadContextElement, @NotNull CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus(threadContextElement, context);
        }
    }
}
