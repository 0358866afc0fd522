package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;


import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.thin.bankcarddigitization.model.ClientData;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The NFC module CorePackage registers: starting a card's digitization through the CPC query
 * client against the wallet server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcDigitalizationCommandsTest {

    /**
     * Created in setUp. tearDown stops it only if it was assigned.
     */
    private CardEngineRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
    }

    @After
    public void tearDown() {
        if (rig != null) {
            rig.stop();
        }
    }

    @Test
    public void startingADigitizationSendsTheCardAndReturnsTheProcessId() throws Exception {
        int id = activatedCard();
        // The card digitization commands the app registered.
        NfcCommands nfc = ServiceLocator.get(NfcModuleNames.NAME);

        // The call runs on a worker through the rig and takes the card's id plus client data,
        // leaving the last four fields null.
        CmnId cmnId = rig.offMainThread(() -> nfc.startDigitalization(
                new BankCardDigitizationRequest(id, new ClientData("client-1", "FCM", "push-1", null, null, null, null))));

        // The card's list of digitizations on the server must hold exactly one entry, equal to the
        // returned id as a string.
        assertEquals(Collections.singletonList(cmnId.asString()), rig.serverCard(id).nfcDigitizations);
    }

    private int activatedCard() throws Exception {
        return rig.user.addActivatedCard(BankCardFlowsTest.AMEX);
    }
}
