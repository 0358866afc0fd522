package com.melrebex.app.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.melrebex.app.RegisteredUser;
import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.thin.parking.model.InvoiceType;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingCategory;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingProcess;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingStatus;
import com.melrebex.sdk.core.engine.thin.parking.model.Vehicle;
import com.melrebex.sdk.core.impl.AppSdkImpl;
import com.melrebex.sdk.core.impl.MpinInputActivity;
import com.melrebex.stubs.ParkingArea;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.ParkingClient;
import com.talrimex.telenormywallet.ParkingInfoResponse;
import com.talrimex.telenormywallet.ParkingResult;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.StartParkingResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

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
    final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void registerWithACard() throws Exception {
        server = RegisteredUser.startServer();
        RegisteredUser.registerAndOpenMain(server);
        RegisteredUser.activeCard(server);
    }

    @After
    public void stop() {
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
        ParkingArea.Parking held = server.state().parking.parkings.get(0);
        assertEquals(held.cmnId, started.cmnId.asString());
        assertEquals("Started", held.status);
        assertEquals("ABC-123", held.licensePlate);

        ParkingInfoResponse info = RegisteredUser.offMain(() -> parking.getParkingDetails(started.cmnId));
        assertEquals(ParkingStatus.Started, info.details.parkingStatus());
        assertEquals("1051", info.details.zoneData().code());
        assertEquals("ABC-123", info.details.vehicle().licensePlate());

        ParkingProcess process = RegisteredUser.offMain(() -> parking.getReceipt(started.cmnId.asString())).process;
        ParkingResult ended = RegisteredUser.offMain(() -> parking.processParking(process));
        assertEquals(held.cmnId, ended.reference);
        assertEquals("Stopped", held.status);
        assertEquals("Manual", held.stopReason);

        // The stopped parking's process names what is due (its zone's minimum cost); paid with the MPIN.
        ParkingProcess stopped = RegisteredUser.offMain(() -> parking.getReceipt(started.cmnId.asString())).process;
        assertEquals(0, new BigDecimal("132").compareTo(stopped.getPaymentDetails().getAmount().mAmount));
        ParkingResult paid = payWithMpin(parking, stopped);
        assertFalse(paid.isCancelled());
        assertEquals(0, new BigDecimal("132").compareTo(held.paid));
        assertEquals(0, new BigDecimal("-132").compareTo(server.state().cards.values().iterator().next().balance));

        try {
            RegisteredUser.offMain(() -> parking.startParking("0000", car, ParkingCategory.Car, InvoiceType.None,
                    null, null, null));
            fail("a parking in an unknown zone was started");
        } catch (AppSdkException refused) {
            assertEquals(1, server.state().parking.parkings.size());
        }
    }

    /** Pays on a worker thread, entering the MPIN on the SDK's own MPIN screen when it asks. */
    ParkingResult payWithMpin(ParkingClient parking, ParkingProcess process) throws Exception {
        Future<ParkingResult> payment = worker.submit(() -> parking.processParkingAttempt(process, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent[] prompt = new Intent[1];
        RegisteredUser.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && MpinInputActivity.class.getName().equals(next.getComponent().getClassName())) {
                prompt[0] = next;
            }
            return prompt[0] != null;
        });
        ActivityController<MpinInputActivity> screen = Robolectric.buildActivity(MpinInputActivity.class, prompt[0]).setup();
        MpinInputActivity mpin = screen.get();
        RegisteredUser.waitFor(() -> mpin.callback != null);
        ((EditText) mpin.findViewById(R.id.editorMPin)).setText(RegisteredUser.MPIN);
        mpin.findViewById(R.id.buttonOk).performClick();
        screen.pause().stop().destroy();
        return payment.get(30, TimeUnit.SECONDS);
    }
}
