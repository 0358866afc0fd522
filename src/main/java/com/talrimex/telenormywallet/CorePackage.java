/*
 * Builds and wires the SDK's runtime object graph. initCore creates logging, file storage, the
 * HTTP client, the messaging engine and its request layers, the shared lock and the event
 * dispatcher, then constructs the feature modules and registers each in ServiceLocator under a
 * name. The core collaborators stay in fields for the getters, while the QR payment session, ad
 * and parking services are built lazily on first request. The inner ServiceFactory turns
 * SettingsStore entries into endpoint, client and key configurations. The getters return null for
 * the core objects until initCore has run.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import com.melrebex.sdk.core.impl.MsSrvServiceImpl;
import com.melrebex.sdk.core.impl.AccountLockedInterceptor;
import com.melrebex.sdk.core.impl.EngineApi;
import com.melrebex.sdk.core.impl.LoginModuleImpl;
import com.melrebex.sdk.core.impl.MsgIdPushHandler;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class CorePackage extends Source {
    public static final Logger LOG = Logger.getLogger("CorePackageImpl");
    public final Context appContext;
    public final SettingsStore settings;
    public final SSLSocketFactory sslSocketFactory;
    /**
     * Holds the CarrierCodeProvider that initCore builds from phoneInfo; the login and payment
     * modules receive it.
     */
    public DeviceInfoProvider preferences;
    /**
     * A DeviceInfoImpl, created first in initCore because ServiceFactory.loadRsaKey builds public
     * keys through it.
     */
    public DeviceInfo keyStore;
    public PersistenceStore dataStore;
    public PhoneInfo phoneInfo;
    /**
     * Set from the assembled AppInfo in initCore; createSessionConfig reads it, so the engine can
     * only be built after this field is set.
     */
    public String userAgent;
    public MobComService engine;
    /**
     * After initCore this is the AccountLockedInterceptor wrapping the MsSrvServiceImpl, so every
     * module that receives it goes through the interceptor.
     */
    public EngineApi requestExecutor;
    public MpgService pollingScheduler;
    /**
     * One lock created in initCore and handed to the poller, login, message, core, payment and
     * process modules, so all of them synchronize on the same instance.
     */
    public ReentrantLock lock;
    public AutoPoller syncPoller;
    public EventDispatcher eventSource;
    public EventBus eventSender;
    public LoginModuleImpl loginModule;
    public CoreModuleImpl coreModule;
    /**
     * Passed to the MobComServiceImpl engine during initCore.
     */
    public final PushClient deviceInfo;
    public HttpTransactionFactory httpClient;
    /**
     * This field, adService and parkingService stay null until their lazy getters run.
     */
    public PaymentService sessionService;
    public AdService adService;
    public ParkingService parkingService;
    public ServiceFactory serviceFactory;

    public CorePackage(Context appContext, SettingsStore settings, SSLSocketFactory sslSocketFactory, PushClient deviceInfo) {
        this.appContext = appContext;
        this.settings = settings;
        this.sslSocketFactory = sslSocketFactory;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Never returns null: a missing package or a null versionName both give an empty string.
     */
    public static String getAppVersion(Context context) {
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (appVersion == null) {
                appVersion = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appVersion;
    }

    public Context getContext() {
        return this.appContext;
    }

    public void initCore() throws Exception {
        LOG.info("Core init");
        // keyStore must exist before the ServiceFactory is used, because loadRsaKey calls
        // keyStore.createPublicKey.
        this.keyStore = new DeviceInfoImpl();
        this.serviceFactory = new ServiceFactory();
        // Logs use RSA encryption only when both LogKeyModulus and LogKeyExponent are configured;
        // otherwise the no-op cipher is used.
        RSAPublicKey logKey = this.serviceFactory.loadOptionalRsaKey("LogKeyModulus", "LogKeyExponent");
        StreamWrapper logCipher = logKey == null ? new NoOpLogCipher() : new RsaLogCipher(this.keyStore, logKey);
        RotatingFileLogger outputDevice = new RotatingFileLogger(logCipher, new LogFormatter(), this.serviceFactory.createLogConfig());
        // The file logger is attached before most other objects are built, so messages logged from
        // this point on can reach the file logger.
        Logger.addDevice(outputDevice);
        ServiceLocator.register("FileRotatorOutputDevice", outputDevice);
        this.dataStore = new FilePersistence(this.appContext);
        // The long timeout is narrowed to int, so values above Integer.MAX_VALUE milliseconds
        // (about 24.8 days) do not keep their value.
        ServiceLocator.register("Sms", new SmsServiceImpl(this.appContext, (int) this.settings.getLong("SmsTimeoutMillis")));
        this.phoneInfo = new PhoneInfoImpl(this.appContext);
        AppInfo appInfo = new AppInfo();
        // These key/value pairs make up the user-agent string that the session config later
        // carries.
        appInfo.put("melrebex.language", Locale.getDefault().getLanguage());
        appInfo.put("melrebex.platform", "android");
        int sdkVersion = Build.VERSION.SDK_INT;
        appInfo.put("melrebex.androidVersion", Integer.toString(sdkVersion));
        appInfo.put("melrebex.sdkVersion", "2.13.0-SNAPSHOT");
        appInfo.put("melrebex.appVersion", getAppVersion(this.appContext));
        appInfo.put("melrebex.manufacturer", Build.MANUFACTURER);
        appInfo.put("melrebex.model", Build.MODEL);
        // Build.VERSION.SECURITY_PATCH exists only from API level 23, hence the guard.
        if (sdkVersion >= 23) {
            appInfo.put("melrebex.securitypatch", Build.VERSION.SECURITY_PATCH);
        }

        String mcc = this.phoneInfo.getMcc();
        String mnc = this.phoneInfo.getMnc();
        // Both codes are required, and the entry is their concatenation; for example, mcc 242 and
        // mnc 01 give 24201.
        if (mcc != null && mnc != null) {
            appInfo.put("melrebex.mccMnc", this.phoneInfo.getMcc() + this.phoneInfo.getMnc());
        }

        // Entries from the AppInfo setting are parsed in after the built-in ones, and only then is
        // the string captured into userAgent.
        appInfo.parse(this.settings.getString("AppInfo", ""));
        this.userAgent = appInfo.toString();
        PushRegistry pushRegistry = new PushRegistryImpl(this.appContext);
        ServiceLocator.register("PushReceiver", new PushReceiverImpl(pushRegistry));
        // HTTP timeout is narrowed from long to int in the same way as the SMS timeout.
        this.httpClient = new HttpClientWrapper(this.sslSocketFactory, (int) this.settings.getLong("HttpTimeoutMillis"));
        // The telenor ticketing gateway (the ticket screens' TicketingModule) at the TicketingJSONEndpoint.
        ServiceLocator.register("TelenorTicketingModule", new TicketingApiAdapter(new ApiService(this.settings.getString(TicketingConstants.TICKETING_JSON_ENDPOINT), this.httpClient)));
        // The MobCom and ticketing clients share one HTTP client, and both feed the engine built
        // just below.
        MobComClient mobComClient = new MobComClient(this.serviceFactory.createMobComEndpoint(), this.httpClient);
        PaymentRepositoryFactory2 ticketingClient = new PaymentRepositoryFactory2(this.serviceFactory.createTicketingEndpoint(), this.httpClient);
        ProcessingInfo clientConfig = this.serviceFactory.createSessionConfig();
        this.engine = new MobComServiceImpl(this.keyStore, this.dataStore, clientConfig, mobComClient, ticketingClient, this.deviceInfo, this.appContext);
        // Push handlers need the engine, so they are registered only after it exists.
        pushRegistry.register(new SessionPushHandler(this.engine));
        pushRegistry.register(new ConnectionPushHandler(this.engine));
        ServiceConfig msSrvClient = this.serviceFactory.createMsSrvClient();
        // requestExecutor is first the raw MsSrv service, then is replaced by its interceptor
        // wrapper; everything constructed afterwards receives the wrapper.
        this.requestExecutor = new MsSrvServiceImpl(this.engine, this.keyStore, msSrvClient);
        AccountLockedInterceptor accountLockedInterceptor = new AccountLockedInterceptor(this.requestExecutor);
        this.requestExecutor = accountLockedInterceptor;
        ServerSession mpgClient = this.serviceFactory.createMpgClient();
        // pollingScheduler is an XmlResponseParsers built on the engine, the wrapped executor and
        // the Mpg config; many modules below take it.
        this.pollingScheduler = new XmlResponseParsers(this.engine, this.requestExecutor, this.keyStore, mpgClient);
        this.lock = new ReentrantLock();
        this.preferences = new CarrierCodeProvider(this.phoneInfo);
        SessionTokenStore sessionTokenStore = new SessionTokenStore(this.appContext);
        ServiceLocator.register("SessionTokenHandler", new SessionTokenHandler(this.requestExecutor, sessionTokenStore));
        // Events are posted through a Handler on the main looper, and the single dispatcher object
        // is stored and registered twice, as event source and as event sender.
        EngineEventDispatcher engineEventDispatcher = new EngineEventDispatcher(new Handler(Looper.getMainLooper()));
        this.eventSource = engineEventDispatcher;
        ServiceLocator.register("EngineEventDispatcher", this.eventSource);
        this.eventSender = engineEventDispatcher;
        ServiceLocator.register("EngineEventSender", this.eventSender);
        // If the settings are absent, the poll period defaults to 7 seconds and the cutoff to 120
        // seconds.
        this.syncPoller = new AutoPollerImpl(this.engine, this.lock, this.eventSender, this.settings.getInt("AutoPollPeriodSeconds", 7), this.settings.getInt("AutoPollCutoffSeconds", 120));
        ServiceLocator.register("Sync", this.syncPoller);
        AppConfig loginConfig = this.serviceFactory.createLoginConfig();
        this.loginModule = new LoginModuleImpl(loginConfig, this.dataStore, this.preferences, this.engine, this.requestExecutor, this.pollingScheduler, this.eventSender, this.syncPoller, this.lock);
        ServiceLocator.register("LoginModule", this.loginModule);
        // The interceptor was created before the login module existed, so its lock listener can
        // only be attached here.
        accountLockedInterceptor.setLockListener(new AccountLockedResetHandler(this.loginModule));
        // The message handler is wired three ways: as a push handler, as a login session callback,
        // and as the MsgDelivery service.
        MsgIdPushHandler msgIdPushHandler = new MsgIdPushHandler(this.dataStore, this.engine, this.eventSender, this.lock);
        pushRegistry.register(msgIdPushHandler);
        this.loginModule.addSessionCallback(msgIdPushHandler);
        ServiceLocator.register("MsgDelivery", msgIdPushHandler);
        // The core module listens to login session and connection events and is linked to the
        // payment module after that module is created.
        this.coreModule = new CoreModuleImpl(this.appContext, this.lock, this.eventSender);
        ServiceLocator.register("CoreModule", this.coreModule);
        this.loginModule.addSessionCallback(this.coreModule);
        this.loginModule.addConnectionListener(this.coreModule);
        ProcessContext processContext = new ProcessContext();
        PaymentModuleImpl paymentModule = new PaymentModuleImpl(this.keyStore, this.preferences, this.requestExecutor, this.pollingScheduler, this.eventSender, this.syncPoller, this.lock);
        ServiceLocator.register("PaymentModule", paymentModule);
        this.coreModule.setPaymentModule(paymentModule);
        // The process provider becomes the payment module's listener, so payment events flow into
        // it.
        ProcessProviderModule processProvider = new ProcessProviderModule(processContext, this.pollingScheduler, this.lock, paymentModule, this.eventSender);
        ServiceLocator.register("ProcessProviderModule", processProvider);
        paymentModule.setPaymentListener(processProvider);
        EngineMessenger messenger = new EngineMessenger(this.pollingScheduler);
        ServiceLocator.register("OnboardingModule", messenger);
        CpcMessageForwarder cpcMessageForwarder = new CpcMessageForwarder(mpgClient, this.requestExecutor, this.engine, this.keyStore);
        // This single QueryClient, built over the CPC forwarder, is shared by the money-send, P2P,
        // bill, top-up, NFC, card, receipt and other feature modules below.
        QueryClient transactionProvider = new QueryClient(cpcMessageForwarder);
        ServiceLocator.register("MoneySendModule", new MoneySendGateway(paymentModule, paymentModule, transactionProvider));
        P2PModule p2pModule = new P2PModule(transactionProvider);
        ServiceLocator.register(P2PModuleNames.NAME, p2pModule);
        P2PModuleImpl p2pModuleImpl = new P2PModuleImpl(paymentModule, transactionProvider);
        ServiceLocator.register("P2PModuleImpl", p2pModuleImpl);
        ServiceLocator.register(IMProcessService.SERVICE_KEY, new IMProcessModule(paymentModule, transactionProvider));
        BillPaymentModule billPaymentModule = new BillPaymentModule(paymentModule, transactionProvider);
        ServiceLocator.register(BillPaymentModuleNames.NAME, billPaymentModule);
        TopUpModule topUpModule = new TopUpModule(transactionProvider);
        ServiceLocator.register(TopUpModuleNames.NAME, topUpModule);
        NfcDigitalizationCommands nfcDigitalizationCommands = new NfcDigitalizationCommands(paymentModule, transactionProvider);
        ServiceLocator.register(NfcModuleNames.NAME, nfcDigitalizationCommands);
        CardModule cardModule = new CardModule(paymentModule, transactionProvider);
        ServiceLocator.register(CardModuleNames.NAME, cardModule);
        ReceiptModule receiptModule = new ReceiptModule(transactionProvider);
        ServiceLocator.register(ReceiptModuleNames.NAME, receiptModule);
        // Parking is registered only when ParkingGwServiceId is configured; building the parking
        // service here can throw, which aborts initCore.
        if (this.settings.contains("ParkingGwServiceId")) {
            ParkingModule parkingModule = new ParkingModule(paymentModule, transactionProvider, this.getParkingServiceInstance());
            ServiceLocator.register(ParkingModuleNames.NAME, parkingModule);
        }

        // Ads need both settings. getAdService is called for its side effect of filling adService
        // before the module takes it.
        if (this.settings.contains("AdEndPoint") && this.settings.contains("AdAppName")) {
            this.getAdService();
            AdModule adModule = new AdModule(this.adService);
            ServiceLocator.register(AdModuleNames.NAME, adModule);
        }

        LoyaltyModule loyaltyModule = new LoyaltyModule(transactionProvider);
        ServiceLocator.register(LoyaltyModuleNames.NAME, loyaltyModule);
        ContactsModule contactsModule = new ContactsModule(transactionProvider, paymentModule);
        ServiceLocator.register(ContactsModuleNames.NAME, contactsModule);
        VoucherModule voucherModule = new VoucherModule(transactionProvider);
        ServiceLocator.register(VoucherModuleNames.NAME, voucherModule);
        TMoneyOnboardingModule onboardingModule = new TMoneyOnboardingModule(transactionProvider);
        ServiceLocator.register("TMoneyOnboardingModule", onboardingModule);
        // This is the module that CheckoutService looks up by CheckoutModule.MODULE_NAME.
        CheckoutModuleImpl checkoutModule = new CheckoutModuleImpl(transactionProvider, paymentModule);
        ServiceLocator.register(CheckoutModule.MODULE_NAME, checkoutModule);
        ProductServiceImpl productModule = new ProductServiceImpl(paymentModule, transactionProvider);
        ServiceLocator.register(ProductEngine.MODULE_NAME, productModule);
        // The KYC and GES modules exist only when GeneralEntityStoreServiceId is configured; both
        // share the engine.
        if (this.settings.contains("GeneralEntityStoreServiceId")) {
            CardReaderSession kycService = new XmlServiceClient(this.engine, this.serviceFactory.createGesClient());
            KycModuleImpl kycModule = new KycModuleImpl(kycService);
            ServiceLocator.register("KycModule", kycModule);
            GesService gesService = new GesService(this.engine, this.serviceFactory.createGesEndpoint());
            GesModuleImpl gesModule = new GesModuleImpl(gesService);
            ServiceLocator.register("GESModule", gesModule);
        }
        // Added last, so it is notified after the core module among connection listeners.
        this.loginModule.addConnectionListener(new SessionEventHandler(sessionTokenStore));
    }

    public SettingsStore getSettings() {
        return this.settings;
    }

    public DeviceInfo getKeyStore() {
        return this.keyStore;
    }

    public PersistenceStore getDataStore() {
        return this.dataStore;
    }

    public PhoneInfo getPhoneInfo() {
        return this.phoneInfo;
    }

    public EngineApi getRequestExecutor() {
        return this.requestExecutor;
    }

    public MobComService getEngine() {
        return this.engine;
    }

    public MpgService getPollingScheduler() {
        return this.pollingScheduler;
    }

    /**
     * Builds the QR payment service on the first call through initSessionService.
     */
    public PaymentService getSessionService() throws Exception {
        this.initSessionService();
        return this.sessionService;
    }

    public AdService getAdServiceInstance() throws Exception {
        this.getAdService();
        return this.adService;
    }

    public ParkingService getParkingServiceInstance() throws Exception {
        this.getParkingService();
        return this.parkingService;
    }

    public ReentrantLock getLock() {
        return this.lock;
    }

    public AutoPoller getSyncPoller() {
        return this.syncPoller;
    }

    public DeviceInfoProvider getPreferencesInstance() {
        return this.preferences;
    }

    public EventDispatcher getEventDispatcher() {
        return this.eventSource;
    }

    public EventBus getEventSender() {
        return this.eventSender;
    }

    public LoginModuleImpl getLoginModule() {
        return this.loginModule;
    }

    public CoreModuleImpl getCoreModule() {
        return this.coreModule;
    }

    /**
     * Lazy creation relies on initCore having already set serviceFactory and engine; a second call
     * returns the same instance.
     */
    public final PaymentService initSessionService() throws Exception {
        if (this.sessionService == null) {
            TextProvider umgClient = this.serviceFactory.createUmgClient();
            this.sessionService = new QrPaymentService(this.engine, umgClient);
        }

        return this.sessionService;
    }

    /**
     * Builds the service from dataStore, httpClient and phoneInfo, so initCore must have set those
     * first.
     */
    public final AdService getAdService() throws Exception {
        if (this.adService == null) {
            AdClient adClient = this.serviceFactory.createAdClient();
            this.adService = new AdServiceImpl(this.dataStore, adClient, this.httpClient, this.phoneInfo);
        }

        return this.adService;
    }

    /**
     * Creates the parking service once from the engine and the ParkingGwServiceId config, then
     * reuses it.
     */
    public final ParkingService getParkingService() throws Exception {
        if (this.parkingService == null) {
            ParkingConfig parkingClient = this.serviceFactory.createParkingClient();
            this.parkingService = new ParkingServiceImpl(this.engine, parkingClient);
        }

        return this.parkingService;
    }

    /**
     * An inner class, so its methods read the outer settings, keyStore and userAgent fields;
     * initCore creates it right after keyStore.
     */
    public class ServiceFactory {

        /**
         * Captured once from the default locale, so a later locale change is not reflected in
         * configs built afterwards.
         */
        public String language;

        public ServiceFactory() {
            this.language = Locale.getDefault().getLanguage();
        }

        /**
         * The anonymous endpoint reads the setting on every getValue call, not when it is created.
         */
        public MobComEndpoint createMobComEndpoint() {
            return new MobComEndpoint() {
                @Override
                public String getValue() {
                    return settings.getString("MobComEndpoint");
                }
            };
        }

        public KeyedItem createTicketingEndpoint() {
            return new KeyedItem() {
                @Override
                public String getKey() {
                    return settings.getString("TicketingJSONEndpoint");
                }
            };
        }

        /**
         * ApplicationTypeId is read here as a long but as a string in createMsSrvClient and
         * createLoginConfig. userAgent is passed through MelrebexUtils.notNull and is set in
         * initCore before this runs.
         */
        public ProcessingInfo createSessionConfig() {
            return (new ClientConfigImpl.Builder())
                    .language(this.language)
                    .senderId(settings.getString("SenderId"))
                    .sessionKeyTimeoutMillis(settings.getLong("SessionKeyTimeoutMillis"))
                    .userAgent(MelrebexUtils.notNull(userAgent, "The validated object is null"))
                    .notificationTypeId(settings.getString("NotificationTypeId"))
                    .applicationTypeId(settings.getLong("ApplicationTypeId"))
                    .build();
        }

        /**
         * The public key comes from two base64 settings. A missing SigningKeyToken is passed as
         * null.
         */
        public ServiceConfig createMsSrvClient() {
            return (new MsSrvClientImpl.Builder())
                    .serviceId(settings.getString("MsSrvServiceId"))
                    .publicKey(this.loadRsaKey("MsSrvKeyModulus", "MsSrvKeyExponent"))
                    .signing(settings.getString("ApplicationTypeId"), settings.getString("SigningKeyToken", null))
                    .build();
        }

        public ServerSession createMpgClient() {
            return (new MpgConfigImpl.Builder())
                    .serviceId(settings.getString("MpgServiceId"))
                    .publicKey(this.loadRsaKey("MpgKeyModulus", "MpgKeyExponent"))
                    .build();
        }

        public TextProvider createUmgClient() {
            return (new UmgConfigImpl.Builder())
                    .serviceId(settings.getString("UmgServiceId"))
                    .build();
        }

        public AdClient createAdClient() {
            return (new AdClientImpl.Builder())
                    .appName(settings.getString("AdAppName"))
                    .language(this.language)
                    .endpoint(settings.getString("AdEndPoint"))
                    .build();
        }

        public ParkingConfig createParkingClient() {
            return (new ParkingConfigImpl.Builder())
                    .serviceId(settings.getString("ParkingGwServiceId"))
                    .build();
        }

        /**
         * Services is split on commas, so "a,b," becomes [a, b] because split drops trailing empty
         * strings. Flags default to false and the registration token to null. The userAgent slot
         * receives getDeviceId's UserAgentBuilder output, not the outer userAgent field.
         */
        public AppConfig createLoginConfig() {
            return (new LoginConfigImpl.Builder())
                    .notificationTypeId(settings.getString("NotificationTypeId"))
                    .applicationTypeId(settings.getString("ApplicationTypeId"))
                    .services(Arrays.asList(settings.getString("Services").split(",")))
                    .mpinLogin(settings.getBoolean("MpinLogin", false))
                    .encryptDb(settings.getBoolean("EncryptDb", false))
                    .useSessionMpin(settings.getBoolean("UseSessionMpin", false))
                    .registrationApiToken(settings.getString("RegistrationApiToken", null))
                    .userAgent(getDeviceId())
                    .build();
        }

        /**
         * Logs go to a "log" directory resolved under the app's storage paths, with file and
         * directory size limits taken from three int settings.
         */
        public FileCacheConfig createLogConfig() {
            return (new FileCacheConfig.Builder())
                    .setDirectory(StoragePaths.resolvePath(CorePackage.this.appContext, "log"))
                    .setMaxFileSize(settings.getInt("LogsMaxFileSize"))
                    .setMaxDirSize(settings.getInt("LogsHighWaterMark"))
                    .setMinDirSize(settings.getInt("LogsLowWaterMark"))
                    .build();
        }

        /**
         * Both this endpoint and createGesClient return GeneralEntityStoreServiceId, or null when
         * it is absent, and read it on each call.
         */
        public Describable createGesEndpoint() {
            return new Describable() {
                @Override
                public String describe() {
                    return settings.getString("GeneralEntityStoreServiceId", null);
                }
            };
        }

        public LabeledItem createGesClient() {
            return new LabeledItem() {
                @Override
                public String getLabel() {
                    return settings.getString("GeneralEntityStoreServiceId", null);
                }
            };
        }

        /**
         * Each setting is base64-decoded into bytes, turned into a BigInteger, and the resulting
         * modulus and exponent are handed to keyStore.
         */
        public RSAPublicKey loadRsaKey(String modulusKey, String exponentKey) {
            BigInteger n = MelrebexUtils.toBigInteger(Base64Encoder.decodeBase64(settings.getString(modulusKey)));
            BigInteger e = MelrebexUtils.toBigInteger(Base64Encoder.decodeBase64(settings.getString(exponentKey)));
            return keyStore.createPublicKey(n, e);
        }

        /**
         * Returns null unless both settings exist, which lets initCore choose the no-op log
         * cipher.
         */
        public RSAPublicKey loadOptionalRsaKey(String modulusKey, String exponentKey) {
            return settings.contains(modulusKey) && settings.contains(exponentKey) ? this.loadRsaKey(modulusKey, exponentKey) : null;
        }

        public final String getDeviceId() {
            UserAgentBuilder userAgentBuilder = new UserAgentBuilder(CorePackage.this.getContext());
            return userAgentBuilder.build();
        }
    }
}
