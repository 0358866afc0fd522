package com.talrimex.telenormywallet;

import android.app.Application;

import com.melrebex.sdk.core.impl.AppSdkImpl;
import com.melrebex.sdk.core.impl.Config;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Starts the wallet SDK, whose services (login, cards, payments...) the screens reach through the
 * service locator and the dependency graph.
 */
public final class ServiceInitializer {

    public static final Logger LOG = Logger.getLogger(ServiceInitializer.class);

    private ServiceInitializer() {
    }

    /**
     * Order matters. The error handler and address store exist before the SDK starts. The lotto
     * and top-up parts read SDK entries (EngineEventSender, CoreModule), so they come after
     * initialize.
     */
    public static void init(Application application) {
        // The screens' error dispatcher; each registers its handler while started.
        ServiceLocator.register("ErrorHandlerInstance", new ErrorHandler());
        // The user's addresses are kept on the device.
        ServiceLocator.register("PersonalDataStore", new LocalPersonalDataStore(application));
        // A failure is logged and swallowed, and the entries after the failing step stay
        // unregistered; get() then returns null for them.
        try {
            // This always loads the development environment.
            Config config = Config.loadConfig(application, Config.Environment.DEVELOPMENT);
            // The app's own settings (inactivity timeout, SMS addresses...) come from the same file.
            ServiceLocator.register("AppSettings", config.createSettings());
            AppSdkImpl.getInstance().initialize(application, config, null, null,
                    application.getPackageName(), AppSdkImpl.getInstance().createPaymentInfo());
            // The lotto and vignette stores post their changes through the SDK's event sender.
            LottoModule lotto = new LottoModule(application, ServiceLocator.get("EngineEventSender"));
            ServiceLocator.register("LottoModule", lotto);
            ServiceLocator.register("LottoHistoryStore", lotto);
            ServiceLocator.register("VignetteHistoryStore", new VignetteManager(application));
            // Top-up coupons: the operator's API at TelenorApiEndpoint; the handler's tables live in
            // the core database, and its coupon list is refreshed when older than TopupCouponsMaxAgeSeconds.
            SettingsStore settings = config.createSettings();
            // Relies on initialize having registered CoreModule; if it did not, core is null and
            // the NullPointerException is caught below.
            CoreModuleImpl core = ServiceLocator.get("CoreModule");
            core.schemaListeners.add(new TopupSchema(core.lock,
                    new TimeoutConfig.Builder().setTimeoutMillis(settings.getLong("TopupCouponsMaxAgeSeconds")).build(),
                    new TelenorClient(settings.getString("TelenorApiEndpoint"), new HttpClientWrapper(
                            SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis"))),
                    core.eventBus));
        } catch (Exception e) {
            LOG.error("SDK initialization failed", e);
        }
    }
}
