package com.melrebex.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the wallet's servers (mobile communication SOAP server and the services behind it:
 * MPIN server, payment gateway, UMG, parking gateway; JSON endpoints), for tests and the README's
 * start command. A plain JDK HTTP server on localhost that reads the requests the SDK writes and
 * answers in the form its parsers read, from the state kept in {@link StubState}.
 *
 * Operations live in one {@link StubArea} per area, listed in {@link #AREAS}.
 */
public final class WalletStubServer {

    /** Every area of operations; add a line for a new area. */
    static final StubArea[] AREAS = {
            new MobComArea(),
            new MsSrvArea(),
            new RegistrationArea(),
            new CardsArea(),
            new TicketingArea(),
            new PaymentsArea(),
            new EntityStoreArea(),
            new OperatorArea(),
    };

    public static final String SOAP_PATH = "/mobcom";
    public static final String JSON_PATH = "/json";

    private final HttpServer http;
    private final StubState state;
    private final StubRegistry registry = new StubRegistry();

    private WalletStubServer(int port) throws IOException {
        state = new StubState();
        for (StubArea area : AREAS) {
            area.register(registry, state);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(SOAP_PATH, this::handleSoap);
        http.createContext(JSON_PATH, this::handleJson);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        state.jsonUrl = jsonUrl();
    }

    /** Starts a server on a free localhost port. */
    public static WalletStubServer start() throws IOException {
        return new WalletStubServer(0);
    }

    public static WalletStubServer start(int port) throws IOException {
        return new WalletStubServer(port);
    }

    /** Starts a server on the localhost port the app's MobComEndpoint setting names. */
    public static WalletStubServer startFor(String mobComEndpoint) throws IOException {
        return new WalletStubServer(java.net.URI.create(mobComEndpoint).getPort());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The SOAP endpoint the SDK's MobComEndpoint setting points at. */
    public String mobComUrl() {
        return baseUrl() + SOAP_PATH;
    }

    /** Base of the JSON endpoints (TicketingJSONEndpoint and the like). */
    public String jsonUrl() {
        return baseUrl() + JSON_PATH;
    }

    public StubState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    private void handleSoap(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            Element request = firstElement(bodyOf(parse(readAll(exchange.getRequestBody()))));
            StubRegistry.SoapHandler handler = registry.soap(request.getLocalName());
            if (handler == null) {
                status = 500;
                reply = fault("No operation " + request.getLocalName());
            } else {
                String name = request.getLocalName();
                String responseName = name.endsWith("Request")
                        ? name.substring(0, name.length() - "Request".length()) + "Response" : name + "Response";
                Xml response = new Xml();
                synchronized (state) {
                    handler.handle(request, response);
                }
                reply = envelope("<" + responseName + " xmlns=\"" + StubState.SOAP_NS + "\">" + response + "</" + responseName + ">");
            }
        } catch (Exception e) {
            status = 500;
            reply = fault(String.valueOf(e));
        }
        send(exchange, status, "text/xml; charset=utf-8", reply);
    }

    private void handleJson(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(JSON_PATH.length());
        StubRegistry.JsonHandler handler = registry.json(path);
        if (handler == null) {
            send(exchange, 404, "application/json", "{\"error\":\"no operation " + path + "\"}");
            return;
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String reply;
        int status = 200;
        try {
            synchronized (state) {
                reply = handler.handle(exchange.getRequestMethod(), exchange.getRequestURI().getQuery(), body);
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"error\":\"" + String.valueOf(e).replace("\"", "'") + "\"}";
        }
        send(exchange, status, "application/json; charset=utf-8", reply);
    }

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    static String fault(String message) {
        return envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                + Xml.escape(message) + "</faultstring></soap:Fault>");
    }

    static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    static Element bodyOf(Document document) {
        Element envelope = document.getDocumentElement();
        for (Node n = envelope.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "Body".equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("No SOAP Body");
    }

    static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("Empty element " + parent.getLocalName());
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in until stopped: {@code java ... com.melrebex.stubs.WalletStubServer PORT}. */
    public static void main(String[] args) throws Exception {
        WalletStubServer server = start(Integer.parseInt(args[0]));
        System.out.println("Wallet server stand-in: MobComEndpoint=" + server.mobComUrl()
                + " JSON=" + server.jsonUrl());
    }
}
