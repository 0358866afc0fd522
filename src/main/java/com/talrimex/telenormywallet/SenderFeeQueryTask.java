/*
 * Callable that builds a MastercardMoneySendSenderFeeQuery XML request from a FeeQueryRequest,
 * sends it through CpcMessageForwarder and parses the reply into a SenderFeeResponse.
 * querySenderFee writes the transfer, the sender, the optional receiver and the query metadata,
 * then hands the returned element to parseResponse. parseResponse throws PaymentException on a
 * nonzero result code and otherwise collects the commission fees and an optional currency
 * exchange. call only delegates to querySenderFee, so any build, transport or parse exception
 * reaches the caller of call.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.payment.payment.PaymentException;
import com.melrebex.sdk.core.engine.thin.moneysend.model.PaidBy;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SenderFeeQueryTask implements Callable {

    public final FeeQueryRequest query;
    public final CpcMessageForwarder client;

    public SenderFeeQueryTask(CpcMessageForwarder client, FeeQueryRequest query) {
        this.client = client;
        this.query = query;
    }

    public static SenderFeeResponse parseResponse(Element node) throws XmlException, PaymentException, ParseException {
        int result = XmlElements.DEFAULT_LOOKUP.getRequiredInteger(node, "result");
        // Any nonzero code stops parsing and is carried in the PaymentException; only 0 goes on to
        // read the fees.
        if (result != 0) {
            throw new PaymentException(result);
        } else {
            // getElementsByTagName searches all descendants, so CommissionFee elements nested at
            // any depth are collected in document order.
            NodeList commissionFeeNodes = node.getElementsByTagName("CommissionFee");
            List<CommissionFee> commissionList = new ArrayList<>();
            if (commissionFeeNodes != null) {
                for (int i = 0; i < commissionFeeNodes.getLength(); i++) {
                    CommissionFee fee = parseCommissionFee((Element) commissionFeeNodes.item(i));
                    if (fee != null) {
                        commissionList.add(fee);
                    }
                }
            }
            CurrencyExchange currencyExchange = null;
            // item(0) is null when there is no CurrencyExchange element, which leaves the exchange
            // null in the response; when there are several, only the first is read.
            Element currencyExchangeElem = (Element) node.getElementsByTagName("CurrencyExchange").item(0);
            if (currencyExchangeElem != null) {
                // Inside an exchange, Rate, Receiver and Sender, each with Amount and Currency,
                // are all required: a missing element makes item(0) null and getTextContent throws
                // NullPointerException.
                BigDecimal rate = MelrebexUtils.parseDecimal(currencyExchangeElem.getElementsByTagName("Rate").item(0).getTextContent());
                Element receiver = (Element) currencyExchangeElem.getElementsByTagName("Receiver").item(0);
                Amount receiverAmount = new Amount.AmountBuilder().setAmount(MelrebexUtils.parseDecimal(receiver.getElementsByTagName("Amount").item(0).getTextContent()))
                        .setCurrency(receiver.getElementsByTagName("Currency").item(0).getTextContent()).build();
                Element sender = (Element) currencyExchangeElem.getElementsByTagName("Sender").item(0);
                Amount senderAmount = new Amount.AmountBuilder().setAmount(MelrebexUtils.parseDecimal(sender.getElementsByTagName("Amount").item(0).getTextContent()))
                        .setCurrency(sender.getElementsByTagName("Currency").item(0).getTextContent()).build();
                currencyExchange = new CurrencyExchange(rate, receiverAmount, senderAmount);
            }

            return new SenderFeeResponse(result, commissionList, currencyExchange);
        }
    }

    /**
     * Reads the first Amount, Currency and PaidBy under the element and returns null for a null
     * element.
     */
    public static CommissionFee parseCommissionFee(Element commissionFee) throws ParseException {
        if (commissionFee != null) {
            Amount amount = new Amount.AmountBuilder().setAmount(MelrebexUtils.parseDecimal(commissionFee.getElementsByTagName("Amount").item(0).getTextContent()))
                    .setCurrency(commissionFee.getElementsByTagName("Currency").item(0).getTextContent()).build();
            // The PaidBy text must match a PaidBy constant name exactly, including case, or
            // valueOf throws IllegalArgumentException.
            PaidBy paidBy = PaidBy.valueOf(commissionFee.getElementsByTagName("PaidBy").item(0).getTextContent());
            return new CommissionFee(amount, paidBy);
        } else {
            return null;
        }
    }

    @Override
    public Object call() throws Exception {
        return querySenderFee();
    }

    public SenderFeeResponse querySenderFee() throws Exception {
        XmlBuilder builder = new XmlBuilder();
        builder.open("MastercardMoneySendSenderFeeQuery");
        // CmnId is written only when the query has one.
        if (query.getCmnId() != null) {
            builder.open("CmnId").text(query.getCmnId().asString()).close();
        }

        // The amount is written with BigDecimal.toString, which can produce exponent notation for
        // some scales.
        builder.open("TransferDetails")
                .open("Amount").text(query.getAmount().mAmount.toString()).close()
                .open("Currency").text(query.getAmount().mCurrency).close()
                .close()
                .open("MoneySender")
                .open("PaymentInstrument")
                .open("Mpi")
                .open("Name").text(query.getSenderMpi().mpiName).close()
                .open("ClientCode").text(Base64Encoder.encodeBase64(query.getSenderMpi().mpiClientCode)).close()
                .close()
                .close()
                .close()
                .close();

        // A receiver MPI takes priority over a receiver card; when both are null, no MoneyReceiver
        // element is written.
        if (query.getReceiverMpi() != null) {
            builder.open("MoneyReceiver")
                    .open("PaymentInstrument")
                    .open("Mpi")
                    .open("Name").text(query.getReceiverMpi().mpiName).close()
                    .open("ClientCode").text(Base64Encoder.encodeBase64(query.getReceiverMpi().mpiClientCode)).close()
                    .close()
                    .close()
                    .close()
                    .close();
        } else if (query.getReceiverCard() != null) {
            builder.open("MoneyReceiver")
                    .open("PaymentInstrument")
                    .open("BankCard")
                    .open("CardNumber").text(query.getReceiverCard().getBankCardNumber()).close()
                    .open("OwnerName").text(query.getReceiverCard().getName()).close()
                    .close()
                    .close()
                    .close()
                    .close();
        }

        builder.open("QueryMetaData")
                .open("Id").text(query.getQueryId().toString()).close()
                .open("SchemaVersion").text("1").close()
                .close()
                .close();

        // The response is parsed first, which throws on a nonzero result, and only then passed to
        // checkResponseCode.
        Element result = this.client.buildQueryRequest("MastercardMoneySendSenderFeeQueryRequest", builder.toString(), null);
        SenderFeeResponse response = parseResponse(result);
        CpcMessageForwarder.checkResponseCode(response);

        return response;
    }
}
