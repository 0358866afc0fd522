/*
 * Turns DOM elements from a payment response into SDK model objects and builds MPI filters from
 * payment rules. parsePaymentDetails walks one payment element, reading its own fields and calling
 * parseClient, parseMpiList and parseReferences for nested sections, with status handed to
 * ProcessStatusXmlParser. parseAuthenticationRequest reads payer authentication fields from that
 * same payment element. parsePaymentRules yields MpiNameRule entries that applyCookieRules or
 * applyMpiRules turn into a filter's labels. Missing optional sections come back as null, except
 * cookies, which come back as an empty list.
 */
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

public class PaymentXmlParser
{

    /**
     * Most lookups go through this one static helper; parsePaymentRules and processStatus do not
     * use it.
     */
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    public static List<String> parseCookies(Element cookieListXml)
    {

        // A missing CookieList yields an empty list rather than null, so
        // parseAuthenticationRequest passes a list even when that section is absent.
        if (cookieListXml == null)
        {
            return new ArrayList<>();
        }

        return xmlHelper.getChildTexts(cookieListXml, "Cookie");
    }

    /**
     * Only MpiNameRule entries add MPI names; other rule types are skipped. An existing filter is
     * copied into the builder first, and then the collected names are applied.
     */
    public static com.melrebex.sdk.core.engine.payment.mpi.MpiFilter applyCookieRules(
            com.melrebex.sdk.core.engine.payment.mpi.MpiFilter cookieMpiFilter,
            List<MpiRuleBase> paymentRules)
    {

        // Names keep the rule order and duplicates are not removed; with no MpiNameRule entries
        // the empty list is still passed to setLabels.
        List<String> selectableMpis = new ArrayList<>();

        for (MpiRuleBase paymentRule : paymentRules)
        {
            if (paymentRule instanceof MpiNameRule)
            {

                String mpiName = ((MpiNameRule) paymentRule).mpiName;

                selectableMpis.add(mpiName);
            }
        }

        com.melrebex.sdk.core.engine.payment.mpi.MpiFilter.MpiFilterBuilder paymentFilterBuilder =
                new com.melrebex.sdk.core.engine.payment.mpi.MpiFilter.MpiFilterBuilder();

        // The copy goes into the builder before setLabels, so the collected names are applied
        // after the existing filter's settings.
        if (cookieMpiFilter != null)
        {
            paymentFilterBuilder.copyFrom(cookieMpiFilter);
        }

        return paymentFilterBuilder.setLabels(selectableMpis).build();
    }

    /**
     * Does the same work as applyCookieRules with the parameters in the opposite order, so both
     * give the same filter for the same rules and filter.
     */
    public static com.melrebex.sdk.core.engine.payment.mpi.MpiFilter applyMpiRules(List<MpiRuleBase> paymentRules,
            com.melrebex.sdk.core.engine.payment.mpi.MpiFilter paymentMpiFilter)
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

        com.melrebex.sdk.core.engine.payment.mpi.MpiFilter.MpiFilterBuilder paymentFilterBuilder =
                new com.melrebex.sdk.core.engine.payment.mpi.MpiFilter.MpiFilterBuilder();

        if (paymentMpiFilter != null)
        {
            paymentFilterBuilder.copyFrom(paymentMpiFilter);
        }

        return paymentFilterBuilder.setLabels(selectableMpis).build();
    }

    /**
     * Returns null when the element is missing or has no MpiList child, and otherwise the Name
     * text of each Mpi node in document order, skipping empty names; for example names A, empty, B
     * give the list A, B.
     */
    public static List<String> parseMpiList(Element mpiListXml)
    {

        if (mpiListXml == null)
        {
            return null;
        }

        // The element passed in by parsePaymentDetails is AcceptedPaymentInstrument, and the list
        // sits one level below it.
        Element mpiListElement = xmlHelper.getChildElement(mpiListXml, "MpiList");

        if (mpiListElement == null)
        {
            return null;
        }

        NodeList children = xmlHelper.findNodes(mpiListElement, "Mpi");

        List<String> mpiList = new ArrayList<>();

        for (int i = 0; i < children.getLength(); i++)
        {

            Element mpi = (Element) children.item(i);

            String mpiName = xmlHelper.getChildText(mpi, "Name");

            if (!TextUtils.isEmpty(mpiName))
            {
                mpiList.add(mpiName);
            }
        }

        return mpiList;
    }

    public static Client parseClient(Element clientXml, ConfigHolder configHolder) throws Exception
    {

        // PaymentInstrument and, further down, Address are required, while the Mpi name inside
        // PaymentInstrument may be absent.
        Element paymentInstrumentXml = xmlHelper.getRequiredChildElement(clientXml, "PaymentInstrument");

        String mpiName = xmlHelper.getChildText(paymentInstrumentXml, "Mpi");

        Mpi mpi = null;

        // mpi stays null when the name is empty or when the lookup throws NoSessionException, so a
        // client can still be built without a session.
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

        Element addressXml = xmlHelper.getRequiredChildElement(clientXml, "Address");

        // With no resolved Mpi the client gets -1 as its MPI id instead of an mpiNumber.
        return Client.builder()
                .setMpiId(mpi != null ? mpi.mpiNumber : -1)
                .setMsisdn(xmlHelper.getRequiredChildText(addressXml, "Msisdn"))
                .setMpId(xmlHelper.getRequiredChildText(addressXml, "MpId"))
                .setAppTypeId(xmlHelper.getRequiredInteger(addressXml, "AppTypeId"))
                .build();
    }

    /**
     * Returns null unless both the AuthenticationRequestDetails element and a non-empty
     * PostbackUrl are present; only then are acsURL, paReq and xid read with the required lookups.
     */
    public static PayerAuthenticationRequest parseAuthenticationRequest(Element paymentXml)
            throws XmlException
    {

        Element authenticationRequestDetailsXml = xmlHelper.getChildElement(paymentXml, "AuthenticationRequestDetails");
        // PostbackUrl is read from the payment element itself, not from the details element.
        String postbackUrl = xmlHelper.getChildText(paymentXml, "PostbackUrl");

        if (authenticationRequestDetailsXml == null || TextUtils.isEmpty(postbackUrl))
        {
            return null;
        }

        return PayerAuthenticationRequest.builder()
                .setAcsUrl(xmlHelper.getRequiredChildText(authenticationRequestDetailsXml, "acsURL"))
                .setPaReq(xmlHelper.getRequiredChildText(authenticationRequestDetailsXml, "paReq"))
                .setXid(xmlHelper.getRequiredChildText(authenticationRequestDetailsXml, "xid"))
                .setWebPage(xmlHelper.getChildText(authenticationRequestDetailsXml, "WebPage"))
                .setCookieList(parseCookies(xmlHelper.getChildElement(authenticationRequestDetailsXml, "CookieList")))
                .setPostbackUrl(postbackUrl)
                .build();
    }

    public static PaymentDetails parsePaymentDetails(Element paymentXml,
            ConfigHolder configHolder) throws Exception
    {

        PaymentDetails.Builder payment = PaymentDetails.builder();

        // SequenceNumber goes through Long.parseLong, so text that is not a whole number within
        // long range throws NumberFormatException out of this method.
        payment.setId(new CmnId(xmlHelper.getRequiredChildText(paymentXml, "CmnId")))
                .setStatus(processStatus(paymentXml))
                .setResult(xmlHelper.getChildInteger(paymentXml, "Result"))
                .setInitDate(xmlHelper.getRequiredDate(paymentXml, "InitDate"))
                .setTimeoutDate(xmlHelper.getRequiredDate(paymentXml, "TimeoutDate"))
                .setSequenceNumber(Long.parseLong(xmlHelper.getRequiredChildText(paymentXml, "SequenceNumber")));

        // Inside TransferDetails only Amount is read as required; Currency, Description and
        // AmountConvenience use the optional lookups.
        Element transferDetails = xmlHelper.getRequiredChildElement(paymentXml, "TransferDetails");

        payment.setAmount(new Amount.AmountBuilder()
                .setAmount(xmlHelper.getRequiredDecimal(transferDetails, "Amount"))
                .setCurrency(xmlHelper.getChildText(transferDetails, "Currency"))
                .build()).setDescription(xmlHelper.getChildText(transferDetails, "Description"));

        payment.setConvenienceAmount(xmlHelper.getChildDecimal(transferDetails, "AmountConvenience"));

        // Client is required and parsed through parseClient with the same configHolder; accepted
        // instruments and references come back null when their elements are absent.
        payment.setTransferDate(xmlHelper.getChildDate(paymentXml, "TransferDate"))
                .setProcessId(xmlHelper.getRequiredChildText(paymentXml, "ProcessId"))
                .setProcessType(xmlHelper.getRequiredChildText(paymentXml, "ProcessType"))
                .setClient(parseClient(xmlHelper.getRequiredChildElement(paymentXml, "Client"), configHolder))
                .setAcceptedPaymentInstruments(parseMpiList(xmlHelper.getChildElement(paymentXml, "AcceptedPaymentInstrument")))
                .setReferences(parseReferences(xmlHelper.getChildElement(paymentXml, "References")))
                .setAcquirerTransactionId(xmlHelper.getChildText(paymentXml, "AcquirerTransactionId"));

        return payment.build();
    }

    public static List<MpiRuleBase> parsePaymentRules(Element paymentRulesXml)
    {

        // A null element gives null, while an element with no PaymentRule descendants gives an
        // empty list.
        if (paymentRulesXml == null)
        {
            return null;
        }

        List<MpiRuleBase> paymentRules = new ArrayList<>();

        // getElementsByTagName matches descendants at any depth, not only direct children.
        NodeList rules = paymentRulesXml.getElementsByTagName("PaymentRule");

        for (int k = 0; k < rules.getLength(); k++)
        {

            Element rule = (Element) rules.item(k);

            // The rule kind comes from the xsi:type attribute; only SelectableMpi produces a rule
            // and any other value is skipped.
            String ruleType = rule.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");

            switch (ruleType)
            {
                case "SelectableMpi":

                    // Takes the text of the first MpiName descendant; the resulting MpiNameRule
                    // supplies a label to applyCookieRules or applyMpiRules.
                    String mpiName = rule.getElementsByTagName("MpiName").item(0).getTextContent();

                    paymentRules.add(new MpiNameRule(mpiName));

                    break;
            }

        }

        return paymentRules;
    }

    public static List<StringKeyValue> parseReferences(Element referencesXml) throws XmlException
    {

        // A null element gives null; otherwise each Reference must have both Key and Value, read
        // with the required lookups and kept in document order.
        if (referencesXml == null)
        {
            return null;
        }

        List<StringKeyValue> references = new ArrayList<>();

        NodeList referenceXmls = xmlHelper.findNodes(referencesXml, "Reference");

        for (int i = 0; i < referenceXmls.getLength(); i++)
        {

            Element referenceXml = (Element) referenceXmls.item(i);

            String key = xmlHelper.getRequiredChildText(referenceXml, "Key");
            String value = xmlHelper.getRequiredChildText(referenceXml, "Value");

            references.add(new StringKeyValue(key, value));
        }

        return references;
    }

    /**
     * parsePaymentDetails uses this to set the payment's status from the whole payment element.
     */
    public static ProcessStatus processStatus(Element xml) throws Exception
    {
        return ProcessStatusXmlParser.parseProcessStatus(xml);
    }

}
