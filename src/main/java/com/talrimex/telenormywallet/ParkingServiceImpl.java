package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

/**
 * Takes the parking gateway's messages from MobCom (registered under the gateway's service id)
 * and hands them to ParkingMessageDispatcher, which parses them for the listener.
 */
public class ParkingServiceImpl implements ParkingService, RegistrationCallback {
    public final ParkingConfig config;
    /**
     * Each service owns its dispatcher, and with it the one listener set through setListener.
     */
    public final ParkingMessageDispatcher dispatcher = new ParkingMessageDispatcher();

    public ParkingServiceImpl(MobComService engine, ParkingConfig config) {
        this.config = config;
        // Registration happens in the constructor, so messages may reach the dispatcher before any
        // listener is set. The service id is read only once, here.
        engine.registerCallback(config.getServiceId(), this);
    }

    @Override
    public void setListener(ParkingEventListener listener) {
        dispatcher.setListener(listener);
    }

    @Override
    public void onMessage(Element message, String correlationId) throws Exception {
        dispatcher.dispatchMessage(message, correlationId);
    }
}
