/*
 * Base class for observing each stage of an OkHttp call, from DNS lookup and connecting through
 * request and response transfer to the call's end or failure. Every hook has an empty body, so a
 * subclass overrides only the events it needs, and NONE ignores all of them. factory wraps one
 * listener in a factory that returns that same instance for every call, so any state the listener
 * keeps is shared across calls.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Listener for call events. Every callback does nothing unless overridden.
 */
public abstract class ConnectionEventListener {
  /** A no-op event listener. */
  public static final ConnectionEventListener NONE = new ConnectionEventListener() {};

  /**
   * Factory for event listeners.
   */
  public interface ConnectionEventListenerFactory {
    ConnectionEventListener create(Call call);
  }

  /** Returns a factory that hands out {@code listener} for every call. */
  public static ConnectionEventListenerFactory factory(final ConnectionEventListener listener) {
    // Each listener the factory creates comes from wrap, which returns the given listener
    // unchanged.
    return call -> wrap(listener, call);
  }
  /**
   * The call argument is not used; the same listener object is returned for every call.
   */
  public static ConnectionEventListener wrap(final ConnectionEventListener listener, Call call) {
    return listener;
  }

  public void dnsStart(Call call, String domainName) {
  }

  public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
  }

  public void connectStart(
          Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
  }

  public void secureConnectStart(Call call) {
  }

  /**
   * The handshake parameter is marked as possibly null, so an override must check it before use.
   */
  public void secureConnectEnd(Call call, @MaybeNull Handshake handshake) {
  }

  public void connectEnd(
          Call call,
          InetSocketAddress inetSocketAddress,
          Proxy proxy,
          @MaybeNull Protocol protocol) {
  }

  /**
   * Receives the IOException along with the address and proxy that were tried; the protocol may be
   * null here too.
   */
  public void connectFailed(
          Call call,
          InetSocketAddress inetSocketAddress,
          Proxy proxy,
          @MaybeNull Protocol protocol,
          IOException ioe) {
  }

  public void connectionAcquired(Call call, Connection connection) {
  }

  public void connectionReleased(Call call, Connection connection) {
  }

  public void requestHeadersStart(Call call) {
  }

  public void requestHeadersEnd(Call call, Request request) {
  }

  public void requestBodyStart(Call call) {
  }

  public void requestBodyEnd(Call call, long byteCount) {
  }

  public void requestFailed(Call call, IOException ioe) {
  }

  public void responseHeadersEnd(Call call, Response response) {
  }

  public void responseHeadersStart(Call call) {
  }

  public void responseBodyStart(Call call) {
  }

  public void responseBodyEnd(Call call, long byteCount) {
  }

  public void responseFailed(Call call, IOException ioe) {
  }

  public void callStart(Call call) {
  }

  public void callEnd(Call call) {
  }

  public void callFailed(Call call, IOException ioe) {
  }

}
