package com.talrimex.telenormywallet;

/**
 * STAND-IN: the ad server's client (AdEndPoint/AdAppName settings) is not rebuilt; AdServiceImpl
 * answers with no ads.
 */
public interface AdService {
}
