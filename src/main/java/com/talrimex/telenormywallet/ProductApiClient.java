/*
 * Calls named remote product operations through a Transport. Each public method logs the request
 * and turns it into JSON with Gson. It Base64-encodes the UTF-8 bytes and sends them, under a
 * fresh random UUID, as a ServiceRequest. The reply's text is Base64-decoded as UTF-8 and parsed
 * into that operation's response type. All seven operations repeat these steps and differ only in
 * operation name and types, and each logs its request, raw reply and parsed result.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.Callable;

public class ProductApiClient {

    /**
     * Shared by encodeBase64 and decodeBase64, so request and reply text use the same charset.
     */
    public static final String CHARSET_NAME = "UTF-8";
    public static final Logger LOG = Logger.forClass(ProductApiClient.class);
    public final Transport transport;
    public final Gson gson;

    public ProductApiClient(Transport transport) {
        this.transport = transport;
        // One Gson from GsonFactory serves every request and reply, so both directions use the
        // same configuration.
        gson = GsonFactory.create();
    }

    public RequiredIdentifierAdapters getProducts(RelatedTagAdapters request) throws Exception {
        LOG.log(request.toString());
        // Read inside out: JSON, then Base64, then a synchronous call on the current thread, then
        // Base64 decode; the Callable is invoked directly, not submitted to an executor.
        String resultString = decodeBase64(new RequestTask(encodeBase64(gson.toJson(request)), "GetProducts").call());
        LOG.log(resultString);
        RequiredIdentifierAdapters result = gson.fromJson(resultString, RequiredIdentifierAdapters.class);
        // If the decoded reply is empty, Gson returns null and this toString call throws
        // NullPointerException.
        LOG.log(result.toString());
        return result;
    }

    public ResponseBase getPurchasedProducts(Ticket request) throws Exception {
        LOG.log(request.toString());
        String resultString = decodeBase64(new RequestTask(encodeBase64(gson.toJson(request)), "GetPurchasedProducts").call());
        LOG.log(resultString);
        ResponseBase result = gson.fromJson(resultString, ResponseBase.class);
        LOG.log(result.toString());
        return result;
    }

    public OwnerAdapters renewProductToken(RequestToken request) throws Exception {
        LOG.log(request.toString());
        String resultString = decodeBase64(new RequestTask(encodeBase64(gson.toJson(request)), "RenewProductToken").call());
        LOG.log(resultString);
        OwnerAdapters result = gson.fromJson(resultString, OwnerAdapters.class);
        LOG.log(result.toString());
        return result;
    }

    public PurchasedProductAdapters getFacadeElements(ProductSecretAdapters request) throws Exception {
        LOG.log(request.toString());
        String resultString = decodeBase64(new RequestTask(encodeBase64(gson.toJson(request)), "GetFacadeElements").call());
        LOG.log(resultString);
        PurchasedProductAdapters result = gson.fromJson(resultString, PurchasedProductAdapters.class);
        LOG.log(result.toString());
        return result;
    }

    public ProductAdapters assignPurchasedProduct(ModelAdapters request) throws Exception {
        LOG.log(request.toString());
        String resultString = decodeBase64(new RequestTask(encodeBase64(gson.toJson(request)), "AssignPurchasedProduct").call());
        LOG.log(resultString);
        ProductAdapters result = gson.fromJson(resultString, ProductAdapters.class);
        LOG.log(result.toString());
        return result;
    }

    public ValidityInfoAdapters validateProduct(Product2 request) throws Exception {
        LOG.log(request.toString());
        String resultString = decodeBase64(new RequestTask(encodeBase64(gson.toJson(request)), "ValidateProduct").call());
        LOG.log(resultString);
        ValidityInfoAdapters result = gson.fromJson(resultString, ValidityInfoAdapters.class);
        LOG.log(result.toString());
        return result;
    }

    public ProductPeriodsAdapters cityQuery(ProductOwnerAdapters request) throws Exception {
        LOG.log(request.toString());
        String resultString = decodeBase64(new RequestTask(encodeBase64(gson.toJson(request)), "CityQuery").call());
        LOG.log(resultString);
        ProductPeriodsAdapters result = gson.fromJson(resultString, ProductPeriodsAdapters.class);
        LOG.log(result.toString());
        return result;
    }

    public final String encodeBase64(String str) {
        // getBytes with a Charset object declares no checked exception, while decodeBase64 names
        // the charset by string and so must declare UnsupportedEncodingException.
        return Base64Encoder.encodeBase64(str.getBytes(Charset.forName(CHARSET_NAME)));
    }

    public final String decodeBase64(String str) throws UnsupportedEncodingException {
        return new String(Base64Encoder.decodeBase64(str), CHARSET_NAME);
    }

    /**
     * Inner class so call() can reach the outer transport. It holds an already-encoded payload and
     * an operation name, and each call() builds a new ServiceRequest with a new UUID. Calling one
     * task twice therefore sends two distinct ids.
     */
    public class RequestTask implements Callable<String> {

        public final String payload;
        public final String operation;

        public RequestTask(String payload, String operation) {
            this.payload = payload;
            this.operation = operation;
        }

        @Override
        public String call() throws Exception {
            // Only the reply's text content is kept; the outer method does the Base64 decoding.
            return transport.send(new ServiceRequest(operation, payload, UUID.randomUUID().toString())).getTextContent();
        }
    }
}
