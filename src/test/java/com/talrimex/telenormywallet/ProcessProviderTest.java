package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.core.impl.AccountLockedInterceptor;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.sdk.core.impl.MsSrvServiceImpl;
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
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The "ProcessProviderModule" CorePackage registers, over the payment gateway client
 * (XmlResponseParsers) and ProcessHandlerRegistry's parsers, against the wallet server stand-in:
 * a merchant payment the user started by QR code comes back from the gateway as a process waiting
 * for this wallet, is then known locally, and its change is posted; a filter without its type
 * gives none.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ProcessProviderTest {

    private WalletStubServer server;
    private QrPaymentService qr;
    private ProcessProviderModule processes;
    private final List<LoaderEvent> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final SettingsStore settings = Config.loadConfig(app, Config.Environment.DEVELOPMENT).createSettings();
        // A free port, so tests running side by side don't meet; the client is pointed at it.
        server = WalletStubServer.start();
        DeviceInfoImpl device = new DeviceInfoImpl();
        MobComClient http = new MobComClient(new MobComEndpoint() {
            @Override
            public String getValue() {
                return server.mobComUrl();
            }
        }, new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis")));
        MobComServiceImpl mobCom = new MobComServiceImpl(device, new FilePersistence(app), new ClientConfigImpl.Builder()
                .language("en")
                .senderId(settings.getString("SenderId"))
                .sessionKeyTimeoutMillis(settings.getLong("SessionKeyTimeoutMillis"))
                .userAgent("melrebex.platform=android")
                .notificationTypeId(settings.getString("NotificationTypeId"))
                .applicationTypeId(settings.getLong("ApplicationTypeId"))
                .build(), http, null, new PushClientStandIn(), app);
        offMainThread(() -> mobCom.sendRegistration("1", "22001", "fcm", Arrays.asList("MsSrv", "Mpg", "Umg"),
                "381601234567", null, null, null));
        // As CorePackage wires them.
        AccountLockedInterceptor engine = new AccountLockedInterceptor(new MsSrvServiceImpl(mobCom, device, new MsSrvClientImpl.Builder()
                .serviceId(settings.getString("MsSrvServiceId"))
                .publicKey(key(device, settings, "MsSrv"))
                .signing(settings.getString("ApplicationTypeId"), settings.getString("SigningKeyToken", null))
                .build()));
        XmlResponseParsers mpg = new XmlResponseParsers(mobCom, engine, device, new MpgConfigImpl.Builder()
                .serviceId(settings.getString("MpgServiceId"))
                .publicKey(key(device, settings, "Mpg"))
                .build());
        // No bank card of this wallet takes part in a merchant payment it has not approved yet.
        ConfigHolder noCards = new ConfigHolder() {
            @Override
            public com.melrebex.sdk.core.engine.payment.mpi.Mpi findMpi(String name) {
                return null;
            }

            @Override
            public SenderPaymentInstrument getActiveMpiRequest(int mpiId) {
                return null;
            }
        };
        processes = new ProcessProviderModule(new ProcessContext(), mpg, new ReentrantLock(), noCards, posted::add);
        qr = new QrPaymentService(mobCom, new UmgConfigImpl.Builder().serviceId(settings.getString("UmgServiceId")).build());
        server.state().payments.merchants.put("QR-SHOP-1",
                new PaymentsArea.Merchant("Till 1", new BigDecimal("12.50"), "EUR", "Order 42"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RSAPublicKey key(DeviceInfoImpl device, SettingsStore settings, String name) {
        return device.createPublicKey(
                MelrebexUtils.toBigInteger(Base64Encoder.decodeBase64(settings.getString(name + "KeyModulus"))),
                MelrebexUtils.toBigInteger(Base64Encoder.decodeBase64(settings.getString(name + "KeyExponent"))));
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

    @Test
    public void aMerchantPaymentComesBackAsAProcessWaitingForThisWallet() throws Exception {
        NamedRequest request = new NamedRequest.Builder().setName("trx-1").setLabel("QR-SHOP-1").setTag("T1").build();
        String bankTrxId = offMainThread(() -> qr.initiate(request, null)).name;

        List<ThinClientProcess> found = offMainThread(() -> processes.getProcessesFor(new ProcessFilter(ThinClientProcessType.ALL_PROCESSES)));

        assertEquals(1, found.size());
        IntegratedMerchantProcess process = (IntegratedMerchantProcess) found.get(0);
        assertEquals(new CmnId(bankTrxId), process.getId());
        assertEquals(ProcessStatus.WAITING_FOR_APPROVAL, process.getStatus());
        assertEquals(0, new BigDecimal("12.50").compareTo(process.getTransferDetails().getAmount().mAmount));
        // Known locally from now on, and announced.
        assertSame(process, processes.getProcess(process.getId()));
        assertEquals(Collections.singletonList(bankTrxId), ((ProcessesChangedEvent) posted.get(0)).getProcesses());

        List<ThinClientProcess> p2pOnly = offMainThread(() -> processes.getProcessesFor(new ProcessFilter(ThinClientProcessType.ALL_P2P_TYPES)));
        assertTrue(p2pOnly.isEmpty());
    }
}
