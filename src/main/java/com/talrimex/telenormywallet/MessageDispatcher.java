/*
 * Routes incoming messages by sender id. Callers register RegistrationCallbacks per sender, and
 * dispatch passes the message content and correlation id to each of that sender's callbacks in
 * registration order. The lists are copy-on-write, so a dispatch in progress iterates a snapshot
 * even if callbacks are removed meanwhile.
 */
package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each MobCom message to the callbacks registered under its sender (service id).
 */
public class MessageDispatcher {
    public static final Logger LOG = Logger.getLogger("MessageDispatcher");

    public final Map<String, List<RegistrationCallback>> callbacks = new ConcurrentHashMap<>();

    public void addCallback(String senderId, RegistrationCallback callback) {
        List<RegistrationCallback> list = callbacks.get(senderId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            callbacks.put(senderId, list);
        }
        // Adding the same callback twice registers it twice, so it then runs twice per message.
        list.add(callback);
    }

    public void removeCallback(String senderId, RegistrationCallback callback) {
        List<RegistrationCallback> list = callbacks.get(senderId);
        if (list != null) {
            // The list stays in the map after its last callback is removed; dispatch treats an
            // empty list the same as a missing one.
            list.remove(callback);
        }
    }

    public void dispatch(Element content, String messageId, String senderId, String correlationId) throws Exception {
        List<RegistrationCallback> list = callbacks.get(senderId);
        if (list == null || list.isEmpty()) {
            LOG.warn("No callback for message " + messageId + " from " + senderId);
            return;
        }
        for (RegistrationCallback callback : list) {
            // A callback that throws ends the loop: later callbacks miss that message and the
            // exception reaches the caller.
            callback.onMessage(content, correlationId);
        }
    }
}
