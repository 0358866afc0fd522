package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.j256.ormlite.dao.Dao;
import com.melrebex.app.mpi.CardType;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A payment waiting for approval, opened from the list (TransactionDetailLoader): it comes with the
 * wallet's activated bank cards it may be paid with — the ones the payment names, or all of them
 * (the cards of the logged-in user of the app Robolectric started, added through its payment module).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailCardsTest {

    /**
     * A payment waiting for approval whose item ids are the mpi ids it names. The cast bridges the
     * builder's generic type.
     */
    static class StoredPayment extends ExtendedPayment {
        @SuppressWarnings({"rawtypes", "unchecked"})
        StoredPayment(List<Integer> mpiIds) {
            super((ExtendedPaymentBuilder) new ExtendedPaymentBuilder().setItemIds(mpiIds)
                    .setState(BasicPayment.STATE_WAITING_APPROVAL));
        }
    }

    CardEngineRig rig;
    CoreModuleImpl core;
    final Map<Integer, Object> payments = new HashMap<>();
    int activated;
    int waitingForCode;

    @Before
    public void logInWithTwoCards() throws Exception {
        rig = new CardEngineRig();
        core = ServiceLocator.get("CoreModule");
        // No code of the first commit stores an arriving payment: the rows below stand for them,
        // with their payment handed to the store as the payment module hands it.
        core.enrichers.add((id, timestamp, data) -> {
            // Data is added only to rows this test stored, and other rows pass through unchanged.
            if (payments.containsKey(id)) {
                data.put("PaymentData", payments.get(id));
            }
        });
        // Two cards, of which only the first gets activated. The second stays waiting for its
        // code.
        activated = addCard(rig, "first card", BankCardFlowsTest.AMEX);
        waitingForCode = addCard(rig, "second card", "371449635398431");
        activate(rig, activated);
    }

    /** A card added through the app's payment module, installed and waiting for its activation code. */
    static int addCard(CardEngineRig rig, String name, String number) throws Exception {
        BankCardForm form = new BankCardForm.Builder()
                .setName(name).setCardNumber(number).setExpiryDate("3012").setCvc("123")
                .setCardHolderName("TEST HOLDER").setCardType(CardType.fromCardNumber(number).serialize()).build();
        int id = rig.offMainThread(() -> rig.payments.createPayment(form, CardEngineRig.MPIN, null, null));
        rig.sync(); // install
        rig.sync(); // waiting for the activation code
        return id;
    }

    /** Activates the card with the code the bank sent. */
    static void activate(CardEngineRig rig, int id) throws Exception {
        // The code is read from the server's copy of the card, which exists only after the two
        // syncs in addCard.
        String code = rig.serverCard(id).activationCode;
        rig.offMainThread(() -> {
            rig.payments.updateMpi(id, code, CardEngineRig.MPIN);
            return null;
        });
        // The activation takes effect only after this sync.
        rig.sync();
    }

    @After
    public void stop() {
        rig.stop();
    }

    int store(String type, Object payment) throws Exception {
        Dao<TransactionEntity, Integer> dao = core.database.getDao(TransactionEntity.class);
        TransactionEntity row = new TransactionEntity();
        row.type = type;
        row.status = "WaitingForYouToApprove";
        row.timestamp = new Date();
        dao.create(row);
        // The map entry is keyed by row.id, which dao.create has just assigned, so this must come
        // after create.
        payments.put(row.id, payment);
        return row.id;
    }

    List<Integer> offered(int transactionId) throws Exception {
        List<Integer> numbers = new ArrayList<>();
        for (Mpi m : new TransactionDetailLoader(RuntimeEnvironment.getApplication(), transactionId).load().bankCards) {
            numbers.add(m.mpiNumber);
        }
        return numbers;
    }

    @Test
    public void aPaymentNamingNoCardOffersEveryActivatedCard() throws Exception {
        // An empty id list offers every activated card, which here is only the first.
        assertEquals(Arrays.asList(activated), offered(store("WebCheckout", new StoredPayment(new ArrayList<>()))));
    }

    @Test
    public void aPaymentNamingCardsOffersOnlyThoseThatAreActivated() throws Exception {
        // Naming both cards still offers only the activated one.
        assertEquals(Arrays.asList(activated), offered(store("WebCheckout", new StoredPayment(Arrays.asList(waitingForCode, activated)))));
    }

    @Test
    public void aTopUpOffersNoCards() throws Exception {
        int id = store("TelenorTopup", new StoredPayment(new ArrayList<>()));
        // A top-up gets null, not an empty list.
        assertNull(new TransactionDetailLoader(RuntimeEnvironment.getApplication(), id).load().bankCards);
    }
}
