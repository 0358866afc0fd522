package com.talrimex.telenormywallet;

import java.util.List;

/**
 * Reply of the MobCom ListMsgs operation: the messages waiting on the server. The return code is kept as the base's size.
 */
public class ListMsgsResult extends SizedBase {
    public final List<ListedMessage> messages;

    public ListMsgsResult(ListMsgsResultBuilder builder) {
        super(builder.rc);
        // The builder's list is kept as given, not copied. It is null if setMessages was never
        // called.
        this.messages = builder.messages;
    }

    public static class ListMsgsResultBuilder {
        /**
         * An rc that was never set stays 0.
         */
        public int rc;
        public List<ListedMessage> messages;

        public ListMsgsResultBuilder setRc(int rc) {
            this.rc = rc;
            return this;
        }

        public ListMsgsResultBuilder setMessages(List<ListedMessage> messages) {
            this.messages = messages;
            return this;
        }

        public ListMsgsResult build() {
            return new ListMsgsResult(this);
        }
    }
}
