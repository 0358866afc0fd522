package com.melrebex.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Wallet server stand-in, telenor ticketing area (the app's ApiService): each operation is a JSON
 * POST to {jsonUrl}/{Operation} (TicketingJSONEndpoint) with the request's fields, answered with
 * {"resultCode": ..., payload} in the names the app's AutoValue Gson adapters read.
 *
 * State ({@link Tickets}, per server): a catalog of cities (with their ticket providers) and
 * available products, the catalog version, the purchases by purchase id, and the one-time tokens
 * already spent. CityQuery pages the cities (count/offset). GetProducts answers the available
 * products (filtered by ownerId, cityId, productId; each with its category tags) and the client's
 * purchases (ticketState Active: not Invalid; Inactive: Invalid = ended or returned; absent: all).
 * Purchase needs a known product, the MPIN's one-time token (LoginService.getMpinToken; any token
 * not spent before), the current catalog version (else {@link #CATALOG_CHANGED}; a spent token is
 * {@link #BAD_TOKEN}); it stores a purchase owned by the client with a fresh purchase
 * token, valid from validityStart for the product's validity minutes. GetPurchasedProduct,
 * ValidateProduct, RenewProductToken and StornoProduct take a purchase of this client ({@link
 * #NOT_FOUND}) with its current purchase token ({@link #TOKEN_EXPIRED}); a returned ticket is
 * {@link #STORNOED}. ValidateProduct takes only a station's code ({@link #UNKNOWN_STATION}; the
 * stations are those of the app's station lists, src/main/res/raw/m1..m4 from the working
 * directory), counts a use and answers the ticket's secrets (current secret for the validity
 * period, code image = the purchase token). StornoProduct also needs a fresh token,
 * a ticket that allows it and hasn't been used ({@link #STORNO_NOT_ALLOWED}). AssignPurchasedProduct
 * moves a purchase to the client id of the product it is sent, while device changes remain ({@link
 * #NO_DEVICE_CHANGE}). GetAuthKeyInfo answers this server's api key. facadeElements (GET) answers
 * the facade elements (here: which products' tickets offer the metro stations).
 */
public final class TicketingArea implements StubArea {
    public static final String PATH = "/";

    public static final int OK = 0;
    public static final int NOT_FOUND = 404;
    public static final int BAD_TOKEN = 601;
    public static final int TOKEN_EXPIRED = 602;
    public static final int CATALOG_CHANGED = 603;
    public static final int STORNOED = 604;
    public static final int STORNO_NOT_ALLOWED = 605;
    public static final int NO_DEVICE_CHANGE = 606;
    public static final int UNKNOWN_PRODUCT = 607;
    public static final int UNKNOWN_STATION = 608;

    private static final Gson GSON = new Gson();

    /** The ticketing server's state. */
    public static final class Tickets {
        public final List<JsonObject> cities = new ArrayList<>();
        /** Available products (AvailableProduct JSON) by product id. */
        public final Map<String, JsonObject> products = new LinkedHashMap<>();
        /** Validity of each product in minutes, by product id. */
        public final Map<String, Integer> validityMinutes = new LinkedHashMap<>();
        /** Purchases (PurchasedProduct JSON) by purchase id. */
        public final Map<String, JsonObject> purchases = new LinkedHashMap<>();
        public final Set<String> spentTokens = new LinkedHashSet<>();
        /** The stations' verification codes (the last field of each line of the app's station lists). */
        public final Set<String> stationCodes = new LinkedHashSet<>();
        public String catalogVersion = "1";
        public Date catalogTimestamp = new Date();
        public final String apiKey = UUID.randomUUID().toString();
        /** The facade elements (FacadeElement2 JSON) the app loads from its facade_elements_url. */
        public final JsonArray facadeElements = new JsonArray();

        Tickets() {
            addProvider("BUD", "Budapest", "BKV", "BKV Zrt.");
            addProduct("BKV", "BUD", "BKV-SINGLE", "Single ticket", "350", 80, true, "Single tickets");
            addProduct("BKV", "BUD", "BKV-24H", "24-hour ticket", "1650", 24 * 60, false, "Passes");
            addProvider("DEB", "Debrecen", "DKV", "DKV Zrt.");
            addProduct("DKV", "DEB", "DKV-SINGLE", "Single ticket", "400", 60, true, "Single tickets");
            showMetroStations("BKV-SINGLE");
            showMetroStations("BKV-24H");
            for (String line : new String[] {"m1", "m2", "m3", "m4"}) {
                try {
                    for (String station : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("src/main/res/raw", line))) {
                        stationCodes.add(station.substring(station.lastIndexOf(',') + 1));
                    }
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }

        /** A product's UI view element: its tickets' pages offer the metro stations (TicketUtils.isFavoriteSubwayShown). */
        public void showMetroStations(String productId) {
            JsonObject element = new JsonObject();
            element.addProperty("facadeElementId", "UI-" + productId);
            element.addProperty("targetElementId", productId);
            element.addProperty("targetElementType", "PRODUCT");
            element.addProperty("facadeElementType", "UI_VIEW");
            element.addProperty("uiViewData", java.util.Base64.getEncoder().encodeToString(
                    "{\"showFavoriteSubway\":true}".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            facadeElements.add(element);
        }

        public void addProvider(String cityId, String cityName, String ownerId, String ownerName) {
            JsonObject owner = new JsonObject();
            owner.addProperty("ownerId", ownerId);
            owner.addProperty("ownerName", ownerName);
            for (JsonObject city : cities) {
                if (cityId.equals(city.get("cityId").getAsString())) {
                    city.getAsJsonArray("productOwners").add(owner);
                    return;
                }
            }
            JsonObject city = new JsonObject();
            city.addProperty("cityId", cityId);
            city.addProperty("cityName", cityName);
            JsonArray owners = new JsonArray();
            owners.add(owner);
            city.add("productOwners", owners);
            cities.add(city);
        }

        /** Adds a product (with its category tags) to the catalog; the catalog gets a new version. */
        public void addProduct(String ownerId, String cityId, String productId, String name, String cost,
                               int minutes, boolean stornoAvailable, String... tags) {
            JsonObject base = new JsonObject();
            base.addProperty("productId", productId);
            base.addProperty("productName", name);
            base.addProperty("ownerId", ownerId);
            base.addProperty("costInfo", new java.math.BigDecimal(cost));
            JsonObject validity = new JsonObject();
            validity.addProperty("timeBased", true);
            validity.addProperty("timeBasedValue", minutes);
            validity.addProperty("quantityBased", false);
            base.add("validityInfo", validity);
            JsonObject product = new JsonObject();
            product.add("baseProduct", base);
            product.addProperty("stornoAvailable", stornoAvailable);
            product.addProperty("tokenMaxDeviceChange", 1);
            JsonArray cityIds = new JsonArray();
            for (JsonObject city : cities) {
                if (cityId.equals(city.get("cityId").getAsString())) {
                    cityIds.add(city);
                }
            }
            product.add("cities", cityIds);
            JsonArray relatedTags = new JsonArray();
            for (String tag : tags) {
                JsonObject relatedTag = new JsonObject();
                relatedTag.addProperty("name", tag);
                relatedTags.add(relatedTag);
            }
            product.add("relatedTags", relatedTags);
            products.put(productId, product);
            validityMinutes.put(productId, minutes);
            catalogVersion = String.valueOf(Integer.parseInt(catalogVersion) + 1);
            catalogTimestamp = new Date();
        }
    }

    @Override
    public void register(StubRegistry registry, StubState state) {
        Tickets t = state.tickets;
        op(registry, "CityQuery", r -> {
            int offset = intOr(r, "offset", 0);
            int count = intOr(r, "count", t.cities.size());
            JsonArray page = new JsonArray();
            for (int i = offset; i < t.cities.size() && i < offset + count; i++) {
                page.add(t.cities.get(i));
            }
            return ok("cities", page);
        });
        op(registry, "GetProducts", r -> {
            String client = r.get("clientId").getAsString();
            JsonArray available = new JsonArray();
            for (JsonObject p : t.products.values()) {
                JsonObject base = p.getAsJsonObject("baseProduct");
                if (matches(r, "productId", base.get("productId")) && matches(r, "ownerId", base.get("ownerId"))
                        && (!r.has("cityId") || citiesOf(p).contains(r.get("cityId").getAsString()))) {
                    available.add(p);
                }
            }
            JsonArray purchased = new JsonArray();
            String ticketState = string(r, "ticketState");
            for (JsonObject p : t.purchases.values()) {
                expire(p);
                boolean invalid = "Invalid".equals(string(p, "ticketValidity"));
                if (client.equals(p.get("clientId").getAsString()) && (ticketState == null
                        || "Active".equals(ticketState) == !invalid)) {
                    purchased.add(p);
                }
            }
            JsonObject products = new JsonObject();
            products.add("availableTickets", available);
            products.add("purchasedTickets", purchased);
            products.addProperty("version", t.catalogVersion);
            products.add("updateTimestamp", date(t.catalogTimestamp));
            return ok("products", products);
        });
        op(registry, "Purchase", r -> {
            String productId = r.getAsJsonObject("product").getAsJsonObject("baseProduct").get("productId").getAsString();
            JsonObject product = t.products.get(productId);
            if (product == null) {
                return error(UNKNOWN_PRODUCT);
            }
            if (!t.catalogVersion.equals(string(r, "pcVersion"))) {
                return error(CATALOG_CHANGED);
            }
            if (!spend(t, string(r, "token"))) {
                return error(BAD_TOKEN);
            }
            Date start = r.has("validityStart") ? GSON.fromJson(r.get("validityStart"), Date.class) : new Date();
            Date end = new Date(start.getTime() + t.validityMinutes.get(productId) * 60_000L);
            JsonObject purchase = new JsonObject();
            purchase.add("baseProduct", product.get("baseProduct"));
            purchase.addProperty("clientId", r.get("clientId").getAsString());
            purchase.addProperty("purchaseId", UUID.randomUUID().toString());
            purchase.addProperty("purchaseTokenId", UUID.randomUUID().toString());
            purchase.add("purchaseDate", date(new Date()));
            purchase.add("validityStart", date(start));
            purchase.add("validityEnd", date(end));
            purchase.addProperty("ticketValidity", start.after(new Date()) ? "FutureValid" : "Valid");
            purchase.addProperty("storno", false);
            purchase.addProperty("stornoAvailable", product.get("stornoAvailable").getAsBoolean());
            purchase.addProperty("ticketUsageIndex", 0);
            purchase.addProperty("usedToday", false);
            purchase.addProperty("remainingDeviceChange", product.get("tokenMaxDeviceChange").getAsInt());
            t.purchases.put(purchase.get("purchaseId").getAsString(), purchase);
            return ok("purchasedProduct", purchase);
        });
        op(registry, "GetPurchasedProduct", r -> {
            JsonObject purchase = own(t, r);
            return purchase == null ? error(NOT_FOUND) : ok("purchasedProduct", purchase);
        });
        op(registry, "ValidateProduct", r -> {
            JsonObject purchase = own(t, r);
            int rc = usable(purchase, r);
            if (rc != OK) {
                return error(rc);
            }
            if (!t.stationCodes.contains(string(r, "code"))) {
                return error(UNKNOWN_STATION);
            }
            purchase.addProperty("ticketUsageIndex", purchase.get("ticketUsageIndex").getAsInt() + 1);
            purchase.addProperty("usedToday", true);
            JsonObject current = new JsonObject();
            current.addProperty("image", purchase.get("purchaseTokenId").getAsString());
            current.add("validFrom", purchase.get("validityStart"));
            current.add("validTo", purchase.get("validityEnd"));
            JsonObject secrets = new JsonObject();
            secrets.add("product", purchase);
            secrets.add("timestamp", date(new Date()));
            secrets.add("current", current);
            secrets.addProperty("entryPointName", r.get("code").getAsString());
            return ok("secrets", secrets);
        });
        op(registry, "RenewProductToken", r -> {
            JsonObject purchase = own(t, r);
            int rc = usable(purchase, r);
            if (rc != OK) {
                return error(rc);
            }
            purchase.addProperty("purchaseTokenId", UUID.randomUUID().toString());
            return ok("purchasedProduct", purchase);
        });
        op(registry, "StornoProduct", r -> {
            JsonObject purchase = own(t, r);
            int rc = usable(purchase, r);
            if (rc != OK) {
                return error(rc);
            }
            if (!purchase.get("stornoAvailable").getAsBoolean() || purchase.get("ticketUsageIndex").getAsInt() > 0) {
                return error(STORNO_NOT_ALLOWED);
            }
            if (!spend(t, string(r, "token"))) {
                return error(BAD_TOKEN);
            }
            purchase.addProperty("storno", true);
            purchase.addProperty("stornoAvailable", false);
            purchase.add("stornoDate", date(new Date()));
            purchase.addProperty("ticketValidity", "Invalid");
            return ok(null, null);
        });
        op(registry, "AssignPurchasedProduct", r -> {
            JsonObject sent = r.getAsJsonObject("product");
            JsonObject purchase = t.purchases.get(string(sent, "purchaseId"));
            if (purchase == null) {
                return error(NOT_FOUND);
            }
            if (purchase.get("storno").getAsBoolean()) {
                return error(STORNOED);
            }
            int remaining = purchase.get("remainingDeviceChange").getAsInt();
            if (remaining <= 0) {
                return error(NO_DEVICE_CHANGE);
            }
            purchase.addProperty("remainingDeviceChange", remaining - 1);
            purchase.addProperty("clientId", sent.get("clientId").getAsString());
            purchase.addProperty("deviceName", string(r, "name"));
            purchase.addProperty("purchaseTokenId", UUID.randomUUID().toString());
            return ok("purchasedProduct", purchase);
        });
        // the facade document (ConfigDataParser reads it), fetched with GET at {jsonUrl}/facadeElements
        registry.json(PATH + "facadeElements", (method, query, body) -> {
            JsonObject document = new JsonObject();
            document.add("elements", t.facadeElements);
            return document.toString();
        });
        op(registry, "GetAuthKeyInfo", r -> ok("receiptId", new com.google.gson.JsonPrimitive(t.apiKey)));
    }

    private interface Op {
        JsonObject handle(JsonObject request);
    }

    private static void op(StubRegistry registry, String name, Op op) {
        registry.json(PATH + name, (method, query, body) ->
                op.handle(JsonParser.parseString(body).getAsJsonObject()).toString());
    }

    /** The client's purchase that the request's product names, or null. */
    private static JsonObject own(Tickets t, JsonObject r) {
        JsonObject purchase = t.purchases.get(string(r.getAsJsonObject("product"), "purchaseId"));
        if (purchase == null || !purchase.get("clientId").getAsString().equals(string(r, "clientId"))) {
            return null;
        }
        return purchase;
    }

    /** A ticket whose validity has ended is Invalid. */
    private static void expire(JsonObject purchase) {
        if (GSON.fromJson(purchase.get("validityEnd"), Date.class).before(new Date())) {
            purchase.addProperty("ticketValidity", "Invalid");
        }
    }

    private static int usable(JsonObject purchase, JsonObject r) {
        if (purchase == null) {
            return NOT_FOUND;
        }
        if (purchase.get("storno").getAsBoolean()) {
            return STORNOED;
        }
        String token = string(r.getAsJsonObject("product"), "purchaseTokenId");
        return purchase.get("purchaseTokenId").getAsString().equals(token) ? OK : TOKEN_EXPIRED;
    }

    private static boolean spend(Tickets t, String token) {
        return token != null && !token.isEmpty() && t.spentTokens.add(token);
    }

    private static List<String> citiesOf(JsonObject product) {
        List<String> ids = new ArrayList<>();
        for (JsonElement city : product.getAsJsonArray("cities")) {
            ids.add(city.getAsJsonObject().get("cityId").getAsString());
        }
        return ids;
    }

    private static boolean matches(JsonObject r, String key, JsonElement value) {
        return !r.has(key) || r.get(key).getAsString().equals(value.getAsString());
    }

    private static int intOr(JsonObject r, String key, int otherwise) {
        return r.has(key) && !r.get(key).isJsonNull() ? r.get(key).getAsInt() : otherwise;
    }

    private static String string(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A date in the form the app's Gson reads (and writes). */
    private static JsonElement date(Date date) {
        return GSON.toJsonTree(date);
    }

    private static JsonObject ok(String key, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", OK);
        if (key != null) {
            reply.add(key, payload);
        }
        return reply;
    }

    private static JsonObject error(int rc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", rc);
        return reply;
    }
}
