package com.talrimex.telenormywallet;

/**
 * Gateway for sending SMS requests.
 */
public interface SmsGateway {

  /**
   * Constant tag "Sms"; no method in this interface uses it.
   */
  String SMS_TAG = "Sms";

  /**
   * Sends an SMS request.
   *
   * @return The created SMS request.
   */
  SmsTask send(String recipient, String acRequest);

  /**
   * Register an SMS listener.
   * @param listener to register.
   */
  void register(SmsListener listener);

  /**
   * Un-register an SMS listener.
   * @param listener to un-register.
   */
  void unregister(SmsListener listener);
}
