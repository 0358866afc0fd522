package com.talrimex.telenormywallet;

/**
 * The parking gateway's inbound messages (start/stop notifications, reminders, toll notices):
 * whoever sets a listener receives them.
 */
public interface ParkingService {
    /**
     * ParkingServiceImpl passes the listener straight to its message dispatcher.
     */
    void setListener(ParkingEventListener listener);
}
