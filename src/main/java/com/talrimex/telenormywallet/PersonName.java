package com.talrimex.telenormywallet;

/**
 * A person's name as the account data gives it (AccountXmlParser.parsePerson): first name, middle
 * initial, last name; any may be null.
 * Written with only the members its caller uses.
 */
public final class PersonName {
    public final String firstName;
    public final String middleInitial;
    public final String lastName;

    /**
     * Copies the builder's fields at this moment, so later changes to the builder do not reach
     * this name.
     */
    public PersonName(Builder builder) {
        this.firstName = builder.firstName;
        this.middleInitial = builder.middleInitial;
        this.lastName = builder.lastName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter returns the builder for chaining. Parts never set stay null, and nothing is
     * validated.
     */
    public static final class Builder {
        public String firstName;
        public String middleInitial;
        public String lastName;

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setMiddleInitial(String middleInitial) {
            this.middleInitial = middleInitial;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public PersonName build() {
            return new PersonName(this);
        }
    }
}
