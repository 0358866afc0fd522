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

/**
 * Builds an IntegratedMerchantProcess from one process element, reading children by their tag
 * names.
 */
public class IntegratedMerchantProcessParser implements XmlParser<IntegratedMerchantProcess> {
    public final ImProcessMapper baseMapper;
    public final ConfigHolder context;
    public static final XmlLookups.XmlValueReader xmlHelper = XmlLookups.DEFAULT_LOOKUP;

    public IntegratedMerchantProcessParser(ImProcessMapper processMapper, ConfigHolder context) {
        this.baseMapper = processMapper;
        this.context = context;
    }

    public static ProcessStatus parseStatus(Element element) throws XmlException {
        return ProcessStatusParser.parse(xmlHelper.getRequiredChildText(element, "State"), xmlHelper.getChildInteger(element, "Result"));
    }

    @Override
    public IntegratedMerchantProcess parse(Element element) throws Exception {
        IntegratedMerchantProcess.a builder = IntegratedMerchantProcess.builder();
        // The shared mapper fills the common fields first; the calls below set the fields specific
        // to this process type.
        baseMapper.parseImProcess(element, builder);
        builder.g(parseStatus(element));

        Element transferElement = xmlHelper.getRequiredChildElement(element, "TransferDetails");
        builder.t(
            TransferDetails.builder()
                .b(new Amount.b()
                    .c(xmlHelper.getRequiredDecimal(transferElement, "Amount"))
                    .e(xmlHelper.getRequiredChildText(transferElement, "Currency"))
                    .d())
                .c(xmlHelper.getChildDecimal(transferElement, "AmountConvenience"))
                .d(xmlHelper.getChildText(transferElement, "Description"))
                .a()
        );

        builder.s(xmlHelper.getChildDate(element, "TransferDate"))
        .r(xmlHelper.getRequiredDate(element, "TimeoutDate"));

        Element clientElement = xmlHelper.getRequiredChildElement(element, "Client");
        builder.j(PaymentXmlParser.parseClient(clientElement, context));
        // The element may be null when the tag is absent, and it is passed on to parseMpiList
        // unchanged.
        Element mpiListElement = xmlHelper.getChildElement(element, "AcceptedPaymentInstrument");
        builder.h(PaymentXmlParser.parseMpiList(mpiListElement));
        builder.n(ImInnerType.parse(xmlHelper.getRequiredChildText(element, "ProcessType")));
        builder.m(xmlHelper.getRequiredChildText(element, "ProcessId"));

        Element referenceList = xmlHelper.getChildElement(element, "References");
        // Without References the builder's references stay unset. A References tag with no
        // Reference children gives an empty list.
        if(referenceList != null) {
            List<StringKeyValue> references = new ArrayList<>();
            NodeList referenceNodes = xmlHelper.findNodes(referenceList, "Reference");
            for(int j = 0; j < referenceNodes.getLength(); j++) {
                // Each Reference must carry both Key and Value; order is kept as in the document.
                Element reference = (Element) referenceNodes.item(j);
                String key = xmlHelper.getRequiredChildText(reference, "Key");
                String value = xmlHelper.getRequiredChildText(reference, "Value");
                references.add(new StringKeyValue(key, value));
            }
            builder.o(references);
        }

        Element merchantElement = xmlHelper.getChildElement(element, "Merchant");
        Element terminalElement = xmlHelper.getChildElement(element, "Terminal");
        // Merchant data is set only when both Merchant and Terminal are present; either one alone
        // is ignored.
        if(merchantElement != null && terminalElement != null) {
            builder.k(MerchantData.builder()
                    .c(xmlHelper.getChildText(merchantElement, "Name"))
                    .b(xmlHelper.getChildLong(merchantElement, "Id"))
                    .e(xmlHelper.getChildText(terminalElement, "Name"))
                    .d(xmlHelper.getChildLong(terminalElement, "Id"))
                    .a());
        }

        Element payerAuthElement = xmlHelper.getChildElement(element, "PayerAuthentication");
        if(payerAuthElement != null) {
            builder.l(PaymentXmlParser.parseAuthenticationRequest(payerAuthElement));
        }

        builder.i(xmlHelper.getChildText(element, "AcquirerTransactionId"));

        String reversedCmnIdStr = xmlHelper.getChildText(element, "ReversedCmnId");
        // CmnId is constructed only from text that is present; an absent tag leaves the field
        // null.
        CmnId reversedCmnId = reversedCmnIdStr != null ? new CmnId(reversedCmnIdStr) : null;
        builder.p(reversedCmnId);
        builder.q(xmlHelper.getChildText(element, "ReversedProcessId"));

        return builder.a();
    }
}
