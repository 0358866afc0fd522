/*
 * Builds an HTTP/1.1 request line of the form "METHOD target HTTP/1.1". The target is the full URL
 * for plain HTTP sent through an HTTP proxy, and the path plus query otherwise.
 */
package com.talrimex.telenormywallet;

import okhttp3.HttpUrl;

import java.net.Proxy;
import okhttp3.Request;

public final class RequestLineUtils {

    public static String buildRequestLine(Request request,
                                           Proxy.Type proxyType) {

        StringBuilder requestLine = new StringBuilder();
        requestLine.append(request.method());
        requestLine.append(' ');
        if (isProxied(request, proxyType)) {
            requestLine.append(request.url());
        } else {
            requestLine.append(requestPath(request.url()));
        }
        requestLine.append(" HTTP/1.1");
        return requestLine.toString();
    }


    // The full URL is written only for non-HTTPS requests sent through an HTTP proxy.
    public static boolean isProxied(Request request,
                                     Proxy.Type proxyType) {

        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // For example, "/a/b" with query "x=1" gives "/a/b?x=1"; with no query only "/a/b" is
        // returned.
        return (query != null) ? (path + '?' + query) : path;
    }
}
