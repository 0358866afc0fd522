/*
 * Immutable holder of one string, built through the nested Builder. Construction passes the text
 * through MelrebexUtils.requireNotEmpty, and describe returns the stored text.
 */
package com.talrimex.telenormywallet;

public class TextHolder implements TextProvider
{
    public final String text;
    
    public TextHolder(final Builder builder) {
        this.text = MelrebexUtils.requireNotEmpty(builder.text);
    }
    
    @Override
    public String describe() {
        return this.text;
    }
    
    public static class Builder
    {
        public String text;
        
        public Builder setText(final String text) {
            this.text = text;
            return this;
        }
        
        public TextHolder build() {
            return new TextHolder(this);
        }
    }
}
