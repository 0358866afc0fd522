package com.talrimex.telenormywallet;

import java.io.IOException;

public interface RequestInterceptor {
  HttpResponse intercept(Chain chain) throws IOException;

  /**
   * A chain gives access to the current request and the connection, and proceed forwards a
   * request.
   */
  interface Chain {
    HttpRequest request();

    HttpResponse proceed(HttpRequest request) throws IOException;

    HttpConnection connection();
  }
}
