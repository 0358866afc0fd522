package com.talrimex.telenormywallet;

import java.util.List;

/**
 * The login and registration settings (CorePackage's LoginConfig): notification type
 * (client name), application type id, the app's user agent (client version), the MobCom services
 * (client type), the registration API token, and whether MPIN login, an encrypted database and
 * caching the session MPIN are on.
 */
public interface AppConfig {
    /**
     * The getter names follow the client fields; the type comment gives the login setting each one
     * carries.
     */
    String getClientName();

    String getClientVersion();

    List<String> getClientType();

    String getApplicationId();

    String getInitialAuthToken();

    boolean isDbEncrypted();

    boolean isLoginEnabled();

    boolean isPinCachingEnabled();
}
