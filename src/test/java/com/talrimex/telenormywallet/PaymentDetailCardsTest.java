package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.j256.ormlite.dao.Dao;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.MpiFilter;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A payment waiting for approval, opened from the list (TransactionDetailLoader): it comes with the
 * wallet's activated bank cards it may be paid with — the ones the payment names, or all of them.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class PaymentDetailCardsTest {

    static class StoredPayment extends ExtendedPayment {
        @SuppressWarnings({"rawtypes", "unchecked"})
        StoredPayment(List<Integer> mpiIds) {
            super((ExtendedPaymentBuilder) new ExtendedPaymentBuilder().setItemIds(mpiIds)
                    .setState(BasicPayment.STATE_WAITING_APPROVAL));
        }
    }

    CoreModuleImpl core;
    final Map<Integer, Object> payments = new HashMap<>();
    final List<Mpi> cards = new ArrayList<>();

    static Mpi card(int number, String state) {
        return new Mpi.MpiBuilder().setType(Mpi.Type.BANK_CARD).setMpiNumber(number).setPiName(state).setActive(true).build();
    }

    @Before
    public void registerModules() throws Exception {
        core = new CoreModuleImpl(RuntimeEnvironment.getApplication(), new ReentrantLock(), event -> { });
        core.enrichers.add((id, timestamp, data) -> {
            if (payments.containsKey(id)) {
                data.put("PaymentData", payments.get(id));
            }
        });
        core.onSessionOpened(null);
        ServiceLocator.register("CoreModule", core);
        ServiceLocator.register("PaymentModule", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PaymentModule.class}, (proxy, method, args) -> {
                    if (method.getName().equals("listMpis")) {
                        List<Mpi> found = new ArrayList<>();
                        for (Mpi m : cards) {
                            if (((MpiFilter) args[0]).matches(m)) {
                                found.add(m);
                            }
                        }
                        return found;
                    }
                    if (method.getName().equals("getMpi")) {
                        for (Mpi m : cards) {
                            if (m.mpiNumber == (Integer) args[0]) {
                                return m;
                            }
                        }
                    }
                    return null;
                }));
        cards.add(card(1, "STATE_ACTIVATED"));
        cards.add(card(2, "STATE_WAITING_ACTIVATION"));
        cards.add(card(3, "STATE_ACTIVATED"));
    }

    @After
    public void closeStore() {
        core.onSessionClosed(null);
        RuntimeEnvironment.getApplication().deleteDatabase(CoreModuleImpl.DATABASE_NAME);
    }

    int store(String type, Object payment) throws Exception {
        Dao<TransactionEntity, Integer> dao = core.database.getDao(TransactionEntity.class);
        TransactionEntity row = new TransactionEntity();
        row.type = type;
        row.status = "WaitingForYouToApprove";
        row.timestamp = new Date();
        dao.create(row);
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
        assertEquals(Arrays.asList(1, 3), offered(store("WebCheckout", new StoredPayment(new ArrayList<>()))));
    }

    @Test
    public void aPaymentNamingCardsOffersOnlyThoseThatAreActivated() throws Exception {
        assertEquals(Arrays.asList(3), offered(store("WebCheckout", new StoredPayment(Arrays.asList(2, 3)))));
    }

    @Test
    public void aTopUpOffersNoCards() throws Exception {
        int id = store("TelenorTopup", new StoredPayment(new ArrayList<>()));
        assertNull(new TransactionDetailLoader(RuntimeEnvironment.getApplication(), id).load().bankCards);
    }
}
