package com.talrimex.telenormywallet;

import android.os.Looper;

import com.melrebex.app.mpi.AppUser;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.stubs.CardsArea;
import com.melrebex.stubs.WalletStubServer;

import java.util.concurrent.Callable;

/**
 * The bank card engine as the app joins it, for the card tests: a registered, logged-in user of
 * the Application Robolectric started (AppUser), and the pieces the app registered for it - the
 * "PaymentModule" (PaymentModuleImpl) with its session's MpiHandler, the MPG client it listens to,
 * and the MobCom client whose message sync brings the gateway's messages. It builds none of them,
 * so a test using it runs the app's own Application (no {@code @Config(application = ...)}).
 */
final class CardEngineRig {
    /**
     * The same MPIN the AppUser registered with, so calls made with it are signed.
     */
    static final MPin MPIN = new MPinPlain(AppUser.MPIN);

    final AppUser user;
    final WalletStubServer server;
    final PaymentModuleImpl payments;
    final MobComServiceImpl mobCom;
    final MpiHandler cards;
    /** The MPG client (pay's tests query processes through it). */
    final XmlResponseParsers mpg;

    CardEngineRig() throws Exception {
        user = new AppUser();
        server = user.server;
        payments = ServiceLocator.get("PaymentModule");
        // The payment module's keyStore is the MPG client; the cast fails if it is anything else.
        mpg = (XmlResponseParsers) payments.keyStore;
        mobCom = user.mobCom;
        // The MpiHandler whose lock state() takes.
        cards = payments.getEngineInfo();
    }

    void stop() {
        user.stop();
    }

    /** The "PaymentModule" the screens look up. */
    PaymentModule paymentModule() {
        return payments;
    }

    /** The SDK's calls block on HTTP, which HttpClientWrapper refuses on the main thread. */
    <T> T offMainThread(Callable<T> callable) throws Exception {
        return user.offMain(callable);
    }

    /**
     * Fetches and handles the server's messages (what the poller's sync does), then waits for the
     * card engine's own executor, where the gateway's install and delete requests are answered.
     */
    void sync() throws Exception {
        user.sync();
    }

    String state(int id) throws Exception {
        return offMainThread(() -> {
            // The engine changes its cards on its own threads, so the card is read under the
            // handler's lock.
            cards.lock.lock();
            try {
                return cards.findById(id).state;
            } finally {
                cards.lock.unlock();
            }
        });
    }

    CardsArea.Card serverCard(int id) throws Exception {
        // The server keys cards by piName, so the local id is mapped through the user first.
        return server.state().cards.get(user.piName(id));
    }

    /** Runs the main looper until the condition holds (loaders and tasks finish on other threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the work posted to the main looper, where loader and task results arrive,
            // before each check.
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Gives the other threads time between checks.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    Mpi mpi(int id) throws Exception {
        return offMainThread(() -> cards.getMpi(id));
    }
}
