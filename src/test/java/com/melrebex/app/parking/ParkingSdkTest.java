package com.melrebex.app.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;


import com.melrebex.app.RegisteredUser;
import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.thin.parking.model.InvoiceType;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingCategory;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingProcess;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingStatus;
import com.melrebex.sdk.core.engine.thin.parking.model.Vehicle;
import com.melrebex.sdk.core.impl.AppSdkImpl;
import com.melrebex.stubs.ParkingArea;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.GeoPoint;
import com.talrimex.telenormywallet.ParkingClient;
import com.talrimex.telenormywallet.ParkingInfoResponse;
import com.talrimex.telenormywallet.ParkingResult;
import com.talrimex.telenormywallet.ProcessStatusResponse;
import com.talrimex.telenormywallet.StartParkingResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Parking through the SDK's wrapper (ParkingClient over the started app's AppSdkImpl, whose
 * ParkingService finds the parking module CorePackage registers): a user registered on the real
 * screens, with an active card, parks a vehicle in a zone, reads the parking, ends it and pays it
 * with the MPIN entered on the SDK's MPIN screen; the server stand-in (ParkingArea) holds the
 * parking started, then stopped and paid from the card. A zone the gateway doesn't know is refused
 * as an SDK error.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingSdkTest {

    WalletStubServer server;
    /**
     * Runs the payment for RegisteredUser.withMpin while the MPIN is entered on the SDK's screen.
     */
    final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void registerWithACard() throws Exception {
        server = RegisteredUser.startServer();
        RegisteredUser.registerAndOpenMain(server);
        RegisteredUser.addActivatedCard(server, "378282246310005");
    }

    @After
    public void stop() {
        // The worker goes first, so nothing of the payment is still calling the server while it
        // stops.
        worker.shutdownNow();
        server.stop();
    }

    @Test
    public void startReadEndAndPayAParking() throws Exception {
        ParkingClient parking = new ParkingClient(RuntimeEnvironment.getApplication(), AppSdkImpl.getInstance());
        Vehicle car = Vehicle.builder().licensePlate("ABC-123").countryCode("H").build();

        StartParkingResponse started = RegisteredUser.offMain(() -> parking.startParking("1051", car, ParkingCategory.Car,
                InvoiceType.None, null, null, null));
        assertEquals(0, started.resultCode);
        // The first parking the server holds; the end of the test checks it stays the only one.
        ParkingArea.Parking held = server.state().parking.parkings.get(0);
        assertEquals(held.cmnId, started.cmnId.asString());
        assertEquals("Started", held.status);
        assertEquals("ABC-123", held.licensePlate);
        // A point inside zone 1051, so the fetch must return the parking just started.
        GeoPoint inZone = new GeoPoint.Builder().setLatitude(47.4979).setLongitude(19.0511).build();
        ProcessStatusResponse here = RegisteredUser.offMain(() -> parking.fetchParkingSession(inZone));
        assertEquals("1051", here.activeParkings.get(0).zoneData().code());

        ParkingInfoResponse info = RegisteredUser.offMain(() -> parking.getParkingDetails(started.cmnId));
        assertEquals(ParkingStatus.Started, info.details.parkingStatus());
        assertEquals("1051", info.details.zoneData().code());
        assertEquals("ABC-123", info.details.vehicle().licensePlate());

        // The receipt is read before ending, as endParking takes its process.
        ParkingProcess process = RegisteredUser.offMain(() -> parking.getReceipt(started.cmnId.asString())).process;
        ParkingResult ended = RegisteredUser.offMain(() -> parking.endParking(process));
        assertEquals(held.cmnId, ended.reference);
        // held is the object the server keeps, so it shows the stop without being read again.
        assertEquals("Stopped", held.status);
        assertEquals("Manual", held.stopReason);

        // The stopped parking's process names what is due (its zone's minimum cost); paid with the MPIN.
        ParkingProcess stopped = RegisteredUser.offMain(() -> parking.getReceipt(started.cmnId.asString())).process;
        // compareTo, as BigDecimal.equals also compares scale and would tell 132 from 132.00.
        assertEquals(0, new BigDecimal("132").compareTo(stopped.getPaymentDetails().getAmount().mAmount));
        ParkingResult paid = RegisteredUser.withMpin(worker, () -> parking.processParkingAttempt(stopped, 0));
        assertFalse(paid.isCancelled());
        assertEquals(0, new BigDecimal("132").compareTo(held.paid));
        // The card's balance is -132 after the 132 paid.
        assertEquals(0, new BigDecimal("-132").compareTo(server.state().cards.values().iterator().next().balance));

        try {
            RegisteredUser.offMain(() -> parking.startParking("0000", car, ParkingCategory.Car, InvoiceType.None,
                    null, null, null));
            fail("a parking in an unknown zone was started");
        } catch (AppSdkException refused) {
            // Still one parking: the refused zone left nothing on the server.
            assertEquals(1, server.state().parking.parkings.size());
        }
    }
}
