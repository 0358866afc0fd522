package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.melrebex.app.RegisteredUser;
import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.thin.product.model.FixedAmount;
import com.melrebex.sdk.core.engine.thin.product.model.Product;
import com.melrebex.stubs.ProductsArea;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.PurchaseResult;
import com.talrimex.telenormywallet.SenderPaymentInstrument;
import com.talrimex.telenormywallet.WalletProcessManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Buying a product through the SDK's own facade (AppSdkImpl.createSession's WalletProcessManager)
 * of the app the test's Application started, whose CorePackage registers the product module
 * (ProductServiceImpl under ProductEngine.MODULE_NAME): a user registered on the real screens,
 * with an active card, finds a provider's products, reads one's details and the cards it may be
 * paid with, and buys it with the MPIN entered on the SDK's MPIN screen. The server stand-in
 * (ProductsArea) records the purchase and charges the card.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPurchaseTest {

    WalletStubServer server;
    /**
     * The purchase runs on this thread so the test thread stays free to enter the MPIN when the
     * SDK's screen asks.
     */
    final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void registerAndOpenMainScreen() throws Exception {
        server = RegisteredUser.startServer();
        RegisteredUser.registerAndOpenMain(server);
    }

    @After
    public void stop() {
        // shutdownNow interrupts a purchase still waiting, so a failed test leaves no thread
        // blocked behind it.
        worker.shutdownNow();
        server.stop();
    }

    @Test
    public void buyAProductWithTheMpin() throws Exception {
        RegisteredUser.addActivatedCard(server, "378282246310005");
        WalletProcessManager sdk = AppSdkImpl.getInstance().createSession();

        List<Product> topUps = RegisteredUser.offMain(() -> sdk.searchProducts("1", Collections.singletonList("topup")));
        assertEquals(2, topUps.size());
        // The second of the two top-ups is the 5000 one.
        Product product = RegisteredUser.offMain(() -> sdk.getProductDetails(topUps.get(1)));
        assertEquals("Top-up 5000", product.getName());
        // The first listed amount is taken as the product's fixed price.
        FixedAmount price = (FixedAmount) product.getPrice().getAmounts().get(0);
        List<RequestBuilder> cards = RegisteredUser.offMain(() -> sdk.getProductTransactions(product, price));
        assertEquals(1, cards.size());

        PurchaseResult result = buyWithMpin(sdk, product, price, cards.get(0));

        assertFalse(result.isCancelled());
        ProductsArea.Purchase recorded = server.state().products.purchases.get(0);
        assertEquals(recorded.purchaseId, result.purchaseId);
        assertEquals(recorded.cmnId, result.transactionId.asString());
        assertEquals("TOPUP-5000", recorded.product.internalId);
        // The card starts at zero, as the refusal test shows, and ends at -5000, so the price was
        // charged once. compareTo ignores scale: -5000.00 also passes, where equals would fail.
        assertEquals(0, new BigDecimal("-5000").compareTo(server.state().cards.get(recorded.piName).balance));
    }

    /** The gateway refuses a purchase at other than the product's price: the SDK reports it, nothing is charged. */
    @Test
    public void aPurchaseTheGatewayRefusesIsAnError() throws Exception {
        RegisteredUser.addActivatedCard(server, "378282246310005");
        WalletProcessManager sdk = AppSdkImpl.getInstance().createSession();
        Product product = RegisteredUser.offMain(() -> sdk.searchProducts("2", Collections.emptyList())).get(0);
        // No amount is given here; the card list does not depend on it for this product.
        RequestBuilder card = RegisteredUser.offMain(() -> sdk.getProductTransactions(product, null)).get(0);

        try {
            // An amount of 1 HUF is not the product's price, so the gateway refuses it.
            buyWithMpin(sdk, product, new FixedAmount("HUF", new BigDecimal("1")), card);
            fail("a refused purchase was reported as bought");
        } catch (ExecutionException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof AppSdkException);
        }
        assertTrue(server.state().products.purchases.isEmpty());
        // Only one card exists, and its balance is still zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(server.state().cards.values().iterator().next().balance));
    }

    /** Buys on a worker thread, entering the MPIN on the SDK's own MPIN screen when it asks. */
    PurchaseResult buyWithMpin(WalletProcessManager sdk, Product product, FixedAmount amount, RequestBuilder card)
            throws Exception {
        return RegisteredUser.withMpin(worker, () -> sdk.purchaseProduct(product, amount, "my reference",
                new SenderPaymentInstrument(card.getOtpCode(), null), 1));
    }
}
