package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.melrebex.app.mpi.CardType;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;
import com.melrebex.sdk.core.engine.thin.bankcarddigitization.model.ClientData;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The NFC module CorePackage registers: starting a card's digitization through the CPC query
 * client against the wallet server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class NfcDigitalizationCommandsTest {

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
        // PaymentModuleImpl's ConfigHolder members, handed to the card engine as it hands them.
        ConfigHolder paymentModule = new ConfigHolder() {
            @Override public Mpi findMpi(String name) throws Exception { return rig.cards.findMpi(name); }
            @Override public SenderPaymentInstrument getActiveMpiRequest(int mpiId) throws Exception { return rig.cards.getActiveMpiRequest(mpiId); }
        };
        NfcCommands nfc = new NfcDigitalizationCommands(paymentModule,
                new QueryClient(new CpcMessageForwarder(rig.mpgConfig, rig.engine, rig.mobCom, rig.device)));

        CmnId cmnId = rig.offMainThread(() -> nfc.startDigitalization(
                new BankCardDigitizationRequest(id, new ClientData("client-1", "FCM", "push-1", null, null, null, null))));

        assertEquals(Collections.singletonList(cmnId.asString()), rig.serverCard(id).nfcDigitizations);
    }

    private int activatedCard() throws Exception {
        String number = BankCardFlowsTest.AMEX;
        PaymentRequest2 form = new PaymentRequest2.Builder()
                .setName("my card").setCurrency(number).setEmail("3012").setDescription("123")
                .setAddress("TEST HOLDER").setPhone(CardType.fromCardNumber(number).serialize()).build();
        ArrayList<Reference> references = new ArrayList<>();
        references.add(new Reference("CustomerEmail", "holder@example.com"));
        int id = rig.offMainThread(() -> rig.cards.registerMpi(form, CardEngineRig.MPIN, references));
        rig.sync(); // install: client code, confirmation
        rig.sync(); // registered, waiting for the activation code
        String code = rig.serverCard(id).activationCode;
        rig.offMainThread(() -> {
            rig.cards.activateMpi(id, code, CardEngineRig.MPIN);
            return null;
        });
        rig.sync();
        return id;
    }
}
