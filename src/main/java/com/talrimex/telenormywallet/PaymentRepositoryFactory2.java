/*
 * Service locator that, for each name looked up, creates a new JsonPostRequest from that name, the
 * key keySource returns at that moment, and the shared transport.
 */
package com.talrimex.telenormywallet;

public class PaymentRepositoryFactory2 implements ServiceLocator2 {

  public final KeyedItem keySource;
  public final HttpTransactionFactory transport;

  public PaymentRepositoryFactory2(KeyedItem keySource, HttpTransactionFactory transport) {
    this.keySource = keySource;
    this.transport = transport;
  }

  @Override
  public StringCallable findByName(String qualifier) {
    return new JsonPostRequest(qualifier, keySource.getKey(), transport);
  }
}
