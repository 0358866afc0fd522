package com.talrimex.telenormywallet;

/**
 * One title/value line of a details screen (SendMoneyDetailsFragment renders each in a DetailView).
 */
public class DetailRow<T, V> {
    public final T title;
    public final V value;

    /**
     * Neither part is checked; either may be null.
     */
    public DetailRow(T title, V value) {
        this.title = title;
        this.value = value;
    }
}
