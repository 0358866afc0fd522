/*
 * Holds a start date and an end date in final fields, set once through a Builder whose setters
 * each return the builder so calls can chain before build().
 */
package com.talrimex.telenormywallet;

import java.util.Date;

public class DateRange {
    public final Date end;
    public final Date start;

    public static class Builder {
        public Date end;
        public Date start;

        public Builder start(Date date) {
            this.start = date;
            return this;
        }

        public DateRange build() {
            return new DateRange(this.start, this.end);
        }

        public Builder end(Date date) {
            this.end = date;
            return this;
        }
    }

    /**
     * Arguments are start then end, the order build() passes them in.
     */
    private DateRange(Date date, Date date2) {
        this.start = date;
        this.end = date2;
    }
}
