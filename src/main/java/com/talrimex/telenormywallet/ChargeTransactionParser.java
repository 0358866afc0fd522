/*
 * Turns a charge transaction XML element into an OBUChargeTransaction. parse reads the status,
 * transfer details, optional balance, optional references and client account id from the same
 * root. It then lets the injected ProcessXmlParser fill shared process fields into the builder,
 * and only after that sets the charge fields and builds. An exception from any step stops parsing
 * and reaches the caller.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.finnet.model.OBUChargeTransaction;

import java.text.ParseException;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ChargeTransactionParser implements XmlParser<OBUChargeTransaction> {
    /**
     * Shared static XML lookup used by every read in this parser.
     */
    public static final XmlElements.XmlHelper xml = XmlElements.DEFAULT_LOOKUP;
    public final ProcessXmlParser detailsMapper;

    public ChargeTransactionParser(ProcessXmlParser aDetailsMapper) {
        this.detailsMapper = aDetailsMapper;
    }

    /**
     * Returns null when there is no BalanceDetails child. Otherwise Balance and BalanceQueryDate
     * are read with the required getters, and the date goes through DateParser.
     */
    private Balance parseBalance(Element aRoot) throws Exception {
        Element balanceElement = xml.getChildElement(aRoot, "BalanceDetails");
        if (balanceElement != null) {
            return new Balance.Builder().setAmount(xml.getRequiredDecimal(balanceElement, "Balance")).setDate(DateParser.parseDate(xml.getRequiredChildText(balanceElement, "BalanceQueryDate"))).build();
        }
        return null;
    }

    public final HashMap<String, String> parseReferences(Element aRoot) throws XmlException {
        Element refs = xml.getChildElement(aRoot, "References");
        // A missing References element gives null, while References with no Reference children
        // gives an empty map.
        if (refs == null) {
            return null;
        }
        HashMap<String, String> references = new HashMap<>();
        NodeList refList = xml.findNodes(refs, "Reference");
        for (int i = 0; i < refList.getLength(); i++) {
            Element ref = (Element) refList.item(i);
            // HashMap.put keeps the last value for a repeated Key, so two entries with key A end
            // up holding the second value.
            references.put(xml.getRequiredChildText(ref, "Key"), xml.getRequiredChildText(ref, "Value"));
        }
        return references;
    }

    public final OBUChargeTransaction.TransferDetails parseTransfer(Element aRoot) throws XmlException, ParseException {
        Element transferDetails = xml.getRequiredChildElement(aRoot, "TransferDetails");
        // Currency is read once and used for both the transfer amount and the commission fee.
        String currency = xml.getRequiredChildText(transferDetails, "Currency");
        return new OBUChargeTransaction.TransferDetails.Builder().setAmount(new Amount.AmountBuilder().setAmount(xml.getRequiredDecimal(transferDetails, "Amount")).setCurrency(currency).build()).setDescription(xml.getRequiredChildText(transferDetails, "Description")).setCommissionFee(new Amount.AmountBuilder().setAmount(xml.getChildDecimal(transferDetails, "CommissionFeeAmount")).setCurrency(currency).build()).setTransferDate(DateParser.parseDate(xml.getChildText(transferDetails, "TransferDate"))).setMerchantName(xml.getChildText(transferDetails, "MerchantName")).setTerminalName(xml.getChildText(transferDetails, "TerminalName")).build();
    }

    @Override
    public OBUChargeTransaction parse(Element aRoot) throws Exception {
        ProcessStatus status = ProcessStatusXmlParser.parseProcessStatus(aRoot);
        OBUChargeTransaction.TransferDetails transfer = parseTransfer(aRoot);
        Balance balance = parseBalance(aRoot);
        HashMap<String, String> references = parseReferences(aRoot);
        String clientAccountId = xml.getRequiredChildText(aRoot, "ClientAccountId");
        ThinClientProcess.Builder builder = OBUChargeTransaction.builder();
        this.detailsMapper.parseProcessInfo(aRoot, builder);
        // setStatus is called through the ThinClientProcess.Builder type, so its result is cast
        // back to reach the charge-specific setters.
        return ((OBUChargeTransaction.Builder) builder.setStatus(status)).setTransferDetails(transfer).setBalance(balance).setReferences(references).setClientAccountId(clientAccountId).build();
    }
}
