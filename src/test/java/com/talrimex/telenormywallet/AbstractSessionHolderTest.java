/*
 * Subclasses AbstractSessionHolder with a Holder whose challenge accepts only MPIN "4821", whose
 * sessions are "session:" plus the MPIN, and which records each session it destroys. The tests
 * check three rules: a failed login leaves no session, a second login is refused, and logout
 * destroys the session. A logout that runs while the challenge is pending must make that login
 * fail without creating a session, and it must not block the next login.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melrebex.sdk.core.engine.login.NoSessionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The login session rules: a session exists from a successful login until logout (the MPIN
 * login, logout and inactivity logout all go through these).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbstractSessionHolderTest {

    /**
     * All three type parameters are String, so sessions and challenges can be compared as plain
     * text.
     */
    static class Holder extends AbstractSessionHolder<String, String, String> {
        final List<String> destroyed = new ArrayList<>();
        /**
         * A hook that runs inside requestChallenge, which lets a test act while login is still
         * waiting on the challenge.
         */
        Runnable duringChallenge = () -> { };

        Holder() {
            super(new ReentrantLock());
        }

        @Override
        public String requestChallenge(String pin) throws Exception {
            duringChallenge.run();
            // Any other MPIN throws, and login passes the IllegalArgumentException through to the
            // caller, as the first test expects.
            if (!pin.equals("4821")) {
                throw new IllegalArgumentException("wrong MPIN");
            }
            return "challenge";
        }

        @Override
        public String createSession(String pin, String challenge) {
            return "session:" + pin;
        }

        @Override
        public void destroySession(String session) {
            destroyed.add(session);
        }
    }

    @Test
    public void sessionLastsFromLoginUntilLogout() throws Exception {
        Holder holder = new Holder();
        try {
            holder.login("0000");
            fail("wrong MPIN logged in");
        } catch (IllegalArgumentException expected) {
        }
        // The rejected MPIN must leave no session.
        assertFalse(holder.hasSession());

        holder.login("4821");
        assertEquals("session:4821", holder.requireSession());
        // A second login while a session is held throws IllegalStateException.
        try {
            holder.login("4821");
            fail("second login while logged in");
        } catch (IllegalStateException expected) {
        }

        holder.logout();
        // Logout destroys exactly one session: the one the successful login made.
        assertEquals(1, holder.destroyed.size());
        try {
            holder.requireSession();
            fail("session after logout");
        } catch (NoSessionException expected) {
        }
    }

    @Test
    public void logoutDuringTheChallengeFailsTheLogin() throws Exception {
        Holder holder = new Holder();
        // The hook calls logout from inside the challenge, so login must notice the logout once
        // requestChallenge returns.
        holder.duringChallenge = holder::logout;
        try {
            holder.login("4821");
            fail("login survived a logout");
        } catch (IllegalStateException expected) {
            assertEquals("Logged out", expected.getMessage());
        }
        assertFalse(holder.hasSession());
        // createSession was never reached, so logout had nothing to destroy.
        assertTrue(holder.destroyed.isEmpty());

        // With the hook cleared, the aborted login must not stop the next one.
        holder.duringChallenge = () -> { };
        holder.login("4821");
        assertSame(holder.session, holder.requireSession());
    }
}
