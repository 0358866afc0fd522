package com.talrimex.telenormywallet;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Values offered in a spinner with their labels, index for index (VignetteStartFragment).
 * A position outside the list gives a null value; a value not in the list has index -1.
 */
public class LabeledOptions<T> {
    public final List<T> values;
    public final List<String> labels;

    public LabeledOptions(Context context, T[] values, int[] labelResources) {
        // A fixed-size view of the given array, so later writes to the array show through.
        this.values = Arrays.asList(values);
        this.labels = new ArrayList<>(labelResources.length);
        for (int resource : labelResources) {
            // Labels are resolved once here and are not updated if the configuration changes
            // later.
            labels.add(context.getString(resource));
        }
    }

    public LabeledOptions(T[] values, String[] labels) {
        this.values = Arrays.asList(values);
        // The two lists are not checked against each other; valueAt and labelAt bound each one
        // separately.
        this.labels = Arrays.asList(labels);
    }

    public List<String> getLabels() {
        return labels;
    }

    public T valueAt(int position) {
        return position >= 0 && position < values.size() ? values.get(position) : null;
    }

    public String labelAt(int position) {
        return position >= 0 && position < labels.size() ? labels.get(position) : null;
    }

    public int indexOf(T value) {
        // Compares with equals. When values repeat, the first index is returned.
        return value == null ? -1 : values.indexOf(value);
    }
}
