/*
 * Immutable pair of title and subtitle, with no null checks on either.
 */
package com.talrimex.telenormywallet;

public class TransactionDescriptor {
    public final String subTitle;
    public final String title;

    public TransactionDescriptor(String title2, String subTitle2) {
        this.title = title2;
        this.subTitle = subTitle2;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // The string form is labelled LastActivity and quotes both values, so a null title or
        // subtitle prints as 'null'.
        return "LastActivity{title='" + this.title + '\'' + ", subTitle='" + this.subTitle + '\'' + '}';
    }
}
