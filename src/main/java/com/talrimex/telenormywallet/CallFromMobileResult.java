/*
 * Immutable result holding a depth, which is passed to the SizedBase constructor, and an XML
 * element. It is built through a fluent builder whose setters return the builder itself.
 */
package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

public class CallFromMobileResult extends SizedBase {
    private final Element element;

    private CallFromMobileResult(final CallFromMobileResultBuilder builder) {
        super(builder.depth);
        this.element = builder.elementValue;
        // an element is required when the size is zero
        if (this.size == 0) {
            MelrebexUtils.requireNonNull(this.element);
        }
    }

    public Element getElement() {
        return element;
    }

    public static class CallFromMobileResultBuilder {

        private int depth;
        private Element elementValue;

        public CallFromMobileResultBuilder setDepth(final int depth) {
            this.depth = depth;
            return this;
        }

        public CallFromMobileResultBuilder setElementValue(final Element elementValue) {
            this.elementValue = elementValue;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current fields. Unset fields default
         * to depth 0 and a null element.
         */
        public CallFromMobileResult build() {
            return new CallFromMobileResult(this);
        }
    }
}
