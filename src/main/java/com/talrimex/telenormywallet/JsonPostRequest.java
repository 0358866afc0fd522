/*
 * Wraps one JSON POST to a fixed URL as a callable. call() runs executeRequest, which sends the
 * body as UTF-8 through a transaction from the factory and returns the response body as a string.
 */
package com.talrimex.telenormywallet;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class JsonPostRequest implements StringCallable {

    public static final Logger LOG = Logger.forClass(JsonPostRequest.class);
    public final String body;
    public final HttpPost httpPost;
    public final HttpTransactionFactory responseHandler;

    public JsonPostRequest(final String body, final String url, final HttpTransactionFactory responseHandler) {
        this.body = body;
        this.responseHandler = responseHandler;
        this.httpPost = new HttpPost(url);
    }


    /**
     * Returns the request body given to the constructor, not the server's reply.
     */
    @Override
    public String getValue() {
        return body;
    }


    public String executeRequest() throws Exception {
        try {
            httpPost.setHeader("Content-Type", "application/json; charset=UTF-8");
            LOG.debug("json request (" + httpPost.getURI() + ")\n" + body);
            httpPost.setEntity(new StringEntity(body, "UTF-8"));
            final HttpResponse httpResponse = responseHandler.newTransaction(httpPost).call();
            // If HttpResponseChecker throws, the entity below is never read and the catch logs the
            // failure.
            HttpResponseChecker.checkResponse(httpResponse);
            final String responseString = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            LOG.debug("json response (" + httpPost.getURI() + ")\n" + responseString);
            return responseString;
        } catch (Exception e) {
            LOG.error("json call failed (" + httpPost.getURI() + ")", e);
            throw e;
        }
    }

    @Override
    public String call() throws Exception {
        return executeRequest();
    }
}
