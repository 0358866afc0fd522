/*
 * Gathers process lookups and card-request lookups behind one service that reports errors as
 * AppSdkException. Process queries fetch a ProcessProvider from ServiceLocator on every call.
 * Request queries use the BankCardManager given at construction. Each method converts any
 * Exception thrown by the underlying lookup through toSdkException, so callers handle a single
 * exception type.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.impl.BankCardManager;
import com.melrebex.sdk.core.impl.RequestBuilder;

import java.util.List;

public class ProcessServiceWrapper extends BaseSdkService implements ProcessService {

  /**
   * Public and mutable; request methods read it on each call, so replacing it redirects later
   * lookups.
   */
  public BankCardManager client;

  public ProcessServiceWrapper(Context context, BankCardManager client) {
    super(context);
    this.client = client;
  }

  public ThinClientProcess getProcess(CmnId refNumber) throws AppSdkException {
    // Fetched outside the try block, so a locator failure or a ClassCastException here is not
    // converted by toSdkException.
    ProcessProvider ps = (ProcessProvider) ServiceLocator.get("ProcessProviderModule");
    try {
      return ps.getProcess(refNumber);
    } catch (Exception e) {
      throw toSdkException(e);
    }
  }

  public RequestBuilder getRequestById(int id) throws AppSdkException {
    try {
      // Looks up by numeric id through loadCard; getRequestByRef does the same by reference string
      // through findCard.
      return client.loadCard(id);
    } catch (Exception e) {
      throw toSdkException(e);
    }
  }

  public RequestBuilder getRequestByRef(String refNumber) throws AppSdkException {
    try {
      return client.findCard(refNumber);
    } catch (Exception e) {
      throw toSdkException(e);
    }
  }

  public List<ThinClientProcess> getProcesses(ProcessFilter filter)
      throws AppSdkException {
    ProcessProvider ps = (ProcessProvider) ServiceLocator.get("ProcessProviderModule");
    try {
      return ps.getProcesses(filter);
    } catch (Exception e) {
      throw toSdkException(e);
    }
  }

  public List<RequestBuilder> getRequests(List<String> orderUuid) throws AppSdkException {
    try {
      // Passes the whole list of order ids to filterCards unchanged and returns its list as given.
      return client.filterCards(orderUuid);
    } catch (Exception e) {
      throw toSdkException(e);
    }
  }

  public ThinClientProcess getProcessFor(CmnId refNumber) throws AppSdkException {
    ProcessProvider ps = (ProcessProvider) ServiceLocator.get("ProcessProviderModule");
    try {
      // getProcessFor and getProcessesFor work like getProcess and getProcesses but call the
      // provider's For variants.
      return ps.getProcessFor(refNumber);
    } catch (Exception e) {
      throw toSdkException(e);
    }
  }

  public List<ThinClientProcess> getProcessesFor(ProcessFilter filter) throws AppSdkException {
    ProcessProvider ps = (ProcessProvider) ServiceLocator.get("ProcessProviderModule");
    try {
      return ps.getProcessesFor(filter);
    } catch (Exception e) {
      throw toSdkException(e);
    }
  }
}
