/*
 * Implements the payment module as a facade over a per-session EngineSession, which owns a named
 * executor, an MpiHandler and a MoneySendPaymentHandler. The SchemaCallback returned by
 * getListener drives the lifecycle: onSessionOpen builds and starts a session, onClose shuts it
 * down, and onCreate and onUpgrade create and migrate the ORMLite tables. The data operations
 * first call openSession, which reads the current session under the shared ReentrantLock and
 * throws NoSessionException when none is open. Most operations that take a PIN pass it through the
 * session's SessionView before handing it to the engine.
 */
package com.talrimex.telenormywallet;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.login.NoSessionException;
import com.melrebex.sdk.core.impl.EngineApi;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;
import androidx.annotation.NonNull;

public class PaymentModuleImpl implements PaymentModule, ServiceProvider, ConfigHolder {
    public static final Logger LOG = Logger.getLogger("PaymentModuleImpl");
    public final EventBus engineFactory;
    public final DeviceInfo dbManager;
    public final DeviceInfoProvider sessionFactory;
    public final EngineApi coreApi;
    public final MpgService keyStore;
    public final AutoPoller policy;
    /**
     * Also handed to the MpiHandler and MoneySendPaymentHandler built in each EngineSession; in
     * this class it guards every read and write of session.
     */
    public final ReentrantLock lock;
    /**
     * Non-null only between onSessionOpen and onClose; this class reads and writes it only while
     * holding lock.
     */
    public EngineSession session;
    /**
     * Read by CallbackAdapter each time a process state change arrives, so it must have been set
     * through setPaymentListener before such a message is delivered.
     */
    public PaymentListener paymentListener;
    /**
     * The single instance handed out by getListener; its callbacks are the only code in this class
     * that creates or clears session.
     */
    public final SchemaListener schemaListener = new SchemaCallback();

    public class SchemaCallback implements SchemaListener {
        @Override
        public void onOpen() throws Exception {
            // Throws NoSessionException when no session is open yet; otherwise clears pending
            // operations in both the payment service and the engine.
            EngineSession current = PaymentModuleImpl.this.openSession();
            current.getService().clearOperations();
            current.getEngineInstance().cleanupOperations();
        }

        @Override
        public void onEvent(int id, String name, Map<String, Object> values) throws Exception {
            // Forwards the row id and column values to the payment service; like onOpen, it needs
            // an open session.
            PaymentModuleImpl.this.openSession().getService().loadPaymentData(id, values);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource source) throws SQLException {
            // The three tables are created empty, then one default PaymentSingle row is inserted,
            // so that table starts with exactly one record.
            TableUtils.createTable(source, PaymentMpi.class);
            TableUtils.createTable(source, PaymentInput.class);
            TableUtils.createTable(source, PaymentSingle.class);
            Dao<PaymentSingle, ?> singleDao = DaoManager.createDao(source, PaymentSingle.class);
            singleDao.create(new PaymentSingle());
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) throws SQLException {
            // Cases fall through so that every later migration is applied as well.
            switch(oldVersion) {
                // From oldVersion 2 every later step runs in turn. For oldVersion 9 only the
                // webPage and cookieList columns and then acquirerTransactionId are added.
                // Versions below 2 or above 10 reach default and change nothing.
                case 2:
                    database.execSQL("ALTER TABLE `paymentMpi` ADD COLUMN resultCode INTEGER;");
                case 3:
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN suppressShippingAddress BOOLEAN;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN merchantName TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN billingAddressCity TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN billingAddressCountry TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN billingAddressCountrySubdivision TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN billingAddressLine1 TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN billingAddressLine2 TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN billingAddressLine3 TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN billingAddressPostalCode TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN masterPassContactEmail TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN masterPassContactFirstName TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN masterPassContactLastName TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN masterPassContactMiddleInitial TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN masterPassContactPhoneNumber TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN shippingAddressCity TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN shippingAddressCountry TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN shippingAddressCountrySubdivision TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN shippingAddressLine1 TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN shippingAddressLine2 TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN shippingAddressLine3 TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN shippingAddressPostalCode TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN shippingAddressRecipientName TEXT;");
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN shippingAddressRecipientPhoneNumber TEXT;");
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    // The columns are checked first because SQLite rejects ADD COLUMN for a column
                    // that already exists, so a table that already has any of them still migrates
                    // without error.
                    List<String> columns = this.getColumnNames(database, "paymentPayment");
                    if (!columns.contains("references")) {
                        // The name is quoted with backticks because references is an SQL keyword.
                        database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN `references` VARBINARY;");
                    }

                    if (!columns.contains("pairingDataTypes")) {
                        database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN `pairingDataTypes` VARBINARY;");
                    }

                    if (!columns.contains("pairingResultCode")) {
                        database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN `pairingResultCode` INTEGER;");
                    }

                case 9:
                    database.execSQL("ALTER TABLE `paymentMpi` ADD COLUMN webPage TEXT;");
                    database.execSQL("ALTER TABLE `paymentMpi` ADD COLUMN `cookieList` VARBINARY;");
                case 10:
                    database.execSQL("ALTER TABLE `paymentPayment` ADD COLUMN acquirerTransactionId TEXT;");
                    break;
                default:
                    break;
            }

        }

        @NonNull
        public final List<String> getColumnNames(SQLiteDatabase database, String table) {
            Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null);
            // The capacity of 60 only presizes the list; it is not a limit on the number of
            // columns.
            List<String> columns = new ArrayList<String>(60);
            if (cursor.moveToFirst()) {
                do {
                    columns.add(cursor.getString(1));
                } while(cursor.moveToNext());
            }

            cursor.close();
            return columns;
        }

        @Override
        public void onClose(SessionView view) {
            // Uses lock() rather than lockInterruptibly so that closing always goes ahead; a
            // second onClose finds session null and does nothing.
            PaymentModuleImpl.this.lock.lock();

            try {
                if (PaymentModuleImpl.this.session != null) {
                    PaymentModuleImpl.this.session.shutdown();
                    PaymentModuleImpl.this.session = null;
                }
            } finally {
                PaymentModuleImpl.this.lock.unlock();
            }

        }

        @Override
        public void onSessionOpen(SessionView view, DatabaseHelper info) throws Exception {
            // If the thread is interrupted while waiting for the lock, InterruptedException
            // propagates and no session is created.
            PaymentModuleImpl.this.lock.lockInterruptibly();

            try {
                Preconditions3.checkNull(PaymentModuleImpl.this.session);
                EngineSession opened = new EngineSession(view, info);
                opened.startListening();
                // The session is published only after startListening returns, so if startListening
                // throws, session stays null.
                PaymentModuleImpl.this.session = opened;
            } finally {
                PaymentModuleImpl.this.lock.unlock();
            }

        }
    }
    /**
     * Bundles one session's view, a dedicated executor and the two handlers built on it. It lives
     * from onSessionOpen until onClose calls shutdown.
     */
    public class EngineSession {
        public final SessionView store;
        public final ExecutorService executor;
        public final MpiHandler engine;
        public final MoneySendPaymentHandler paymentService;

        public EngineSession(SessionView view, DatabaseHelper info) throws SQLException{
            this.store = Preconditions3.checkNotNull(view);
            this.executor = ExecutorFactory.newNamedExecutor("PaymentEngine");
            // Both handlers receive the module's shared lock, info, keyStore, policy and
            // engineFactory. The engine also gets this session's executor, and the payment service
            // gets the engine and the module itself.
            this.engine = new MpiHandler(PaymentModuleImpl.this.lock, PaymentModuleImpl.this.dbManager, info, PaymentModuleImpl.this.sessionFactory, PaymentModuleImpl.this.coreApi, PaymentModuleImpl.this.keyStore, this.executor, PaymentModuleImpl.this.policy, PaymentModuleImpl.this.engineFactory);
            this.paymentService = new MoneySendPaymentHandler(PaymentModuleImpl.this.lock, info, PaymentModuleImpl.this, this.engine, PaymentModuleImpl.this.keyStore, PaymentModuleImpl.this.policy, PaymentModuleImpl.this.engineFactory);
        }

        /**
         * The PIN is run through SessionView.resolvePin; the module calls this before each engine
         * call that uses a PIN.
         */
        public MPin encryptPin(MPin pin) {
            return this.store.resolvePin(pin);
        }

        public void startListening() throws Exception {
            // Registers a new CallbackAdapter on keyStore so that incoming messages reach this
            // session's handlers.
            PaymentModuleImpl.this.keyStore.addListener(new PaymentModuleImpl.EngineSession.CallbackAdapter());
        }

        public void shutdown() {
            // Calls addListener with null, then shutdownNow, which interrupts running tasks and
            // drops queued ones.
            PaymentModuleImpl.this.keyStore.addListener(null);
            this.executor.shutdownNow();
        }

        public MoneySendPaymentHandler getService() {
            return this.paymentService;
        }

        public MpiHandler getEngineInstance() {
            return this.engine;
        }

        /**
         * Routes incoming messages: syntax errors go to the payment service and process state
         * changes go to paymentListener. The other message types go to the engine, except payer
         * auth requests with a null piName, which are only logged as a warning.
         */
        public final class CallbackAdapter implements PaymentMessageListener {
            public CallbackAdapter() {
            }

            @Override
            public void onMpiStateQueryResponse(MpiStateQueryResponse response, String data) throws Exception {
                EngineSession.this.engine.processStateQueryResponse(response);
            }

            @Override
            public void onBankCardRegistration(BankCardRegistration event, String data) throws Exception {
                EngineSession.this.engine.processCardRegistrationResponse(event, data);
            }

            @Override
            public void onDeleteMpiRequest(DeleteMpiRequest event, String data) throws Exception {
                EngineSession.this.engine.submitDeleteMpi(event, data);
            }

            @Override
            public void onIncomingSyntaxError(IncomingSyntaxError event) throws Exception {
                EngineSession.this.paymentService.handleSmsError(event);
            }

            @Override
            public void onProcessStateChange(ProcessStateChangeMessage event) {
                // paymentListener is read at delivery time, so a listener set after the session
                // opened still receives the event.
                PaymentModuleImpl.this.paymentListener.onProcessStateChange(event);
            }

            @Override
            public void onPayerAuthRequest(PayerAuthRequest event, String data) throws Exception {
                if (event.piName != null) {
                    EngineSession.this.engine.processPayerAuthRequest(event, data);
                } else {
                    PaymentModuleImpl.LOG.warn("PayerAuthRequest without piName - transactions are not supported.");
                }
            }

            @Override
            public void onInstallMpiRequest(InstallMpiRequest event, String data) throws Exception {
                EngineSession.this.engine.submitInstallMpi(event, data);
            }

            @Override
            public void onDeleteBankCardRegistration(DeleteBankCardResponse event, String data) throws Exception {
                EngineSession.this.engine.processDeleteCardResponse(event, data);
            }

            @Override
            public void onActivateMpiResponse(ActivateMpiResponse event, String data) throws Exception {
                EngineSession.this.engine.processActivationResponse(event, data);
            }
        }
    }

    /**
     * Only stores its collaborators; no session exists until the SchemaCallback receives
     * onSessionOpen.
     */
    public PaymentModuleImpl(DeviceInfo dbManager, DeviceInfoProvider sessionFactory, EngineApi coreApi, MpgService keyStore, EventBus engineFactory, AutoPoller policy, ReentrantLock lock) throws Exception {
        this.engineFactory = engineFactory;
        this.dbManager = dbManager;
        this.sessionFactory = sessionFactory;
        this.coreApi = coreApi;
        this.keyStore = keyStore;
        this.policy = policy;
        this.lock = lock;
    }

    /**
     * Returns the current session, or throws NoSessionException before the first onSessionOpen and
     * after onClose. The finally releases the lock on both the return path and the throw path.
     */
    public final EngineSession openSession() throws NoSessionException, InterruptedException {
        this.lock.lockInterruptibly();

        EngineSession current;
        try {
            current = this.session;
            if (current != null) {
                return current;
            }

            throw new NoSessionException();
        } finally {
            this.lock.unlock();
        }
    }

    public void setPaymentListener(PaymentListener paymentListener)
    {
        this.paymentListener = paymentListener;
    }

    @Override
    public Mpi findMpi(String name) throws Exception {
        return this.openSession().getEngineInstance().findMpi(name);
    }

    @Override
    public SenderPaymentInstrument getActiveMpiRequest(int mpiId) throws Exception {
        return this.openSession().getEngineInstance().getActiveMpiRequest(mpiId);
    }

    public PaymentInput getPayment(int id) throws Exception {
        return this.openSession().getService().findPaymentById(id);
    }

    public String getCustomerId() throws Exception {
        return this.openSession().getEngineInstance().getMpId();
    }

    @Deprecated
    public CardLimitResponse getPaymentSummary(int id, MPin pin) throws Exception {
        EngineSession current = this.openSession();
        return current.getEngineInstance().getMpiDetails(id, current.encryptPin(pin));
    }

    public List<TransactionItem> listTransactions(int id, Date from, Date to, MPin pin) throws Exception {
        EngineSession current = this.openSession();
        // The from and to dates go to the engine unchanged, along with the resolved PIN.
        return current.getEngineInstance().getTransactions(id, from, to, current.encryptPin(pin));
    }

    @Override
    public MoneySendPaymentHandler get() throws Exception {
        // Returns the payment service of the session that is open at the time of the call.
        return this.openSession().paymentService;
    }

    public CardLimitResponse getPaymentDetails(int id, MPin pin) throws Exception {
        EngineSession current = this.openSession();
        return current.getEngineInstance().getMpiStatusInfo(id, current.encryptPin(pin));
    }

    @Override
    public void deleteMpi(int id, MPin pin) throws Exception {
        EngineSession current = this.openSession();
        current.getEngineInstance().deleteMpi(id, current.encryptPin(pin));
    }

    @Override
    public SchemaListener getListener() {
        return this.schemaListener;
    }

    @Override
    public void deleteMpi(int id) throws Exception {
        // This overload takes no PIN and calls the engine's clearPending rather than deleteMpi.
        this.openSession().getEngineInstance().clearPending(id);
    }

    /** The payment's state (BasicPayment.STATE_*); the PIN is not needed to read it. */
    public String getPaymentState(int id, MPin pin) throws Exception {
        return this.openSession().getService().findPaymentById(id).state;
    }

    @Override
    public MpiInfo getMpiDetails(int id, MPin pin) throws Exception {
        EngineSession current = this.openSession();
        return current.getEngineInstance().getMpiInfo(id, current.encryptPin(pin));
    }

    public MpiHandler getEngineInfo() throws Exception {
        return this.openSession().engine;
    }

    public void refund(int id, BigDecimal amount, MPin pin) throws Exception {
        EngineSession current = this.openSession();
        // A refund maps to the engine's reversePayment with the given amount.
        current.getEngineInstance().reversePayment(id, amount, current.encryptPin(pin));
    }

    @Override
    public int createPayment(BankCardForm request, MPin pin, String email, ReferenceProvider referenceProvider) throws Exception {
        EngineSession current = this.openSession();
        ArrayList<Reference> references = new ArrayList<>();
        // References are built only when both referenceProvider and email are non-null:
        // CustomerEmail first, then the provider's references. If either is null the engine gets
        // an empty list; for example, a non-null email with a null provider yields no references.
        if (referenceProvider != null && email != null) {
            references.add(new Reference("CustomerEmail", email));

            references.addAll(referenceProvider.getReferences());
        }

        return current.getEngineInstance().registerMpi(request, current.encryptPin(pin), references);
    }

    @Override
    public byte[] getReceipt(int id, MPin pin) throws Exception {
        return this.openSession().getEngineInstance().exportMpi(id);
    }

    @Override
    public void updateMpi(int id, String code, MPin pin) throws Exception {
        EngineSession current = this.openSession();
        // The code goes to the engine's activateMpi together with the resolved PIN.
        current.getEngineInstance().activateMpi(id, code, current.encryptPin(pin));
    }

    @Override
    public Mpi getMpi(int id) throws Exception {
        return this.openSession().getEngineInstance().getMpi(id);
    }

    @Override
    public int storeMpi(byte[] data, MPin pin) throws Exception {
        EngineSession current = this.openSession();
        return current.getEngineInstance().importMpi(data, current.encryptPin(pin));
    }

    @Override
    public List<Mpi> listMpis(com.melrebex.sdk.core.engine.payment.mpi.MpiFilter filter) throws Exception {
        return this.openSession().getEngineInstance().listMpis(filter);
    }

    @Override
    public void setMpiEnabled(int id, boolean enabled) throws Exception {
        // Maps to the engine's setAuthPending, with the flag passed as given.
        this.openSession().getEngineInstance().setAuthPending(id, enabled);
    }

    public void capture(int id, BigDecimal amount, MPin pin) throws Exception {
        EngineSession current = this.openSession();
        // A capture maps to the engine's sendPayment with the given amount.
        current.getEngineInstance().sendPayment(id, amount, current.encryptPin(pin));
    }

}
