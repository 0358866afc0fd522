/*
 * Reads the SIM operator code, which is MCC followed by MNC such as "21601", and the codes of all
 * active subscriptions. It then tests them against fixed operator groups or maps them to a phone
 * prefix. Both lookups keep their result in static fields that every caller shares. getSimOperator
 * reuses the first non-null code it reads, while getActiveOperators replaces its list only when
 * fresh data is available.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OperatorUtils reads the SIM operator codes of the device and checks them
 * against known operator groups.
 */
public class OperatorUtils {

    /**
     * Codes below are this country code plus a two-digit MNC: "216" + "01" gives "21601".
     */
    public static final String COUNTRY_CODE = "216";

    public static final String MNC_01 = "01";

    public static final String MNC_20 = "20";

    public static final String MNC_30 = "30";

    public static final String MNC_70 = "70";

    public static final String OPERATOR_21601 = "21601";

    public static final String OPERATOR_21620 = "21620";

    public static final String UNKNOWN_OPERATOR = "99999";

    /**
     * Holds UNKNOWN_OPERATOR, which has no entry in OPERATOR_PREFIXES.
     */
    public static final String[] PRIMARY_GROUP = {
            OPERATOR_21601,
            OPERATOR_21620,
            UNKNOWN_OPERATOR
    };

    public static final String OPERATOR_21630 = "21630";

    public static final String[] SECONDARY_GROUP = {
            OPERATOR_21630
    };

    public static final String OPERATOR_21670 = "21670";

    public static final String[] TERTIARY_GROUP = {
            OPERATOR_21670
    };

    /**
     * Repeats the members of the three groups, so a code added to one group must also be added
     * here for isInAnyGroup to see it.
     */
    public static final String[] ALL_GROUP = {OPERATOR_21601, OPERATOR_21620, UNKNOWN_OPERATOR, OPERATOR_21630, OPERATOR_21670};

    /**
     * Last list built by getActiveOperators; it is replaced but never cleared.
     */
    public static ArrayList<String> activeOperators;

    public static String simOperator;

    // Phone number prefix per operator code
    public static final Map<String, String> OPERATOR_PREFIXES = new HashMap<>();

    static {
        // 21601 and 21620 share a prefix; a code with no entry here makes getCountryPrefix return
        // null.
        OPERATOR_PREFIXES.put(OPERATOR_21601, "+3620");
        OPERATOR_PREFIXES.put(OPERATOR_21620, "+3620");
        OPERATOR_PREFIXES.put(OPERATOR_21630, "+3630");
        OPERATOR_PREFIXES.put(OPERATOR_21670, "+3670");
    }

    public static boolean isInPrimaryGroup(Context context) {
        return MelrebexUtils.containsElement(PRIMARY_GROUP, getSimOperator(context));
    }

    public static boolean isInAnyGroup(Context context) {
        return MelrebexUtils.containsElement(ALL_GROUP, getSimOperator(context));
    }

    public static boolean isInSecondaryGroup(Context context) {
        return MelrebexUtils.containsElement(SECONDARY_GROUP, getSimOperator(context));
    }

    public static boolean isInTertiaryGroup(Context context) {
        return MelrebexUtils.containsElement(TERTIARY_GROUP, getSimOperator(context));
    }

    /**
     * Checks every active subscription, so on a dual-SIM device either SIM can match.
     */
    public static boolean isActiveInPrimaryGroup(Context context) {
        return containsAny(PRIMARY_GROUP, getActiveOperators(context));
    }

    /**
     * A null targets list counts as empty and yields false; every target is checked, with no early
     * exit.
     */
    public static <T> boolean containsAny(T[] array, ArrayList<T> targets) {
        boolean containes = false;
        for (T target : targets != null ? targets :  new ArrayList<T>()) {
            if (Arrays.asList(array).contains(target)) {
                containes = true;
            }
        }
        return containes;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager telephony;
        // Until a read succeeds, each call queries TelephonyManager again; a SIM that is not ready
        // leaves the result null.
        if (simOperator == null) {
            telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony.getSimState() == TelephonyManager.SIM_STATE_READY) {
                try {
                    simOperator = telephony.getSimOperator();
                } catch(Exception e) {
                    // ignored
                }
            }
        }

        return simOperator;
    }

    /**
     * Get a {@link List} of active operators information according to subscriptions.
     * @param context context
     * @return List of active subscription operators.
     */
    @SuppressLint("MissingPermission")
    public static ArrayList<String> getActiveOperators(Context context) {

        // API 22 and later read all active subscriptions; older versions see only the one SIM
        // reported by TelephonyManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            SubscriptionManager manager = SubscriptionManager.from(context);
            List<SubscriptionInfo> subscriptions =  manager.getActiveSubscriptionInfoList();

            // With no subscriptions the field is not replaced, so the list from an earlier call is
            // returned, or null if none was built.
            if (subscriptions != null && subscriptions.size() > 0) {
                activeOperators = new ArrayList<>();
                for (SubscriptionInfo subscription : subscriptions) {
                    // MCC 216 and MNC 1 become "216" + "01" = "21601".
                    String mcc = twoDigits(subscription.getMcc());
                    String mnc = twoDigits(subscription.getMnc());
                    activeOperators.add(mcc + mnc);
                }
            }

        } else {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (telephony.getSimState() == TelephonyManager.SIM_STATE_READY) {
                try {
                    // The list is assigned before the read, so if getSimOperator throws, an empty
                    // list is kept and returned.
                    activeOperators = new ArrayList<>();
                    activeOperators.add(telephony.getSimOperator());
                } catch(Exception e) {
                    // ignored
                }
            }

        }

        return activeOperators;
    }

    /**
     * 7 becomes "07", while 20 and 216 come back unchanged.
     */
    public static String twoDigits(int value) {
        String twoDigit = String.valueOf(value);
        return twoDigit.length() <= 1 ? "0" + twoDigit : twoDigit;
    }

    /**
     * Yields null when the SIM code is unread or has no map entry.
     */
    public static String getCountryPrefix(Context context) {
        return OPERATOR_PREFIXES.get(OperatorUtils.getSimOperator(context));
    }
}
