package com.talrimex.telenormywallet;

/**
 * Parameters of the MobCom ListMsgs operation: none beyond the client identity.
 */
public class ListMsgsParams extends RequestParams {

    public static class Builder {
        /**
         * Each build gives a new parameter object; the builder holds no state.
         */
        public ListMsgsParams build() {
            return new ListMsgsParams();
        }
    }
}
