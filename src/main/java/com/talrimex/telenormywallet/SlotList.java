/*
 * Slots are appended and addressed by the index add returns. SENTINEL marks a reserved slot that
 * isSentinel can test.
 */
package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.List;

/**
 * List of slots addressed by stable index. Slot 0 is taken on construction.
 */
public final class SlotList {
    /**
     * A single private Object, so an identity comparison with it can never match a caller's value.
     */
    public static final Object SENTINEL;
    public final List<Object> items;

    static {
        SENTINEL = new Object();
    }

    public SlotList() {
        this.items = new ArrayList<Object>();
        this.add(null);
    }

    public int add(final Object o) {
        this.items.add(o);
        return this.items.size() - 1;
    }

    public int addSentinel() {
        return this.add(SlotList.SENTINEL);
    }

    public <T> T get(final int n) {
        return (T)this.items.get(n);
    }

    /**
     * Compares with ==, not equals, and returns the first matching index or -1.
     */
    public int indexOf(final Object o) {
        for (int i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i) == o) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasIndex(final int n) {
        return n < this.items.size();
    }

    public boolean isSentinel(final int n) {
        return this.items.get(n) == SlotList.SENTINEL;
    }

    /**
     * Removes and reinserts at n, so later indexes keep their place. When n equals the size, the
     * element is appended instead.
     */
    public void replace(final int n, final Object o) {
        if (this.items.size() > n) {
            this.items.remove(n);
        }
        this.items.add(n, o);
    }
}
