/*
 * Size-bounded cache that evicts the least recently used entries. The LinkedHashMap runs in access
 * order, so get and put move an entry to the end, and trimming removes entries from the front.
 * Each entry's weight comes from sizeOf, which is 1 by default so the bound counts entries, and
 * size holds the running sum. Subclasses may override sizeOf and entryRemoved; entryRemoved hears
 * about evicted, replaced and rejected entries, but not explicit remove calls. setSizeMultiplier
 * scales the bound at runtime and trims at once.
 */
package com.talrimex.telenormywallet;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SizedLruCache<T, Y>
{
    public final Map<T, Y> map;
    public long currentMaxSize;
    public long size;
    public final long maxSize;
    
    public SizedLruCache(final long maxSize) {
        this.map = new LinkedHashMap<T, Y>(100, 0.75f, true);
        this.maxSize = maxSize;
        this.currentMaxSize = maxSize;
    }
    
    public void evictAll() {
        this.trimToSize(0L);
    }
    
    public synchronized void setSizeMultiplier(final float multiplier) {
        if (multiplier < 0.0f) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }
        // For example, maxSize 100 with multiplier 0.5 gives a bound of 50, and excess entries are
        // evicted right away. maxSize itself never changes, so a later multiplier of 1 restores
        // 100.
        this.currentMaxSize = Math.round(this.maxSize * multiplier);
        this.trimToCurrentMaxSize();
    }
    
    public synchronized long getSize() {
        return this.size;
    }
    
    public synchronized long getCurrentMaxSize() {
        return this.currentMaxSize;
    }
    
    public synchronized boolean containsKey(@NonNull final T key) {
        return this.map.containsKey(key);
    }
    
    public final void trimToCurrentMaxSize() {
        this.trimToSize(this.currentMaxSize);
    }
    
    @Nullable
    public synchronized Y get(@NonNull final T key) {
        return this.map.get(key);
    }
    
    public synchronized int entryCount() {
        return this.map.size();
    }
    
    public int sizeOf(@Nullable final Y y) {
        return 1;
    }
    
    public void entryRemoved(@NonNull final T t, @Nullable final Y y) {
    }
    
    @Nullable
    public synchronized Y put(@NonNull final T key, @Nullable final Y value) {
        final long calculatedSize = this.sizeOf(value);
        // An item that weighs at least the whole current bound is never stored. It is reported to
        // entryRemoved, and any existing entry under this key is left unchanged.
        if (calculatedSize >= this.currentMaxSize) {
            this.entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.size += calculatedSize;
        }
        final Y oldValue = this.map.put(key, value);
        if (oldValue != null) {
            this.size -= this.sizeOf(oldValue);
            // Putting an equal value again adjusts the size but does not report a removal.
            if (!oldValue.equals(value)) {
                this.entryRemoved(key, oldValue);
            }
        }
        this.trimToCurrentMaxSize();
        return oldValue;
    }
    
    @Nullable
    public synchronized Y remove(@NonNull final T key) {
        final Y value = this.map.remove(key);
        if (value != null) {
            this.size -= this.sizeOf(value);
        }
        return value;
    }
    
    public synchronized void trimToSize(final long size) {
        while (this.size > size) {
            final Iterator<Map.Entry<T, Y>> iterator = this.map.entrySet().iterator();
            final Map.Entry<T, Y> entry = iterator.next();
            final Y value = entry.getValue();
            if (value != null) {
                this.size -= this.sizeOf(value);
            }
            final T key = entry.getKey();
            iterator.remove();
            this.entryRemoved(key, value);
        }
    }
}
