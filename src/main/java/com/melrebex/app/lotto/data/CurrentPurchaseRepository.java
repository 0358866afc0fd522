/*
 * Persists the single current-purchase record through ORMLite and turns it into CurrentPurchase
 * objects. Every public method takes the supplied ReentrantLock interruptibly, reads the row with
 * id 1, edits the DTO's fields and hands the DTO to saveDto. saveDto updates the row inside a
 * transaction and then posts a CurrentPurchaseChangedEvent. startPurchase sets the state to
 * START_SENT; markSucceeded and markFailed return it to NULL and raise dirty; clearDirty and reset
 * lower dirty again.
 */
package com.melrebex.app.lotto.data;

import com.melrebex.app.lotto.data.db.CurrentPurchaseDto;
import com.melrebex.app.lotto.data.db.LottoDb;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.talrimex.telenormywallet.CurrentPurchaseChangedEvent;
import com.talrimex.telenormywallet.EventBus;
import com.talrimex.telenormywallet.LottoSheetConverter;
import com.talrimex.telenormywallet.LottoValidator;
import com.talrimex.telenormywallet.Preconditions3;

import java.sql.SQLException;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public class CurrentPurchaseRepository {

    private final LottoDb database;
    private final ReentrantLock lock;
    private final EventBus eventBus;
    private final LottoValidator validator;
    private final Dao<CurrentPurchaseDto, Integer> dao;

    public CurrentPurchaseRepository(LottoDb database, ReentrantLock lock, EventBus eventBus,
            LottoValidator validator) throws SQLException {
        this.database = database;
        this.lock = lock;
        this.eventBus = eventBus;
        this.validator = validator;
        this.dao = DaoManager.createDao(database.getConnectionSource(), CurrentPurchaseDto.class);
    }

    /**
     * Clears only the dirty flag; state, outcome and numbers stay as they were.
     */
    public void clearDirty() throws Exception {
        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            dto.dirty = false;
            saveDto(dto);
        } finally {
            lock.unlock();
        }
    }

    public CurrentPurchase getCurrentPurchase() throws Exception {
        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            return toCurrentPurchase(dto);
        } finally {
            lock.unlock();
        }
    }

    private void notifyChanged() {
        eventBus.post(new CurrentPurchaseChangedEvent());
    }

    /**
     * Null numbers means no lotto is attached, so the snapshot carries a null Lotto; otherwise the
     * Lotto is rebuilt from gameType, weeks and the sheets decoded from numbers.
     */
    private CurrentPurchase toCurrentPurchase(CurrentPurchaseDto dto) {
        final Lotto lotto;
        if (dto.numbers != null) {
            lotto = new Lotto.LottoBuilder()
                    .setGameType(dto.gameType)
                    .setWeeks(dto.weeks)
                    .setSheets(LottoSheetConverter.fromNumbers(dto.numbers))
                    .build();
        } else {
            lotto = null;
        }
        return new CurrentPurchase.CurrentPurchaseBuilder()
                .setIsDirty(dto.dirty)
                .setState(dto.state)
                .setLotto(lotto)
                .setTimestamp(dto.timestamp)
                .setAmount(dto.amount)
                .setMessage(dto.message)
                .setSuccessful(dto.successful)
                .setOpaqueData(dto.opaqueData)
                .build();
    }

    /**
     * Returns state to NULL, raises dirty and writes false to successful; markSucceeded differs
     * only in writing true.
     */
    public void markFailed() throws Exception {
        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            dto.dirty = true;
            dto.state = PurchaseState.NULL;
            dto.successful = false;
            saveDto(dto);
        } finally {
            lock.unlock();
        }
    }

    public void markSucceeded() throws Exception {
        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            dto.dirty = true;
            dto.state = PurchaseState.NULL;
            dto.successful = true;
            saveDto(dto);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Unlike markFailed and markSucceeded, this lowers dirty and leaves both successful and the
     * stored lotto untouched.
     */
    public void reset() throws Exception {
        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            dto.dirty = false;
            dto.state = PurchaseState.NULL;
            saveDto(dto);
        } finally {
            lock.unlock();
        }
    }

    public void startPurchase(Lotto buying) throws Exception {
        // If validate throws, the lock is never taken and the row is unchanged.
        validator.validate(buying);

        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            // Amount, message, successful, opaqueData and timestamp keep their previous values;
            // only dirty, state and the lotto fields are rewritten.
            dto.dirty = false;
            dto.state = PurchaseState.START_SENT;
            dto.gameType = buying.mGameType;
            dto.weeks = buying.mWeeks;
            dto.numbers = LottoSheetConverter.toNumbers(buying.mSheets);
            saveDto(dto);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Every caller in this class already holds the lock here, so the event below is posted while
     * the lock is still held.
     */
    private void saveDto(final CurrentPurchaseDto dto) throws SQLException {
        Preconditions3.checkLockHeld(lock);

        TransactionManager.callInTransaction(database.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Preconditions3.checkUpdated(dao.update(dto));
                // If rebuilding the snapshot throws, callInTransaction rolls the update back and
                // notifyChanged is not reached.
                loadPurchase(dto);
                return null;
            }
        });

        // Reached only after the transaction returns without error.
        notifyChanged();
    }

    private void loadPurchase(CurrentPurchaseDto dto) throws Exception {
        toCurrentPurchase(dto);
    }

}
