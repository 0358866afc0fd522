/*
 * Declares an OkHttp-style interceptor. intercept receives a Chain that offers the current
 * request, proceed to pass a request on, and the connection.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

public interface RequestInterceptor {
  Response intercept(Chain chain) throws IOException;

  interface Chain {
    Request request();

    Response proceed(Request request) throws IOException;

    Connection connection();
  }
}
