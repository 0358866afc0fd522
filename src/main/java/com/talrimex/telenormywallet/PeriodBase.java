package com.talrimex.telenormywallet;

import org.joda.convert.ToString;
import org.joda.time.DurationFieldType;
import org.joda.time.MutablePeriod;
import org.joda.time.Period;
import org.joda.time.ReadablePeriod;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;

/**
 * PeriodBase is an abstract implementation of ReadablePeriod whose field
 * information is taken from the period type.
 */
public abstract class PeriodBase implements ReadablePeriod {

    /**
     * Compares this object with the specified object for equality based
     * on the values of each field.
     * The comparison is based on the effect of method calls, not the state
     * stored within the instance.
     * Any implementation of ReadablePeriod can therefore be compared to any
     * other based on the individual field values.
     *
     * @param period  a readable period to check against
     * @return true if all fields are equal, and the property types match
     */
    @Override
    public boolean equals(Object period) {
        // properly handles null
        if (this == period) {
            return true;
        }
        // A null argument fails this instanceof test and returns false.
        if ((period instanceof ReadablePeriod) == false) {
            return false;
        }
        ReadablePeriod other = (ReadablePeriod) period;
        // Sizes are compared first, so the index loop stays within both periods.
        if (this.size() != other.size()) {
            return false;
        }
        for (int i = 0, isize = this.size(); i < isize; i++) {
            if (this.getValue(i) != other.getValue(i) ||
                this.getFieldType(i) != other.getFieldType(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets the hash code for the period, calculated from the value and
     * field type of each field.
     *
     * @return a hash code calculated from the period
     */
    @Override
    public int hashCode() {
        // The hash matches equals: the same values and types give the same hash. Example: one
        // field with value 2 and type hash h gives 27 × (27 × 17 + 2) + h = 12447 + h. Overflow
        // wraps silently.
        int total = 17;
        for (int i = 0, isize = this.size(); i < isize; i++) {
            total = 27 * total + this.getValue(i);
            total = 27 * total + this.getFieldType(i).hashCode();
        }
        return total;
    }

    /**
     * Gets the value of one of the fields.
     * <p>
     * This returns the value of the specified field, or zero if the field
     * is not supported.
     * Supported fields are determined using {@link #getPeriodType()}.
     *
     * @param type  the type to query
     * @return the value of the field, zero if unsupported
     */
    @Override
    public int get(DurationFieldType type) {
        // An unsupported field and a field holding zero both read as zero here. Use isSupported to
        // tell them apart.
        int index = indexOf(type);
        if (index == -1) {
            return 0;
        }
        return getValue(index);
    }

    /**
     * Gets the field type at the specified index.
     *
     * @param index  the index to use
     * @return the field type
     */
    @Override
    public DurationFieldType getFieldType(int index) {
        // The index must lie in 0 to size() - 1. The period type enforces that range.
        return getPeriodType().getFieldType(index);
    }

    /**
     * Gets the set of field types that make up this period.
     *
     * @return an array of field types in the period
     * @see #getPeriodType()
     */
    public DurationFieldType[] getFieldTypes() {
        // A new array is built on each call, so changing it does not affect the period.
        DurationFieldType[] result = new DurationFieldType[this.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = getFieldType(i);
        }
        return result;
    }

    /**
     * Gets the values of all fields in this period, in the order of
     * {@link #getPeriodType()}.
     *
     * @return an array of the field values
     */
    public int[] getValues() {
        int[] result = new int[this.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = getValue(i);
        }
        return result;
    }

    /**
     * Gets the index of the field type in the period type.
     *
     * @param type  the type to find
     * @return the index, -1 if not found
     */
    public int indexOf(DurationFieldType type) {
        return getPeriodType().indexOf(type);
    }

    /**
     * Checks whether the field type specified is supported by this period.
     *
     * @param type  the type to check
     * @return true if the field is supported, false otherwise
     */
    @Override
    public boolean isSupported(DurationFieldType type) {
        return getPeriodType().isSupported(type);
    }

    /**
     * Gets the number of fields in this period.
     *
     * @return the number of fields
     */
    @Override
    public int size() {
        return getPeriodType().size();
    }

    /**
     * Gets this period as a mutable <code>MutablePeriod</code> object.
     *
     * @return a MutablePeriod created with the same field values
     */
    @Override
    public MutablePeriod toMutablePeriod() {
        // The new MutablePeriod holds its own copy of the field values, so later changes do not
        // touch this period.
        return new MutablePeriod(this);
    }

    /**
     * Gets this period as a new immutable <code>Period</code> object.
     *
     * @return a Period created with the same field values
     */
    @Override
    public Period toPeriod() {
        return new Period(this);
    }

    /**
     * Output the period using the standard formatter.
     *
     * @return the formatted string
     */
    @Override
    @ToString
    public String toString() {
        // Prints the ISO 8601 form, for example "P1Y2M3DT4H".
        return ISOPeriodFormat.standard().print(this);
    }

    /**
     * Output the period string using the specified format.
     *
     * @param formatter  the formatter to use, null means use <code>toString()</code>
     * @return the formatted string
     */
    public String toString(PeriodFormatter formatter) {
        // A null formatter falls back to the ISO form from toString().
        if (formatter == null) {
            return toString();
        }
        return formatter.print(this);
    }

}
