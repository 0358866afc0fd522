/*
 * Checks the bank card codec in both directions. Encoded PaymentMpi and PaymentSingle fields are
 * decoded back. A card whose authentication is pending is refused on export, and data with too few
 * fields is refused on import. createMpi maps the PaymentMpi fields onto a BankCard, adding the
 * issuer page data only for 3-D Secure cards, and reports a card whose delete is being confirmed
 * as STATE_DELETE_SENT.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class BankCardMpiDataCodecTest {

    /**
     * An activated 3-D Secure card used as the base for each test; tests change single fields on
     * their own copy.
     */
    private static PaymentMpi card() {
        PaymentMpi mpi = new PaymentMpi();
        mpi.id = 3;
        mpi.type = Mpi.Type.BANK_CARD;
        mpi.state = "STATE_ACTIVATED";
        mpi.piName = "pi-3";
        // The ';' here is what the round-trip test checks.
        mpi.displayName = "My;card";
        mpi.piClientCode = new byte[]{1, 2, 3};
        mpi.expiryDate = "2512";
        mpi.lastFourDigits = "1111";
        mpi.cardType = "ProviderOther;0";
        mpi.functionMask = new byte[]{7};
        mpi.authType = BankCard.AuthType.THREE_D_SECURE;
        return mpi;
    }

    @Test
    public void exportedCardDataImportsBack() {
        // The codec is taken from MpiHandlerRegistry, so the BANK_CARD registration is tested
        // along with the encoding.
        BaseMpiCodec codec = MpiHandlerRegistry.getHandler(Mpi.Type.BANK_CARD);
        PaymentSingle single = new PaymentSingle();
        single.mpId = "mp-1";

        // The PaymentSingle's mpId is written into the same byte array as the card fields.
        byte[] data = codec.encode(card(), single);

        PaymentMpi read = new PaymentMpi();
        PaymentSingle readSingle = new PaymentSingle();
        // decodeFields fills the objects it is given instead of returning new ones.
        codec.decodeFields(read, readSingle, data);
        assertEquals(Mpi.Type.BANK_CARD, read.type);
        assertEquals("pi-3", read.piName);
        // The free-text display name loses the field separator instead of splitting the record.
        assertEquals("Mycard", read.displayName);
        assertEquals("mp-1", readSingle.mpId);
        assertArrayEquals(new byte[]{1, 2, 3}, read.piClientCode);
        assertEquals("2512", read.expiryDate);
        assertEquals("1111", read.lastFourDigits);
        assertArrayEquals(new byte[]{7}, read.functionMask);
        assertEquals(BankCard.AuthType.THREE_D_SECURE, read.authType);
    }

    @Test
    public void aCardAwaitingAuthenticationCannotBeExported() {
        PaymentMpi mpi = card();
        // Only authPending differs from the exportable card above, and it is enough to make encode
        // throw IllegalStateException.
        mpi.authPending = true;
        try {
            new BankCardMpiDataCodec().encode(mpi, new PaymentSingle());
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void tooShortDataIsRejected() {
        try {
            // Three ';'-separated fields are fewer than decodeFields accepts, so it throws
            // IllegalArgumentException.
            new BankCardMpiDataCodec().decodeFields(new PaymentMpi(), new PaymentSingle(), "a;b;c".getBytes());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void aPendingThreeDSecureCardCarriesItsIssuerPageData() {
        PaymentMpi mpi = card();
        mpi.authPending = true;
        mpi.acsUrl = "https://acs.example/auth";
        mpi.paReq = "PAREQ";
        mpi.xid = "XID";
        mpi.termUrl = "https://wallet.example/term";
        mpi.webPage = "<html/>";
        mpi.cookieList = new ArrayList<>(Arrays.asList("a=b"));
        mpi.resultCode = 42;

        // As the assertions below show, createMpi puts the state in piName, the PaymentMpi's
        // piName in piName2, and resultCode in cardId, and copies the issuer data into
        // threeDSecure.
        BankCard card = (BankCard) new BankCardMpiDataCodec().createMpi(mpi);

        assertEquals("STATE_ACTIVATED", card.piName);
        assertEquals("pi-3", card.piName2);
        assertEquals(Integer.valueOf(42), card.cardId);
        assertEquals("https://acs.example/auth", card.threeDSecure.acsUrl);
        assertEquals("PAREQ", card.threeDSecure.paReq);
        assertEquals("XID", card.threeDSecure.xid);
        assertEquals("https://wallet.example/term", card.threeDSecure.termUrl);
        assertEquals("<html/>", card.threeDSecure.webPage);
        assertEquals(Arrays.asList("a=b"), card.threeDSecure.cookieList);

        // With BASIC authentication, threeDSecure stays null even though the issuer fields are
        // still set.
        mpi.authType = BankCard.AuthType.BASIC;
        assertNull(((BankCard) new BankCardMpiDataCodec().createMpi(mpi)).threeDSecure);
    }

    @Test
    public void aCardWhoseDeleteIsBeingConfirmedShowsAsDeleteSent() {
        PaymentMpi mpi = card();
        // The delete-confirm operation replaces the STATE_ACTIVATED state in what createMpi
        // reports.
        mpi.operation = "OP_DELETE_CONFIRM_SENDING";
        assertEquals("STATE_DELETE_SENT", new BankCardMpiDataCodec().createMpi(mpi).piName);
    }
}
