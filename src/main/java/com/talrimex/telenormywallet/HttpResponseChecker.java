/*
 * Turns any non-2xx HTTP response into an HttpException and returns normally for 2xx. For a 503 it
 * reads the HTML page and uses the text between its title tags and its body tags as the message;
 * any other status, or a 503 page it cannot parse, gets the status line instead.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.internal.http.HttpException;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class HttpResponseChecker {
    public static void checkResponse(HttpResponse response) throws HttpException {
        int statusCode = response.getStatusLine().getStatusCode();
        // 200 through 299 pass; for example 204 returns normally, while 301 or 404 both throw.
        if (statusCode < 200 || statusCode >= 300) {
            if (statusCode == 503) {
                HttpEntity entity = response.getEntity();

                try {
                    // The whole entity is read as UTF-8 text, which consumes the response body.
                    String content = EntityUtils.toString(entity, "UTF-8");
                    String title = content.substring(content.indexOf("<title>") +
                            "<title>".length(), content.indexOf("</title>")).trim();
                    String body = content.substring(content.indexOf("<body>") +
                            "<body>".length(), content.indexOf("</body>")).trim();
                    // Thrown from inside the try. Only an IOException or missing title/body tags
                    // reach the generic status-line exception below.
                    throw new HttpException(statusCode, title, body);
                } catch (IOException | StringIndexOutOfBoundsException e) {
                    // Fall back to the status line below.
                }
            }

            String reasonPhrase = response.getStatusLine().getReasonPhrase();
            // For example, a 404 with reason "Not Found" yields HttpException(404, "HTTP 404",
            // "Not Found").
            throw new HttpException(statusCode, "HTTP " + statusCode, reasonPhrase);
        }
    }
}
