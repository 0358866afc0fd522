package com.talrimex.telenormywallet;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;
import com.melrebex.sdk.core.impl.AccountLockedInterceptor;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.sdk.core.impl.MsSrvServiceImpl;
import com.melrebex.stubs.CardsArea;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.WalletStubServer;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The bank card engine of the tests: MpiHandler over the MPG client (XmlResponseParsers over
 * CpcMessageForwarder, MsSrv-signed, over MobCom) against the wallet server stand-in, wired as
 * CorePackage and PaymentModuleImpl wire them, on a device registered with its MPIN key.
 */
final class CardEngineRig {
    static final MPin MPIN = new MPinPlain("4321");

    final WalletStubServer server;
    final MobComServiceImpl mobCom;
    final MpiHandler cards;
    final EngineEventDispatcher events;
    /** The MPG client (pay's tests query processes through it). */
    final XmlResponseParsers mpg;
    /** What CorePackage hands CpcMessageForwarder: the MPG config, the signing engine and the device. */
    final MpgConfigImpl mpgConfig;
    final AccountLockedInterceptor engine;
    final DeviceInfoImpl device;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    CardEngineRig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final SettingsStore settings = Config.loadConfig(app, Config.Environment.DEVELOPMENT).createSettings();
        // A free port, so tests running side by side don't meet; the client is pointed at it.
        server = WalletStubServer.start();
        device = new DeviceInfoImpl();
        MobComClient http = new MobComClient(new MobComEndpoint() {
            @Override
            public String getValue() {
                return server.mobComUrl();
            }
        }, new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis")));
        mobCom = new MobComServiceImpl(device, new FilePersistence(app), new ClientConfigImpl.Builder()
                .language("en")
                .senderId(settings.getString("SenderId"))
                .sessionKeyTimeoutMillis(settings.getLong("SessionKeyTimeoutMillis"))
                .userAgent("melrebex.platform=android")
                .notificationTypeId(settings.getString("NotificationTypeId"))
                .applicationTypeId(settings.getLong("ApplicationTypeId"))
                .build(), http, null, new PushClientStandIn(), app);
        final MsSrvServiceImpl msSrv = new MsSrvServiceImpl(mobCom, device, new MsSrvClientImpl.Builder()
                .serviceId(settings.getString("MsSrvServiceId"))
                .publicKey(key(device, settings, "MsSrv"))
                .signing(settings.getString("ApplicationTypeId"), settings.getString("SigningKeyToken", null))
                .build());
        engine = new AccountLockedInterceptor(msSrv);
        mpgConfig = new MpgConfigImpl.Builder()
                .serviceId(settings.getString("MpgServiceId"))
                .publicKey(key(device, settings, "Mpg"))
                .build();
        mpg = new XmlResponseParsers(mobCom, engine, device, mpgConfig);
        ReentrantLock lock = new ReentrantLock();
        events = new EngineEventDispatcher(new Handler(Looper.getMainLooper()));
        DatabaseHelper database = new DatabaseHelper(app, "payment-test.db", 1,
                Collections.<SchemaListener>singletonList(new PaymentTables()));
        // The install and delete requests of the gateway run at once on the message thread.
        ExecutorService direct = new java.util.concurrent.AbstractExecutorService() {
            @Override public void execute(Runnable command) { command.run(); }
            @Override public void shutdown() { }
            @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
            @Override public boolean isShutdown() { return false; }
            @Override public boolean isTerminated() { return false; }
            @Override public boolean awaitTermination(long t, java.util.concurrent.TimeUnit u) { return true; }
        };
        cards = new MpiHandler(lock, device, database, new CarrierCodeProvider(new PhoneInfoImpl(app)), engine, mpg,
                direct, new AutoPollerImpl(mobCom, lock, events, 7, 120), events);
        mpg.addListener(new CardMessages(cards));

        // The device is registered and its MPIN key made (what the registration screens do first).
        offMainThread(() -> mobCom.sendRegistration("1", "22001", "fcm", Arrays.asList("MsSrv", "Mpg"),
                "381601234567", null, null, null));
        offMainThread(() -> msSrv.generateKey(msSrv.getKeyId(), MPIN, 2048, null));
    }

    void stop() {
        worker.shutdown();
        server.stop();
    }

    private static java.security.interfaces.RSAPublicKey key(DeviceInfoImpl device, SettingsStore settings, String name) {
        return device.createPublicKey(
                MelrebexUtils.toBigInteger(Base64Encoder.decodeBase64(settings.getString(name + "KeyModulus"))),
                MelrebexUtils.toBigInteger(Base64Encoder.decodeBase64(settings.getString(name + "KeyExponent"))));
    }

    /** What PaymentModuleImpl's schema callback creates. */
    static final class PaymentTables implements SchemaListener {
        @Override public void onOpen() { }
        @Override public void onEvent(int id, String name, Map<String, Object> values) { }
        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource source) throws SQLException {
            TableUtils.createTable(source, PaymentMpi.class);
            TableUtils.createTable(source, PaymentSingle.class);
            DaoManager.createDao(source, PaymentSingle.class).create(new PaymentSingle());
        }
        @Override public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) { }
    }

    /** The gateway's messages to the card engine, as PaymentModuleImpl's callback adapter routes them. */
    static final class CardMessages implements PaymentMessageListener {
        final MpiHandler cards;

        CardMessages(MpiHandler cards) {
            this.cards = cards;
        }

        @Override public void onInstallMpiRequest(InstallMpiRequest m, String c) throws Exception { cards.submitInstallMpi(m, c); }
        @Override public void onDeleteMpiRequest(DeleteMpiRequest m, String c) throws Exception { cards.submitDeleteMpi(m, c); }
        @Override public void onMpiStateQueryResponse(MpiStateQueryResponse m, String c) throws Exception { cards.processStateQueryResponse(m); }
        @Override public void onActivateMpiResponse(ActivateMpiResponse m, String c) throws Exception { cards.processActivationResponse(m, c); }
        @Override public void onBankCardRegistration(BankCardRegistration m, String c) throws Exception { cards.processCardRegistrationResponse(m, c); }
        @Override public void onDeleteBankCardRegistration(DeleteBankCardResponse m, String c) throws Exception { cards.processDeleteCardResponse(m, c); }
        @Override public void onIncomingSyntaxError(IncomingSyntaxError m) { }
        @Override public void onPayerAuthRequest(PayerAuthRequest m, String c) throws Exception { cards.processPayerAuthRequest(m, c); }
        @Override public void onProcessStateChange(ProcessStateChangeMessage m) { }
    }

    /**
     * The "PaymentModule" the screens look up: PaymentModuleImpl's card operations, each handed to
     * the engine as PaymentModuleImpl hands it (PaymentModuleImpl itself is not in the build yet).
     */
    PaymentModule paymentModule() {
        return (PaymentModule) Proxy.newProxyInstance(PaymentModule.class.getClassLoader(), new Class<?>[] {PaymentModule.class},
                (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getMpi": return cards.getMpi((Integer) args[0]);
                            case "listMpis": return cards.listMpis((com.melrebex.sdk.core.engine.payment.mpi.MpiFilter) args[0]);
                            case "cancelPayment": cards.deleteMpi((Integer) args[0], (MPin) args[1]); return null;
                            case "updateMpi": cards.activateMpi((Integer) args[0], (String) args[1], (MPin) args[2]); return null;
                            case "setMpiEnabled": cards.setAuthPending((Integer) args[0], (Boolean) args[1]); return null;
                            case "deleteMpi": cards.clearPending((Integer) args[0]); return null;
                            case "createPayment": {
                                ArrayList<Reference> references = new ArrayList<>();
                                if (args[3] != null && args[2] != null) {
                                    references.add(new Reference("CustomerEmail", (String) args[2]));
                                    references.addAll(((ReferenceProvider) args[3]).getReferences());
                                }
                                return cards.registerMpi((PaymentRequest2) args[0], (MPin) args[1], references);
                            }
                            default: throw new UnsupportedOperationException(method.getName());
                        }
                });
    }

    /** The SDK's calls block on HTTP, which HttpClientWrapper refuses on the main thread. */
    <T> T offMainThread(Callable<T> callable) throws Exception {
        try {
            return worker.submit(callable).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    /** Fetches and handles the server's messages (what the poller's sync does). */
    void sync() throws Exception {
        offMainThread(() -> {
            mobCom.requestOtp(null);
            return null;
        });
    }

    String state(int id) throws Exception {
        return offMainThread(() -> {
            cards.lock.lock();
            try {
                return cards.findById(id).state;
            } finally {
                cards.lock.unlock();
            }
        });
    }

    CardsArea.Card serverCard(int id) throws Exception {
        String piName = offMainThread(() -> {
            cards.lock.lock();
            try {
                return cards.findById(id).piName;
            } finally {
                cards.lock.unlock();
            }
        });
        return server.state().cards.get(piName);
    }

    /** Runs the main looper until the condition holds (loaders and tasks finish on other threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    Mpi mpi(int id) throws Exception {
        return offMainThread(() -> cards.getMpi(id));
    }
}
