package com.talrimex.telenormywallet;

/**
 * Base of the SDK's operation results: whether the user cancelled the operation (left the MPIN
 * prompt or the challenge). T is the concrete result, so setCancelled chains.
 */
public abstract class BaseBuilder<T> {

    public boolean cancelled;

    public T setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        // Unchecked cast; it holds only when T is the subclass itself, as in Foo extends
        // BaseBuilder<Foo>.
        return (T) this;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
