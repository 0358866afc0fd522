/*
 * Unit-checks the money-send builders, serializers and response parser without a server. The
 * builders validate when build() is called. TransferDetailsSerializer, MoneySendReceiverRulesQuery
 * and MoneySendSenderRulesQuery are checked only by substring matches on their XML.
 * ApproveMoneySendCommand.parseResult is fed parsed cpcResponseMsg elements.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.payment.payment.PaymentException;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MsisdnAddress;
import com.melrebex.sdk.core.engine.thin.p2p.model.PartnerAddress;

import java.math.BigDecimal;
import java.util.UUID;

import org.junit.Test;
import org.w3c.dom.Element;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The checks the money-send commands make before anything is sent, and what the P2P request and
 * the receiver-rules query put on the wire.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoneySendRulesTest {

    /**
     * Gives a complete, valid transfer of 1500 HUF with no bank card, which each test changes in
     * one field.
     */
    private static P2PSendMoneyCommand.P2PSendMoneyBuilder send() {
        return new P2PSendMoneyCommand.P2PSendMoneyBuilder()
                .setUuid(UUID.randomUUID())
                .setAmount(new BigDecimal("1500"))
                .setCurrency("HUF")
                .setDetails("lunch")
                .setReceiverAddress(new PartnerAddress("36301234567", "7"));
    }

    @Test
    public void sendingFromABankCardNeedsTheMpin() {
        try {
            // Setting a bank card without a PIN fails with a NullPointerException at build() time.
            send().setBankCard(3).build();
            fail("a card payment without MPIN was accepted");
        } catch (NullPointerException expected) {
        }
        P2PSendMoneyCommand withPin = send().setBankCard(3).setPin(new MPinPlain("4321")).build();
        assertEquals(Integer.valueOf(3), withPin.bankCard);

        P2PSendMoneyCommand noCard = send().build();
        // Without setBankCard the command holds -1 as its "no card" value and no PIN.
        assertEquals(Integer.valueOf(-1), noCard.bankCard);
        assertNull(noCard.pin);
    }

    @Test
    public void aTransferWithoutCurrencyIsRefused() {
        try {
            // An empty currency fails with IllegalArgumentException at build() time.
            send().setCurrency("").build();
            fail("empty currency accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void requestingMoneyNamesAmountCurrencyAndThePayer() {
        StartP2PReceiveMoneyCommand command = new StartP2PReceiveMoneyCommand.StartP2PReceiveMoneyCommandBuilder()
                .setUuid(UUID.randomUUID())
                .setAmount(new BigDecimal("2500"))
                .setCurrency("HUF")
                .setNote("tickets")
                .setSenderAddress(new PartnerAddress("36307654321", ""))
                .build();

        String xml = new TransferDetailsSerializer().serialize(command);

        // The amount, currency and description must appear together in this order, with nothing
        // between them.
        assertTrue(xml, xml.contains("<Amount>2500</Amount><Currency>HUF</Currency><Description>tickets</Description>"));
        assertTrue(xml, xml.contains("<Msisdn>36307654321</Msisdn>"));
        // The payer's address has an empty app type, and the serializer then leaves out the
        // AppTypeId element entirely.
        assertTrue("no app type when none is given: " + xml, !xml.contains("AppTypeId"));
    }

    @Test
    public void receiverRulesQueryNamesTheReceiverAndTheQuery() {
        UUID id = UUID.randomUUID();
        Amount amount = new Amount.AmountBuilder().setAmount(new BigDecimal("10000")).setCurrency("HUF").build();
        // The MsisdnAddress app type 7 must show up as AppTypeId right after the Msisdn.
        MoneySendRequest request = new MoneySendRequest(id, amount, "rent", new MsisdnAddress("36301112222", 7));

        String xml = new MoneySendReceiverRulesQuery().format(request);

        assertTrue(xml, xml.startsWith("<MastercardMoneySendReceiverRulesQuery>"));
        assertTrue(xml, xml.contains("<Amount>10000</Amount><Currency>HUF</Currency><Description>rent</Description>"));
        assertTrue(xml, xml.contains("<Msisdn>36301112222</Msisdn><AppTypeId>7</AppTypeId>"));
        // The query id is the request's UUID in its string form.
        assertTrue(xml, xml.contains("<QueryMetaData><Id>" + id + "</Id><SchemaVersion>1</SchemaVersion></QueryMetaData>"));
    }
    @Test
    public void senderRulesQueryKeepsTheAmountWithoutADescription() {
        Amount amount = new Amount.AmountBuilder().setAmount(new BigDecimal("10000")).setCurrency("HUF").build();
        // The description is null here.
        MoneySendRequest3 request = new MoneySendRequest3(UUID.randomUUID(), amount, null, new MsisdnAddress("36301112222", 7));

        String xml = new MoneySendSenderRulesQuery().format(request);

        // The amount and currency stay in TransferDetails with no Description element at all.
        assertTrue(xml, xml.contains("<TransferDetails><Amount>10000</Amount><Currency>HUF</Currency></TransferDetails>"));
    }

    @Test
    public void aRefusedApprovalThrowsWithTheServersResult() throws Exception {
        Element refused = XmlElements.XmlHelper.parseDocumentString(
                "<cpcResponseMsg><result>1118</result></cpcResponseMsg>").getDocumentElement();
        try {
            // Any nonzero result makes parseResult throw a PaymentException that carries that
            // number as mResultCode.
            ApproveMoneySendCommand.parseResult(refused);
            fail("a refused approval was taken as done");
        } catch (PaymentException expected) {
            assertEquals(1118, expected.mResultCode);
        }
        Element done = XmlElements.XmlHelper.parseDocumentString(
                "<cpcResponseMsg><result>0</result></cpcResponseMsg>").getDocumentElement();
        // A result of 0 parses to a result whose code is 0.
        assertEquals(0, ApproveMoneySendCommand.parseResult(done).code);
    }
}
