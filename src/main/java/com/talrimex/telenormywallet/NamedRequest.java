/*
 * Carries a name, a label and a tag, each passed through MelrebexUtils.normalize once, in the
 * constructor. The Builder keeps the raw values. Each build call creates a separate NamedRequest,
 * so later setter calls do not change requests already built.
 */
package com.talrimex.telenormywallet;

public class NamedRequest extends BaseRequest {
    public String name;
    public String label;
    public String tag;

    public NamedRequest(Builder builder) {
        name = MelrebexUtils.normalize(builder.name);
        label = MelrebexUtils.normalize(builder.label);
        tag = MelrebexUtils.normalize(builder.tag);
    }

    public static class Builder {
        public String name;
        public String label;
        public String tag;

        public NamedRequest build() {
            return new NamedRequest(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
