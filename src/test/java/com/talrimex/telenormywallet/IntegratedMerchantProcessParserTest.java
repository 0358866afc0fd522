/*
 * Runs IntegratedMerchantProcessParser over Process documents built by process(). That method
 * fixes the id, sequence number, transfer details, client, process type and references, and varies
 * only the state, an optional result and the merchant block. The parser gets a ConfigHolder that
 * knows no payment instruments, so no client resolves to a card. The tests check a payment waiting
 * for approval field by field, how Completed splits on the result code, that an unknown state
 * throws XmlException, and that merchant data needs a terminal.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.improcess.model.ImInnerType;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * An integrated merchant payment as the server describes it, read into the SDK model: a payment
 * waiting for this wallet's approval, and the finished states.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IntegratedMerchantProcessParserTest {
    /**
     * Every lookup returns null: findMpi finds no instrument and getActiveMpiRequest finds no
     * active request, so the parsed client ends up with mpi id -1.
     */
    private static final ConfigHolder NO_CARDS = new ConfigHolder() {
        @Override public com.melrebex.sdk.core.engine.payment.mpi.Mpi findMpi(String name) { return null; }

        @Override public SenderPaymentInstrument getActiveMpiRequest(int mpiId) { return null; }
    };


    /**
     * Built once per test instance, since JUnit 4 creates a new instance for each test.
     */
    final IntegratedMerchantProcessParser parser =
            new IntegratedMerchantProcessParser(new ProcessXmlParser(), NO_CARDS);

    /**
     * A null result leaves out the Result element entirely, as the waiting and in-progress cases
     * need; the empty Mpi element gives the client no instrument name. MerchantPaymentDetailsTest
     * builds its processes with this method too.
     */
    static Element process(String state, String result, String merchant) throws Exception {
        String xml = "<Process>"
                + "<CmnId>7f3c</CmnId><InitDate>2026-12-13T10:00:00.000Z</InitDate><SequenceNumber>3</SequenceNumber>"
                + "<State>" + state + "</State>" + (result == null ? "" : "<Result>" + result + "</Result>")
                + "<TransferDetails><Amount>12.50</Amount><Currency>EUR</Currency><Description>Order 42</Description></TransferDetails>"
                + "<TimeoutDate>2026-12-13T10:15:00.000Z</TimeoutDate>"
                + "<Client><PaymentInstrument><Mpi></Mpi></PaymentInstrument>"
                + "<Address><Msisdn>38640111222</Msisdn><MpId>mp-1</MpId><AppTypeId>2</AppTypeId></Address></Client>"
                + "<ProcessType>ImCreditInitThinClient</ProcessType><ProcessId>P-1</ProcessId>"
                + "<References><Reference><Key>Order</Key><Value>42</Value></Reference></References>"
                + merchant
                + "</Process>";
        return XmlElements.XmlHelper.parseDocumentString(xml).getDocumentElement();
    }

    /**
     * Merchant id 5 and terminal name Till 1 are the values the merchant-data assertions expect.
     */
    static final String MERCHANT = "<Merchant><Name>Shop</Name><Id>5</Id></Merchant><Terminal><Name>Till 1</Name><Id>9</Id></Terminal>";

    @Test
    public void aPaymentWaitingForApprovalIsRead() throws Exception {
        // WaitingForYouToApprove with no result maps to WAITING_FOR_APPROVAL.
        IntegratedMerchantProcess p = parser.parse(process("WaitingForYouToApprove", null, MERCHANT));

        assertEquals(ProcessStatus.WAITING_FOR_APPROVAL, p.getStatus());
        assertEquals("7f3c", p.getId().asString());
        assertEquals(Long.valueOf(3), p.getSequenceNumber());
        assertEquals(new BigDecimal("12.50"), p.getTransferDetails().getAmount().mAmount);
        assertEquals("EUR", p.getTransferDetails().getAmount().mCurrency);
        assertEquals("Order 42", p.getTransferDetails().getDescription());
        assertEquals(ImInnerType.ImCreditInitThinClient, p.getProcessType());
        assertEquals("P-1", p.getProcessId());
        // NO_CARDS resolves no card, so the mpi id is -1.
        assertEquals(Integer.valueOf(-1), p.getClient().getMpiId());
        assertEquals("38640111222", p.getClient().getMsisdn());
        assertEquals(Arrays.asList(new StringKeyValue("Order", "42")), p.getReferences());
        assertEquals("Till 1", p.getMerchantData().getTerminalName());
        assertEquals(Long.valueOf(5), p.getMerchantData().getMerchantId());
        // The XML has no payer authentication element, so the field stays null.
        assertNull(p.getPayerAuthentication());
    }

    @Test
    public void completedMapsToSuccessfulOrFailedByTheResult() throws Exception {
        assertEquals(ProcessStatus.SUCCESSFUL, parser.parse(process("Completed", "0", MERCHANT)).getStatus());
        // Completed with result 0 is SUCCESSFUL; with 110 it is FAILED.
        assertEquals(ProcessStatus.FAILED, parser.parse(process("Completed", "110", MERCHANT)).getStatus());
    }

    @Test
    public void anUnknownStateIsRefused() throws Exception {
        try {
            // Sleeping is not a known state, so parsing throws rather than picking a status.
            parser.parse(process("Sleeping", null, MERCHANT));
            fail();
        } catch (XmlException expected) {
        }
    }

    @Test
    public void aMerchantWithoutTerminalGivesNoMerchantData() throws Exception {
        // There is a Merchant element but no Terminal, so getMerchantData is null even though the
        // merchant name and id are present.
        assertNull(parser.parse(process("InProgress", null, "<Merchant><Name>Shop</Name><Id>5</Id></Merchant>")).getMerchantData());
    }
}
