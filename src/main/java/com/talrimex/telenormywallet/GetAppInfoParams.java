package com.talrimex.telenormywallet;

/**
 * Parameters of the MobCom GetAppInfo operation: none beyond the client identity.
 */
public class GetAppInfoParams extends RequestParams {
}
