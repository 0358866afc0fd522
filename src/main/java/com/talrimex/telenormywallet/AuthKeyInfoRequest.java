package com.talrimex.telenormywallet;

/**
 * Ticketing request for the facade's api key; it carries no fields.
 */
public final class AuthKeyInfoRequest {
    /**
     * A new instance each call; with no equals override, instances differ only by identity.
     */
    public static AuthKeyInfoRequest create() {
        return new AuthKeyInfoRequest();
    }

    @Override
    public String toString() {
        return "AuthKeyInfoRequest{}";
    }
}
