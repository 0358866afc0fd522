/*
 * Registers SOAP handlers that read and change one shared StubState. RegistrationRequest checks
 * only the version, then creates or updates the app for its appId, replaces its service list and
 * stores a new session key. Every other handler first calls session, which checks the version,
 * appId and sessionKey in that order, writes the first failing rc and gives null, so the handler
 * returns at once. CallFromMobileRequest passes msgBody to the handler registered for its
 * serviceId and action, and adds that handler's body only when its rc is RC_OK.
 */
package com.melrebex.stubs;

import org.w3c.dom.Element;

import java.time.Instant;
import java.util.Iterator;

/**
 * Wallet server stand-in, MobCom area: the SOAP operations of WalletSoapOperations (registration
 * and its session key, app info and version check, push address, message list for sync) and
 * CallFromMobile, which hands msgBody to the service registered for its serviceId and action.
 */
public final class MobComArea implements StubArea {

    @Override
    public void register(StubRegistry registry, StubState state) {
        registry.soap("RegistrationRequest", (request, response) -> {
            if (!versionSupported(state, request, response)) {
                return;
            }
            String appId = Xml.text(request, "appId");
            StubState.App app = state.apps.get(appId);
            if (app == null) {
                app = new StubState.App(appId);
                state.apps.put(appId, app);
            }
            app.appKey = Xml.text(request, "appKey");
            app.notificationTypeId = Xml.text(request, "notificationTypeId");
            app.notificationAddress = Xml.text(request, "notificationAddress");
            String appType = Xml.text(request, "applicationTypeId");
            app.appTypeId = appType == null || appType.isEmpty() ? 0 : Integer.parseInt(appType);
            app.services.clear();
            Element services = Xml.child(request, "services");
            if (services != null) {
                for (Element service : Xml.children(services, "serviceId")) {
                    app.services.add(service.getTextContent().trim());
                }
            }
            if (Xml.text(request, "msisdn") != null) {
                app.msisdn = Xml.text(request, "msisdn");
            }
            app.sessionKey = state.newSessionKey();
            response.add("rc", StubState.RC_OK).add("sessionKey", app.sessionKey);
        });

        registry.soap("GetAppInfoRequest", (request, response) -> {
            StubState.App app = session(state, request, response);
            if (app == null) {
                // The parser reads all three fields whatever the rc.
                response.add("msisdn", "").add("appTypeId", 0);
                return;
            }
            response.add("rc", StubState.RC_OK)
                    .add("msisdn", app.msisdn == null ? "" : app.msisdn)
                    .add("appTypeId", app.appTypeId);
        });

        registry.soap("UpdAppNotifAddrRequest", (request, response) -> {
            StubState.App app = session(state, request, response);
            if (app == null) {
                return;
            }
            app.notificationAddress = Xml.text(request, "notificationAddress");
            app.notificationTypeId = Xml.text(request, "notificationTypeId");
            response.add("rc", StubState.RC_OK);
        });

        registry.soap("ListMsgsRequest", (request, response) -> {
            StubState.App app = session(state, request, response);
            if (app == null) {
                return;
            }
            state.messageListings++;
            response.add("rc", StubState.RC_OK);
            for (StubState.Message message : app.messages) {
                response.open("message")
                        .add("messageId", message.messageId)
                        .add("serviceId", message.serviceId)
                        .add("created", Instant.ofEpochMilli(message.created).toString())
                        .close("message");
            }
        });

        registry.soap("GetMsgRequest", (request, response) -> {
            StubState.App app = session(state, request, response);
            if (app == null) {
                return;
            }
            StubState.Message message = find(app, Xml.text(request, "messageId"));
            if (message == null) {
                response.add("rc", StubState.RC_NO_MESSAGE);
                return;
            }
            response.add("rc", StubState.RC_OK)
                    .add("serviceId", message.serviceId)
                    .open("msgBody").raw(message.body).close("msgBody");
            if (message.correlationId != null) {
                response.add("correlationId", message.correlationId);
            }
        });

        registry.soap("DeleteMsgRequest", (request, response) -> {
            StubState.App app = session(state, request, response);
            if (app == null) {
                return;
            }
            StubState.Message message = find(app, Xml.text(request, "messageId"));
            if (message == null) {
                response.add("rc", StubState.RC_NO_MESSAGE);
                return;
            }
            app.messages.remove(message);
            response.add("rc", StubState.RC_OK);
        });

        registry.soap("CallFromMobileRequest", (request, response) -> {
            StubState.App app = session(state, request, response);
            if (app == null) {
                return;
            }
            StubRegistry.ServiceHandler handler = registry.service(Xml.text(request, "serviceId"), Xml.text(request, "action"));
            if (handler == null) {
                response.add("rc", StubState.RC_NO_SERVICE);
                return;
            }
            StubRegistry.ServiceReply reply = handler.handle(app, Xml.child(request, "msgBody"));
            response.add("rc", reply.rc);
            if (reply.rc == StubState.RC_OK) {
                response.open("respMsgBody").raw(reply.body).close("respMsgBody");
            }
        });
    }

    /** Writes the rc and gives false when the client's version is older than the served one. */
    static boolean versionSupported(StubState state, Element request, Xml response) {
        String version = Xml.text(request, "version");
        if (version == null || StubState.compareVersions(version, state.minVersion) < 0) {
            response.add("rc", StubState.RC_UNSUPPORTED_VERSION);
            return false;
        }
        return true;
    }

    /** The app whose appId and sessionKey the request carries, or null after writing the error rc. */
    static StubState.App session(StubState state, Element request, Xml response) {
        if (!versionSupported(state, request, response)) {
            return null;
        }
        StubState.App app = state.apps.get(Xml.text(request, "appId"));
        if (app == null) {
            response.add("rc", StubState.RC_UNKNOWN_APP);
            return null;
        }
        if (app.sessionKey == null || !app.sessionKey.equals(Xml.text(request, "sessionKey"))) {
            response.add("rc", StubState.RC_SESSION_KEY);
            return null;
        }
        return app;
    }

    static StubState.Message find(StubState.App app, String messageId) {
        for (Iterator<StubState.Message> it = app.messages.iterator(); it.hasNext(); ) {
            StubState.Message message = it.next();
            if (message.messageId.equals(messageId)) {
                return message;
            }
        }
        return null;
    }
}
