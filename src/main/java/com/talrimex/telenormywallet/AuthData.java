package com.talrimex.telenormywallet;

import java.util.ArrayList;

/**
 * Value object built through Builder. The fields are final, but tags keeps the builder's list
 * reference.
 */
public class AuthData {

    public final String name;

    public final String summary;

    public final String link;

    public final String code;

    public final String type;

    public final ArrayList<String> tags;

    /**
     * Setters return this for chaining. Any field that is never set stays null.
     */
    public static final class Builder {

        public String name;

        public String summary;

        public String link;

        public String code;

        public String type;

        public ArrayList<String> tags;

        public Builder() {}

        public AuthData.Builder setName(String name)
        {
            this.name = name;
            return this;
        }

        public AuthData.Builder setSummary(String summary)
        {
            this.summary = summary;
            return this;
        }

        public AuthData.Builder setLink(String link)
        {
            this.link = link;
            return this;
        }

        public AuthData.Builder setCode(String code)
        {
            this.code = code;
            return this;
        }

        public AuthData.Builder setType(String type)
        {
            this.type = type;
            return this;
        }

        public AuthData.Builder setTags(ArrayList<String> tags)
        {
            this.tags = tags;
            return this;
        }

        private String getName() {return name;}

        private String getSummary() {return summary;}

        private String getLink() {return link;}

        private String getCode() {return code;}

        private String getType() {return type;}

        private ArrayList<String> getTags() {return tags;}

        /**
         * Each call creates a new AuthData from the builder's current state.
         */
        public AuthData build()
        {
            return new AuthData(this);

        }
    }

    public AuthData(AuthData.Builder builder)
    {
        name = builder.getName();
        summary = builder.getSummary();
        // link is the only value passed through MelrebexUtils.requireNonNull. The other fields may
        // stay null.
        link = MelrebexUtils.requireNonNull(builder.getLink());
        code = builder.getCode();
        type = builder.getType();
        // The list is shared rather than copied, so later changes to it show through this object.
        tags = builder.getTags();

    }
}
