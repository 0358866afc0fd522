/*
 * Tracks the local lifecycle of payment instruments (MPIs) stored through ORMLite, and reports
 * each change on eventBus as a PaymentEvent. User-facing flows (register, import, activate,
 * delete) follow one pattern: under lock, mark the row with an operation and save it; release the
 * lock for the remote mpiService call; then lock again, refresh the row, check that the operation
 * is still the one set, and store the new state. Incoming responses (the process* methods and the
 * two executor tasks) find the row by piName, call notifier.unrequest with the key that the
 * outgoing flows passed to notifier.request, and save the new state with isDirty set. Every row
 * write goes through saveMpi or createMpi, each of which runs in a transaction and posts its event
 * only after the transaction returns.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.MpiAlreadyExistsException;
import com.melrebex.sdk.core.engine.payment.mpi.MpiFilter;
import com.melrebex.sdk.core.engine.payment.mpi.MpiNotFoundException;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;
import com.melrebex.sdk.core.impl.EngineApi;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

public class MpiHandler {

  public static final Logger LOG = Logger.getLogger("MpiHandler");
  public static final int RESULT_OK = 0;
  /**
   * Id of the single PaymentSingle settings row read by exportMpi, storeMpIdValue and getMpId.
   */
  static final int DEFAULT_ID = 1;

  public final ExecutorService executor;
  /**
   * Guards every read-modify-write of mpiDao and settingsDao rows. The helpers that call
   * checkLockHeld are reached only from code that already holds it, and remote calls are made with
   * it released so that responses can be processed in the meantime.
   */
  public final ReentrantLock lock;
  public final DatabaseHelper database;
  public final EngineApi sdk;
  public final EventBus eventBus;
  public final AutoPoller notifier;
  public final DeviceInfo cipher;
  public final DeviceInfoProvider idGenerator;
  public final MpgService mpiService;
  public final Dao<PaymentMpi, Integer> mpiDao;
  public final Dao<PaymentSingle, Integer> settingsDao;

  /**
   * Updates the row and calls onMpiSaved in one transaction, so a failure in either rolls the
   * update back. The event is posted only after the transaction has finished, so listeners are
   * never told of a write that was undone.
   */
  public void saveMpi(final PaymentMpi dto) throws SQLException {
    Preconditions3.checkLockHeld(lock);
    TransactionManager.callInTransaction(
        database.getConnectionSource(),
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            Preconditions3.checkUpdated(mpiDao.update(dto));
            onMpiSaved(dto);
            return null;
          }
        });
    publishChange(dto.id);
    LOG.debug("Updated " + dto.toString());
  }

  /**
   * Inserts the row the same way saveMpi updates it. The caller must hold lock, and the event
   * carries dto.id as it stands after create.
   */
  public void createMpi(final PaymentMpi dto) throws SQLException {
    Preconditions3.checkLockHeld(lock);
    TransactionManager.callInTransaction(
        database.getConnectionSource(),
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            Preconditions3.checkUpdated(mpiDao.create(dto));
            onMpiSaved(dto);
            return null;
          }
        });
    publishChange(dto.id);
    LOG.debug("Created " + dto.toString());
  }

  public MpiHandler(
      ReentrantLock lock,
      DeviceInfo cipher,
      DatabaseHelper database,
      DeviceInfoProvider idGenerator,
      EngineApi sdk,
      MpgService service,
      ExecutorService executor,
      AutoPoller notifier,
      EventBus eventBus)
      throws SQLException {
    this.lock = lock;
    this.cipher = cipher;
    this.database = database;
    this.idGenerator = idGenerator;
    this.sdk = sdk;
    this.mpiService = service;
    this.executor = executor;
    this.notifier = notifier;
    this.eventBus = eventBus;

    // Both DAOs share the helper's connection source, so the transactions in saveMpi and createMpi
    // run on the same database as plain DAO calls.
    mpiDao = DaoManager.createDao(database.getConnectionSource(), PaymentMpi.class);
    settingsDao = DaoManager.createDao(database.getConnectionSource(), PaymentSingle.class);
  }

  /**
   * Each row is converted with toMpi before the filter sees it, so the filter works on Mpi values.
   * A null filter returns every row.
   */
  public List<Mpi> listMpis(MpiFilter filter) throws Exception {
    lock.lockInterruptibly();
    try {
      List<Mpi> result = new ArrayList<>();
      for (PaymentMpi mpi : mpiDao.queryForAll()) {
        Mpi item = toMpi(mpi);
        if (filter == null || filter.matches(item)) result.add(item);
      }
      return result;
    } finally {
      lock.unlock();
    }
  }

  public int importMpi(byte[] data, MPin mpin) throws Exception {
    LOG.debug("importMpi");

    data = MelrebexUtils.copyBytes(data);
    // The whole payload is decrypted with the SDK's current key id before anything is locked or
    // written.
    byte[] plainData = sdk.decrypt(sdk.getKeyId(), mpin, data, null);

    PaymentMpi dto = new PaymentMpi();
    PaymentSingle settings = new PaymentSingle();

    // Imported data is always decoded with the bank-card codec, which fills both the row and a
    // detached settings object.
    BaseMpiCodec codec = getHandlerForType(Mpi.Type.BANK_CARD);
    codec.decodeFields(dto, settings, plainData);

    lock.lockInterruptibly();
    try {
      // A duplicate piName throws MpiAlreadyExistsException before anything is stored.
      // storeMpIdValue then keeps only the first mpId ever stored.
      ensureNotExists(dto.piName);
      dto.state = "STATE_IMPORTED";
      dto.operation = "OP_CHECKING";
      dto.isDirty = false;
      storeMpIdValue(settings.mpId);
      createMpi(dto);
    } finally {
      lock.unlock();
    }

    // If anything in this block fails, the catch below deletes the row created above and rethrows,
    // so a failed import leaves no row behind.
    try {
      SenderPaymentInstrument instrument = new SenderPaymentInstrument(dto.piName, dto.piClientCode);
      MpiStateRequest request =
          new MpiStateRequest.Builder().setInstrument(instrument).setMpin(mpin).build();
      mpiService.getMpiState(request, null);

      notifier.request(buildMpiKey(dto));

      lock.lockInterruptibly();
      try {
        // The lock was released during the remote call, so the row is re-read. If the checks throw
        // because it changed meanwhile, that exception also reaches the catch below.
        mpiDao.refresh(dto);
        checkOperation(dto, "OP_CHECKING");
        checkState(dto, "STATE_IMPORTED");
        dto.operation = null;
        saveMpi(dto);
      } finally {
        lock.unlock();
      }
    } catch (Exception ex) {
      // Uses the non-interruptible lock() so that the row is still removed when the thread has
      // been interrupted.
      lock.lock();
      try {
        mpiDao.refresh(dto);
        Preconditions3.checkUpdated(mpiDao.deleteById(dto.id));
        publishChange(dto.id);
      } finally {
        lock.unlock();
      }
      throw ex;
    }

    return dto.id;
  }

  public MpiInfo getMpiInfo(int mpiId, MPin mpin) throws Exception {
    // getActiveMpiRequest throws unless the row is STATE_ACTIVATED. The balance query runs without
    // the lock.
    GetCardBalanceRequest request =
        new GetCardBalanceRequest.GetCardBalanceRequestBuilder()
            .setInstrument(getActiveMpiRequest(mpiId))
            .setMpin(mpin)
            .build();
    CardBalanceResponse response = mpiService.getCardBalance(request, null);

    return new MpiInfo(response.balance, null);
  }

  /**
   * Returns null when no row has this id, unlike getOrThrow, which throws.
   */
  public Mpi getMpi(int mpiId) throws Exception {
    lock.lockInterruptibly();
    try {
      PaymentMpi mpi = findById(mpiId);
      return mpi == null ? null : toMpi(mpi);
    } finally {
      lock.unlock();
    }
  }

  public Mpi findMpi(String mpiName) throws SQLException {
    lock.lock();
    try {
      PaymentMpi mpi = findByPiName(mpiName);
      return mpi == null ? null : toMpi(mpi);
    } finally {
      lock.unlock();
    }
  }

  public void deleteMpi(int mpiId, MPin pin) throws Exception {
    LOG.debug("deleteMpi " + mpiId);

    final PaymentMpi dto;

    lock.lockInterruptibly();
    try {
      dto = getOrThrow(mpiId);
      // Rows in STATE_NULL or in any delete state (STATE_DELETE_SENT, STATE_DELETE_CONFIRM_SENT,
      // STATE_DELETED, STATE_DELETE_FAILED) fail here, so a delete cannot be started twice.
      checkState(
          dto,
          "STATE_REGISTRATION_SENT",
          "STATE_INSTALL_CONFIRM_SENT",
          "INSTALL_FAILED",
          "STATE_INSTALLED",
          "STATE_ACTIVATION_SENT",
          "STATE_LOCKED",
          "STATE_ACTIVATED",
          "STATE_ACTIVATION_FAILED",
          "STATE_IMPORTED",
          "STATE_IMPORT_FAILED");
      // A null expected operation means no other flow may be in progress on this row.
      checkOperation(dto, null);

      dto.operation = "OP_DELETING";

      dto.isDirty = false;
      // A fresh correlation id goes with the delete request. Later responses are compared against
      // it in checkCorrelation, which only logs a mismatch.
      dto.correlationId = MelrebexUtils.randomUuid(false);
      saveMpi(dto);
    } finally {
      lock.unlock();
    }

    // newState starts as the current state, so if the send fails the row only loses OP_DELETING.
    // The exception is rethrown after the row has been restored.
    String newState = dto.state;
    Exception ex = null;
    try {
      DeleteBankCardRequest request =
          new DeleteBankCardRequest.Builder().setPiName(dto.piName).setMpin(pin).build();
      mpiService.deleteBankCard(request, dto.correlationId);
      newState = "STATE_DELETE_SENT";
      notifier.request(buildMpiKey(dto));
    } catch (Exception ex0) {
      ex = ex0;
    }

    lock.lock();
    try {
      mpiDao.refresh(dto);
      // Throws if another flow changed the operation while the lock was released.
      checkOperation(dto, "OP_DELETING");
      dto.state = newState;
      dto.operation = null;
      saveMpi(dto);
    } finally {
      lock.unlock();
    }

    if (ex != null) throw ex;
  }

  /**
   * Activation starts only from STATE_INSTALLED or STATE_ACTIVATION_FAILED. Unlike deleteMpi, it
   * reuses the stored correlationId instead of generating a new one.
   */
  public void activateMpi(int mpiId, String activationCode, MPin pin) throws Exception {
    LOG.debug("activateMpi " + mpiId);
    final PaymentMpi dto;

    lock.lockInterruptibly();
    try {
      dto = getOrThrow(mpiId);
      checkState(dto, "STATE_INSTALLED", "STATE_ACTIVATION_FAILED");
      checkOperation(dto, null);
      dto.operation = "OP_ACTIVATING";
      dto.isDirty = false;
      saveMpi(dto);
    } finally {
      lock.unlock();
    }

    String newState = dto.state;
    Exception ex = null;
    try {
      MpiActivationRequest request =
          new MpiActivationRequest.Builder()
              .setName(dto.piName)
              .setActivationCode(activationCode)
              .setMpin(pin)
              .build();
      mpiService.activateMpi(request, dto.correlationId);
      newState = "STATE_ACTIVATION_SENT";
      // The key is requested only when the send succeeded. processActivationResponse unrequests it
      // when the answer arrives.
      notifier.request(buildMpiKey(dto));
    } catch (Exception ex0) {
      ex = ex0;
    }

    lock.lock();
    try {
      mpiDao.refresh(dto);
      checkOperation(dto, "OP_ACTIVATING");
      dto.state = newState;
      dto.operation = null;
      saveMpi(dto);
    } finally {
      lock.unlock();
    }

    if (ex != null) throw ex;
  }

  /**
   * Writes, and so posts an event, only when the row is dirty. Clearing an already clean row
   * changes nothing.
   */
  public void clearPending(int mpiId) throws Exception {
    lock.lockInterruptibly();
    try {
      PaymentMpi dto = getOrThrow(mpiId);
      if (dto.isDirty) {
        dto.isDirty = false;
        saveMpi(dto);
      }
    } finally {
      lock.unlock();
    }
  }

  /**
   * Only 3-D Secure cards accept this, and only with pendingAuth false. Any other combination
   * throws IllegalArgumentException before anything is written.
   */
  public void setAuthPending(int mpiId, boolean pendingAuth) throws Exception {
    LOG.debug("setAuthPendingMpi " + mpiId);
    lock.lockInterruptibly();
    try {
      PaymentMpi dto = getOrThrow(mpiId);
      if (!dto.authType.equals(BankCard.AuthType.THREE_D_SECURE)) {
        throw new IllegalArgumentException("setAuthPendingMpi() is unsupported for " + dto.authType);
      }
      if (pendingAuth) {
        throw new IllegalArgumentException("setAuthPendingMpi(true) is unsupported for 3D-Secure");
      }
      // Auth data is cleared only if an ACS URL was stored. If registration is still pending, the
      // key is requested again so that the outcome is still awaited.
      if (dto.acsUrl != null) {
        clearAuthData(dto);
        saveMpi(dto);
        if (dto.state.equals("STATE_REGISTRATION_SENT")) {
          notifier.request(buildMpiKey(dto));
        }
      }
    } finally {
      lock.unlock();
    }
  }

  public byte[] exportMpi(int mpiId) throws Exception {
    LOG.debug("exportMpi " + mpiId);
    final PaymentMpi mpi;
    final PaymentSingle settings;

    // Only the reads happen under the lock. Encoding and encryption run after it is released, on
    // the objects already loaded.
    lock.lockInterruptibly();
    try {
      mpi = getOrThrow(mpiId);
      settings = settingsDao.queryForId(DEFAULT_ID);
    } finally {
      lock.unlock();
    }

    byte[] data = getHandler(mpi).encode(mpi, settings);
    // The encoded bytes are encrypted with the SDK public key for the current key id, which is the
    // same key id that importMpi decrypts with.
    data = cipher.encrypt(data, sdk.getPublicKey(sdk.getKeyId(), null));

    LOG.debug("exported " + mpi.toString());
    return data;
  }

  /**
   * Creates a STATE_NULL row marked OP_REGISTERING before the remote call. Only the last four
   * digits of the card number are stored; the full number and the CVC go only into the request.
   */
  public int registerMpi(BankCardForm request, MPin mpin, ArrayList<Reference> references)
      throws Exception {
    LOG.debug("registerMpi");

    final PaymentMpi dto;
    lock.lockInterruptibly();
    try {
      dto = new PaymentMpi();
      dto.type = Mpi.Type.BANK_CARD;
      dto.state = "STATE_NULL";
      dto.operation = "OP_REGISTERING";
      dto.displayName = request.name;
      // generateMpiId calls findByPiName, which needs the lock held here.
      dto.piName = generateMpiId();
      dto.cardType = request.cardType;
      dto.lastFourDigits = MelrebexUtils.takeLast(request.cardNumber, 4);
      dto.expiryDate = request.expiryDate;
      dto.authType = BankCard.AuthType.UNKNOWN;
      dto.isDirty = false;
      dto.correlationId = MelrebexUtils.randomUuid(false);
      createMpi(dto);
    } finally {
      lock.unlock();
    }

    try {
      RegisterBankCardRequest payload =
          new RegisterBankCardRequest.Builder()
              .setPiName(dto.piName)
              .setCardNumber(request.cardNumber)
              .setExpDate(dto.expiryDate)
              .setCvc2(request.cvc != null ? request.cvc : "")
              .setCardHolderName(request.cardHolderName)
              .setGsmProviderId(idGenerator.getCarrierCode())
              .setReferences(references)
              .setMpin(mpin)
              .build();

      mpiService.registerBankCard(payload, dto.correlationId);
      notifier.request(buildMpiKey(dto));

      lock.lockInterruptibly();
      try {
        mpiDao.refresh(dto);
        checkOperation(dto, "OP_REGISTERING");
        // STATE_NULL is left only after the send succeeded. A row that never gets this far is
        // removed by the catch, or later by cleanupOperations.
        dto.state = "STATE_REGISTRATION_SENT";
        dto.operation = null;
        saveMpi(dto);
      } finally {
        lock.unlock();
      }
    } catch (Exception e) {
      // On failure the row is deleted and the event posted, so listeners that saw it created also
      // see it go.
      lock.lock();
      try {
        mpiDao.refresh(dto);
        Preconditions3.checkUpdated(mpiDao.deleteById(dto.id));
        publishChange(dto.id);
      } finally {
        lock.unlock();
      }
      throw e;
    }

    return dto.id;
  }

  /**
   * Returns as soon as the task is queued. Failures inside the task are only logged by its run
   * method and never reach the caller.
   */
  public void submitInstallMpi(InstallMpiRequest request, String correlationId) throws Exception {
    this.executor.submit(new ProcessInstallMpiRequest(request, correlationId));
  }

  public void submitDeleteMpi(DeleteMpiRequest request, String correlationId) throws Exception {
    this.executor.submit(new ProcessDeleteMpiRequest(request, correlationId));
  }

  /**
   * Maps the result code to a state: 0 gives STATE_ACTIVATED, 236 gives STATE_LOCKED, and any
   * other value, for example 5, gives STATE_ACTIVATION_FAILED.
   */
  public void processActivationResponse(ActivateMpiResponse response, String correlationId)
      throws Exception {
    LOG.debug("processMpiActivationResponse");

    lock.lock();
    try {
      PaymentMpi mpi = requireByPiName(response.piName);

      // The key is unrequested before the correlation check, and a mismatch only logs, so
      // processing always continues.
      notifier.unrequest(buildMpiKey(mpi));
      checkCorrelation(mpi.correlationId, correlationId);

      String state;
      switch (response.resultCode) {
        case 0:
          state = "STATE_ACTIVATED";
          break;
        case 236:
          state = "STATE_LOCKED";
          break;
        default:
          state = "STATE_ACTIVATION_FAILED";
          break;
      }

      // The mapped state is applied only when the row is still STATE_ACTIVATION_SENT. Otherwise
      // nothing is saved and no event is posted. The operation field is not touched here.
      if (mpi.state.equals("STATE_ACTIVATION_SENT")) {
        mpi.resultCode = response.resultCode;
        mpi.state = state;
        mpi.isDirty = true;
        saveMpi(mpi);
      }
    } finally {
      lock.unlock();
    }
  }

  /**
   * Has no correlation check. On result code 0, an imported row moves by stateCode: 1 gives
   * STATE_ACTIVATED, 6 gives STATE_INSTALLED, and anything else gives STATE_IMPORT_FAILED. A
   * nonzero result code gives STATE_IMPORT_FAILED whatever the row's state.
   */
  public void processStateQueryResponse(MpiStateQueryResponse response) throws Exception {
    LOG.debug("processMpiStateQueryResponse");

    lock.lock();
    try {
      PaymentMpi mpi = requireByPiName(response.piName);

      notifier.unrequest(buildMpiKey(mpi));

      if (response.resultCode == 0) {
        if (mpi.state.equals("STATE_IMPORTED")) {
          int stateCode = response.stateCode;
          if (stateCode == 1) {
            mpi.state = "STATE_ACTIVATED";
          } else if (stateCode == 6) {
            mpi.state = "STATE_INSTALLED";
          } else {
            mpi.state = "STATE_IMPORT_FAILED";
          }
        }
      } else {
        mpi.state = "STATE_IMPORT_FAILED";
      }
      // The row is always saved with its operation cleared and isDirty set, even when its state
      // was left as it was.
      mpi.resultCode = response.resultCode;
      mpi.operation = null;
      mpi.isDirty = true;
      saveMpi(mpi);
    } finally {
      lock.unlock();
    }
  }

  public void processCardRegistrationResponse(
      BankCardRegistration response, String correlationId) throws Exception {
    LOG.debug("processBankCardRegistrationResponse");

    lock.lock();
    try {
      PaymentMpi mpi = requireByPiName(response.piName);

      notifier.unrequest(buildMpiKey(mpi));
      checkCorrelation(mpi.correlationId, correlationId);

      // A card whose auth type is still UNKNOWN becomes BASIC. A card already marked
      // THREE_D_SECURE by processPayerAuthRequest keeps that type, and its pending auth data is
      // cleared.
      if (mpi.authType.equals(BankCard.AuthType.UNKNOWN)) {
        mpi.authType = BankCard.AuthType.BASIC;
      }
      clearAuthData(mpi);

      // With result code 0: stateCode 1 or a 3-D Secure card gives STATE_ACTIVATED, and a row in
      // STATE_INSTALL_CONFIRM_SENT becomes STATE_INSTALLED. Any other row keeps its state. A
      // nonzero result code always gives INSTALL_FAILED.
      if (response.resultCode == 0) {
        if (response.stateCode != null && response.stateCode == 1) {
          mpi.state = "STATE_ACTIVATED";
        } else if (mpi.authType.equals(BankCard.AuthType.THREE_D_SECURE)) {
          mpi.state = "STATE_ACTIVATED";
        } else if (mpi.state.equals("STATE_INSTALL_CONFIRM_SENT")) {
          mpi.state = "STATE_INSTALLED";
        }
      } else {
        mpi.state = "INSTALL_FAILED";
      }
      mpi.resultCode = response.resultCode;
      mpi.operation = null;
      mpi.isDirty = true;
      saveMpi(mpi);
    } finally {
      lock.unlock();
    }
  }

  public void processDeleteCardResponse(DeleteBankCardResponse response, String correlationId)
      throws Exception {
    LOG.debug("processDeleteBankCardResponse");

    lock.lock();
    try {
      PaymentMpi mpi = requireByPiName(response.piName);

      notifier.unrequest(buildMpiKey(mpi));
      checkCorrelation(mpi.correlationId, correlationId);

      // Success moves only a STATE_DELETE_CONFIRM_SENT row to STATE_DELETED. Any nonzero code
      // gives STATE_DELETE_FAILED whatever the current state.
      if (response.code == 0) {
        if (mpi.state.equals("STATE_DELETE_CONFIRM_SENT")) {
          mpi.state = "STATE_DELETED";
        }
      } else {
        mpi.state = "STATE_DELETE_FAILED";
      }
      mpi.resultCode = response.code;
      mpi.operation = null;
      mpi.isDirty = true;
      saveMpi(mpi);
    } finally {
      lock.unlock();
    }
  }

  public void processPayerAuthRequest(PayerAuthRequest request, String correlationId)
      throws Exception {
    LOG.debug("processPayerAuthRequest");

    // An empty piName is rejected before the lock is taken.
    Preconditions3.checkNotEmpty(request.piName);

    lock.lockInterruptibly();
    try {
      PreparedQuery<PaymentMpi> query =
          mpiDao.queryBuilder().where().eq("piName", request.piName).and().eq("type", Mpi.Type.BANK_CARD)
              .and()
              .eq("state", "STATE_REGISTRATION_SENT")
              .prepare();
      // Only a bank card still in STATE_REGISTRATION_SENT matches. Otherwise a warning is logged
      // and the method returns normally, with the finally block still releasing the lock.
      PaymentMpi mpi = mpiDao.queryForFirst(query);
      if (mpi == null) {
        LOG.warn(String.format("Bank card %s not found", request.piName));
        return;
      }

      notifier.unrequest(buildMpiKey(mpi));
      checkCorrelation(mpi.correlationId, correlationId);

      // clearAuthData later resets authPending, acsUrl, paReq, xid and termUrl. webPage and
      // cookieList stay as set here.
      mpi.authPending = true;
      mpi.authType = BankCard.AuthType.THREE_D_SECURE;
      mpi.acsUrl = request.acsUrl;
      mpi.paReq = request.paReq;
      mpi.xid = request.xid;
      mpi.termUrl = request.termUrl;
      mpi.webPage = request.webPage;
      mpi.cookieList = request.cookieList;

      mpi.isDirty = true;
      saveMpi(mpi);
    } finally {
      lock.unlock();
    }
  }

  /**
   * The codec is chosen from dto.type. It also runs inside every save, through onMpiSaved.
   */
  public final Mpi toMpi(PaymentMpi dto) throws SQLException {
    return getHandler(dto).createMpi(dto);
  }

  public PaymentMpi getOrThrow(int id) throws Exception {
    PaymentMpi dto = findById(id);
    if (dto != null) return dto;
    throw new MpiNotFoundException(id);
  }

  public PaymentMpi requireByPiName(String id) throws Exception {
    PaymentMpi dto = findByPiName(id);
    if (dto != null) return dto;
    throw new MpiNotFoundException(id);
  }

  /**
   * Plain lookup by id that returns null when the id is missing. The caller must hold lock.
   */
  public PaymentMpi findById(int id) throws SQLException {
    Preconditions3.checkLockHeld(lock);
    return mpiDao.queryForId(id);
  }

  public PaymentMpi findByPiName(String id) throws SQLException {
    Preconditions3.checkLockHeld(lock);
    PreparedQuery<PaymentMpi> query = mpiDao.queryBuilder().where().eq("piName", id).prepare();
    return mpiDao.queryForFirst(query);
  }

  /**
   * Runs one IN query. Names without a row are simply absent, so the list can be shorter than the
   * input, and it follows the query's order rather than the input's.
   */
  public ArrayList<Integer> findIdsByPiNames(Iterable<String> piNames) throws SQLException {
    Preconditions3.checkLockHeld(lock);
    PreparedQuery<PaymentMpi> query =
        mpiDao.queryBuilder().where().in("piName", piNames).prepare();

    ArrayList<Integer> result = new ArrayList<>();
    for (PaymentMpi mpi : mpiDao.query(query)) {
      result.add(mpi.id);
    }
    return result;
  }

  /**
   * Returns the card's POS limit.
   */
  public CardLimitResponse getMpiStatusInfo(int mpiId, MPin mpin) throws Exception {
    GetCardLimitsRequest request =
        new GetCardLimitsRequest.Builder()
            .setInstrument(getActiveMpiRequest(mpiId))
            .setMpin(mpin)
            .build();
    return mpiService.getCardPosLimit(request, null);
  }

  /**
   * Returns the card's ATM limit, using the same request shape as getMpiStatusInfo.
   */
  public CardLimitResponse getMpiDetails(int mpiId, MPin mpin) throws Exception {
    GetCardLimitsRequest request =
        new GetCardLimitsRequest.Builder()
            .setInstrument(getActiveMpiRequest(mpiId))
            .setMpin(mpin)
            .build();
    return mpiService.getCardAtmLimit(request, null);
  }

  public List<TransactionItem> getTransactions(int mpiId, Date from, Date to, MPin mpin)
      throws Exception {
    GetCardTransactionHistoryRequest request =
        new GetCardTransactionHistoryRequest.Builder()
            .setInstrument(getActiveMpiRequest(mpiId))
            .setFrom(from)
            .setTo(to)
            .setMpin(mpin)
            .build();
    GetCardTransactionHistoryResponse response = mpiService.getCardTransactionHistory(request, null);

    return response.transactionItems;
  }

  /**
   * Sets the card's POS limit to amount.
   */
  public void sendPayment(int mpiId, BigDecimal amount, MPin mpin) throws Exception {
    SetCardLimitRequest request =
        new SetCardLimitRequest.Builder()
            .setInstrument(getActiveMpiRequest(mpiId))
            .setLimit(amount)
            .setMpin(mpin)
            .build();
    mpiService.setCardPosLimit(request, null);
  }

  /**
   * Sets the card's ATM limit to amount.
   */
  public void reversePayment(int mpiId, BigDecimal amount, MPin mpin) throws Exception {
    SetCardLimitRequest request =
        new SetCardLimitRequest.Builder()
            .setInstrument(getActiveMpiRequest(mpiId))
            .setLimit(amount)
            .setMpin(mpin)
            .build();
    mpiService.setCardAtmLimit(request, null);
  }

  /**
   * Unlike getActiveMpiRequest, this does not check the state, so a token can be requested for a
   * row in any state. The lock is released before the SDK call.
   */
  public NormalizedText executePayment(int mpiId, MPin mpin, MsSrvOption option) throws Exception {
    PaymentMpi mpi;
    lock.lockInterruptibly();
    try {
      mpi = getOrThrow(mpiId);
    } finally {
      lock.unlock();
    }
    SenderPaymentInstrument instrument = new SenderPaymentInstrument(mpi.piName, mpi.piClientCode);
    return sdk.createQuickCheckoutToken(sdk.getKeyId(), mpin, instrument, option, null);
  }

  /**
   * Takes no lock and runs two separate statements outside any transaction. It clears every
   * operation that is set and deletes each STATE_NULL row, which is the state registerMpi rows
   * hold until their send succeeds.
   */
  public void cleanupOperations() throws Exception {
    UpdateBuilder<PaymentMpi, Integer> updateBuilder = mpiDao.updateBuilder();
    updateBuilder.where().isNotNull("operation");
    updateBuilder.updateColumnValue("operation", null);
    int n = updateBuilder.update();
    LOG.debug(String.format(Locale.getDefault(), "oneTimeInit: cleared %d operations", n));

    DeleteBuilder<PaymentMpi, Integer> deleteBuilder = mpiDao.deleteBuilder();
    deleteBuilder.where().eq("state", "STATE_NULL");
    n = deleteBuilder.delete();
    LOG.debug(String.format(Locale.getDefault(), "oneTimeInit: deleted %d NULL mpi-s", n));
  }

  // Random nine-digit pi name that is not in use yet
  public final String generateMpiId() throws SQLException {
    // Retries until an unused name is found. nextInt(1e9) yields 0 to 999999999, and %09d pads the
    // number, so 42 becomes "000000042". Each findByPiName call needs the lock.
    while (true) {
      String id =
          String.format(Locale.getDefault(), "%09d", (new Random().nextInt((int) 1e9) + 0));
      if (findByPiName(id) == null) return id;
    }
  }

  /**
   * Throws MpiAlreadyExistsException, carrying the converted existing row, when the name is
   * already taken.
   */
  public final void ensureNotExists(String mpiName) throws Exception {
    Preconditions3.checkLockHeld(lock);
    PaymentMpi dto = findByPiName(mpiName);
    if (dto != null) {
      throw new MpiAlreadyExistsException(toMpi(dto), dto.piName);
    }
  }

  /**
   * Stores mpId only while the settings row has none, so the first value wins. For example, after
   * storing "A", a later call with "B" leaves "A" in place.
   */
  public final void storeMpIdValue(String mpId) throws SQLException {
    Preconditions3.checkLockHeld(lock);
    PaymentSingle settings = settingsDao.queryForId(DEFAULT_ID);
    if (settings.mpId == null) {
      settings.mpId = mpId;
      Preconditions3.checkUpdated(settingsDao.update(settings));
      LOG.info(String.format("Stored mpId %s", settings.mpId));
    }
  }

  public String getMpId() throws Exception {
    lock.lockInterruptibly();
    try {
      PaymentSingle settings = settingsDao.queryForId(DEFAULT_ID);
      return settings.mpId;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Only STATE_ACTIVATED rows qualify. Both types handled by createMpiRequest yield a
   * SenderPaymentInstrument, so the final throw is reached only for a digest of another kind.
   */
  public final SenderPaymentInstrument getActiveMpiRequest(int mpiId) throws Exception {
    lock.lockInterruptibly();
    try {
      PaymentMpi dto = getOrThrow(mpiId);
      checkState(dto, "STATE_ACTIVATED");

      MsSrvDigest request = createMpiRequest(dto);
      if (request instanceof SenderPaymentInstrument) {
        return (SenderPaymentInstrument) request;
      }
      throw new IllegalArgumentException("Unsupported MPI type");
    } finally {
      lock.unlock();
    }
  }

  public final void publishChange(int mpiId) {
    eventBus.post(new PaymentEvent(mpiId));
  }

  /**
   * Converts the row only for its side effect of failing. A row the codec cannot convert makes the
   * enclosing transaction roll back.
   */
  public final void onMpiSaved(PaymentMpi dto) throws Exception {
    toMpi(dto);
  }

  /**
   * SVA and BANK_CARD rows build the same instrument from piName and piClientCode. Any other type
   * throws.
   */
  public static MsSrvDigest createMpiRequest(PaymentMpi dto) throws SQLException {
    switch (dto.type) {
      case SVA:
        return new SenderPaymentInstrument(dto.piName, dto.piClientCode);
      case BANK_CARD:
        return new SenderPaymentInstrument(dto.piName, dto.piClientCode);
      default:
        throw new IllegalStateException("Unsupported mpi type " + dto.type);
    }
  }

  public final BaseMpiCodec getHandler(PaymentMpi dto) {
    return getHandlerForType(dto.type);
  }

  public final BaseMpiCodec getHandlerForType(Mpi.Type type) {
    return MpiHandlerRegistry.getHandler(type);
  }

  /**
   * The key depends only on the row id, for example id 7 gives "Mpi_7", so request and unrequest
   * match across flows.
   */
  public final String buildMpiKey(PaymentMpi mpi) {
    return "Mpi_" + mpi.id;
  }

  /**
   * The comparison is null-safe, so passing null checks that no operation is set.
   */
  public final void checkOperation(PaymentMpi dto, String operation) throws IllegalStateException {
    if (!MelrebexUtils.equalsNullSafe(dto.operation, operation)) {
      throw new IllegalStateException("Expected " + operation + ", got " + dto.operation);
    }
  }

  /**
   * Passes if the state equals any of the listed states. Otherwise the exception names all of
   * them.
   */
  public final void checkState(PaymentMpi dto, String... states) throws IllegalStateException {
    String state = dto.state;
    for (String s : states) {
      if (state.equals(s)) return;
    }
    throw new IllegalStateException("Expected " + Arrays.toString(states) + ", got " + state);
  }

  /**
   * Only logs a mismatch, so callers go on processing responses whose correlation id differs.
   */
  public final void checkCorrelation(String expected, String actual) {
    if (!MelrebexUtils.equalsNullSafe(expected, actual)) {
      LOG.warn(String.format("CorrelationId: expected %s, got %s", expected, actual));
    }
  }

  public final void clearAuthData(PaymentMpi dto) {
    dto.authPending = false;
    dto.acsUrl = null;
    dto.paReq = null;
    dto.xid = null;
    dto.termUrl = null;
  }

  /**
   * Handles an install request off the caller's thread. If no row has the piName, it first creates
   * an SVA row in STATE_REGISTRATION_SENT that carries request.extra as its correlation id.
   */
  public class ProcessInstallMpiRequest implements Runnable {
    public final InstallMpiRequest request;
    public final String correlationId;

    public ProcessInstallMpiRequest(InstallMpiRequest request, String correlationId) {
      this.request = request;
      this.correlationId = correlationId;
    }

    public void execute() throws Exception {
      LOG.debug("ProcessInstallMpiRequest.call");

      PaymentMpi dto;
      boolean imported;

      lock.lockInterruptibly();
      try {
        imported = false;
        try {
          dto = requireByPiName(request.piName);
        } catch (MpiNotFoundException e1) {
          dto = new PaymentMpi();
          dto.type = Mpi.Type.SVA;
          dto.piName = request.piName;
          dto.isDirty = false;
          dto.correlationId = request.extra;
          dto.state = "STATE_REGISTRATION_SENT";
          dto.operation = null;
          createMpi(dto);
          imported = true;
        }

        notifier.unrequest(buildMpiKey(dto));
        checkCorrelation(dto.correlationId, correlationId);
        // Any other state ends the task here, and the finally block releases the lock.
        if (!dto.state.equals("STATE_REGISTRATION_SENT")) return;

        storeMpIdValue(request.mpId);

        // The last digits are copied only for bank cards. functionMask and piClientCode are stored
        // for both types.
        if (dto.type == Mpi.Type.BANK_CARD) {
          dto.lastFourDigits = request.lastDigits;
        }
        dto.functionMask = request.functionMask;

        dto.piClientCode = request.piClientCode;
        dto.operation = "OP_INSTALL_CONFIRM_SENDING";
        saveMpi(dto);
        LOG.debug(String.format("After OP_INSTALL_CONFIRM_SENDING, dto is: %s", dto.toString()));

      } finally {
        lock.unlock();
      }

      boolean success = true;
      try {
        // The acknowledgement always sends result code 0. A failure is logged and leaves the state
        // as it was, but the operation is still cleared below.
        sendMpiOperationResponse(request.piName, 0, correlationId);
      } catch (Exception e) {
        success = false;
        LOG.error("sendMpiOperationResponse failed.", e);
      }

      lock.lock();
      try {
        mpiDao.refresh(dto);
        checkOperation(dto, "OP_INSTALL_CONFIRM_SENDING");
        if (success) {
          // A row created by this task goes straight to STATE_ACTIVATED. An existing row waits in
          // STATE_INSTALL_CONFIRM_SENT for processCardRegistrationResponse.
          dto.state = imported ? "STATE_ACTIVATED" : "STATE_INSTALL_CONFIRM_SENT";
          notifier.request(buildMpiKey(dto));
        }
        dto.operation = null;
        saveMpi(dto);
        LOG.debug(String.format("After STATE_INSTALL_CONFIRM_SENT, dto is: %s", dto.toString()));
      } finally {
        lock.unlock();
      }
    }

    @Override
    public void run() {
      try {
        execute();
      } catch (Exception e) {
        LOG.error("ProcessInstallMpiRequest failed", e);
      }
    }
  }

  /**
   * Handles a delete request only for rows in STATE_DELETE_SENT, the state that deleteMpi sets
   * after its send succeeds.
   */
  public class ProcessDeleteMpiRequest implements Runnable {
    public final DeleteMpiRequest request;
    public final String correlationId;

    public ProcessDeleteMpiRequest(DeleteMpiRequest request, String correlationId) {
      this.request = request;
      this.correlationId = correlationId;
    }

    public void execute() throws Exception {
      LOG.debug("ProcessDeleteMpiRequest.call");

      PaymentMpi dto;

      lock.lockInterruptibly();
      try {
        dto = requireByPiName(request.piName);
        notifier.unrequest(buildMpiKey(dto));
        checkCorrelation(dto.correlationId, correlationId);
        if (!dto.state.equals("STATE_DELETE_SENT")) return;

        // The row is stored as failed before the acknowledgement is sent, so a failed send leaves
        // STATE_DELETE_FAILED. Only a successful send moves it on to STATE_DELETE_CONFIRM_SENT.
        dto.state = "STATE_DELETE_FAILED";
        dto.operation = "OP_DELETE_CONFIRM_SENDING";
        saveMpi(dto);
      } finally {
        lock.unlock();
      }

      boolean success = true;
      try {
        sendMpiOperationResponse(request.piName, 0, correlationId);
      } catch (Exception e) {
        // Unlike the install task, a failed acknowledgement is not logged here.
        success = false;
      }

      lock.lock();
      try {
        mpiDao.refresh(dto);
        checkOperation(dto, "OP_DELETE_CONFIRM_SENDING");
        if (success) {
          dto.state = "STATE_DELETE_CONFIRM_SENT";
          notifier.request(buildMpiKey(dto));
        }
        dto.operation = null;
        dto.isDirty = true;
        saveMpi(dto);
      } finally {
        lock.unlock();
      }
    }

    @Override
    public void run() {
      try {
        execute();
      } catch (Exception e) {
        LOG.error("ProcessDeleteMpiRequest failed", e);
      }
    }
  }

  /**
   * Sends the acknowledgement used by both executor tasks, passing the correlation id through
   * unchanged.
   */
  public final void sendMpiOperationResponse(String piName, int resultCode, String correlationId)
      throws Exception {
    MpiOperationRequest operationResponse =
        new MpiOperationRequest.Builder().setPiName(piName).setResultCode(resultCode).build();

    mpiService.sendMpiOperationResponse(operationResponse, correlationId);
  }
}
