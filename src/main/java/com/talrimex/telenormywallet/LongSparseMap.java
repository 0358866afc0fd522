/*
 * Maps long keys to values in two parallel arrays kept sorted by key and searched by binary
 * search. Removal only overwrites the value with the DELETED sentinel and sets gcPending; gc later
 * slides live entries to the front. size, keyAt, valueAt, setValueAt, indexOfKey and indexOfValue
 * compact first, so indexes 0..size-1 then name live entries, while get, remove and insert search
 * the uncompacted arrays and skip or reuse deleted slots.
 */
package com.talrimex.telenormywallet;

public class LongSparseMap<E> implements Cloneable {
    /**
     * Marks a removed slot; its key stays in keys until gc, so the arrays remain sorted.
     */
    public static final Object DELETED = new Object();
    public boolean gcPending = false;
    public long[] keys;
    public Object[] values;
    /**
     * Count of used slots, including DELETED ones until gc runs; slots at or past it are spare
     * capacity.
     */
    public int size;

    public LongSparseMap() {
        this(10);
    }

    public LongSparseMap(int initialCapacity) {
        if (initialCapacity == 0) {
            this.keys = ArrayHelpers.EMPTY_LONGS;
            this.values = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayHelpers.idealLongArraySize(initialCapacity);
            this.keys = new long[initialCapacity];
            this.values = new Object[initialCapacity];
        }
    }

    public void put(long key, E value) {
        // A key above the last stored key can be appended without breaking the order; any other
        // key goes through insert's binary search. Keys 10, 20, 30 in that order all append.
        if(size != 0 && key <= keys[size - 1]) {
            insert(key, value);
        } else {
            if(gcPending && size >= keys.length) {
                gc();
            }

            if(size >= keys.length) {
                int n = ArrayHelpers.idealLongArraySize(size + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }

            keys[size] = key;
            values[size] = value;
            this.size += 1;
        }
    }

    /**
     * Nulls the values so they can be collected; keys beyond size are never read, so they are left
     * in place.
     */
    public void clear() {
        int n = this.size;
        Object[] values = this.values;

        for(int i = 0; i < n; ++i) {
            values[i] = null;
        }

        this.size = 0;
        this.gcPending = false;
    }

    @Override
    public LongSparseMap<E> clone() {
        try {
            // Array clone copies references, so the copy gets its own arrays but shares the value
            // objects, and pending deletions carry over with gcPending.
            LongSparseMap<E> copy = (LongSparseMap<E>)super.clone();
            copy.keys = this.keys.clone();
            copy.values = this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public boolean containsKey(long n) {
        return this.indexOfKey(n) >= 0;
    }

    public boolean containsValue(E value) {
        return this.indexOfValue(value) >= 0;
    }

    @Deprecated
    public void delete(long key) {
        this.remove(key);
    }

    /**
     * Slides each live entry down over DELETED slots, keeping order: keys {10,20,30} with 20
     * deleted become {10,30} with size 2. Vacated value slots are nulled.
     */
    public final void gc() {
        int n = this.size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        for(int i = 0; i < n; ++i) {
            Object value = values[i];
            if(value != LongSparseMap.DELETED) {
                if(i != o) {
                    keys[o] = keys[i];
                    values[o] = value;
                    values[i] = null;
                }

                ++o;
            }
        }

        this.gcPending = false;
        this.size = o;
    }

    @MaybeNull
    public E get(long n) {
        return this.getOrDefault(n, (E) null);
    }

    public E getOrDefault(long key, E valueIfKeyNotFound) {
        // Searches without compacting, so a DELETED hit counts as missing.
        int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
        if(index >= 0) {
            E result = (E)this.values[index];
            if(result != LongSparseMap.DELETED) {
                return result;
            }
        }

        return valueIfKeyNotFound;
    }

    public int indexOfKey(long key) {
        if(this.gcPending) {
            this.gc();
        }

        return ArrayHelpers.binarySearch(this.keys, this.size, key);
    }

    public int indexOfValue(E value) {
        if(this.gcPending) {
            this.gc();
        }

        for(int i = 0; i < this.size; ++i) {
            // Compares by identity, not equals, unlike removeEntry and replaceEntry.
            if(this.values[i] == (Object)value) {
                return i;
            }
        }

        return -1;
    }

    public boolean isEmpty() {
        return this.size() == 0;
    }

    public long keyAt(int index) {
        if(this.gcPending) {
            this.gc();
        }

        return this.keys[index];
    }

    public void insert(long key, E value) {
        int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
        // An existing key, even one marked DELETED, gets its value overwritten in place.
        if(index >= 0) {
            this.values[index] = value;
        } else {
            // The complement of a negative search result is the insertion point.
            index = ~index;
            // A DELETED slot at the insertion point takes the key without shifting: with
            // {10,20,30} and 20 deleted, inserting 15 lands in slot 1, still between 10 and 30.
            if(index < this.size && this.values[index] == LongSparseMap.DELETED) {
                this.keys[index] = key;
                this.values[index] = value;
            } else {
                if(this.gcPending && this.size >= this.keys.length) {
                    this.gc();
                    // Compaction moves entries, so the insertion point is searched again.
                    index = ~ArrayHelpers.binarySearch(this.keys, this.size, key);
                }

                if(this.size >= this.keys.length) {
                    int n = ArrayHelpers.idealLongArraySize(this.size + 1);
                    long[] nkeys = new long[n];
                    Object[] nvalues = new Object[n];
                    System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                    System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                    this.keys = nkeys;
                    this.values = nvalues;
                }

                // Shifts the tail right by one: inserting 25 into {10,20,30} moves 30 to slot 3,
                // giving {10,20,25,30}.
                if(this.size - index != 0) {
                    System.arraycopy(this.keys, index, this.keys, index + 1, this.size - index);
                    System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
                }

                this.keys[index] = key;
                this.values[index] = value;
                ++this.size;
            }
        }
    }

    public void putAll(@NeverNull LongSparseMap<? extends E> longSparseMap) {
        int size = longSparseMap.size();

        for(int i = 0; i < size; ++i) {
            // keyAt and valueAt compact the source first, so only its live entries are copied.
            insert(longSparseMap.keyAt(i), longSparseMap.valueAt(i));
        }
    }

    @MaybeNull
    public E putIfAbsent(long key, E value) {
        // get returns null both for a missing key and for a stored null, so a key mapped to null
        // is overwritten too.
        E result = get(key);
        if(result == null) {
            insert(key, value);
        }

        return result;
    }

    public void remove(long key) {
        int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
        // Only marks the slot; size stays the same until the next gc.
        if(index >= 0 && this.values[index] != LongSparseMap.DELETED) {
            this.values[index] = LongSparseMap.DELETED;
            this.gcPending = true;
        }

    }

    public boolean removeEntry(long key, Object value) {
        int index = this.indexOfKey(key);
        if(index >= 0) {
            Object mapValue = this.valueAt(index);
            if(value == mapValue || value != null && value.equals(mapValue)) {
                this.removeAt(index);
                return true;
            }
        }

        return false;
    }

    public void removeAt(int index) {
        if(this.values[index] != LongSparseMap.DELETED) {
            this.values[index] = LongSparseMap.DELETED;
            this.gcPending = true;
        }
    }

    @MaybeNull
    public E replace(long key, E value) {
        // indexOfKey compacts first, so a found index holds a live value; an absent key is not
        // added.
        int index = this.indexOfKey(key);
        if(index >= 0) {
            Object oldValue = this.values[index];
            this.values[index] = value;
            return (E)oldValue;
        } else {
            return null;
        }
    }

    public boolean replaceEntry(long key, E oldValue, E newValue) {
        int index = this.indexOfKey(key);
        if(index >= 0) {
            Object mapOldValue = this.values[index];
            if(mapOldValue == oldValue || oldValue != null && oldValue.equals(mapOldValue)) {
                this.values[index] = newValue;
                return true;
            }
        }

        return false;
    }

    public void setValueAt(int index, E value) {
        if(this.gcPending) {
            this.gc();
        }

        this.values[index] = value;
    }

    public int size() {
        if(this.gcPending) {
            this.gc();
        }

        return this.size;
    }

    public E valueAt(int index) {
        if(this.gcPending) {
            this.gc();
        }

        return (E)this.values[index];
    }

    @Override
    public String toString() {
        if(this.size() <= 0) {
            return "{}";
        } else {
            StringBuilder buffer = new StringBuilder(this.size * 28);
            buffer.append('{');

            for(int i = 0; i < this.size; ++i) {
                if(i > 0) {
                    buffer.append(", ");
                }

                long key = this.keyAt(i);
                buffer.append(key);
                buffer.append('=');
                Object value = this.valueAt(i);
                // A map stored as its own value prints as a marker instead of recursing without
                // end.
                if(value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }

            buffer.append('}');
            return buffer.toString();
        }
    }
}
