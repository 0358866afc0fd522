/*
 * Stores and updates the current purchase as one database row with id 1, reached through an
 * ORMLite DAO and turned into a CurrentPurchase by toPurchase. Each public mutator takes the lock,
 * reads the row, changes a few columns and calls save. save requires the lock, writes the row and
 * its read-back check in one transaction, then posts a CurrentPurchaseChangedEvent. startPurchase
 * sets the state to START_SENT, and the mark, clear and reset methods set it back to NULL.
 */
package com.melrebex.app.vignette.data;

import com.melrebex.app.vehicle.LicensePlate;
import com.melrebex.app.vignette.data.db.CurrentPurchaseDto;
import com.melrebex.app.vignette.data.db.VignetteDb;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.talrimex.telenormywallet.CurrentPurchaseChangedEvent;
import com.talrimex.telenormywallet.EventBus;
import com.talrimex.telenormywallet.PurchaseValidator;
import com.talrimex.telenormywallet.Preconditions3;
import com.talrimex.telenormywallet.VignetteTypeFormatter;

import java.sql.SQLException;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public class CurrentPurchaseRepository {

    public final VignetteDb database;
    /**
     * The caller supplies this lock, and it guards every read and write of the row here; save
     * checks that the calling thread already holds it.
     */
    public final ReentrantLock lock;
    public final EventBus eventBus;
    public final Dao<CurrentPurchaseDto, Integer> dao;
    public final PurchaseValidator validator;

    public CurrentPurchaseRepository(VignetteDb database, ReentrantLock lock, EventBus eventBus, PurchaseValidator validator)
            throws SQLException {
        this.database = database;
        this.lock = lock;
        this.eventBus = eventBus;
        this.validator = validator;
        this.dao = DaoManager.createDao(database.getConnectionSource(), CurrentPurchaseDto.class);
    }

    public void clearPurchase() throws Exception {
        // lockInterruptibly sits before the try, so an interrupt while waiting throws without
        // reaching the finally, and no unlock is tried on a lock this thread never got.
        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            dto.dirty = false;
            dto.state = PurchaseState.NULL;
            save(dto);
        } finally {
            lock.unlock();
        }
    }

    public CurrentPurchase getPurchase() throws Exception {
        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            return toPurchase(dto);
        } finally {
            lock.unlock();
        }
    }

    public final void notifyChanged() {
        eventBus.post(new CurrentPurchaseChangedEvent());
    }

    public final CurrentPurchase toPurchase(CurrentPurchaseDto dto) {
        Vignette vignette = null;
        // The vignette is rebuilt only when a country is stored; a row with no country gives a
        // purchase whose vignette is null.
        if (dto.country != null) {
            LicensePlate licPlate = new LicensePlate(dto.country, dto.regNumber);
            Vignette.VignetteBuilder builder = new Vignette.VignetteBuilder();
            builder.setLicensePlate(licPlate).setVehicleType(dto.vehicleType).setVignetteType(dto.vignetteType);
            // A stored validity start wins, otherwise the purchase time is used: a row with
            // validity start null and purchase time set gives a vignette whose validity start
            // equals its start time.
            builder.setValidityStart(dto.vignetteValidityStart != null ? dto.vignetteValidityStart : dto.purchaseTime);
            builder.setStartTime(dto.purchaseTime);
            // Pre-order is true only when both formatter checks return true.
            builder.setPreOrder(VignetteTypeFormatter.isPreOrderAllowed() && VignetteTypeFormatter.isPreOrderable(dto.vignetteType));
            vignette = builder.build();
        }

        CurrentPurchase.CurrentPurchaseBuilder builder = new CurrentPurchase.CurrentPurchaseBuilder();
        return builder.setDirty(dto.dirty).setState(dto.state).setVignette(vignette).setTimestamp(dto.timestamp)
                .setAmount(dto.amount).setMessage(dto.message).setSuccessful(dto.successful).setOpaqueData(dto.opaqueData)
                .build();
    }

    /**
     * Ends the purchase as failed: dirty is set, state goes back to NULL and successful is
     * cleared, while the vignette columns stay as stored.
     */
    public void markFailed() throws Exception {
        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            dto.dirty = true;
            dto.state = PurchaseState.NULL;
            dto.successful = false;
            save(dto);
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
            save(dto);
        } finally {
            lock.unlock();
        }
    }

    public void resetPurchase() throws Exception {
        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            dto.dirty = false;
            dto.state = PurchaseState.NULL;
            save(dto);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Validation runs before the lock is taken and before the row is read. Columns not written
     * below, such as amount, message, timestamp and successful, keep whatever the row held before.
     */
    public void startPurchase(Vignette vignette) throws Exception {
        validator.validate(vignette);

        lock.lockInterruptibly();
        try {
            CurrentPurchaseDto dto = dao.queryForId(1);
            dto.dirty = false;
            dto.state = PurchaseState.START_SENT;
            dto.country = vignette.mLicensePlate.mCountry;
            dto.regNumber = vignette.mLicensePlate.mRegNumber;
            dto.vehicleType = vignette.mVehicleType;
            dto.vignetteType = vignette.mVignetteType;
            dto.vignetteValidityStart = vignette.mVignetteValidityStart;
            dto.purchaseTime = vignette.mStartTime;
            save(dto);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The update count goes to checkUpdated and the row is mapped back inside the transaction, so
     * an exception from either makes ORMLite roll the update back. The change event is posted only
     * after the transaction returns, so a failed save posts nothing.
     */
    public final void save(final CurrentPurchaseDto dto) throws SQLException {
        Preconditions3.checkLockHeld(lock);
        TransactionManager.callInTransaction(database.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Preconditions3.checkUpdated(dao.update(dto));
                mapDto(dto);
                return null;
            }
        });
        notifyChanged();
    }

    // Builds the model from the saved row only to check that it can be read back.
    public final void mapDto(CurrentPurchaseDto dto) throws Exception {
        toPurchase(dto);
    }
}
