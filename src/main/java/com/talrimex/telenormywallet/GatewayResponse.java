package com.talrimex.telenormywallet;

/**
 * A telenor ticketing gateway reply: resultCode 0 is success, any other value a gateway error
 * (TicketingApiAdapter.checkResponse). The operation's payload is in the subclass.
 */
public class GatewayResponse {
    /**
     * Stays 0, which reads as success, when the reply has no result code.
     */
    public int resultCode;
}
