package com.talrimex.telenormywallet;

/**
 * An easing curve over time 0..1, built from its textual definition.
 */
public abstract class Easing {
    /**
     * The text this curve was built from, kept with the subclass state.
     */
    public String definition;

    public abstract double get(double time);

    public abstract double getDiff(double time);
}
