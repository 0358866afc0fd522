/*
 * Turns payment request data (transfer amount, merchant identifiers, reference key/value pairs,
 * the original transaction id, billing address and card authorization) into XML fragment strings.
 * Each static method fills its own new XmlBuilder and returns its text, so the methods share no
 * state and can be called in any order. The order of openTag and closeTag calls sets the nesting.
 * Apart from transferDetails, each method checks its input for null and leaves out the matching
 * elements.
 */
package com.talrimex.telenormywallet;

import android.text.TextUtils;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;

import java.util.Iterator;
import java.util.List;

public class CommandBuilders {
    public CommandBuilders() {
    }

    /**
     * Builds one TransferDetails element with Amount, Currency, Description and AmountConvenience
     * children, in that order. There is no null check, so details and its amount must be present.
     * Amount holds the text of mAmount.toString().
     */
    public static String transferDetails(TransferDetails details) {
        XmlBuilder builder = new XmlBuilder();
        builder.openTag("TransferDetails")
                .openTag("Amount")
                .appendEscaped(details.getAmount().mAmount.toString())
                .closeTag()
                .openTag("Currency")
                .appendEscaped(details.getAmount().mCurrency)
                .closeTag()
                .tagString("Description", details.getDescription())
                .tagDecimal("AmountConvenience", details.getConvenienceAmount())
                .closeTag();
        return builder.toString();
    }

    /**
     * Writes up to three sibling elements with no wrapping parent, so the caller must place the
     * result inside one. If aMerchantData is null and the transaction id is null or empty, the
     * result is the text of an empty builder.
     */
    public static String merchantData(MerchantData aMerchantData, String aMerchantTransactionId) {
        XmlBuilder builder = new XmlBuilder();
        if (aMerchantData != null) {
            builder.openTag("MerchantId")
                    .appendEscaped(String.valueOf(aMerchantData.getMerchantId()))
                    .closeTag()
                    .openTag("TerminalId")
                    .appendEscaped(String.valueOf(aMerchantData.getTerminalId()))
                    .closeTag();
        }

        // TextUtils.isEmpty is true for both null and "", so either one leaves out
        // MerchantTransactionId.
        if (!TextUtils.isEmpty(aMerchantTransactionId)) {
            builder.tagString("MerchantTransactionId", aMerchantTransactionId);
        }

        return builder.toString();
    }

    /**
     * A null list gives no output. An empty list still gives an empty References element. Two
     * entries give two Reference children, each holding Key then Value, in list order.
     */
    public static String references(List<StringKeyValue> aReferences) {
        XmlBuilder builder = new XmlBuilder();
        if (aReferences != null) {
            builder.openTag("References");
            Iterator<StringKeyValue> iterator = aReferences.iterator();

            while(iterator.hasNext()) {
                StringKeyValue reference = iterator.next();
                builder = builder.openTag("Reference")
                        .openTag("Key")
                        .appendEscaped(reference.getKey())
                        .closeTag()
                        .openTag("Value")
                        .appendEscaped(reference.getValue())
                        .closeTag()
                        .closeTag();
            }

            // This closeTag stays outside the loop so that every Reference nests inside a single
            // References element.
            builder = builder.closeTag();
        }

        return builder.toString();
    }

    public static String originalTransactionId(CmnId aOriginalTransactionId) {
        XmlBuilder builder = new XmlBuilder();
        if (aOriginalTransactionId != null) {
            builder.openTag("OriginalTransactionCmnId")
                    .appendEscaped(aOriginalTransactionId.asString())
                    .closeTag();
        }

        return builder.toString();
    }

    /**
     * Puts both the address and the customer into one BillingAddress element. Fields written with
     * openTag and appendEscaped always produce their element; the others go through tagString.
     */
    public static String billingAddressData(BillingData aBillingData) {
        XmlBuilder builder = new XmlBuilder();
        if (aBillingData != null) {
            builder.openTag("BillingAddress")
                    .openTag("City")
                    .appendEscaped(aBillingData.getAddress().getCity())
                    .closeTag()
                    .openTag("Country")
                    .appendEscaped(aBillingData.getAddress().getCountry())
                    .closeTag()
                    .tagString("CountrySubdivision", aBillingData.getAddress().getCountrySubdivision())
                    .openTag("Line1")
                    .appendEscaped(aBillingData.getAddress().getLine1())
                    .closeTag()
                    .tagString("Line2", aBillingData.getAddress().getLine2())
                    .tagString("Line3", aBillingData.getAddress().getLine3())
                    .openTag("PostalCode")
                    .appendEscaped(aBillingData.getAddress().getPostalCode())
                    .closeTag()
                    .openTag("FirstName")
                    .appendEscaped(aBillingData.getCustomer().getFirstName())
                    .closeTag()
                    .openTag("LastName")
                    .appendEscaped(aBillingData.getCustomer().getLastName())
                    .closeTag()
                    .tagString("PhoneNumber", aBillingData.getCustomer().getPhoneNumber())
                    .tagString("EmailAddress", aBillingData.getCustomer().getEmailAddress())
                    .closeTag();
        }

        return builder.toString();
    }

    /**
     * Card number and expiry always produce elements; owner name and additional data go through
     * tagString. A null input gives the text of an empty builder.
     */
    public static String cardAuthorizationData(CardAuthorization aCardAuthorization) {
        XmlBuilder builder = new XmlBuilder();
        if (aCardAuthorization != null) {
            builder.openTag("BankCardAuthorizationData")
                    .openTag("CardNumber")
                    .appendEscaped(aCardAuthorization.getCardNumber())
                    .closeTag()
                    .openTag("Expiry")
                    .appendEscaped(aCardAuthorization.getExpiry())
                    .closeTag()
                    .tagString("OwnerName", aCardAuthorization.getOwnerName())
                    .tagString("AdditionalAuthorizationData", aCardAuthorization.getAdditionalAuthorizationData())
                    .closeTag();
        }

        return builder.toString();
    }
}
