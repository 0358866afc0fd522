package com.melrebex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet server stand-in, the operator's API area (the app's TelenorClient, TelenorApiEndpoint =
 * {jsonUrl}/operator): JSON POSTs to /operator/coupons and /operator/topup, each with the
 * operator client id the app got at a "Telenor" registration (RegistrationArea; any other id is
 * refused). Answers are pages {"page":{"app":{"app":{"@id": ...}}}} as JsonResponseParser reads them:
 * "couponcodes" (header, footer, one coupon type per plan the operator offers: Amount,
 * ValidityPeriod, image, additionalinfo), "topuptransaction" (the request's couponId, recorded per
 * client), or "error" (operation, todo, errormessage), e.g. for a plan the operator doesn't offer.
 * A coupon's plan id is its amount.
 *
 * State ({@link Operator}, per server): the plans offered, the top-ups by client id, and how many
 * coupon lists were asked for.
 */
public final class OperatorArea implements StubArea {
    public static final String PATH = "/operator/";

    public static final class Plan {
        public final long amount;
        public final long validityDays;

        public Plan(long amount, long validityDays) {
            this.amount = amount;
            this.validityDays = validityDays;
        }
    }

    public static final class Topup {
        public final String couponId;
        public final String planId;
        public final BigDecimal quantity;
        public final BigDecimal amount;
        public final Date date = new Date();

        Topup(String couponId, String planId, BigDecimal quantity, BigDecimal amount) {
            this.couponId = couponId;
            this.planId = planId;
            this.quantity = quantity;
            this.amount = amount;
        }
    }

    /** The operator's state. */
    public static final class Operator {
        /** Plans offered, by plan id (the amount). */
        public final Map<String, Plan> plans = new LinkedHashMap<>();
        public final Map<String, List<Topup>> topups = new LinkedHashMap<>();
        public int couponListings;
        public String header = "Top up your balance";
        public String footer = "Prices include VAT.";

        Operator() {
            addPlan(5000, 30);
            addPlan(10000, 60);
        }

        public void addPlan(long amount, long validityDays) {
            plans.put(Long.toString(amount), new Plan(amount, validityDays));
        }

        public List<Topup> topupsOf(String clientId) {
            return topups.computeIfAbsent(clientId, k -> new ArrayList<>());
        }
    }

    @Override
    public void register(StubRegistry registry, StubState state) {
        Operator o = state.operator;
        op(registry, state, "coupons", r -> {
            o.couponListings++;
            JsonObject app = new JsonObject();
            app.addProperty("@id", "couponcodes");
            app.addProperty("header", o.header);
            app.addProperty("footer", o.footer);
            JsonArray types = new JsonArray();
            for (Plan plan : o.plans.values()) {
                JsonObject type = new JsonObject();
                type.addProperty("Amount", plan.amount);
                type.addProperty("ValidityPeriod", plan.validityDays);
                JsonObject image = new JsonObject();
                image.addProperty("@src", "img/" + plan.amount + ".png");
                type.add("image", image);
                JsonArray info = new JsonArray();
                JsonObject validity = new JsonObject();
                validity.addProperty("name", "Validity");
                validity.addProperty("value", plan.validityDays + " days");
                info.add(validity);
                type.add("additionalinfo", info);
                types.add(type);
            }
            app.add("coupontype", types);
            return app;
        });
        op(registry, state, "topup", r -> {
            String planId = r.get("planId").getAsString();
            Plan plan = o.plans.get(planId);
            if (plan == null) {
                return error("topup", "Choose another coupon", "No top-up plan " + planId);
            }
            BigDecimal quantity = r.get("quantity").getAsBigDecimal();
            if (quantity.signum() <= 0) {
                return error("topup", "Choose a quantity", "Invalid quantity " + quantity);
            }
            String couponId = r.get("couponId").getAsString();
            o.topupsOf(r.get("clientId").getAsString())
                    .add(new Topup(couponId, planId, quantity, quantity.multiply(BigDecimal.valueOf(plan.amount))));
            JsonObject app = new JsonObject();
            app.addProperty("@id", "topuptransaction");
            app.addProperty("couponId", couponId);
            return app;
        });
    }

    private interface Op {
        JsonObject handle(JsonObject request);
    }

    /** An operation for clients of the operator: the request's clientId must be one registered the "Telenor" way. */
    private static void op(StubRegistry registry, StubState state, String name, Op op) {
        registry.json(PATH + name, (method, query, body) -> {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String clientId = request.has("clientId") ? request.get("clientId").getAsString() : "";
            boolean known = !clientId.isEmpty() && state.apps.values().stream()
                    .anyMatch(a -> clientId.equals(a.telenorClientId));
            return page(known ? op.handle(request) : error(name, "Register again", "Unknown client")).toString();
        });
    }

    static JsonObject error(String operation, String todo, String message) {
        JsonObject app = new JsonObject();
        app.addProperty("@id", "error");
        app.addProperty("operation", operation);
        app.addProperty("todo", todo);
        app.addProperty("errormessage", message);
        return app;
    }

    static JsonObject page(JsonObject app) {
        JsonObject inner = new JsonObject();
        inner.add("app", app);
        JsonObject outer = new JsonObject();
        outer.add("app", inner);
        JsonObject page = new JsonObject();
        page.add("page", outer);
        return page;
    }
}
