package com.talrimex.telenormywallet;

/**
 * What every MobCom request says about the client: its language and the appInfo string (the user
 * agent CorePackage builds).
 */
public class RequestContext {
    public final String language;
    public final String appInfo;

    /**
     * Neither value is checked, so either may be null.
     */
    public RequestContext(String language, String appInfo) {
        this.language = language;
        this.appInfo = appInfo;
    }

    public String getLanguage() {
        return language;
    }

    public String getAppInfo() {
        return appInfo;
    }
}
