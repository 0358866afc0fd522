/*
 * Builds an IntegratedMerchantProcess from a DOM element by reading its children, in a fixed
 * sequence, into one builder. Common process fields come from the shared ProcessXmlParser, the
 * status comes from ProcessStatusXmlParser, and the client, payment instruments and payer
 * authentication come from PaymentXmlParser helpers. The remaining fields are read here through
 * the shared static XmlElements helper. Required children go through the getRequired helpers and
 * optional ones through the getChild helpers, which can yield null. The optional blocks for
 * references, merchant and terminal, and payer authentication are set on the builder only when
 * their elements are present.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.improcess.model.ImInnerType;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IntegratedMerchantProcessParser implements XmlParser<IntegratedMerchantProcess> {
    public final ProcessXmlParser baseMapper;
    public final ConfigHolder context;
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    public IntegratedMerchantProcessParser(ProcessXmlParser processMapper, ConfigHolder context) {
        this.baseMapper = processMapper;
        this.context = context;
    }

    public static ProcessStatus parseStatus(Element element) throws Exception {
        return ProcessStatusXmlParser.parseProcessStatus(element);
    }

    @Override
    public IntegratedMerchantProcess parse(Element element) throws Exception {
        IntegratedMerchantProcess.Builder builder = IntegratedMerchantProcess.builder();
        // The base parser fills the common process fields into the same builder before any
        // type-specific field is set.
        baseMapper.parseProcessInfo(element, builder);
        builder.setStatus(parseStatus(element));

        // Amount and Currency are required here, while AmountConvenience and Description are
        // optional and may stay null.
        Element transferElement = xmlHelper.getRequiredChildElement(element, "TransferDetails");
        builder.setTransferDetails(
            TransferDetails.builder()
                .setAmount(new Amount.AmountBuilder()
                    .setAmount(xmlHelper.getRequiredDecimal(transferElement, "Amount"))
                    .setCurrency(xmlHelper.getRequiredChildText(transferElement, "Currency"))
                    .build())
                .setConvenienceAmount(xmlHelper.getChildDecimal(transferElement, "AmountConvenience"))
                .setDescription(xmlHelper.getChildText(transferElement, "Description"))
                .build()
        );

        // TransferDate is optional and TimeoutDate is required.
        builder.setTransferDate(xmlHelper.getChildDate(element, "TransferDate"))
        .setTimeoutDate(xmlHelper.getRequiredDate(element, "TimeoutDate"));

        Element clientElement = xmlHelper.getRequiredChildElement(element, "Client");
        builder.setClient(PaymentXmlParser.parseClient(clientElement, context));
        // This element may be absent, and whatever the lookup returns, null included, is passed to
        // parseMpiList unchanged.
        Element mpiListElement = xmlHelper.getChildElement(element, "AcceptedPaymentInstrument");
        builder.setAcceptedPaymentInstruments(PaymentXmlParser.parseMpiList(mpiListElement));
        builder.setProcessType(ImInnerType.parse(xmlHelper.getRequiredChildText(element, "ProcessType")));
        builder.setProcessId(xmlHelper.getRequiredChildText(element, "ProcessId"));

        Element referenceList = xmlHelper.getChildElement(element, "References");
        // Without a References element, setReferences is never called; an empty References element
        // yields an empty list.
        if(referenceList != null) {
            List<StringKeyValue> references = new ArrayList<>();
            NodeList referenceNodes = xmlHelper.findNodes(referenceList, "Reference");
            for(int j = 0; j < referenceNodes.getLength(); j++) {
                // Each Reference must hold both Key and Value, and pairs are added in document
                // order.
                Element reference = (Element) referenceNodes.item(j);
                String key = xmlHelper.getRequiredChildText(reference, "Key");
                String value = xmlHelper.getRequiredChildText(reference, "Value");
                references.add(new StringKeyValue(key, value));
            }
            builder.setReferences(references);
        }

        Element merchantElement = xmlHelper.getChildElement(element, "Merchant");
        Element terminalElement = xmlHelper.getChildElement(element, "Terminal");
        // Merchant data is recorded only when both Merchant and Terminal exist, so if either one
        // is missing neither is kept; the Name and Id inside them are optional.
        if(merchantElement != null && terminalElement != null) {
            builder.setMerchantData(MerchantData.builder()
                    .setMerchantName(xmlHelper.getChildText(merchantElement, "Name"))
                    .setMerchantId(xmlHelper.getChildLong(merchantElement, "Id"))
                    .setTerminalName(xmlHelper.getChildText(terminalElement, "Name"))
                    .setTerminalId(xmlHelper.getChildLong(terminalElement, "Id"))
                    .build());
        }

        Element payerAuthElement = xmlHelper.getChildElement(element, "PayerAuthentication");
        if(payerAuthElement != null) {
            builder.setPayerAuthentication(PaymentXmlParser.parseAuthenticationRequest(payerAuthElement));
        }

        builder.setAcquirerTransactionId(xmlHelper.getChildText(element, "AcquirerTransactionId"));

        String reversedCmnIdStr = xmlHelper.getChildText(element, "ReversedCmnId");
        // A CmnId is built only when ReversedCmnId text exists; otherwise null is set explicitly.
        CmnId reversedCmnId = reversedCmnIdStr != null ? new CmnId(reversedCmnIdStr) : null;
        builder.setReversedCmnId(reversedCmnId);
        builder.setReversedProcessId(xmlHelper.getChildText(element, "ReversedProcessId"));

        return builder.build();
    }
}
