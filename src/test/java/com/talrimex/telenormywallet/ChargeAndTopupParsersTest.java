/*
 * Feeds hand-written process XML to ChargeTransactionParser and FinPayTopupTransactionParser, each
 * built over a fresh ProcessXmlParser, and checks the model each one returns. xml() wraps every
 * body in a Process root that already carries the common id, start date and sequence number, so a
 * test supplies only the state, the result and its own type-specific elements. The cases are a
 * completed charge read field by field, a charge refused for lacking transfer details, and a
 * failed top-up that names no currency.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.finnet.model.FinPayTopupTransaction;
import com.melrebex.sdk.core.engine.thin.finnet.model.OBUChargeTransaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Element;

import java.math.BigDecimal;

/**
 * Charge and top-up results as the server reports them, read by their parsers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChargeAndTopupParsersTest {

    /**
     * Header put in front of every body; c-1 is the id the charge test reads back through getId().
     */
    static final String COMMON = "<CmnId>c-1</CmnId><InitDate>2026-12-13T10:00:00.000Z</InitDate><SequenceNumber>8</SequenceNumber>";

    static Element xml(String body) throws Exception {
        // Parses the joined string into a DOM and returns its root Process element, which is what
        // both parsers take; malformed XML throws here, before any parser runs.
        return XmlElements.XmlHelper.parseDocumentString("<Process>" + COMMON + body + "</Process>").getDocumentElement();
    }

    @Test
    public void aCompletedChargeWithItsFeeBalanceAndReferences() throws Exception {
        // The body gives no TransferDate and no fee currency; the assertions expect the fee to
        // take the transfer currency EUR and transferDate to stay null.
        OBUChargeTransaction charge = new ChargeTransactionParser(new ProcessXmlParser()).parse(xml(
                "<State>Completed</State><Result>0</Result>"
                + "<TransferDetails><Amount>3.20</Amount><Currency>EUR</Currency><Description>Toll A1</Description>"
                + "<CommissionFeeAmount>0.10</CommissionFeeAmount><TerminalName>Gate 4</TerminalName></TransferDetails>"
                + "<BalanceDetails><Balance>46.80</Balance><BalanceQueryDate>2026-12-13T10:01:00.0000000+01:00</BalanceQueryDate></BalanceDetails>"
                + "<References><Reference><Key>Plate</Key><Value>LJ-1</Value></Reference><Reference><Key>Plate</Key><Value>LJ-2</Value></Reference></References>"
                + "<ClientAccountId>acc-9</ClientAccountId>"));

        // Completed with Result 0 gives SUCCESSFUL; the top-up test shows Completed with a
        // non-zero result giving FAILED.
        assertEquals(ProcessStatus.SUCCESSFUL, charge.getStatus());
        assertEquals("c-1", charge.getId().asString());
        assertEquals(new BigDecimal("3.20"), charge.transferDetails.amount.mAmount);
        assertEquals(new BigDecimal("0.10"), charge.transferDetails.commissionFee.mAmount);
        assertEquals("EUR", charge.transferDetails.commissionFee.mCurrency);
        assertEquals("Gate 4", charge.transferDetails.terminalName);
        assertNull(charge.transferDetails.transferDate);
        assertEquals(new BigDecimal("46.80"), charge.balance.amount);
        // Both references use the key Plate, and the later value LJ-2 is expected, so a repeated
        // key replaces the earlier entry.
        assertEquals("LJ-2", charge.references.get("Plate"));
        assertEquals("acc-9", charge.clientAccountId);
    }

    @Test
    public void aChargeWithoutTransferDetailsIsRefused() throws Exception {
        try {
            // The state is InProgress and there is no TransferDetails element, so the charge
            // parser must throw XmlException rather than return a partial model.
            new ChargeTransactionParser(new ProcessXmlParser()).parse(xml("<State>InProgress</State><ClientAccountId>a</ClientAccountId>"));
            fail();
        } catch (XmlException expected) {
        }
    }

    @Test
    public void aFailedTopupDefaultsToRupiahAndKeepsItsCode() throws Exception {
        // No Currency element is given, so the top-up amount gets IDR; with no balance or
        // reference elements those fields stay null.
        FinPayTopupTransaction topup = new FinPayTopupTransactionParser(new ProcessXmlParser()).parse(xml(
                "<State>Completed</State><Result>116</Result><Amount>50000</Amount><FinPayCode>FP-77</FinPayCode>"));

        assertEquals(ProcessStatus.FAILED, topup.getStatus());
        assertEquals(new BigDecimal("50000"), topup.transferDetails.amount.mAmount);
        assertEquals("IDR", topup.transferDetails.amount.mCurrency);
        assertEquals("FP-77", topup.finPayCode);
        assertNull(topup.balanceDetails);
        assertNull(topup.referenceNumber);
    }
}
