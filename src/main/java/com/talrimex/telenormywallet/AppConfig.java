package com.talrimex.telenormywallet;

import java.util.List;

/**
 * The login and registration settings (CorePackage's LoginConfig): application type id (client
 * name), notification type, the MobCom services (client type), the registration API token, and
 * whether MPIN login, an encrypted database and caching the session MPIN are on.
 */
public interface AppConfig {
    String getClientName();

    String getNotificationTypeId();

    List<String> getClientType();

    String getApplicationId();

    String getInitialAuthToken();

    boolean isDbEncrypted();

    boolean isLoginEnabled();

    boolean isPinCachingEnabled();
}
