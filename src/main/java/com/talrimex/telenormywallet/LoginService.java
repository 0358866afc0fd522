/*
 * Declares the login-module contract: MPin set, change, confirm and verify, sign-in and device
 * registration, session restore and clearing, token retrieval, synchronization and logout, plus
 * queries for registration, login and account state. moduleName holds "LoginModule", the
 * ServiceLocator key that CorePackage uses when it registers its LoginModuleImpl.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.login.Registration;
import com.melrebex.sdk.core.engine.login.model.TelenorRegResp;

public interface LoginService {
    /**
     * As an interface field this is implicitly public, static and final.
     */
    String moduleName = "LoginModule";

    void updateMpin(MPin mpin, boolean overwrite) throws Exception;

    void changePin(MPin mpin, MPin mpin2) throws Exception;

    void confirmMpin(MPin mpin) throws Exception;

    void loginWithMpin(MPin mpin) throws Exception;

    void verifyPin(String pin) throws Exception;

    String signIn(String userName, String udid, String server) throws Exception;

    void verifyMpin(MPin mpin) throws Exception;

    Registration getRegistration();

    boolean isLoggedIn();

    boolean isRegistered();

    void restoreSession() throws Exception;

    void startLogin() throws Exception;

    void clearSession();

    String getTokenFor(String sender, String serviceId) throws Exception;

    void setMpin(MPin mpin) throws Exception;

    String getMpinToken(MPin mpin, Integer integer) throws Exception;

    void logout() throws Exception;

    TelenorRegResp registerDevice(String newMsisdn, boolean isDeviceAuthEnabled, String authToken) throws Exception;

    /** Synchronizes with the server: fetches the waiting messages of the session. */
    void synchronize() throws Exception;

    GetAppInfoResult getSession() throws Exception;

    SessionState getAccount();
}
