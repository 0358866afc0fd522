package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;

import com.j256.ormlite.dao.Dao;
import com.melrebex.app.actionlist.ActionItem;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The list of what waits for the user (ActionListModule, the landing's and the action list's
 * loader): payments waiting for approval from the core module's store, and integrated merchant
 * payments waiting for this wallet from the process provider.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class PaymentsWaitingForApprovalTest {
    private static final ConfigHolder NO_CARDS = new ConfigHolder() {
        @Override public com.melrebex.sdk.core.engine.payment.mpi.Mpi findMpi(String name) { return null; }

        @Override public SenderPaymentInstrument getActiveMpiRequest(int mpiId) { return null; }
    };


    /** A payment as the payment module hands it to the store ("PaymentData"). */
    static class StoredPayment extends ExtendedPayment {
        @SuppressWarnings({"rawtypes", "unchecked"})
        StoredPayment(String state, String operation) {
            super((ExtendedPaymentBuilder) new ExtendedPaymentBuilder().setState(state).setOperation(operation));
        }
    }

    CoreModuleImpl core;
    final Map<Integer, Object> payments = new HashMap<>();
    final List<ThinClientProcess> processes = new ArrayList<>();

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
                new Class<?>[]{PaymentModule.class}, (proxy, method, args) ->
                        method.getName().equals("listMpis") ? Collections.emptyList() : null));
        ServiceLocator.register("ProcessProviderModule", new ProcessProvider() {
            @Override
            public ThinClientProcess getProcess(CmnId id) {
                return null;
            }

            @Override
            public List<ThinClientProcess> getProcesses(ProcessFilter filter) {
                List<ThinClientProcess> found = new ArrayList<>();
                for (ThinClientProcess p : processes) {
                    if (filter.matches(p)) {
                        found.add(p);
                    }
                }
                return found;
            }

            @Override
            public ThinClientProcess getProcessFor(CmnId id) {
                return null;
            }

            @Override
            public List<ThinClientProcess> getProcessesFor(ProcessFilter filter) {
                return getProcesses(filter);
            }
        });
    }

    @After
    public void closeStore() {
        core.onSessionClosed(null);
        RuntimeEnvironment.getApplication().deleteDatabase(CoreModuleImpl.DATABASE_NAME);
    }

    int store(Object payment, boolean pending, boolean deleted) throws Exception {
        Dao<TransactionEntity, Integer> dao = core.database.getDao(TransactionEntity.class);
        TransactionEntity row = new TransactionEntity();
        row.type = "WebCheckout";
        row.status = "WaitingForYouToApprove";
        row.timestamp = new Date();
        row.pending = pending;
        row.deleted = deleted;
        dao.create(row);
        payments.put(row.id, payment);
        return row.id;
    }

    List<String> load() throws Exception {
        List<String> items = new ArrayList<>();
        for (ActionItem item : new ActionListModule(RuntimeEnvironment.getApplication()).load()) {
            Object id = item.data instanceof PaymentTransaction ? ((PaymentTransaction) item.data).id
                    : ((ThinClientProcess) item.data).getId().asString();
            items.add(item.type + " " + id);
        }
        return items;
    }

    @Test
    public void paymentsAndMerchantPaymentsWaitingForTheUserAreListed() throws Exception {
        int waiting = store(new StoredPayment(BasicPayment.STATE_WAITING_APPROVAL, null), false, false);
        processes.add(new IntegratedMerchantProcessParser(new ProcessXmlParser(), NO_CARDS).parse(
                IntegratedMerchantProcessParserTest.process("WaitingForYouToApprove", null, IntegratedMerchantProcessParserTest.MERCHANT)));

        List<String> expected = new ArrayList<>();
        expected.add("PENDING_TRANSACTION " + waiting);
        expected.add("MERCHANT_PROCESS 7f3c");
        assertEquals(expected, load());
    }

    @Test
    public void anApprovalOnItsWayOrAFinishedPaymentIsNotListedAgain() throws Exception {
        store(new StoredPayment(BasicPayment.STATE_WAITING_APPROVAL, BasicPayment.OP_APPROVAL_SENDING), false, false);
        store(new StoredPayment(BasicPayment.STATE_FINISHED, null), false, false);
        processes.add(new IntegratedMerchantProcessParser(new ProcessXmlParser(), NO_CARDS).parse(
                IntegratedMerchantProcessParserTest.process("Completed", "0", IntegratedMerchantProcessParserTest.MERCHANT)));

        assertEquals(Collections.emptyList(), load());
    }

    @Test
    public void aDeletedPaymentIsHiddenAndAnUnseenResultNeedsAttention() throws Exception {
        store(new StoredPayment(BasicPayment.STATE_WAITING_APPROVAL, null), false, true);
        int unseen = store(new StoredPayment(BasicPayment.STATE_FINISHED, null), true, false);

        assertEquals(Collections.singletonList("ATTENTION_TRANSACTION " + unseen), load());
    }
}
