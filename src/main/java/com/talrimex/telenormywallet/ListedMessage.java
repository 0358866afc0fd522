/*
 * Immutable message entry holding a name, label and date, made only through its builder. The
 * builder's setters return the builder so calls chain, and build() hands the builder to the
 * constructor.
 */
package com.talrimex.telenormywallet;

import java.util.Date;

/**
 * Name, label and date are all required. build() passes them through MelrebexUtils, so set all three
 * before building.
 */
public class ListedMessage {
    public final Date date;
    public final String label;
    public final String name;

    /**
     * Values are copied at construction, so changing the builder afterwards does not alter a
     * message already built.
     */
    public ListedMessage(ListedMessageBuilder builder) {
        this.name = MelrebexUtils.requireNotEmpty(builder.name);
        this.label = MelrebexUtils.requireNotEmpty(builder.label);
        this.date = MelrebexUtils.requireNonNull(builder.date);
    }

    /**
     * Fields are public and mutable, and one builder can build several messages, each taking the
     * values set at that moment.
     */
    public static class ListedMessageBuilder {
        public Date date;
        public String label;
        public String name;

        public ListedMessageBuilder setName(String name2) {
            this.name = name2;
            return this;
        }

        public ListedMessageBuilder setDate(Date date2) {
            this.date = date2;
            return this;
        }

        public ListedMessage build() {
            return new ListedMessage(this);
        }

        public ListedMessageBuilder setLabel(String label2) {
            this.label = label2;
            return this;
        }
    }
}
