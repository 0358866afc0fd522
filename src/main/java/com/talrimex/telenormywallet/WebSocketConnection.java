/*
 * Interface for a web socket connection built on OkHttp's Request and WebSocketListener. It offers
 * text and binary sends, close, cancel and a queue size, and its Factory opens a connection for a
 * request and listener.
 */
package com.talrimex.telenormywallet;

import okio.ByteString;
import okhttp3.Request;
import okhttp3.WebSocketListener;

public interface WebSocketConnection {
    Request request();

    long queueSize();

    boolean send(String text);

    boolean send(ByteString bytes);

    /**
     * The reason may be null.
     */
    boolean close(int code, @MaybeNull String reason);

    void cancel();

    interface Factory {
        WebSocketConnection newWebSocket(Request request, WebSocketListener listener);
    }
}
