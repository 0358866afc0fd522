package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.melrebex.sdk.core.impl.Config;
import com.melrebex.sdk.core.service.umg.UmgServiceException;
import com.melrebex.stubs.PaymentsArea;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.WalletStubServer;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paying a merchant by its QR code (QrPaymentService over MobCom, as CorePackage builds it with the
 * UMG service id) against the wallet server stand-in: a known code starts an integrated merchant
 * payment waiting for this wallet's approval; the server's refusals surface with their codes.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class QrMerchantPaymentTest {

    private WalletStubServer server;
    private QrPaymentService qr;
    private String appId;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final SettingsStore settings = Config.loadConfig(app, Config.Environment.DEVELOPMENT).createSettings();
        // A free port: the development setting's port may be taken by another run on this machine.
        server = WalletStubServer.start();
        ProcessingInfo clientConfig = new ClientConfigImpl.Builder()
                .language("en")
                .senderId(settings.getString("SenderId"))
                .sessionKeyTimeoutMillis(settings.getLong("SessionKeyTimeoutMillis"))
                .userAgent("melrebex.platform=android")
                .notificationTypeId(settings.getString("NotificationTypeId"))
                .applicationTypeId(settings.getLong("ApplicationTypeId"))
                .build();
        MobComClient http = new MobComClient(new MobComEndpoint() {
            @Override
            public String getValue() {
                return server.mobComUrl();
            }
        }, new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis")));
        MobComServiceImpl mobCom = new MobComServiceImpl(new DeviceInfoImpl(), new FilePersistence(app), clientConfig, http, null,
                new PushClientStandIn(), app);
        appId = offMainThread(() -> mobCom.sendRegistration("1", "22001", "fcm", Arrays.asList("MsSrv", "Mpg", "Umg"),
                "381601234567", null, null, null));
        qr = new QrPaymentService(mobCom, new UmgConfigImpl.Builder().serviceId(settings.getString("UmgServiceId")).build());
        server.state().payments.merchants.put("QR-SHOP-1",
                new PaymentsArea.Merchant("Till 1", new BigDecimal("12.50"), "EUR", "Order 42"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The SDK's calls block on HTTP, which HttpClientWrapper refuses on the main thread. */
    private static <T> T offMainThread(Callable<T> callable) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(callable).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        } finally {
            worker.shutdown();
        }
    }

    private SessionConfig pay(String appTrxId, String qrString) throws Exception {
        NamedRequest request = new NamedRequest.Builder().setName(appTrxId).setLabel(qrString).setTag("T1").build();
        return offMainThread(() -> qr.initiate(request, null));
    }

    @Test
    public void aKnownMerchantCodeStartsAPaymentWaitingForApproval() throws Exception {
        SessionConfig started = pay("trx-1", "QR-SHOP-1");

        assertEquals(0, started.result);
        List<PaymentsArea.Process> processes = server.state().payments.of(appId);
        assertEquals(1, processes.size());
        PaymentsArea.Process process = processes.get(0);
        assertEquals(process.cmnId, started.name);
        assertEquals("WaitingForYouToApprove", process.state);
        assertEquals(new BigDecimal("12.50"), process.merchant.amount);
        assertEquals("Till 1", process.merchant.terminalName);
    }

    @Test
    public void anUnknownCodeIsRefusedWithTheServersResult() throws Exception {
        try {
            pay("trx-1", "QR-NOBODY");
            fail();
        } catch (UmgServiceException expected) {
            assertEquals(PaymentsArea.RC_UNKNOWN_QR, expected.mResultCode);
        }
        assertEquals(0, server.state().payments.of(appId).size());
    }

    @Test
    public void theSameTransactionIdStartsNoSecondPayment() throws Exception {
        pay("trx-1", "QR-SHOP-1");
        try {
            pay("trx-1", "QR-SHOP-1");
            fail();
        } catch (UmgServiceException expected) {
            assertEquals(PaymentsArea.RC_DUPLICATE, expected.mResultCode);
        }
        assertEquals(1, server.state().payments.of(appId).size());
    }
}
