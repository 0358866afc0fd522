/*
 * Sends one SoapRequest as an HTTP POST to the endpoint given at construction and parses the reply
 * into a SoapEnvelope. The request document is serialized, logged and attached to the POST, then
 * executed through the HttpTransactionFactory. The response is checked, and its body is decoded as
 * UTF-8 and parsed; call simply delegates to sendSoapCall.
 */
package com.talrimex.telenormywallet;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class SoapHttpTransport implements SoapCall {
  public static final Logger LOG = Logger.getLogger("SoapHttpTrans");

  public static final XmlElements.XmlHelper soapNamespaces = XmlElements.DEFAULT_LOOKUP;

  public final HttpPost httpPost;
  public final SoapRequest soapRequest;
  public final HttpTransactionFactory executor;

  public SoapHttpTransport(SoapRequest soapRequest, String endpoint, HttpTransactionFactory executor) {
    this.soapRequest = soapRequest;
    this.executor = executor;
    httpPost = new HttpPost(endpoint);
  }

  @Override
  public SoapRequest getSoapRequest() {
    return soapRequest;
  }

  public SoapEnvelope sendSoapCall() throws Exception {
    try {
      // The same HttpPost is reused on every call; setHeader replaces a header of the same name
      // and setEntity replaces the body, so repeated calls do not accumulate them.
      httpPost.setHeader("SOAPAction", soapRequest.name);
      httpPost.setHeader("Content-Type", "text/xml; charset=utf-8");
      String xmlRequest = XmlElements.XmlHelper.serializeNode(soapRequest.target.document, true);
      LOG.debug("soap request (" + httpPost.getURI() + ")\n" + soapRequest.name + "\n" + xmlRequest);
      httpPost.setEntity(new StringEntity(xmlRequest, "UTF-8"));
      HttpResponse response = executor.newTransaction(httpPost).call();
      // The response check runs before the body is read and parsed.
      HttpResponseChecker.checkResponse(response);
      String xmlResponse = EntityUtils.toString(response.getEntity(), "UTF-8");
      LOG.debug("soap response (" + httpPost.getURI() + ")\n" + xmlResponse);
      return SoapEnvelope.parse(xmlResponse);
    } catch (Exception e) {
      LOG.error("soap call failed (" + httpPost.getURI() + ")", e);
      throw e;
    }
  }

  @Override
  public SoapEnvelope call() throws Exception {
    return sendSoapCall();
  }
}
