package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.vignette.data.Vignette;
import com.melrebex.app.vignette.data.VignetteHistoryItem;
import com.melrebex.app.vignette.data.VignetteType;

import org.joda.time.DateTime;

/**
 * Vignette type rules the vignette screens and the purchase row share. The next-year county sale
 * is on when the app setting "VignetteNextYearSale" says so; a pre-order is a county vignette
 * bought while that sale is on.
 */
public final class VignetteTypeFormatter {

    public static boolean isNextYearSaleActive() {
        SettingsStore settings = ServiceLocator.get("AppSettings");
        // A missing AppSettings service, or a missing setting, counts as off.
        return settings != null && settings.getBoolean("VignetteNextYearSale", false);
    }

    public static boolean isPreOrderAllowed() {
        return isNextYearSaleActive();
    }

    /** The stored type of a county vignette names its county (COUNTY_X_YEARLY). */
    public static boolean isPreOrderable(VignetteType type) {
        // Matches on the name prefix, so COUNTY_YEARLY and COUNTY_NEXT_YEAR count too.
        return type != null && type.name().startsWith("COUNTY_");
    }

    public static boolean isNextYearType(VignetteType type) {
        return type == VignetteType.COUNTY_NEXT_YEAR;
    }

    /** The two choices of the type list that a county choice replaces. */
    public static boolean isCountyType(VignetteType type) {
        return type == VignetteType.COUNTY_YEARLY || type == VignetteType.COUNTY_NEXT_YEAR;
    }

    public static String getTypeText(Context context, VignetteHistoryItem item) {
        return getText(context, item.mVignetteType, item.mVignetteValidityStart);
    }

    public static String getVignetteTypeText(Context context, Vignette vignette) {
        return getText(context, vignette.mVignetteType, vignette.mVignetteValidityStart);
    }

    /**
     * The type's name in the vignette_vignette_type_* strings: a county vignette by its county
     * (COUNTY_PEST_YEARLY -> county_pest); the next-year one names the year it is valid in.
     */
    private static String getText(Context context, VignetteType type, java.util.Date validityStart) {
        // A null type throws NullPointerException, at the latest at type.name().
        if (type == VignetteType.COUNTY_NEXT_YEAR) {
            // DateTime takes the device's default time zone, so a start close to midnight at the
            // turn of the year can show the year before or after.
            return context.getString(R.string.vignette_vignette_type_county_yearly_next,
                    String.valueOf(new DateTime(validityStart).getYear()));
        }
        // Locale.US keeps the lower-casing independent of the device language.
        String name = type.name().toLowerCase(java.util.Locale.US);
        // COUNTY_NEXT_YEAR has already returned above. Every other county type except
        // COUNTY_YEARLY must end in "_yearly" for this cut, for example county_pest_yearly becomes
        // county_pest.
        if (type != VignetteType.COUNTY_YEARLY && name.startsWith("county_")) {
            name = name.substring(0, name.length() - "_yearly".length());
        }
        // getIdentifier returns 0 when no such string exists, and getString(0) then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier("vignette_vignette_type_" + name, "string", context.getPackageName());
        return context.getString(id);
    }
}
