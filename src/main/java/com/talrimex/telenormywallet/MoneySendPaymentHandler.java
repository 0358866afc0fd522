/*
 * Runs money-send payment operations against MpgService, the local ORMLite payment tables and
 * MpiHandler card lookups, serialized by one shared ReentrantLock. Most public operations take the
 * lock interruptibly and turn stored card ids into SenderPaymentInstrument values, with -1 meaning
 * none. They then build a request, send it through the client and return the CmnId or fee list
 * from the reply, logging and rethrowing any failure. findPaymentById and updatePayment expect the
 * lock already held; updatePayment writes both tables in one transaction, then posts a
 * ProcessUpdateEvent.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.payment.payment.Payment;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.moneysend.UserAction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendPersonalData;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendMpiToBankCardReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public class MoneySendPaymentHandler {

    public static final Logger logger = Logger.forTag("PaymentHandler");

    /**
     * Received through the constructor; findPaymentById and updatePayment pass it to
     * Preconditions3.checkLockHeld before touching the database.
     */
    public final ReentrantLock lock;
    public final DatabaseHelper databaseHelper;
    /**
     * DAO for TransactionEntity rows, queried by id and refreshed for each loaded payment.
     */
    public final Dao<TransactionEntity, Integer> joinDao;
    public final Dao<PaymentInput, Integer> paymentDao;
    public final MpgService client;

    public final AutoPoller settings;
    public final EventBus eventBus;

    public final MpiHandler cardRepository;

    public final PaymentModule processHolder;

    /**
     * Creating the two DAOs can throw SQLException, which escapes the constructor.
     */
    public MoneySendPaymentHandler(ReentrantLock lock,
                                   DatabaseHelper databaseHelper,
                                   PaymentModule processHolder,
                                   MpiHandler cardRepository,
                                   MpgService client,
                                   AutoPoller settings,
                                   EventBus eventBus) throws SQLException {
        this.lock = lock;
        this.databaseHelper = databaseHelper;
        this.processHolder = processHolder;
        this.cardRepository = cardRepository;
        this.client = client;
        this.settings = settings;
        this.eventBus = eventBus;
        // Both DAOs share the helper's connection source, so the transaction in updatePayment
        // covers writes through either one.
        joinDao = DaoManager.createDao(databaseHelper.getConnectionSource(), TransactionEntity.class);
        paymentDao = DaoManager.createDao(databaseHelper.getConnectionSource(), PaymentInput.class);
    }

    /**
     * Chooses a PaymentFactory by the stored type. The factory is passed to
     * Preconditions3.checkNotNull, with the type in the message, before create is called.
     */
    public final Payment toPayment(PaymentInput model) {
        PaymentFactory factory = PaymentFactoryRegistry.forType(model.type);
        Preconditions3.checkNotNull(factory, "No mapper for type " + model.type);
        return factory.create(model);
    }

    public CmnId startMoneySendToOwnMpi(Amount amount,
                                        String description,
                                        MastercardMoneySendPersonalData senderInfo,
                                        int senderId,
                                        int receiverId,
                                        MPin mpin) throws Exception {
        // Acquired before try: if the wait is interrupted, InterruptedException is thrown without
        // the lock held, so the unlock in finally is not reached.
        lock.lockInterruptibly();
        try {
            PaymentMpi sender = cardRepository.getOrThrow(senderId);
            // Sender and receiver cards are both resolved by stored id into name and client-code
            // pairs.
            SenderPaymentInstrument senderPaymentInstrument = new SenderPaymentInstrument(sender.piName, sender.piClientCode);

            PaymentMpi receiver = cardRepository.getOrThrow(receiverId);
            byte[] piClientCode = receiver.piClientCode;

            // A new correlation id for each call, sent as the command id.
            String correlationId = MelrebexUtils.randomUuid(false);

            // The amount is rebuilt from the caller's value and currency into a fresh Amount.
            MoneySendToOwnMpiRequest command = new MoneySendToOwnMpiRequest.Builder()
                    .setAmount(new Amount.AmountBuilder().setAmount(amount.mAmount).setCurrency(amount.mCurrency).build())
                    .setDescription(description)
                    .setPersonalData(senderInfo)
                    .setSenderPi(senderPaymentInstrument)
                    .setReceiverPi(new SenderPaymentInstrument(receiver.piName, piClientCode))
                    .setCommandId(correlationId)
                    .setMPin(mpin)
                    .build();

            return client.startMoneySendToOwnMpi(command).getCmnId();

        } catch (Exception e) {
            logger.error("Error while performing startMastercardMoneySendToOwnMpi:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Same flow as startMoneySendToOwnMpi, but the receiver is given as receiverInfo instead of a
     * stored card, and the command goes through client.queryAccountInfo.
     */
    public CmnId startMoneySendToBankCard(Amount amount,
                                          String description,
                                          MastercardMoneySendPersonalData senderInfo,
                                          MoneySendMpiToBankCardReceiverInfo receiverInfo,
                                          int senderId,
                                          MPin mpin) throws Exception {
        lock.lockInterruptibly();
        try {
            PaymentMpi sender = cardRepository.getOrThrow(senderId);
            SenderPaymentInstrument senderPaymentInstrument = new SenderPaymentInstrument(sender.piName, sender.piClientCode);
            String correlationId = MelrebexUtils.randomUuid(false);

            MastercardMoneySendStartCommandRequest command = new MastercardMoneySendStartCommandRequest.Builder()
                    .setAmount(new Amount.AmountBuilder().setAmount(amount.mAmount).setCurrency(amount.mCurrency).build())
                    .setDescription(description)
                    .setPersonalData(senderInfo)
                    .setSenderPi(senderPaymentInstrument)
                    .setReceiverInfo(receiverInfo)
                    .setCommandId(correlationId)
                    .setMPin(mpin)
                    .build();

            return client.queryAccountInfo(command).getCmnId();

        } catch (Exception e) {
            logger.error("Error while performing startMastercardMoneySendToBankCard:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }

    /**
     * No card is looked up: the command is built from the amount, description, sender data and
     * address, then sent through client.queryCardInfo.
     */
    public CmnId startMoneySendToMpi(Amount amount,
                                     String description,
                                     MastercardMoneySendPersonalData senderInfo,
                                     MoneySendParticipantAddress address) throws Exception {
        lock.lockInterruptibly();
        try {
            String correlationId = MelrebexUtils.randomUuid(false);

            MoneySendRequest2 command = new MoneySendRequest2(correlationId, amount, description, senderInfo, address);

            return client.queryCardInfo(command).getCmnId();
        } catch (Exception e) {
            logger.error("Error while performing startMastercardMoneySendToMpi:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Builds a MoneySendRequestToMpi with an optional sender instrument and the MPin, and returns
     * the CmnId from client.startMoneySendRequestToMpi.
     */
    public CmnId startMoneySendRequestToMpi(Amount amount,
                                     String description,
                                     MoneySendParticipantAddress address,
                                     int senderId,
                                     MPin pin) throws Exception {
        lock.lockInterruptibly();
        try {
            String correlationId = MelrebexUtils.randomUuid(false);

            // -1 means no sender instrument was chosen
            SenderPaymentInstrument senderPaymentInstrument = null;
            if (senderId != -1) {
                PaymentMpi sender = cardRepository.getOrThrow(senderId);
                byte[] piClientCode = sender.piClientCode;
                senderPaymentInstrument = new SenderPaymentInstrument(sender.piName, piClientCode);
            }

            MoneySendRequestToMpi command = new MoneySendRequestToMpi(correlationId, amount, description,  address, senderPaymentInstrument, pin);

            return client.startMoneySendRequestToMpi(command).getCmnId();
        } catch (Exception e) {
            logger.error("Error while performing startMastercardMoneySendRequestMoneyToMpi:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends ThinClientProcess> T getSingleProcess(CmnId id) throws Exception {
        lock.lockInterruptibly();
        try {
            // A new handler registry wraps the PaymentModule cast to PaymentModuleImpl; the cast
            // throws ClassCastException for any other implementation.
            ProcessHandlerRegistry handlerRegistry = new ProcessHandlerRegistry((PaymentModuleImpl) processHolder);
            ProcessListResult<T> response = client.startThinClientProcess(id, handlerRegistry);
            List list = response.processes;
            // Returns the first process, or null when the reply has no list or an empty one. The
            // cast to T is unchecked, so a wrong type surfaces later at the caller.
            return (list != null && list.size() != 0) ? (T)list.get(0) : null;

        } catch (Exception e) {
            logger.error("Error while performing getSingleProcess:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Holds the lock only while resolving the card. The balance request with the MPin is sent
     * after the lock is released, so it does not block other operations.
     */
    public SessionInfo createSession(int senderId, MPin mpin) throws Exception {
        PaymentMpi sender;

        lock.lockInterruptibly();
        try {
            sender = cardRepository.getOrThrow(senderId);
        } finally {
            lock.unlock();
        }

        // MpiHandler.createMpiRequest turns the card into the request's instrument, the same
        // digest that getCard returns.
        AccountBalanceQueryRequest command = new AccountBalanceQueryRequest.AccountBalanceQueryRequestBuilder()
                .setPaymentInstrument(MpiHandler.createMpiRequest(sender))
                .setMPin(mpin)
                .build();

        AccountBalanceResponse response = client.getAccountBalance(command);
        // The reply's first and second values become the SessionInfo.
        return new SessionInfo(response.first, response.second);
    }

    /**
     * Either card id may be -1, which leaves that side of the fee request null.
     */
    public ItemListHolder queryOwnMpiSenderFee(Amount amount, int sender, int receiver) throws Exception {
        lock.lockInterruptibly();
        try {

            SenderPaymentInstrument senderPi = null;
            if (sender != -1) {
                PaymentMpi paymentMpi = cardRepository.getOrThrow(sender);
                byte[] piClientCode = paymentMpi.piClientCode;
                senderPi = new SenderPaymentInstrument(paymentMpi.piName, piClientCode);
            }

            SenderPaymentInstrument receiverPi = null;
            if (receiver != -1) {
                PaymentMpi paymentMpi = cardRepository.getOrThrow(receiver);
                byte[] piClientCode = paymentMpi.piClientCode;
                receiverPi = new SenderPaymentInstrument(paymentMpi.piName, piClientCode);
            }

            // Each fee query uses a fresh random UUID rather than the correlation-id helper.
            FeeQueryRequest command = new FeeQueryRequest(UUID.randomUUID(), amount, senderPi, receiverPi);
            SenderFeeResponse response = client.requestTransfer(command);

            // The reply's fee and item list are wrapped unchanged in an ItemListHolder.
            return new ItemListHolder(response.getFee(), response.getItems());

        } catch (Exception e) {
            logger.error("Error while performing queryMastercardMoneySendSenderFee:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Like queryOwnMpiSenderFee, but the receiver is passed as receiver info without a card
     * lookup.
     */
    public ItemListHolder queryBankCardSenderFee(Amount amount, int sender, MoneySendMpiToBankCardReceiverInfo receiver) throws Exception {
        lock.lockInterruptibly();
        try {

            SenderPaymentInstrument senderPi = null;
            if (sender != -1) {
                PaymentMpi paymentMpi = cardRepository.getOrThrow(sender);
                byte[] piClientCode = paymentMpi.piClientCode;
                senderPi = new SenderPaymentInstrument(paymentMpi.piName, piClientCode);
            }

            FeeQueryRequest command = new FeeQueryRequest(UUID.randomUUID(), amount, senderPi, receiver);
            SenderFeeResponse response = client.requestTransfer(command);

            return new ItemListHolder(response.getFee(), response.getItems());

        } catch (Exception e) {
            logger.error("Error while performing queryMastercardMoneySendSenderFee:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Fee query tied to an existing command id; the request carries no receiver.
     */
    public ItemListHolder queryMpiSenderFee(CmnId commandId, Amount amount, int sender) throws Exception {
        lock.lockInterruptibly();
        try {

            SenderPaymentInstrument senderPi = null;
            if (sender != -1) {
                PaymentMpi paymentMpi = cardRepository.getOrThrow(sender);
                byte[] piClientCode = paymentMpi.piClientCode;
                senderPi = new SenderPaymentInstrument(paymentMpi.piName, piClientCode);
            }

            // Here the command id sits between the UUID and the amount, unlike the other fee
            // queries.
            FeeQueryRequest command = new FeeQueryRequest(UUID.randomUUID(), commandId, amount, senderPi);
            SenderFeeResponse response = client.requestTransfer(command);

            return new ItemListHolder(response.getFee(), response.getItems());

        } catch (Exception e) {
            logger.error("Error while performing queryMastercardMoneySendSenderFee:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }



    /**
     * Returns the card as the digest built by MpiHandler.createMpiRequest. Failures are not logged
     * here; finally only releases the lock.
     */
    public MsSrvDigest getCard(int id) throws Exception {
        lock.lockInterruptibly();
        try {
            PaymentMpi card = cardRepository.getOrThrow(id);
            return MpiHandler.createMpiRequest(card);
        } finally {
            lock.unlock();
        }
    }


    /**
     * Returns null for an empty list; the list itself must not be null.
     */
    public final <T> T firstOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public final String formatNumber(TransactionEntity paymentJoin) {
        return IdFormatter.format(paymentJoin.id);
    }

    /**
     * Builds a DateRangeFilter from the query's types, dates and statuses, converting each status
     * with ProcessStatusMapper2.StatusConverter through ListMapper, and returns the reply's
     * process list as is.
     */
    @SuppressWarnings("unchecked")
    public <T extends ThinClientProcess> List<T> getProcessList(ProcessListQuery query) throws Exception {
        lock.lockInterruptibly();
        try {
            DateRangeFilter dateRangeFilter = new DateRangeFilter.Builder()
                    .setProcessTypes(query.getProcessTypes())
                    .setFromDate(query.getFromDate())
                    .setToDate(query.getToDate())
                    .setLabels(ListMapper.map(query.getStatuses(), new ProcessStatusMapper2.StatusConverter()))
                    .build();

            ProcessHandlerRegistry handlerRegistry = new ProcessHandlerRegistry((PaymentModuleImpl) processHolder);
            // Same registry construction and cast as in getSingleProcess.
            ProcessListResult<T> response = client.startThinClientRequest(dateRangeFilter, handlerRegistry);

            return response.processes;
        } catch (Exception e) {
            logger.error("Error while performing getProcessList:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sets the operation column to null on every PaymentInput row where it is not null and logs
     * how many rows changed; this method does not take the lock.
     */
    public void clearOperations() throws Exception {
        UpdateBuilder<PaymentInput, Integer> updateBuilder = paymentDao.updateBuilder();
        updateBuilder.where().isNotNull("operation");
        updateBuilder.updateColumnValue("operation", null);
        int updated = updateBuilder.update();
        logger.info(String.format(Locale.getDefault(), "oneTimeInit: cleared %d operations", updated));
    }

    /**
     * Looks up the payment by id, refreshes its joined TransactionEntity, and stores the converted
     * Payment under "PaymentData"; an unknown id leaves cache unchanged.
     */
    public void loadPaymentData(int paymentId, Map<String, Object> cache) throws Exception {
        lock.lockInterruptibly();
        try {
            PaymentInput payment = findPaymentById(paymentId);
            if (payment != null) {
                // The refresh runs before conversion, so the join object holds the database values
                // when the payment is converted.
                joinDao.refresh(payment.join);
                cache.put("PaymentData", toPayment(payment));
            }
        } finally {
            lock.unlock();
        }
    }
    /**
     * Sends a user action on an existing command, with an optional sender card and the MPin; the
     * reply from client.queryMpiDetails is discarded.
     */
    public void submitUserAction(CmnId commandId, UserAction action, int senderId, MPin pin) throws Exception {
        lock.lockInterruptibly();
        try {
            String correlationId = MelrebexUtils.randomUuid(false);

            SenderPaymentInstrument senderPaymentInstrument = null;
            if (senderId != -1) {
                PaymentMpi sender = cardRepository.getOrThrow(senderId);
                byte[] piClientCode = sender.piClientCode;
                senderPaymentInstrument = new SenderPaymentInstrument(sender.piName, piClientCode);
            }

            UserActionRequest command = new UserActionRequest(action, commandId, pin, senderPaymentInstrument, correlationId);

            client.queryMpiDetails(command);

        } catch (Exception e) {
            logger.error("Error while performing startMastercardMoneySendToOwnMpi:", e);
            throw e;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Same as submitUserAction, but also carries personal data and is sent through
     * client.sendUserActionWithData.
     */
    public void submitUserActionWithData(CmnId commandId, UserAction action, MastercardMoneySendPersonalData personalData, int senderId, MPin pin) throws Exception {
        lock.lockInterruptibly();
        try {
            String correlationId = MelrebexUtils.randomUuid(false);

            SenderPaymentInstrument senderPaymentInstrument = null;
            if (senderId != -1) {
                PaymentMpi sender = cardRepository.getOrThrow(senderId);
                byte[] piClientCode = sender.piClientCode;
                senderPaymentInstrument = new SenderPaymentInstrument(sender.piName, piClientCode);
            }

            UserActionWithDataRequest command = new UserActionWithDataRequest(action, commandId, personalData, pin, senderPaymentInstrument, correlationId);

            client.sendUserActionWithData(command);

        } catch (Exception e) {
            logger.error("Error while performing startMastercardMoneySendToOwnMpi:", e);
            throw e;
        } finally {
            lock.unlock();
        }

    }

    /**
     * Always throws UnsupportedOperationException carrying the error's text.
     */
    public void handleSmsError(IncomingSyntaxError error) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("SMSIncomingStaSyntaxError "+error.toString());
    }


    /**
     * The caller must hold lock. Joins PaymentInput with TransactionEntity filtered on the join's
     * id equal to paymentId and returns the first match or null.
     */
    public final PaymentInput findPaymentById(int paymentId) throws SQLException {
        Preconditions3.checkLockHeld(lock);

        QueryBuilder<TransactionEntity, Integer> joinQueryBuilder = joinDao.queryBuilder();
        joinQueryBuilder.where().idEq(paymentId);

        QueryBuilder<PaymentInput, Integer> queryBuilder = paymentDao.queryBuilder();
        // The join restricts PaymentInput rows to those linked to a TransactionEntity that matches
        // the where clause on the join builder.
        queryBuilder.join(joinQueryBuilder);


        return firstOrNull(queryBuilder.query());
    }

    public final void updatePayment(final PaymentInput payment) throws SQLException {
        Preconditions3.checkLockHeld(lock);

        // Both createOrUpdate calls report their changed-row counts to
        // Preconditions3.checkUpdated, then processPayment converts the payment. An exception from
        // any step makes ORMLite roll back the whole transaction.
        TransactionManager.callInTransaction(
                databaseHelper.getConnectionSource(), new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        Preconditions3.checkUpdated(joinDao.createOrUpdate(payment.join).getNumLinesChanged());
                        Preconditions3.checkUpdated(paymentDao.createOrUpdate(payment).getNumLinesChanged());
                        processPayment(payment);
                        return null;
                    }
                });

        // Reached only after the transaction commits, so the log and the event never describe a
        // rolled-back write.
        logger.info("Updated "+payment.join);

        // if all's good publish update event
        publishUpdate(payment.join.id);
    }

    public final void publishUpdate(int paymentId) {
        // The event carries only the payment id, not the payment itself.
        eventBus.post(new ProcessUpdateEvent(paymentId));
    }

    /**
     * Runs toPayment only for its checks and discards the result, so a payment whose type has no
     * factory fails the surrounding transaction.
     */
    public final void processPayment(PaymentInput payment) throws Exception {
        toPayment(payment);
    }
}
