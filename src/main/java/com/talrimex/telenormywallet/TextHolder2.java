/*
 * Mutable holder of one string; withText sets it and returns this for chaining.
 */
package com.talrimex.telenormywallet;

public class TextHolder2 {

    public String text;

    public TextHolder2 withText(String text)
    {
        this.text = text;
        return this;
    }

    public String getText()
    {
        return text;
    }
}
