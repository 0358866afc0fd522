package com.melrebex.stubs;

import org.w3c.dom.Element;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the areas of the wallet server stand-in put their operations: SOAP bodies by request
 * element name, calls routed through CallFromMobile by service id and action, JSON by path.
 * Handlers run one at a time, holding the state's lock.
 */
public final class StubRegistry {

    /** Answers one SOAP request element; writes the children of the response element. */
    public interface SoapHandler {
        void handle(Element request, Xml response) throws Exception;
    }

    /** Answers one CallFromMobile message: the msgBody element in, the result in {@link ServiceReply}. */
    public interface ServiceHandler {
        ServiceReply handle(StubState.App app, Element msgBody) throws Exception;
    }

    /** Answers one JSON request with a JSON document. */
    public interface JsonHandler {
        String handle(String method, String query, String body) throws Exception;
    }

    /** What a service call gives back: the MobCom rc and the respMsgBody children (when rc is 0). */
    public static final class ServiceReply {
        public final int rc;
        public final String body;

        public ServiceReply(int rc, String body) {
            this.rc = rc;
            this.body = body;
        }
    }

    private final Map<String, SoapHandler> soap = new HashMap<>();
    private final Map<String, ServiceHandler> services = new HashMap<>();
    private final Map<String, JsonHandler> json = new HashMap<>();

    public void soap(String requestElement, SoapHandler handler) {
        soap.put(requestElement, handler);
    }

    /** serviceId is the value the SDK's settings give (e.g. MsSrvServiceId), see StubState. */
    public void service(String serviceId, String action, ServiceHandler handler) {
        services.put(serviceId + "/" + action, handler);
    }

    public void json(String path, JsonHandler handler) {
        json.put(path, handler);
    }

    SoapHandler soap(String requestElement) {
        return soap.get(requestElement);
    }

    ServiceHandler service(String serviceId, String action) {
        return services.get(serviceId + "/" + action);
    }

    JsonHandler json(String path) {
        return json.get(path);
    }
}
