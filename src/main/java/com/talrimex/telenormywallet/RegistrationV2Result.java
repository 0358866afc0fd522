package com.talrimex.telenormywallet;

/**
 * Adds title and description to the type passed to RegistrationResult. Fields not set on the
 * builder are null.
 */
public class RegistrationV2Result extends RegistrationResult {

    public static class RegistrationV2ResultBuilder {
        public RegistrationResultBuilder type;
        public String title;
        public String description;

        public RegistrationV2ResultBuilder setType(RegistrationResultBuilder type) {
            this.type = type;
            return this;
        }

        public RegistrationV2ResultBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public RegistrationV2ResultBuilder setDescription(String description) {
            this.description = description;
            return this;
        }
        public RegistrationV2Result build() {
            return new RegistrationV2Result(this);
        }
    }

    public final String title;
    public final String description;

    public RegistrationV2Result(RegistrationV2ResultBuilder builder) {
        super(builder.type);

        this.title = builder.title;
        this.description = builder.description;
    }
}
