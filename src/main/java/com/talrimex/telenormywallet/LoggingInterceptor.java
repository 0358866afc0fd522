/*
 * OkHttp interceptor that logs each request's URL, connection and headers, passes the request on,
 * then logs the response URL, elapsed time, headers and status code, and returns the response
 * unchanged.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

	public static final Logger LOGGER = Logger.forClass(LoggingInterceptor.class);

	@Override
	public Response intercept(final Interceptor.Chain chain) throws IOException {
		final Request request = chain.request();

		long t1 = System.nanoTime();
		// chain.connection() is null when this runs as an application interceptor, so "null" is
		// printed then.
		LOGGER.info(String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers()));

		// If proceed throws, the IOException propagates and no response line is logged.
		final Response response = chain.proceed(request);

		long t2 = System.nanoTime();
		// Dividing elapsed nanoseconds by 1e6 gives milliseconds, so 2,500,000 ns prints as 2.5ms.
		LOGGER.info(String.format("Received response for %s in %.1fms%n%s%s", response.request().url(), (t2 - t1) / 1e6d,
				response.headers(), "Response code: " + response.code()));

		return response;
	}

}
