/*
 * Keeps at most one session of type S, built from credentials C through a challenge result L, with
 * the session and the pending login both guarded by one ReentrantLock. A login runs in two locked
 * phases: it registers itself, calls requestChallenge with the lock released, then retakes the
 * lock and calls createSession. A logout that lands between the phases clears the registration, so
 * the login fails instead of storing a session. Subclasses supply the three abstract steps.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.login.NoSessionException;

import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AbstractSessionHolder<C, L, S> {
    /**
     * Supplied by the caller, so other code may share it; it guards both loginTask and session.
     */
    public final ReentrantLock lock;
    /**
     * Set only while a login sits between its two phases; compared by identity so that login can
     * tell whether logout cleared it.
     */
    public AbstractSessionHolder<C, L, S>.LoginTask loginTask;
    public S session;

    public AbstractSessionHolder(ReentrantLock lock) {
        this.lock = lock;
    }

    public boolean hasSession() {
        lock.lock();

        boolean sessionExists;
        try {
            sessionExists = this.session != null;
        } finally {
            lock.unlock();
        }

        return sessionExists;
    }

    /**
     * Waits with lockInterruptibly, so an interrupt while waiting throws InterruptedException
     * instead of returning.
     */
    public S requireSession() throws NoSessionException, InterruptedException {
        S s;

        lock.lockInterruptibly();

        try {
            s = session;

            if (s == null) {
                throw new NoSessionException();
            }
        } finally {
            lock.unlock();
        }

        return s;
    }

    /**
     * Clearing loginTask cancels an in-flight login, whose second phase then throws.
     * destroySession runs while the lock is held.
     */
    public void logout() {
        lock.lock();

        try {
            if (loginTask != null) {
                loginTask = null;
            }

            final S session = this.session;
            if (session != null) {
                destroySession(session);

                this.session = null;
            }
        } finally {
            lock.unlock();
        }
    }

    // tries to login
    // throws exception on all exceptional conditions
    // if the credentials and validation matches the caller becoms the session owner.
    public void login(C loginCredentials) throws Exception {
        new LoginTask(loginCredentials).performLogin();
    }

    abstract public L requestChallenge(C loginCredentials) throws Exception;
    abstract public S createSession(C loginCredentials, L loginValidation) throws Exception;
    abstract public void destroySession(S session);

    public class LoginTask implements Callable {
        public final C credentials;

        public LoginTask(C credentials) {
            this.credentials = credentials;
        }

        public Void performLogin() throws Exception {
            // register this login task
            lock.lockInterruptibly();

            try {
                if (loginTask != null) {
                    throw new IllegalStateException("Already logging in");
                }

                if (session != null) {
                    throw new IllegalStateException("Already logged in");
                }

                loginTask = this;
            } finally {
                lock.unlock();
            }

            // may throw exceptions
            L validation = null;
            Exception ex = null;
            // Runs without the lock so hasSession and logout are not blocked meanwhile; any
            // exception is held and rethrown only after the lock is retaken.
            try {
                validation = AbstractSessionHolder.this.requestChallenge(credentials);
            } catch (Exception e) {
                ex = e;
            }

            // then continue login
            lock.lock();
            try {
                // check we didn't logout in between
                if (loginTask != this) {
                    if (ex != null) {
                        throw ex;
                    } else {
                        throw new IllegalStateException("Logged out");
                    }
                }

                // reset the task
                loginTask = null;

                if (ex != null) {
                    throw ex;
                }

                session = MelrebexUtils.requireNonNullMessage(AbstractSessionHolder.this.createSession(credentials, validation), "The validated object is null");
            } finally {
                lock.unlock();
            }

            return null;
        }

        public final void rethrowIfPresent(Exception e) throws Exception {
            if (e != null) {
                throw e;
            }
        }

        /**
         * Lets the task be handed to an executor; it performs the same login and returns null.
         */
        @Override
        public Object call() throws Exception {
            return performLogin();
        }
    }
}
