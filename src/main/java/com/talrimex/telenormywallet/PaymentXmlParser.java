package com.talrimex.telenormywallet;

import android.text.TextUtils;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.login.NoSessionException;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.Client;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.model.PaymentDetails;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Static helpers that turn payment response XML elements into SDK model objects. Missing optional
 * sections give null or an empty list, as each method states.
 */
public class PaymentXmlParser
{

    public static final MelrebexSdk.XmlHelper xmlHelper = MelrebexSdk.defaultXmlHelper;

    public static List<String> parseCookies(Element cookieListXml)
    {

        // A missing cookie list gives an empty list, never null, so the builder always receives a
        // list.
        if (cookieListXml == null)
        {
            return new ArrayList<>();
        }

        return xmlHelper.getTexts(cookieListXml, "Cookie");
    }

    /**
     * Only CookieRule entries add MPI names; other rule types are skipped. An existing filter is
     * copied into the builder first, and then the collected names are applied.
     */
    public static com.melrebex.sdk.core.engine.payment.mpi.a applyCookieRules(
            com.melrebex.sdk.core.engine.payment.mpi.a cookieMpiFilter,
            List<CookieRuleBase> paymentRules)
    {

        List<String> selectableMpis = new ArrayList<>();

        // A null rule list throws here; an empty list contributes no names.
        for (CookieRuleBase paymentRule : paymentRules)
        {
            if (paymentRule instanceof CookieRule)
            {

                String mpiName = ((CookieRule) paymentRule).mpiName;

                selectableMpis.add(mpiName);
            }
        }

        com.melrebex.sdk.core.engine.payment.mpi.a.b paymentFilterBuilder =
                new com.melrebex.sdk.core.engine.payment.mpi.a.b();

        if (cookieMpiFilter != null)
        {
            paymentFilterBuilder.h(cookieMpiFilter);
        }

        return paymentFilterBuilder.g(selectableMpis).e();
    }

    /**
     * Same pattern as applyCookieRules, but only MpiNameRule entries count.
     */
    public static com.melrebex.sdk.core.engine.payment.mpi.a applyMpiRules(List<MpiRuleBase> paymentRules,
            com.melrebex.sdk.core.engine.payment.mpi.a paymentMpiFilter)
    {

        List<String> selectableMpis = new ArrayList<>();

        for (MpiRuleBase paymentRule : paymentRules)
        {
            if (paymentRule instanceof MpiNameRule)
            {

                String mpiName = ((MpiNameRule) paymentRule).mpiName;

                selectableMpis.add(mpiName);
            }
        }

        com.melrebex.sdk.core.engine.payment.mpi.a.b paymentFilterBuilder =
                new com.melrebex.sdk.core.engine.payment.mpi.a.b();

        if (paymentMpiFilter != null)
        {
            paymentFilterBuilder.h(paymentMpiFilter);
        }

        return paymentFilterBuilder.g(selectableMpis).e();
    }

    /**
     * Returns null when either the wrapper or the inner MpiList is absent, but an empty list when
     * MpiList exists with no named entries, so callers can tell the two apart.
     */
    public static List<String> parseMpiList(Element mpiListXml)
    {

        if (mpiListXml == null)
        {
            return null;
        }

        Element mpiListElement = xmlHelper.findElement(mpiListXml, "MpiList");

        if (mpiListElement == null)
        {
            return null;
        }

        NodeList children = xmlHelper.getElements(mpiListElement, "Mpi");

        List<String> mpiList = new ArrayList<>();

        for (int i = 0; i < children.getLength(); i++)
        {

            Element mpi = (Element) children.item(i);

            String mpiName = xmlHelper.getOptionalText(mpi, "Name");

            // Entries with a missing or empty Name are dropped rather than added as blanks.
            if (!TextUtils.isEmpty(mpiName))
            {
                mpiList.add(mpiName);
            }
        }

        return mpiList;
    }

    public static Client parseClient(Element clientXml, ConfigHolder configHolder) throws Exception
    {

        Element paymentInstrumentXml = xmlHelper.getElement(clientXml, "PaymentInstrument");

        String mpiName = xmlHelper.getOptionalText(paymentInstrumentXml, "Mpi");

        Mpi mpi = null;

        // A NoSessionException during lookup leaves mpi null, and the client is then built with -1
        // in place of the MPI field.
        try
        {
            if (!TextUtils.isEmpty(mpiName))
            {
                mpi = configHolder.findMpi(mpiName);
            }
        }
        catch (NoSessionException e)
        {
            // Ignore
        }

        Element addressXml = xmlHelper.getElement(clientXml, "Address");

        return Client.builder()
                .d(mpi != null ? mpi.a_4 : -1)
                .e(xmlHelper.getText(addressXml, "Msisdn"))
                .c(xmlHelper.getText(addressXml, "MpId"))
                .b(xmlHelper.getInt(addressXml, "AppTypeId"))
                .a();
    }

    public static PayerAuthenticationRequest parseAuthenticationRequest(Element paymentXml)
            throws XmlException
    {

        Element authenticationRequestDetailsXml = xmlHelper.getElement(paymentXml, "AuthenticationRequestDetails");
        String postbackUrl = xmlHelper.getText(paymentXml, "PostbackUrl");

        // Authentication is only treated as requested when both the details element and a
        // non-empty postback URL are present; otherwise null is returned.
        if (authenticationRequestDetailsXml == null || TextUtils.isEmpty(postbackUrl))
        {
            return null;
        }

        return PayerAuthenticationRequest.builder()
                .b(xmlHelper.getText(authenticationRequestDetailsXml, "acsURL"))
                .d(xmlHelper.getText(authenticationRequestDetailsXml, "paReq"))
                .g(xmlHelper.getText(authenticationRequestDetailsXml, "xid"))
                .f(xmlHelper.getOptionalText(authenticationRequestDetailsXml, "WebPage"))
                .c(parseCookies(xmlHelper.findElement(authenticationRequestDetailsXml, "CookieList")))
                .e(postbackUrl)
                .a();
    }

    /**
     * Builds payment details from the payment element. Missing required fields make the xmlHelper
     * calls fail, and a non-numeric SequenceNumber throws NumberFormatException from
     * Long.parseLong.
     */
    public static PaymentDetails parsePaymentDetails(Element paymentXml,
            ConfigHolder configHolder) throws Exception
    {

        PaymentDetails.a payment = PaymentDetails.builder();

        // Result is read here and read again inside processStatus; both reads use the same
        // element.
        payment.h(new CmnId(xmlHelper.getText(paymentXml, "CmnId")))
                .o(processStatus(paymentXml))
                .m(xmlHelper.getOptionalInt(paymentXml, "Result"))
                .i(xmlHelper.getDate(paymentXml, "InitDate"))
                .p(xmlHelper.getDate(paymentXml, "TimeoutDate"))
                .n(Long.parseLong(xmlHelper.getText(paymentXml, "SequenceNumber")));

        Element transferDetails = xmlHelper.getElement(paymentXml, "TransferDetails");

        payment.d(new Amount.b()
                .c(xmlHelper.getDecimal(transferDetails, "Amount"))
                .e(xmlHelper.getOptionalText(transferDetails, "Currency"))
                .d()).g(xmlHelper.getOptionalText(transferDetails, "Description"));

        payment.f(xmlHelper.getOptionalDecimal(transferDetails, "AmountConvenience"));

        payment.q(xmlHelper.getOptionalDate(paymentXml, "TransferDate"))
                .j(xmlHelper.getText(paymentXml, "ProcessId"))
                .k(xmlHelper.getText(paymentXml, "ProcessType"))
                .e(parseClient(xmlHelper.getElement(paymentXml, "Client"), configHolder))
                .b(parseMpiList(xmlHelper.findElement(paymentXml, "AcceptedPaymentInstrument")))
                .l(parseReferences(xmlHelper.findElement(paymentXml, "References")))
                .c(xmlHelper.getOptionalText(paymentXml, "AcquirerTransactionId"));

        return payment.a();
    }

    public static List<MpiRuleBase> parsePaymentRules(Element paymentRulesXml)
    {

        if (paymentRulesXml == null)
        {
            return null;
        }

        List<MpiRuleBase> paymentRules = new ArrayList<>();

        // getElementsByTagName searches all descendants, not only direct children, so nested
        // PaymentRule elements are included too.
        NodeList rules = paymentRulesXml.getElementsByTagName("PaymentRule");

        for (int k = 0; k < rules.getLength(); k++)
        {

            Element rule = (Element) rules.item(k);

            // The rule kind comes from the xsi:type attribute. A missing attribute gives an empty
            // string, which matches no case, so that rule is skipped.
            String ruleType = rule.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");

            switch (ruleType)
            {
                case "SelectableMpi":

                    // Throws NullPointerException if a SelectableMpi rule has no MpiName child.
                    String mpiName = rule.getElementsByTagName("MpiName").item(0).getTextContent();

                    paymentRules.add(new MpiNameRule(mpiName));

                    break;
            }

        }

        return paymentRules;
    }

    /**
     * A null element gives null. Each Reference must have both Key and Value, and duplicate keys
     * are all kept in document order.
     */
    public static List<StringKeyValue> parseReferences(Element referencesXml) throws XmlException
    {

        if (referencesXml == null)
        {
            return null;
        }

        List<StringKeyValue> references = new ArrayList<>();

        NodeList referenceXmls = xmlHelper.getElements(referencesXml, "Reference");

        for (int i = 0; i < referenceXmls.getLength(); i++)
        {

            Element referenceXml = (Element) referenceXmls.item(i);

            String key = xmlHelper.getText(referenceXml, "Key");
            String value = xmlHelper.getText(referenceXml, "Value");

            references.add(new StringKeyValue(key, value));
        }

        return references;
    }

    public static ProcessStatus processStatus(Element xml) throws XmlException
    {
        return ProcessStatusMapper.map(
                xmlHelper.getText(xml, "State"),
                xmlHelper.getOptionalInt(xml, "Result")
        );
    }

}
