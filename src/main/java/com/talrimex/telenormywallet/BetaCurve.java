/*
 * Maps time through a curve made of two rational segments joined at midpoint, where skew sets how
 * strongly they bend. get returns the curve's value and getDiff returns its slope.
 */
package com.talrimex.telenormywallet;

public class BetaCurve extends Easing {
    public static final boolean DEBUG = false;
    public double scale;
    public double skew;
    public double midpoint;

    public BetaCurve(String configString) {
        this.definition = configString;
        // Skew and midpoint are parsed from the text after the code-40 character, split at the
        // next two code-44 characters; if either separator is missing, substring throws.
        int start = configString.indexOf(40);
        int divider = configString.indexOf(44, start);
        this.skew = Double.parseDouble(configString.substring(start + 1, divider).trim());
        int divider2 = configString.indexOf(44, divider + 1);
        this.midpoint = Double.parseDouble(configString.substring(divider+1, divider2).trim());
    }

    @Override
    public double get(double time) {
        return leftBranch(time);
    }

    @Override
    public double getDiff(double time) {
        return rightBranch(time);
    }

    // Slope of the curve at the given time.
    public final double rightBranch(double time) {
        double tmp = 1 - midpoint;
        if (time < midpoint) {
            return midpoint * midpoint * skew / ((time + skew * (midpoint - time)) * (time + skew * (midpoint - time)));
        }
        return tmp * tmp * skew / ((1 - time - skew * (midpoint - time)) * (1 - time - skew * (midpoint - time)));
    }

    // Value of the curve at the given time.
    public final double leftBranch(double time) {
        double tmp = 1 - midpoint;
        if (time < midpoint) {
            // With skew 1 this is the identity: midpoint 0.5 and time 0.25 give 0.125 / 0.5 =
            // 0.25.
            return midpoint * time  / (time + skew * (midpoint - time) );
        }
        return 1 + tmp * (time-1) / (1 - time - skew * (midpoint - time));
    }
}
