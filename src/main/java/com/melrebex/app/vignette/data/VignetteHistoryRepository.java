/*
 * Keeps the list of purchased vignettes in a database table through an ORMLite DAO and maps rows
 * to VignetteHistoryItem with toItem. Public methods take the lock given to the constructor.
 * saveItem overwrites a row with the same plate, vignette type and validity start or adds one, and
 * saveDto writes it in a transaction before posting a VignetteHistoryChangedEvent with the row id.
 * clearAll empties the table and posts the event with 0.
 */
package com.melrebex.app.vignette.data;

import com.melrebex.app.vehicle.LicensePlate;
import com.melrebex.app.vignette.data.db.VignetteDb;
import com.melrebex.app.vignette.data.db.VignetteHistoryItemDto;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.table.TableUtils;
import com.talrimex.telenormywallet.EventBus;
import com.talrimex.telenormywallet.Preconditions3;
import com.talrimex.telenormywallet.VignetteHistoryChangedEvent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public class VignetteHistoryRepository {

    public final VignetteDb database;
    public final ReentrantLock lock;
    public final EventBus eventBus;
    public final Dao<VignetteHistoryItemDto, String> dao;

    public VignetteHistoryRepository(VignetteDb database, ReentrantLock lock, EventBus eventBus) throws SQLException {
        this.database = database;
        this.lock = lock;
        this.eventBus = eventBus;
        this.dao = DaoManager.createDao(database.getConnectionSource(), VignetteHistoryItemDto.class);
    }

    /**
     * Vehicle type and purchase time are not part of the match, so saving the same vignette again
     * with another purchase time updates the earlier row instead of adding one. The returned id is
     * read from the DTO after saveDto, so for a new row it is whatever id the write left in it.
     */
    public int saveItem(VignetteHistoryItem item) throws Exception {
        lock.lockInterruptibly();
        try {
            VignetteHistoryItemDto dto = findExisting(item);
            if (dto == null) {
                dto = new VignetteHistoryItemDto();
            }

            dto.country = item.mLicensePlate.mCountry;
            dto.regNumber = item.mLicensePlate.mRegNumber;
            dto.vehicleType = item.mVehicleType;
            dto.vignetteType = item.mVignetteType;
            dto.vignetteValidityStart = item.mVignetteValidityStart;
            dto.purchaseTime = item.mPurchaseTime;
            saveDto(dto);
            return dto.id;
        } finally {
            lock.unlock();
        }
    }

    public void clearAll() throws Exception {
        lock.lockInterruptibly();
        try {
            // The table is cleared outside any transaction, and the event carries 0 because no
            // single row changed.
            TableUtils.clearTable(database.getConnectionSource(), VignetteHistoryItemDto.class);
            notifyChanged(0);
        } finally {
            lock.unlock();
        }
    }

    public final VignetteHistoryItemDto findExisting(VignetteHistoryItem item) throws SQLException {
        // Must run with the lock held, as it does when called from saveItem.
        Preconditions3.checkLockHeld(lock);
        PreparedQuery<VignetteHistoryItemDto> where =
                dao.queryBuilder()
                        .where()
                        .eq("country", item.mLicensePlate.mCountry)
                        .and()
                        .eq("regNumber", item.mLicensePlate.mRegNumber)
                        .and()
                        .eq("vignetteType", item.mVignetteType)
                        .and()
                        .eq("vignetteValidityStart", item.mVignetteValidityStart).prepare();

        // queryForFirst returns the first matching row, or null when none matches, which saveItem
        // takes as the cue to build a new DTO.
        return dao.queryForFirst(where);
    }

    public List<VignetteHistoryItem> getAll() throws Exception {
        lock.lockInterruptibly();
        try {
            // Items come back in the order queryForAll returns rows; nothing here sorts them.
            List<VignetteHistoryItemDto> dtos = dao.queryForAll();
            List<VignetteHistoryItem> items = new ArrayList<VignetteHistoryItem>(dtos.size());
            for (VignetteHistoryItemDto dto : dtos) {
                items.add(toItem(dto));
            }
            return items;
        } finally {
            lock.unlock();
        }
    }

    public final void notifyChanged(int updatedRowId) {
        eventBus.post(new VignetteHistoryChangedEvent(updatedRowId));
    }

    public final VignetteHistoryItem toItem(VignetteHistoryItemDto dto) {
        VignetteHistoryItem.VignetteHistoryItemBuilder builder = new VignetteHistoryItem.VignetteHistoryItemBuilder();
        builder.setId(dto.id).setLicensePlate(new LicensePlate(dto.country, dto.regNumber)).setVehicleType(dto.vehicleType)
                .setVignetteType(dto.vignetteType);
        // Same fallback as for the current purchase: a row with no validity start uses its
        // purchase time.
        builder.setValidityStart(dto.vignetteValidityStart != null ? dto.vignetteValidityStart : dto.purchaseTime);
        builder.setPurchaseTime(dto.purchaseTime);
        return builder.build();
    }

    public final void saveDto(final VignetteHistoryItemDto dto) throws SQLException {
        Preconditions3.checkLockHeld(lock);
        TransactionManager.callInTransaction(database.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The changed-line count from createOrUpdate goes to checkUpdated and the row is
                // mapped back inside the transaction, so an exception in either rolls the write
                // back and skips the event posted after it.
                Preconditions3.checkUpdated(dao.createOrUpdate(dto).getNumLinesChanged());
                mapDto(dto);
                return null;
            }
        });
        notifyChanged(dto.id);
    }

    // Builds the model from the saved row only to check that it can be read back.
    public final void mapDto(VignetteHistoryItemDto dto) throws Exception {
        toItem(dto);
    }
}
