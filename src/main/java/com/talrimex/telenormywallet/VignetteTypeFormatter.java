package com.talrimex.telenormywallet;

import com.melrebex.app.vignette.data.VignetteType;

/**
 * Vignette type rules the vignette screens and the purchase row share. The next-year county sale
 * is on when the app setting "VignetteNextYearSale" says so; a pre-order is a county vignette
 * bought while that sale is on.
 */
public final class VignetteTypeFormatter {

    public static boolean isNextYearSaleActive() {
        SettingsStore settings = ServiceLocator.get("AppSettings");
        return settings != null && settings.getBoolean("VignetteNextYearSale", false);
    }

    public static boolean isPreOrderAllowed() {
        return isNextYearSaleActive();
    }

    /** The stored type of a county vignette names its county (COUNTY_X_YEARLY). */
    public static boolean isPreOrderable(VignetteType type) {
        return type != null && type.name().startsWith("COUNTY_");
    }

    public static boolean isNextYearType(VignetteType type) {
        return type == VignetteType.COUNTY_NEXT_YEAR;
    }

    /** The two choices of the type list that a county choice replaces. */
    public static boolean isCountyType(VignetteType type) {
        return type == VignetteType.COUNTY_YEARLY || type == VignetteType.COUNTY_NEXT_YEAR;
    }
}
