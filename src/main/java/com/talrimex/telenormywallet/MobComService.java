/*
 * Declares account and session operations: a token, callbacks registered per id, configuration and
 * session reads, registration and profile updates, XML element and JSON request building, one-time
 * password request and check, and session key setup. Every method after the first four may throw.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.login.model.TelenorRegResp;
import com.google.gson.Gson;

import java.util.List;

import org.w3c.dom.Element;

public interface MobComService {
    void setToken(String token);

    void registerCallback(String callbackId, RegistrationCallback callback);

    void unregisterCallback(String callbackId, RegistrationCallback callback);

    SessionState getConfig();

    TelenorRegResp register(String msisdn, String email, String firstName, List<String> services, String lastName, String password, String sharedSecret, boolean acceptTerms, String cardData) throws Exception;

    void updateProfile(String firstName, String lastName, String email) throws Exception;

    /**
     * Takes the same inputs as register except acceptTerms, and returns a String instead of a
     * registration response object.
     */
    String sendRegistration(String msisdn, String email, String firstName, List<String> services, String lastName, String password, String sharedSecret, String cardData) throws Exception;

    Element buildXmlElement(String tagName, String tagValue, String namespace, String signature) throws Exception;

    String sendJsonRequest(Gson gson, String url, String jsonBody, String callbackId, String tag) throws Exception;

    GetAppInfoResult getSession() throws Exception;

    void requestOtp(String callbackId) throws Exception;

    void validateOtp(String otp) throws Exception;

    void setSessionKey(String encryptedSessionKey) throws Exception;
}
