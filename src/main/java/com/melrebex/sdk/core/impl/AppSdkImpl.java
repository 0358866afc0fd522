/*
 * Provides one process-wide SDK object whose initialize method wires up the managers that the
 * public methods use. initialize builds the managers in dependency order: MPinManager first, then
 * the registration manager, local data source, card manager and transaction manager. They all
 * share one named executor and a main-thread Handler, and initialize then registers an engine
 * listener and the SMS receiver. After that, nearly every public method is a one-line delegation
 * to one of those managers, so calling one before initialize dereferences a null field. The engine
 * listener re-broadcasts process changes locally as intents, and the initialized flag is set only
 * after every setup step returns.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.api.receiver.ActivationCodeSmsReceiver;
import com.talrimex.telenormywallet.RegistrationInfo;
import com.talrimex.telenormywallet.AppStorage;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.talrimex.telenormywallet.BuildInfo;
import com.talrimex.telenormywallet.DefaultPushClient;
import com.talrimex.telenormywallet.EventDispatcher;
import com.talrimex.telenormywallet.EventListener;
import com.talrimex.telenormywallet.LoaderEvent;
import com.talrimex.telenormywallet.Logger;
import androidx.annotation.NonNull;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.talrimex.telenormywallet.ActivationResult;
import com.talrimex.telenormywallet.ChainedRequest;
import com.talrimex.telenormywallet.ImportResult;
import com.talrimex.telenormywallet.TransactionData;
import com.talrimex.telenormywallet.ExecutorFactory;
import com.talrimex.telenormywallet.ProcessesChangedEvent;
import com.talrimex.telenormywallet.PushClient;
import com.talrimex.telenormywallet.RemoteInfo;
import com.talrimex.telenormywallet.ResultCallback;
import com.talrimex.telenormywallet.ReversalRequestBuilder;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.ChangeMPinResult;
import com.talrimex.telenormywallet.SmsRegistrar;
import com.talrimex.telenormywallet.RegistrationManager;
import com.talrimex.telenormywallet.WalletProcessManager;
import com.talrimex.telenormywallet.WebViewSetup;
import com.talrimex.telenormywallet.VerifyMPinResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class AppSdkImpl {

    /**
     * One static logger is shared by the instance and by the anonymous engine listener through
     * getLog.
     */
    public static final Logger log = Logger.forClass(AppSdkImpl.class);

    /**
     * Each action string is the fully qualified class name plus a suffix, such as the class name
     * followed by ".LOGGED_IN", which keeps the names distinct from other apps' actions.
     */
    public static final String loggedInAction = AppSdkImpl.class.getName() + ".LOGGED_IN";
    public static final String loggedOutAction = AppSdkImpl.class.getName() + ".LOGGED_OUT";
    public static final String wrongMpinAction = AppSdkImpl.class.getName() + ".WRONG_MPIN";
    public static final String accountLockedAction = AppSdkImpl.class.getName() + ".ACCOUNT_LOCKED";
    public static final String remoteChangeAction = AppSdkImpl.class.getName() + ".REMOTE_CHANGE";

    /**
     * Eagerly created when the class loads; the object exists from the start, but its manager
     * fields stay null until initialize runs.
     */
    public static final AppSdkImpl instance = new AppSdkImpl();

    public Context context;

    public SdkInitializer config;
    public Handler mainHandler;
    /**
     * Final and created together with the instance, so the executor exists before initialize; the
     * same executor is handed to every manager it builds.
     */
    public final ExecutorService executor = ExecutorFactory.newNamedExecutor("AppSdk");
    /**
     * Holds the MPinManager; registerEventHandler passes its handler to this object, and the
     * registration, card and transaction managers are all built around it.
     */
    public MPinManager dispatcher;
    public LocalDataSource dataSource;
    public BankCardManager sessionManager;
    public TransactionManager2 parkingManager;
    public RegistrationManager vignetteManager;
    public AppStorage storage;
    /**
     * Created with the instance and returned unchanged by getListeners.
     */
    public final BuildInfo listeners = new BuildInfo();
    public boolean initialized;

    /**
     * Kept in a field so the same listener object that was added to the engine dispatcher stays
     * reachable.
     */
    public EventListener engineListener;

    public static AppSdkImpl getInstance() {
        return instance;
    }

    /**
     * Initializes the SDK; must be called before any other method.
     */
    public void initialize(@NonNull Context context, Config config, String fcmId, String mobileId, String appId, PushClient pushClient) throws AppSdkException {
        // Stored first because the engine listener later reads the context back through
        // getContext.
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.storage = new AppStorage(context);
        // The Config parameter shadows this field, so the field is replaced by a fresh
        // SdkInitializer that is then initialized from the parameter.
        this.config = new SdkInitializer();
        this.config.initialize(context, config, mobileId, fcmId, pushClient);

        // Must be built before the other managers, since the registration, card and transaction
        // managers all take it in their constructors.
        dispatcher = new MPinManager(context, executor, mainHandler);
        vignetteManager = new RegistrationManager(context, storage, dispatcher, executor, mainHandler, appId);
        // connect runs on the registration manager before the data source and card managers exist.
        vignetteManager.connect();

        dataSource = new LocalDataSource(context, mainHandler);
        // The card manager receives the data source built on the line above and a new
        // ChallengeAuthenticator.
        sessionManager = new BankCardManager(context, dispatcher, new BankCardManager.ChallengeAuthenticator(), executor, dataSource, mainHandler);
        // Depends on sessionManager, so reordering these two constructors would pass a null card
        // manager.
        parkingManager = new TransactionManager2(context, dispatcher, sessionManager, executor, dataSource, mainHandler);
        // Registered only after every manager exists.
        registerEngineListener();

        // The SMS registrar receives parkingManager, so it must follow that manager's
        // construction.
        SmsRegistrar.register(context, parkingManager);
        WebViewSetup.apply(context);
        configureWebView();
        initialized = true;
    }

    public final void configureWebView() {
        // WebView.setDataDirectorySuffix only exists from API 28, and Android requires it to be
        // called before any WebView is created in the process, otherwise it throws
        // IllegalStateException.
        if (Build.VERSION.SDK_INT >= 28) {
            WebView.setDataDirectorySuffix("webViewDataDir");
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public final void registerEngineListener() {
        engineListener = new EventListener() {
            @Override
            public void onEvent(LoaderEvent engineEvent) {
                // Every event's simple class name is logged, and only ProcessesChangedEvent leads
                // to a broadcast.
                getLog().debug("Engine event recieved: " + engineEvent.getClass().getSimpleName());
                if (engineEvent instanceof ProcessesChangedEvent) {
                    // The process ids are copied into an ArrayList because Bundle.putSerializable
                    // needs a Serializable value, which ArrayList is.
                    ArrayList<String> processIds = new ArrayList<>(((ProcessesChangedEvent)engineEvent).getProcesses());
                    Intent intent = new Intent(WalletProcessManager.PROCESS_CHANGE_EVENT);
                    Bundle extras = new Bundle();
                    extras.putSerializable(WalletProcessManager.PROCESS_CHANGE_EVENT_EXTRA_TRANSACTIONS, processIds);
                    intent.putExtras(extras);
                    // The broadcast is local to this app's process and uses the context stored by
                    // initialize.
                    LocalBroadcastManager.getInstance(AppSdkImpl.getContext(AppSdkImpl.this)).sendBroadcast(intent);
                    getLog().debug("Sending PROCESS_CHANGE_EVENT");
                }
            }
        };
        ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher")).addListener(engineListener);
    }

    public void setAutoRefresh(boolean enabled) {
        // Auto-refresh is mapped to the transaction manager's delivery switch.
        parkingManager.setDeliveryEnabled(enabled);
    }

    /**
     * The parameter shadows the field, so this.dispatcher is the MPinManager that stores the
     * handler.
     */
    public void registerEventHandler(MPinActionHandler dispatcher) {
        this.dispatcher.setDispatcher(dispatcher);
    }

    public void listenRegistrationMessage(ActivationCodeSmsReceiver.ActivationCodeListener smsCallback) {
        vignetteManager.onActivationCode(smsCallback);
    }

    public void verifyMsisdn(LocalDataAction request) throws AppSdkException {
        vignetteManager.restoreSession(request);
    }

    public void verifyCode(String code, ResultCallback<Void> callback) {
        vignetteManager.completeAuthentication(code, callback);
    }

    public void sendCode(String code, ResultCallback<Void> callback) {
        vignetteManager.startRegistration(code, callback);
    }

    /**
     * unlockUser and lockUser call the same method and differ only in the flag: false here, true
     * in lockUser.
     */
    public void unlockUser(String cardId, ResultCallback<Void> callback) {
        vignetteManager.startAccountRegistration(cardId, false, callback);
    }

    public void lockUser(String cardId, ResultCallback<Void> callback) {
        vignetteManager.startAccountRegistration(cardId, true, callback);
    }

    public void loadMpinSettings(ResultCallback<ChangeMPinResult> callback) {
        // Delegates to the MPinManager's asynchronous change call; the result type is
        // ChangeMPinResult.
        dispatcher.changeMPinAsync(callback);
    }

    public void loadZones(ResultCallback<VerifyMPinResult> callback) {
        // Delegates to the MPinManager's asynchronous verify call and returns a VerifyMPinResult.
        dispatcher.verifyMPinAsync(callback);
    }

    public void loadPerUnitItemInfo(TransactionData item, ResultCallback<ActivationResult> callback) {
        sessionManager.activateThreeDs(item, callback);
    }

    public void loadPerUnitItems(ResultCallback<List<TransactionData>> callback) {
        // loadPerUnitItems and loadSchemes make the same listPendingCards call, so both deliver
        // the same list.
        sessionManager.listPendingCards(callback);
    }

    public void loadAccountSummary(ResultCallback<RegistrationInfo> callback) {
        vignetteManager.fetchRegistration(callback);
    }

    public void importPerUnitItem(byte[] data, ResultCallback<ImportResult> callback) {
        sessionManager.importCard(data, callback);
    }

    public void exportPerUnitItem(MaskedAccount item, ResultCallback<byte[]> callback) {
        sessionManager.exportCard(item, callback);
    }

    @Deprecated
    public void loadAccountBalance(String cardId, ResultCallback<RemoteInfo> callback) {
        // Kept for callers that pass a card id; loadCardBalance fetches a balance from a
        // TransactionData item instead.
        sessionManager.fetchSvaBalance(cardId, callback);
    }

    public void loadSchemes(ResultCallback<List<TransactionData>> callback) {
        sessionManager.listPendingCards(callback);
    }

    public TransactionData getSva(String id) {
        // getSva and getVehicleByPlate both look up a pending card by the given string.
        return sessionManager.loadPendingCardById(id);
    }

    public void loadSva(TransactionData sva, ResultCallback<ActivationResult> callback) {
        // Same delegation as loadPerUnitItemInfo: both activate through the 3-D Secure path.
        sessionManager.activateThreeDs(sva, callback);
    }

    public void updateSva(TransactionData sva, String value, ResultCallback<ActivationResult> callback) {
        // Takes the extra value argument and uses the normal activation path instead of the 3-D
        // Secure one.
        sessionManager.activateNormal(sva, value, callback);
    }

    public RequestBuilder getCardDetails(String id) {
        // getCardDetails and getVehicle return the same card lookup by id.
        return sessionManager.loadCardById(id);
    }

    public void removeTokenItem(RequestBuilder tokenItem, ResultCallback<ChainedRequest> callback) {
        sessionManager.deleteCard(tokenItem, callback);
    }

    public void loadCardBalance(TransactionData item, ResultCallback<RemoteInfo> callback) {
        sessionManager.fetchBalance(item, callback);
    }

    /**
     * Static accessor that lets the anonymous engine listener reach the instance's context.
     */
    public static Context getContext(AppSdkImpl sdk) {
        return sdk.context;
    }

    public boolean isLoggedIn() {
        return vignetteManager.isLoggedIn();
    }

    public BuildInfo getListeners() {
        return listeners;
    }

    public static Logger getLog() {
        return log;
    }

    /**
     * Returns the locally stored session token.
     */
    public String getSessionToken(){
        // Reads the value from the registration manager's getDisplayName.
        return vignetteManager.getDisplayName();
    }

    public ThinClientProcess getProcess(String id){
        // Process lookups go to the transaction manager rather than the card manager.
        return parkingManager.getPaymentById(id);
    }

    public void loadProcesses(ResultCallback<List<ThinClientProcess>> callback){
        parkingManager.listPayments(callback);
    }

    public void removeVehicle(String vehicle, ResultCallback<Void> callback){
        // Delegates to the registration manager's startNewAccount with the given string.
        vignetteManager.startNewAccount(vehicle, callback);
    }

    public void purchaseVignette(String clientId, String clientSecret, int productCode, int quantity, String mpinHash, String phoneNumber, ResultCallback<ReversalRequestBuilder> callback) {
        // All arguments, including the MPIN hash, are passed unchanged to the card manager's
        // addCard.
        sessionManager.addCard(clientId, clientSecret, productCode, quantity, mpinHash, phoneNumber, callback);
    }

    public PushClient createPaymentInfo() {
        // Returns a new DefaultPushClient on each call; nothing is cached.
        return new DefaultPushClient();
    }

    public RequestBuilder getVehicle(String id){
        return sessionManager.loadCardById(id);
    }

    public List<RequestBuilder> getVehicles(String id){
        // Unlike getVehicle, this list comes from the transaction manager.
        return parkingManager.loadCardsById(id);
    }

    public TransactionData getVehicleByPlate(String plateNumber){
        return sessionManager.loadPendingCardById(plateNumber);
    }


    public String getPhoneNumber(){
        // Reads the "phoneNumber" entry from AppStorage, so the result is whatever storage returns
        // for an absent key.
        return storage.getString("phoneNumber");
    }

    public void loadTickets(ResultCallback<List<RequestBuilder>> callback){
        sessionManager.listCardsAsync(callback);
    }

    public WalletProcessManager createSession() throws IllegalStateException{
        // Only createSession checks for a missing context; the other methods fail on null manager
        // fields instead.
        if( null == context){
            throw new IllegalStateException("You must first initialize AppSdk by calling setup().");
        }
        // Builds a new WalletProcessManager on every call from the shared transaction and card
        // managers.
        return new WalletProcessManager(context, parkingManager, sessionManager);
    }

}
