/*
 * Wraps a LockFreeLinkedListNode in an immutable holder whose toString renders it as
 * Removed[node].
 */
package com.talrimex.telenormywallet;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import org.jetbrains.annotations.NotNull;

public final class RemovedNode {
    @kotlin.jvm.JvmField
    @NotNull
    public final LockFreeLinkedListNode node;

    public RemovedNode(@NotNull LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    @NotNull
    public String toString() {
        return "Removed[" + this.node + ']';
    }
}
