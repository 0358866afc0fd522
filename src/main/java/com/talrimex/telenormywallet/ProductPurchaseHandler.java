/*
 * Turns a product purchase process XML element into a ProductPurchaseProcess. The fields every
 * process shares are filled in by ProcessXmlParser and the status by ProcessStatusXmlParser. Then
 * the Product child, the amount with its currency, the dates and ids, the buyer's payment
 * instrument and the optional payer authentication are read into one builder. Values the process
 * must carry go through the getRequired* lookups, and the rest through the plain get* lookups.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;
import com.melrebex.sdk.core.engine.thin.product.model.Product;
import com.melrebex.sdk.core.engine.thin.product.model.ProductPurchaseProcess;

import org.w3c.dom.Element;

/**
 * Parses a product purchase process: the product bought (its provider, id, name), the transfer,
 * the buyer's payment instrument and the dates.
 */
public class ProductPurchaseHandler implements XmlParser<ProductPurchaseProcess> {
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;
    public final ProcessXmlParser processParser;
    public final ConfigHolder configHolder;

    public ProductPurchaseHandler(ProcessXmlParser processParser, ConfigHolder configHolder) {
        this.processParser = processParser;
        this.configHolder = configHolder;
    }

    @Override
    public ProductPurchaseProcess parse(Element element) throws Exception {
        ProductPurchaseProcess.ProductPurchaseProcessBuilder builder = ProductPurchaseProcess.builder();
        // The common process fields go into the same builder that the purchase-specific setters
        // use below, so everything ends up in one built object.
        processParser.parseProcessInfo(element, builder);
        builder.setStatus(ProcessStatusXmlParser.parseProcessStatus(element));
        // The product's fields come from its own Product child, not from the process element. Of
        // these, ProviderId and InternalId are read as required, and Name, Description and
        // CategoryId as optional.
        Element productElement = xmlHelper.getRequiredChildElement(element, "Product");
        Product product = new Product.ProductBuilder()
                .setProviderId(xmlHelper.getRequiredInteger(productElement, "ProviderId"))
                .setInternalId(xmlHelper.getRequiredChildText(productElement, "InternalId"))
                .setName(xmlHelper.getChildText(productElement, "Name"))
                .setDescription(xmlHelper.getChildText(productElement, "Description"))
                .setCategoryId(xmlHelper.getChildText(productElement, "CategoryId"))
                .build();
        // The currency is read first because MoneySendToOwnMpiHandler.amount needs it to build the
        // amount from the Amount decimal.
        String currency = xmlHelper.getRequiredChildText(element, "Currency");
        // This Description is the process element's own child, separate from the Description
        // inside Product.
        TransferDetails transferDetails = TransferDetails.builder()
                .setAmount(MoneySendToOwnMpiHandler.amount(xmlHelper.getRequiredDecimal(element, "Amount"), currency))
                .setDescription(xmlHelper.getChildText(element, "Description"))
                .build();
        // PayerAuthentication may be absent. In that case null goes to setPayerAuthentication and
        // PaymentXmlParser is not called.
        Element payerAuthentication = xmlHelper.getChildElement(element, "PayerAuthentication");
        return builder.setProduct(product)
                .setTransferDetails(transferDetails)
                .setTimeoutDate(xmlHelper.getRequiredDate(element, "TimeoutDate"))
                .setTransferDate(xmlHelper.getChildDate(element, "TransferDate"))
                .setExternalPurchaseId(xmlHelper.getChildText(element, "ExternalPurchaseId"))
                .setAcquirerTransactionId(xmlHelper.getChildText(element, "AcquirerTransactionId"))
                .setBuyerMpiId(MoneySendToOwnMpiHandler.findMpiId(element, "Buyer", configHolder))
                .setPayerAuthentication(payerAuthentication == null ? null : PaymentXmlParser.parseAuthenticationRequest(payerAuthentication))
                .build();
    }
}
