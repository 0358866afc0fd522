package com.talrimex.telenormywallet;

/**
 * Configuration object holding a level and a label.
 */
public class SessionConfig extends ConfigBase {

    public final String name;
     public SessionConfig(SessionConfigBuilder builder) {
        super(SessionConfigBuilder.getLevel(builder));
        // A label left unset stays null, which is accepted for any level other than 0.
        name = SessionConfigBuilder.getLabel(builder);

        // level 0 requires a label
        if (result == 0) {
            MelrebexUtils.requireNotEmpty(name);
        }
    }

    /**
     * Builder for a session config object
     */
    public static class SessionConfigBuilder {

        public int level;
        public String label;


        /**
         * A builder without a setLevel call has level 0, so building it then requires a non-empty
         * label.
         */
        public static int getLevel(SessionConfigBuilder builder) {
            return builder.level;
        }

         public static String getLabel(SessionConfigBuilder builder) {
            return builder.label;
        }

        /**
         * @param level the level
         * @return this builder
         */
        public SessionConfigBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * @param label the label
         * @return this builder
         */
        public SessionConfigBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * @return return a new instance of the configuration
         */
        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }

}
