package com.melrebex.stubs;

import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet server stand-in, product area: the payment gateway's product operations (the SDK's
 * ProductEngine module, ProductServiceImpl), reached through CardsArea's MPG dispatcher like
 * MoneySendArea, so this area is not listed in WalletStubServer.AREAS: CardsArea hands it its
 * operation map ({@link #addOperations}).
 *
 * State ({@link Catalog}): the products each provider (by int id) has, and the purchases started.
 * ProductsInCategoryQueryRequest (ProviderId, Categories/CategoryId) answers Products with the
 * provider's products in the categories named (all of them when none is named).
 * ProductDetailQueryRequest (ProviderId, ProductInternalId) answers the Product.
 * ProductPurchaseRulesQueryRequest (ProviderId, ProductInternalId, optional Payment Price) answers a
 * RuleSet of SelectableMpi rules: the app's active cards. ProductPurchaseStartCommandRequest
 * (ProviderId, ProductInternalId, Payment: Price Amount, Currency; PaymentInstrument Name,
 * ClientCode), signed with the MPIN (a wrong MPIN's signature is refused by the dispatcher, an
 * unsigned command here: {@link CardsArea#BAD_SIGNATURE}), pays the product's price from the named
 * active card (CardsArea's balance and history) and records the {@link Purchase}; it answers the
 * purchase's CmnId and ExternalPurchaseId. Products are written as ProductDetailParser reads them.
 *
 * Checks: a provider or product the catalog doesn't have {@link #RC_UNKNOWN_PRODUCT}; an amount or
 * currency other than the product's price {@link #RC_WRONG_AMOUNT}; a card that is not the app's
 * active card with its client code {@link CardsArea#CARD_NOT_ACTIVE}.
 */
public final class ProductsArea {
    public static final int RC_UNKNOWN_PRODUCT = 1201;
    public static final int RC_WRONG_AMOUNT = 1202;

    /** One product of a provider. */
    public static final class Product {
        public final int providerId;
        public final String internalId;
        public final String name;
        public final String description;
        public final String categoryId;
        public final BigDecimal price;
        public final String currency;

        Product(int providerId, String internalId, String name, String description, String categoryId,
                BigDecimal price, String currency) {
            this.providerId = providerId;
            this.internalId = internalId;
            this.name = name;
            this.description = description;
            this.categoryId = categoryId;
            this.price = price;
            this.currency = currency;
        }
    }

    /** A started purchase: which product, paid with which card. */
    public static final class Purchase {
        public final String cmnId;
        public final String purchaseId;
        public final Product product;
        public final String piName;

        Purchase(String cmnId, String purchaseId, Product product, String piName) {
            this.cmnId = cmnId;
            this.purchaseId = purchaseId;
            this.product = product;
            this.piName = piName;
        }
    }

    /** The providers' products (by provider id, in order) and the purchases, in order. */
    public static final class Catalog {
        public final Map<Integer, List<Product>> providers = new LinkedHashMap<>();
        public final List<Purchase> purchases = new ArrayList<>();
        long nextId = 1;

        Catalog() {
            add(1, "TOPUP-1000", "Top-up 1000", "Prepaid balance top-up", "topup", "1000");
            add(1, "TOPUP-5000", "Top-up 5000", "Prepaid balance top-up", "topup", "5000");
            add(1, "DATA-1GB", "Data 1 GB", "Mobile data for 30 days", "data", "1490");
            add(2, "PARK-1H", "Parking 1 hour", "Street parking, zone 1", "parking", "450");
        }

        public Product add(int providerId, String internalId, String name, String description, String categoryId,
                           String price) {
            Product product = new Product(providerId, internalId, name, description, categoryId,
                    new BigDecimal(price), "HUF");
            providers.computeIfAbsent(providerId, id -> new ArrayList<>()).add(product);
            return product;
        }

        public Product find(String providerId, String internalId) {
            for (Product product : providers.getOrDefault(number(providerId), new ArrayList<>())) {
                if (product.internalId.equals(internalId)) {
                    return product;
                }
            }
            return null;
        }
    }

    /** Adds the product operations to the MPG dispatcher's map (CardsArea). */
    static void addOperations(Map<String, CardsArea.Operation> ops) {
        ops.put("ProductsInCategoryQueryRequest", ProductsArea::productsInCategory);
        ops.put("ProductDetailQueryRequest", ProductsArea::detail);
        ops.put("ProductPurchaseRulesQueryRequest", ProductsArea::rules);
        ops.put("ProductPurchaseStartCommandRequest", ProductsArea::startPurchase);
    }

    static Object productsInCategory(StubState state, StubState.App app, CardsArea.Request r) {
        Element query = MoneySendArea.command(r, "ProductsInCategoryQuery");
        if (query == null) {
            return MoneySendArea.RC_BAD_REQUEST;
        }
        List<String> categories = new ArrayList<>();
        Element named = Xml.child(query, "Categories");
        if (named != null) {
            for (Element category : Xml.children(named, "CategoryId")) {
                categories.add(category.getTextContent().trim());
            }
        }
        StringBuilder out = new StringBuilder("<Products>");
        for (Product product : state.products.providers.getOrDefault(number(Xml.text(query, "ProviderId")), new ArrayList<>())) {
            if (categories.isEmpty() || categories.contains(product.categoryId)) {
                out.append(productXml(product));
            }
        }
        return out.append("</Products>").toString();
    }

    static Object detail(StubState state, StubState.App app, CardsArea.Request r) {
        Product product = named(state, MoneySendArea.command(r, "ProductDetailQuery"));
        return product == null ? RC_UNKNOWN_PRODUCT : productXml(product);
    }

    static Object rules(StubState state, StubState.App app, CardsArea.Request r) {
        if (named(state, MoneySendArea.command(r, "ProductPurchaseRulesQuery")) == null) {
            return RC_UNKNOWN_PRODUCT;
        }
        StringBuilder out = new StringBuilder("<RuleSet xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
        for (CardsArea.Card card : state.cards.values()) {
            if (card.appId.equals(app.appId) && card.state == CardsArea.CardState.ACTIVE) {
                out.append("<PaymentRule i:type=\"SelectableMpi\"><MpiName>").append(Xml.escape(card.piName))
                        .append("</MpiName></PaymentRule>");
            }
        }
        return out.append("</RuleSet>").toString();
    }

    static Object startPurchase(StubState state, StubState.App app, CardsArea.Request r) {
        if (!r.signed) {
            return CardsArea.BAD_SIGNATURE;
        }
        Element command = MoneySendArea.command(r, "ProductPurchaseStartCommand");
        Product product = named(state, command);
        if (product == null) {
            return RC_UNKNOWN_PRODUCT;
        }
        Element payment = Xml.child(command, "Payment");
        Element price = payment == null ? null : Xml.child(payment, "Price");
        BigDecimal amount = price == null ? null : MoneySendArea.decimal(Xml.text(price, "Amount"));
        if (amount == null || amount.compareTo(product.price) != 0 || !product.currency.equals(Xml.text(price, "Currency"))) {
            return RC_WRONG_AMOUNT;
        }
        Element instrument = Xml.child(payment, "PaymentInstrument");
        CardsArea.Card card = instrument == null ? null : CardsArea.ownCard(state, app, Xml.text(instrument, "Name"));
        if (card == null || card.state != CardsArea.CardState.ACTIVE
                || !Base64.getEncoder().encodeToString(card.clientCode).equals(Xml.text(instrument, "ClientCode"))) {
            return CardsArea.CARD_NOT_ACTIVE;
        }
        CardsArea.recordPayment(state, card.piName, product.price, product.name);
        long id = state.products.nextId++;
        Purchase purchase = new Purchase("pp-" + Long.toHexString(0x3000 + id), "P" + (100000 + id), product,
                card.piName);
        state.products.purchases.add(purchase);
        return new Xml().add("CmnId", purchase.cmnId).add("ExternalPurchaseId", purchase.purchaseId).toString();
    }

    /** The catalog's product a query or command names by ProviderId and ProductInternalId, or null. */
    static Product named(StubState state, Element fields) {
        return fields == null ? null : state.products.find(Xml.text(fields, "ProviderId"), Xml.text(fields, "ProductInternalId"));
    }

    static String productXml(Product product) {
        return new Xml().open("Product").add("ProviderId", product.providerId).add("InternalId", product.internalId)
                .add("Name", product.name).add("Description", product.description).add("CategoryId", product.categoryId)
                .open("Price").add("Amount", product.price.toPlainString()).add("Currency", product.currency)
                .add("FeeAmount", "0").close("Price")
                .close("Product").toString();
    }

    static Integer number(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
