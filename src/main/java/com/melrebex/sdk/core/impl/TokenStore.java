/*
 * Persists Token values in a database table through an ORMLite DAO for TokenEntity, converting
 * between the two types. Every read, write and delete runs while holding a ReentrantLock supplied
 * by the caller, so other code sharing that lock is excluded for the length of each call.
 */
package com.melrebex.sdk.core.impl;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.talrimex.telenormywallet.DatabaseHelper;
import com.talrimex.telenormywallet.TokenEntity;

import java.sql.SQLException;
import java.util.concurrent.locks.ReentrantLock;

public class TokenStore {
    public final DatabaseHelper connectionSource;
    public final Dao<TokenEntity, String> tokenDao;
    public final ReentrantLock lock;

    public TokenStore(DatabaseHelper connectionSource, ReentrantLock lock) throws SQLException {
        this.connectionSource = connectionSource;
        this.lock = lock;
        // The DAO is created once here from the helper's connection source and then reused by
        // every method.
        this.tokenDao = DaoManager.createDao(connectionSource.getConnectionSource(), TokenEntity.class);
    }

    public final Token toToken(TokenEntity tokenEntity) {
        return new Token.Builder().withId(tokenEntity.id).withValidTo(tokenEntity.validTo)
                .withData(tokenEntity.data).build();
    }

    public Token findToken(String id) throws Exception{
        // lockInterruptibly sits outside the try block, so an interrupted wait skips unlock for a
        // lock that was never held.
        lock.lockInterruptibly();
        try {
            TokenEntity entity = tokenDao.queryForId(id);
            // An id with no row yields null rather than an exception.
            return entity == null ? null : toToken(entity);
        } finally {
            lock.unlock();
        }
    }

    public void saveToken(Token token) throws Exception {
        lock.lockInterruptibly();
        try {
            TokenEntity tokenEntity = new TokenEntity();
            tokenEntity.id = token.id;
            tokenEntity.validTo = token.validTo;
            tokenEntity.data = token.data;
            // Inserts a new row when no row has this id; otherwise it overwrites the existing row.
            tokenDao.createOrUpdate(tokenEntity);
        } finally {
            lock.unlock();
        }
    }

    public boolean deleteToken(String id) throws Exception{
        lock.lockInterruptibly();
        try {
            // Returns true only when exactly one row was removed; an unknown id deletes 0 rows and
            // gives false.
            return tokenDao.deleteById(id) == 1;
        } finally {
            lock.unlock();
        }
    }
}
