package com.talrimex.telenormywallet;

import okhttp3.Protocol;

import java.net.Socket;
import okhttp3.Handshake;
import okhttp3.Route;

/**
 * A network connection exposing its socket, negotiated protocol, handshake and route.
 */
public interface Connection {
  /** Returns the route used by this connection. */
  Route getRoute();

  /** Returns the socket that this connection uses. */
  Socket getSocket();

  /** Returns the TLS handshake used to establish this connection. */
  Handshake getHandshake();

  /** Returns the protocol negotiated by this connection. */
  Protocol getProtocol();
}
