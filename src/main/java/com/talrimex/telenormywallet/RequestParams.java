package com.talrimex.telenormywallet;

/**
 * Base of the parameter objects of the MobCom SOAP operations.
 */
public abstract class RequestParams {
}
