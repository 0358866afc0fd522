/*
 * Declares two string key constants, implicitly public static final as interface fields.
 */
package com.talrimex.telenormywallet;

public interface TicketingConstants {

    String TICKETING_JSON_ENDPOINT = "TicketingJSONEndpoint";
    String MELREBEX_TICKETING_SERVICE_ID = "MelrebexTicketingServiceId";

}
