package com.talrimex.telenormywallet;

import java.security.PublicKey;

/**
 * The payment gateway as CPC messages reach it (CorePackage's MpgConfig): its service id behind
 * MobCom and the key its messages' AES keys are wrapped with.
 */
public interface ServerSession {
    PublicKey getServerKey();

    /**
     * The service id the messages are addressed to behind MobCom.
     */
    String getEndpoint();
}
