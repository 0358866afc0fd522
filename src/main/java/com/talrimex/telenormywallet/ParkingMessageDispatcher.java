/*
 * Routes an inbound XML element to a listener. dispatchMessage reads the type attribute of the
 * element's parkingGwPostMsg child, picks the matching parser from ParkingMessageParsers, and
 * passes the parsed message with the client reference to the matching listener callback. The
 * listener is held in an AtomicReference, so setListener must be called before any dispatch.
 * Replacing the listener later affects only the dispatches that follow.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;

import java.util.concurrent.atomic.AtomicReference;

import org.w3c.dom.Element;

public class ParkingMessageDispatcher {
	public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

	// The listener that receives the dispatched messages.
	public final AtomicReference<ParkingEventListener> listener = new AtomicReference<ParkingEventListener>(null);

	/**
	 * Constructs a new parking message dispatcher.
	 */
	public ParkingMessageDispatcher() {}

	/**
	 * Reads the reference once, so the null check and the returned value refer to the same
	 * listener even if setListener runs concurrently.
	 */
	public final ParkingEventListener getListener() {
		final ParkingEventListener l = listener.get();
		if (l==null)
			throw new IllegalStateException("No listener");
		return l;
	}

	/**
	 * Sets the listener, replacing any previously set one.
	 *
	 * @param listener The listener
	 */
	public void setListener(ParkingEventListener listener) {
		this.listener.set(listener);
	}

	/**
	 * Dispatch the message as parking message.
	 * @throws Exception if an error occurs
	 */
	public void dispatchMessage(Element childNode, String clientRef) throws Exception {
		Preconditions3.checkNotNull(childNode);

		Element postMsg = xmlHelper.getChildElement(childNode, "parkingGwPostMsg");
		String type = xmlHelper.getAttribute(postMsg, "type");
		// Each comparison puts the constant first, so a null type skips every branch and reaches
		// the unknown-message exception instead of throwing NullPointerException.
		if ("PostParkingStartNotif".equals(type)) {
			ParkingStartNotification msg = new ParkingMessageParsers.ParkingStartNotifParser().parse(postMsg);
			getListener().onParkingStartNotif(msg, clientRef);
		} else if ("PostParkingStopNotif".equals(type)) {
			ParkingStopNotif msg = new ParkingMessageParsers.ParkingStopNotifParser().parse(postMsg);
			getListener().onParkingStopNotif(msg, clientRef);
		} else if ("PostParkingRemainder".equals(type)) {
			ParkingRemainder msg = new ParkingMessageParsers.ParkingRemainderParser().parse(postMsg);
			getListener().onParkingRemainder(msg, clientRef);
		} else if ("PostTollBuyerNotif".equals(type)) {
			TollBuyerNotif msg = new ParkingMessageParsers.TollBuyerNotifParser().parse(postMsg);
			getListener().onTollBuyerNotif(msg, clientRef);
		} else if ("PostTollReminderNotif".equals(type)) {
			TollReminderNotif msg = new ParkingMessageParsers.TollReminderNotifParser().parse(postMsg);
			getListener().onTollReminderNotif(msg, clientRef);
		} else {
			// Any type other than the five handled ones is rejected here without calling the
			// listener.
			throw new XmlException("Unknown inbound message: " + type);
		}
	}
}
