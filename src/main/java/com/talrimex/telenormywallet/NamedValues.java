package com.talrimex.telenormywallet;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Represents a mapping between a number of values and corresponding names.
 *
 * @param <T> run-time type of the value.
 */
public class NamedValues<T> {
    public final List<T> values;
    public final List<String> names;

    /**
     * Creates a new instance with values and corresponding names in the parallel arrays.
     *
     * @param values values
     * @param names {@link String} names representing the values.
     */
    public NamedValues(T[] values, String[] names) {
        // Lengths must match so that name i belongs to value i. Mismatched arrays fail here, not
        // on a later lookup.
        if (values.length != names.length) {
            throw new IllegalArgumentException("values.length != names.length");
        }
        // Arrays.asList is backed by the arrays, so later writes to the caller's arrays show
        // through these lists. The unmodifiable wrapper only blocks changes made through this
        // object.
        this.values = Collections.unmodifiableList(Arrays.asList(values));
        this.names = Collections.unmodifiableList(Arrays.asList(names));
    }

    /**
     * Creates a new instance with values and corresponding names represented by an array
     * of resource string identifiers.
     *
     * @param context Android application/activity context.
     * @param values values.
     * @param names String resource identifiers representing names of the values.
     */
    public NamedValues(Context context, T[] values, int[] names) {
        this(values, getStrings(context, names));
    }

    /**
     * Returns array of strings represented by the supplied resource identifiers.
     * @param context Android application/activity context.
     * @param resources String resource identifiers representing names of the values.
     */
    public static String[] getStrings(Context context, int[] resources) {
        String[] strings = new String[resources.length];
        for (int idx = 0; idx < resources.length; idx++) {
            // Each id is resolved through the context. An unknown id throws
            // Resources.NotFoundException. An empty id array yields an empty name array.
            strings[idx] = context.getString(resources[idx]);
        }
        return strings;
    }

    /**
     * Creates a new instance with names taken from a string array resource.
     * @param context Android application/activity context.
     * @param values values.
     * @param namesRes String resource array representing names of the values.
     */
    @Deprecated
    public NamedValues(Context context, T[] values, int namesRes) {
        // The string-array resource must have exactly as many entries as there are values, or the
        // constructor throws.
        this(values, context.getResources().getStringArray(namesRes));
    }

    /**
     * Returns the {@link String} representation of the {@link NamedValues}
     * at the given position, or {@code null} if such a representation does not exist.
     *
     * @param position the position of the name of the requested name.
     * @return the {@link String} name of the value at the requested position or {@code null}.
     */
    public String getName(int position) {
        // An out-of-range position returns null instead of throwing. The constructor makes the
        // sizes of values and names equal, so checking values also covers names.
        if ((position < 0) || (position >= values.size())) {
            return null;
        }
        return names.get(position);
    }

    /**
     * Returns all names in an unmodifiable view.
     */
    public List<String> getNames() {
        return names;
    }

    /**
     * Returns the value at a given position, or {@code null} if no such value exists.
     *
     * @param position the position of the requested value.
     * @return the value at the given position, or {@code null}.
     */
    public T getValue(int position) {
        if ((position < 0) || (position >= values.size())) {
            return null;
        }
        return values.get(position);
    }

    /**
     * Returns all values in an unmodifiable view.
     */
    public List<T> getValues() {
        return values;
    }

    /**
     * Returns the index of the given value, or -1 if it cannot be found.
     */
    public int indexOf(T value) {
        // Uses equals and returns the first match; null can be looked up too.
        return values.indexOf(value);
    }
}
