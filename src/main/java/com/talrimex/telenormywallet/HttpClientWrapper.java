/*
 * Builds one Apache HttpClient with a thread-safe connection pool and hands out one transaction
 * object per request. newTransaction wraps a request in an HttpTransaction, which creates an
 * HttpCall for that request and an HttpFutureTask around that call. HttpTransaction.execute first
 * checks that it is not on the main thread and then invokes the future task's call(). HttpCall
 * runs the request on the outer wrapper's shared client, and its cancel() aborts that request. The
 * client and its connection manager are built once in the constructor and shared by every
 * transaction.
 */
package com.talrimex.telenormywallet;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientWrapper implements HttpTransactionFactory {
    /**
     * Shared by every HttpCall made from this wrapper; the ThreadSafeClientConnManager lets
     * transactions run on several threads at once.
     */
    public final HttpClient client;

    public final class HttpCall implements CancellableCall<HttpResponse> {
        public final HttpRequestBase request;

        public HttpCall(HttpRequestBase httpRequestBase) {
            this.request = httpRequestBase;
        }

        public HttpResponse execute() throws Exception {
            // Uses the outer instance's client, so all calls share one connection pool.
            return HttpClientWrapper.getClient(HttpClientWrapper.this).execute(this.request);
        }

        @Override
        public void cancel() {
            // abort() stops the request, including one already executing on another thread.
            this.request.abort();
        }

        @Override
        public HttpResponse call() throws Exception {
            return execute();
        }
    }

    public final class HttpFutureTask extends CancellableTask<HttpResponse> {
        public HttpFutureTask(CancellableCall<HttpResponse> cancellableCall) {
            super(cancellableCall);
        }
    }

    public final class HttpTransaction implements HttpTransactionTask {
        public final HttpRequestBase request;
        public final HttpCall call;
        public final HttpFutureTask future;

        public HttpTransaction(HttpRequestBase httpRequestBase) {
            this.request = httpRequestBase;
            this.call = new HttpCall(httpRequestBase);
            // The call and the future both work on this one request object.
            this.future = new HttpFutureTask(this.call);
        }

        public HttpResponse execute() throws Exception {
            // Rejects calls from the main thread before any request is sent, so blocking network
            // I/O stays off the UI thread.
            Preconditions3.checkState(MelrebexUtils.isOffMainThread(), "HTTP transaction on UI thread");
            return this.future.call();
        }

        @Override
        public HttpRequestBase getRequest() {
            return this.request;
        }

        @Override
        public HttpResponse call() throws Exception {
            return execute();
        }
    }

    public HttpClientWrapper(SSLSocketFactory sSLSocketFactory, int i) {
        BasicHttpParams basicHttpParams = new BasicHttpParams();
        // The one value i, in milliseconds, is used for both the connect timeout and the socket
        // read timeout; for example, 30000 allows 30 s for each.
        HttpConnectionParams.setConnectionTimeout(basicHttpParams, i);
        HttpConnectionParams.setSoTimeout(basicHttpParams, i);
        HttpProtocolParams.setVersion(basicHttpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(basicHttpParams, "UTF-8");
        // best-match lets the client choose a cookie spec for each response.
        basicHttpParams.setParameter("http.protocol.cookie-policy", "best-match");
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Plain HTTP uses the default socket factory on port 80, while HTTPS uses the caller's
        // SSLSocketFactory on 443, so TLS behaviour is set by the caller.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", sSLSocketFactory, 443));
        ThreadSafeClientConnManager threadSafeClientConnManager = new ThreadSafeClientConnManager(basicHttpParams, schemeRegistry);
        this.client = new DefaultHttpClient(threadSafeClientConnManager, basicHttpParams);
    }

    /**
     * Static accessor that HttpCall uses to reach the shared client.
     */
    public static HttpClient getClient(HttpClientWrapper httpClientWrapper) {
        return httpClientWrapper.client;
    }

    @Override
    public HttpTransactionTask newTransaction(HttpRequestBase httpRequestBase) {
        // Makes a fresh transaction for each call; nothing is sent until execute() or call() runs.
        return new HttpTransaction(httpRequestBase);
    }
}
