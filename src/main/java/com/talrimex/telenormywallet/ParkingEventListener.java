package com.talrimex.telenormywallet;

/**
 * Receives the parking gateway's inbound messages (ParkingMessageDispatcher), each with the
 * client reference it came with.
 */
public interface ParkingEventListener {
    /**
     * clientRef is the correlation id the message arrived with from MobCom, passed through
     * ParkingServiceImpl and the dispatcher unchanged.
     */
    void onParkingStartNotif(ParkingStartNotification msg, String clientRef) throws Exception;

    void onParkingStopNotif(ParkingStopNotif msg, String clientRef) throws Exception;

    void onParkingRemainder(ParkingRemainder msg, String clientRef) throws Exception;

    void onTollBuyerNotif(TollBuyerNotif msg, String clientRef) throws Exception;

    void onTollReminderNotif(TollReminderNotif msg, String clientRef) throws Exception;
}
