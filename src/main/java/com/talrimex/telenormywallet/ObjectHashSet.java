package com.talrimex.telenormywallet;

import java.util.Arrays;
import rx.functions.Action1;
import rx.internal.util.unsafe.Pow2;

/**
 * A simple hashset which stores values in a flat array using open addressing with linear probing.
 * <p>
 * If the threshold is reached the set is rehashed into a table of double size. <b>NOT Multithread safe</b>
 *
 */
public final class ObjectHashSet<T> {
    public static final int HASH_MULTIPLIER = 0x9e3779b9; // 2^32 / phi, Fibonacci Hashing

    /** The array holding the elements. */
    public T[] table;

    /** The mask used to find an element in the set. */
    public int mask;

    /** The current number of elements in the set. */
    public int size = 0;

    /** The number of elements to trigger a rehash. */
    public int threshold;
    /** The load factor of this set. */
    public final float loadFactor;

    /** Create an empty hashset with the default size and a 75% load factor. */
    public ObjectHashSet() {
        this(16, .75f);
    }

    /** Create an empty hashset with a the specified capacity and a 75% load factor. */
    public ObjectHashSet(int capacity) {
        this(capacity, .75f);
    }

    /**
     * Create an empty hashset with a the specified capacity and load factor.
     * The capacity is rounded up to a power of two, which becomes the array's size.
     */
    @SuppressWarnings("unchecked")
    public ObjectHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // A power-of-two length lets "& mask" replace a modulo. For example, capacity 16 gives
        // mask 15 and threshold 12 at 0.75.
        this.mask = Pow2.roundToPowerOfTwo(capacity) - 1;
        this.threshold = (int) (loadFactor * (mask + 1));
        this.table = (T[]) new Object[mask + 1];
    }

    public static int hash(int hashCode) {
        // Mixes the high bits into the low bits, because the mask keeps only the low bits.
        return (hashCode * HASH_MULTIPLIER) ^ (hashCode * HASH_MULTIPLIER >>> 16);
    }

    public boolean add(T item) {
        T[] table = this.table;
        int mask = this.mask;
        // The item must not be null: hashCode() would throw, and null marks an empty slot.
        int slot = hash(item.hashCode()) & mask;
        T value = table[slot];
        if (value != null) {
            if (value.equals(item))
                return false;
            // Linear probing stops at an empty slot or an equal element. It needs at least one
            // empty slot, which holds while loadFactor is below 1.
            do {
                slot = (slot + 1) & mask;
                value = table[slot];
                if (value == null)
                    break;
                if (value.equals(item))
                    return false;
            } while (true);
        }
        table[slot] = item;
        size++;
        // In a 16-slot table, the 12th add doubles the table to 32 slots.
        if (size >= threshold)
            resize();
        return true;
    }

    /** Passes every element to the action, then empties the set. */
    public void forEach(final Action1<? super T> actionMay) {
        if (size == 0) {
            return;
        }

        final T[] table = this.table;
        for (T value : table) {
            if (value != null) {
                actionMay.call(value);
            }
        }
        // The set is emptied but keeps its current capacity.
        Arrays.fill(table, null);
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    @SuppressWarnings("unchecked")
    public void resize() {
        T[] oldTable = this.table;
        int oldCapacity = oldTable.length;
        int newTableSize = (oldCapacity << 1);
        int newMask = newTableSize - 1;

        T[] table = (T[]) new Object[newTableSize];

        T value;
        int slot;
        // Scans the old table from the end. Exactly size non-null entries exist, so the inner scan
        // never passes index 0. No equals check is needed because entries are already distinct.
        for (int i = size; i-- > 0; ) {
            do {
                value = oldTable[--oldCapacity];
            } while (value == null);
            slot = hash(value.hashCode()) & newMask;
            if (table[slot] != null) {
                do {
                    slot = (slot + 1) & newMask;
                } while (table[slot] != null);
            }
            table[slot] = oldTable[oldCapacity];
        }
        this.mask = newMask;
        this.threshold = (int) (newTableSize * loadFactor);
        this.table = table;
    }

    public boolean remove(T item) {
        T[] table = this.table;
        int mask = this.mask;
        int slot = hash(item.hashCode()) & mask;

        if (table[slot] == null)
            return false;

        if (table[slot].equals(item)) {
            return removeAt(slot, table, mask);
        }

        do {
            slot = (slot + 1) & mask;
            if (table[slot] == null)
                return false;
            if (table[slot].equals(item)) {
                return removeAt(slot, table, mask);
            }
        } while (true);
    }

    /** Removes the element at pos and shifts following probe-chain entries back into the gap. */
    public boolean removeAt(int pos, T[] table, int mask) {
        // Backward-shift deletion, with no tombstones. A later entry moves into the gap only if
        // its home slot is not cyclically within (last, pos]. Otherwise the entry would become
        // unreachable from its home slot.
        size--;
        do {
            int last = pos;
            pos = pos + 1 & mask;
            do {
                T current = table[pos];
                if (current == null) {
                    table[last] = null;
                    return true;
                }
                int slot = hash(current.hashCode()) & mask;

                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    table[last] = current;
                    break;
                }
                pos = pos + 1 & mask;
            } while (true);
        } while (true);
    }


    @SuppressWarnings("unchecked")
    public void clear() {
        this.size = 0;
        this.table = (T[]) new Object[mask + 1];
    }

    public T[] toArray() {
        // Returns the backing array itself, including null slots, so writes to it change the set.
        return this.table;
    }
}
