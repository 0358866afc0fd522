package com.talrimex.telenormywallet;

/**
 * The MobCom server's address, read from the MobComEndpoint setting each time it is asked for.
 */
public interface MobComEndpoint {
    /**
     * Read per request, so a changed value reaches later requests.
     */
    String getValue();
}
