package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrebex.app.actionlist.ActionItem;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.stubs.PaymentsArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A merchant payment started by scanning the merchant's QR code (QrPaymentService over UMG) is
 * fetched from the payment gateway (ProcessProviderModule over XmlResponseParsers'
 * ProcessListQuery, as CorePackage wires them) and then waits for the user in the action list.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class MerchantPaymentFromGatewayTest {

    CardEngineRig rig;
    ProcessProviderModule processes;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
        rig.server.state().payments.merchants.put("QR-SHOP-1",
                new PaymentsArea.Merchant("Till 1", new BigDecimal("12.50"), "EUR", "Order 42"));
        processes = new ProcessProviderModule(new ProcessContext(), rig.mpg, new ReentrantLock(), name -> null, event -> { });
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    List<ThinClientProcess> fetch() throws Exception {
        return rig.offMainThread(() -> processes.getProcessesFor(
                new ProcessFilter(Collections.singletonList(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS))));
    }

    @Test
    public void aPaymentStartedByQrIsFetchedAndWaitsInTheActionList() throws Exception {
        QrPaymentService qr = new QrPaymentService(rig.mobCom, new UmgConfigImpl.Builder().serviceId("Umg").build());
        SessionConfig started = rig.offMainThread(() -> qr.initiate(
                new NamedRequest.Builder().setName("trx-1").setLabel("QR-SHOP-1").setTag("T1").build(), null));

        List<ThinClientProcess> fetched = fetch();
        assertEquals(1, fetched.size());
        IntegratedMerchantProcess process = (IntegratedMerchantProcess) fetched.get(0);
        assertEquals(started.name, process.getId().asString());
        assertTrue(TransactionFormatter.isWaitingForWallet(process));
        assertEquals(new BigDecimal("12.50"), process.getTransferDetails().getAmount().mAmount);
        assertEquals("Till 1", process.getMerchantData().getTerminalName());

        ServiceLocator.register("ProcessProviderModule", processes);
        ServiceLocator.register("PaymentModule", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PaymentModule.class}, (proxy, method, args) -> Collections.emptyList()));
        ServiceLocator.register("CoreModule", new CoreModuleImpl(RuntimeEnvironment.getApplication(), new ReentrantLock(), event -> { }));
        List<ActionItem> items = new ActionListModule(RuntimeEnvironment.getApplication()).load();
        assertEquals(1, items.size());
        assertEquals(ActionItem.Type.MERCHANT_PROCESS, items.get(0).type);
    }

    @Test
    public void theHistoryHoldsThePaymentsOfTheAskedDates() throws Exception {
        QrPaymentService qr = new QrPaymentService(rig.mobCom, new UmgConfigImpl.Builder().serviceId("Umg").build());
        rig.offMainThread(() -> qr.initiate(
                new NamedRequest.Builder().setName("trx-1").setLabel("QR-SHOP-1").setTag("T1").build(), null));
        long day = 24L * 3600 * 1000;
        java.util.Date now = new java.util.Date();

        assertEquals(1, history(new java.util.Date(now.getTime() - day), new java.util.Date(now.getTime() + day)).size());
        assertEquals(0, history(new java.util.Date(now.getTime() - 3 * day), new java.util.Date(now.getTime() - 2 * day)).size());
    }

    List<ThinClientProcess> history(java.util.Date from, java.util.Date to) throws Exception {
        DateRangeFilter filter = new DateRangeFilter.Builder().setFromDate(from).setToDate(to)
                .setProcessTypes(Collections.singletonList(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS)).build();
        return rig.offMainThread(() -> rig.mpg.<ThinClientProcess>startThinClientRequest(filter, new ProcessHandlerRegistry(name -> null)).processes);
    }

    @Test
    public void aFinishedPaymentIsFetchedButNoLongerWaits() throws Exception {
        QrPaymentService qr = new QrPaymentService(rig.mobCom, new UmgConfigImpl.Builder().serviceId("Umg").build());
        rig.offMainThread(() -> qr.initiate(
                new NamedRequest.Builder().setName("trx-1").setLabel("QR-SHOP-1").setTag("T1").build(), null));
        PaymentsArea.Process onServer = rig.server.state().payments.processes.get(0);
        onServer.state = "Completed";
        onServer.result = 110;

        IntegratedMerchantProcess process = (IntegratedMerchantProcess) fetch().get(0);
        assertEquals(com.melrebex.app.transaction.TransactionStatus.FAIL_REJECT, TransactionFormatter.getTransactionStatus(process));
    }
}
