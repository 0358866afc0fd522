/*
 * Declares builders for SOAP request elements; each takes rh and msisdn, plus a timeout and action
 * code, a query request id, or an MPin with its seed.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

import org.w3c.dom.Element;

public interface SoapMessageBuilder {
  Element buildRequestWithTimeout(String rh, String msisdn, String timeoutSec, String actionCode) throws Exception;
  Element buildStatusRequest(String rh, String msisdn, String queryRequestId) throws Exception;
  Element buildAuthenticatedRequest(String rh, String msisdn, MPin mpin, String mpinSeed) throws Exception;
  Element buildSecuredRequest(String rh, String msisdn, MPin mpin, String mpinSeed) throws Exception;
  Element buildQueryRequest(String rh, String msisdn, String queryRequestId) throws Exception;
}
