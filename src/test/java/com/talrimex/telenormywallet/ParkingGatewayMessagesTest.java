/*
 * Feeds hand-written parking gateway XML into the registered ParkingServiceImpl and checks what
 * its listener receives. dispatcher() gets the service from the ServiceLocator and installs a
 * listener that stores start and stop notifications in two fields and fails the test on any
 * remainder or toll callback. message() wraps a type and a body in the msg and parkingGwPostMsg
 * elements passed to onMessage.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

import java.math.BigDecimal;

/**
 * The parking gateway's messages about a vehicle's parking (start and stop notifications) reach the
 * parking listener, through the parking service the app registers (CorePackage's ParkingModule,
 * taking MobCom's messages of the ParkingGw service id).
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingGatewayMessagesTest {

    /**
     * Null until the matching callback fires. JUnit builds a new test instance per test, so each
     * test starts with both fields null.
     */
    private ParkingStartNotification started;
    private ParkingStopNotif stopped;

    private ParkingServiceImpl dispatcher() {
        // The cast to ParkingServiceImpl is needed because setListener and onMessage are called on
        // the implementation.
        ParkingServiceImpl dispatcher = (ParkingServiceImpl) ServiceLocator.<ParkingModule>get(ParkingModuleNames.NAME).parkingService;
        dispatcher.setListener(new ParkingEventListener() {
            @Override public void onParkingStartNotif(ParkingStartNotification msg, String clientRef) { started = msg; }
            @Override public void onParkingStopNotif(ParkingStopNotif msg, String clientRef) { stopped = msg; }
            @Override public void onParkingRemainder(ParkingRemainder msg, String clientRef) { fail("remainder"); }
            @Override public void onTollBuyerNotif(TollBuyerNotif msg, String clientRef) { fail("toll"); }
            @Override public void onTollReminderNotif(TollReminderNotif msg, String clientRef) { fail("toll reminder"); }
        });
        return dispatcher;
    }

    private static Element message(String type, String body) throws Exception {
        // The type attribute selects which notification the service builds. The body is pasted in
        // unescaped, so callers must pass well-formed XML.
        return XmlElements.XmlHelper.parseDocumentString(
                "<msg><parkingGwPostMsg type=\"" + type + "\">" + body + "</parkingGwPostMsg></msg>").getDocumentElement();
    }

    @Test
    public void startAndStopOfAParkingReachTheListener() throws Exception {
        ParkingServiceImpl dispatcher = dispatcher();
        // A complete start notification, with its parkingStartedData block, must come out with the
        // parsed zone, plate and maximum parking time.
        dispatcher.onMessage(message("PostParkingStartNotif",
                "<result>0</result><zoneId>1012</zoneId><carLicensePlate>ABC123</carLicensePlate><parkingTrxId>P-1</parkingTrxId>"
                + "<city>Budapest</city><parkingStartedData><bankTrxId>B-1</bankTrxId><startTime>2026-12-13T10:00:00.000Z</startTime>"
                + "<expDate>2026-12-13T13:00:00.000Z</expDate><maxParkTimeMin>180</maxParkTimeMin><minParkTimeMin>15</minParkTimeMin>"
                + "<hourlyFee>450</hourlyFee></parkingStartedData>"), "ref-1");
        assertEquals("1012", started.zoneId);
        assertEquals("ABC123", started.carLicensePlate);
        // maxParkTimeMin must be parsed into an Integer, 180 here.
        assertEquals(Integer.valueOf(180), started.parkingStartedData.maxParkTimeMin);

        dispatcher.onMessage(message("PostParkingStopNotif",
                "<result>0</result><zoneId>1012</zoneId><carLicensePlate>ABC123</carLicensePlate><parkingTrxId>P-1</parkingTrxId>"
                + "<bankTrxId>B-1</bankTrxId><city>Budapest</city><hourlyFee>450</hourlyFee><sumAmount>675</sumAmount>"
                + "<startTime>2026-12-13T10:00:00.000Z</startTime><stopTime>2026-12-13T11:30:00.000Z</stopTime>"), "ref-1");
        assertEquals("P-1", stopped.parkingTrxId);
        // sumAmount is compared as a BigDecimal. Since equals also compares scale, 675 must parse
        // with scale 0 to match.
        assertEquals(new BigDecimal("675"), stopped.sumAmount);
    }

    @Test
    public void aSuccessfulStartWithoutItsPermitIsRejected() throws Exception {
        try {
            // A start with result 0 but no parkingStartedData is expected to throw
            // NullPointerException. The started field staying null shows the listener was never
            // called.
            dispatcher().onMessage(message("PostParkingStartNotif",
                    "<result>0</result><zoneId>1012</zoneId><carLicensePlate>ABC123</carLicensePlate><parkingTrxId>P-1</parkingTrxId>"
                    + "<city>Budapest</city>"), "ref-1");
            fail("a started parking without its permit data was accepted");
        } catch (NullPointerException expected) {
            assertNull(started);
        }
    }
}
