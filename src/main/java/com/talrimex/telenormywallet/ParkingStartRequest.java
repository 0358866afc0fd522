package com.talrimex.telenormywallet;

/**
 * A request to start parking in a zone for a car (XmlRequests.ParkingStartXmlBuilder writes it).
 * Written with only the members its caller uses, like TollStartRequest with the zone in place of
 * the vignette type.
 */
public final class ParkingStartRequest extends ClientRequestBase {
    public final String zoneId;
    public final String carLicensePlate;
    public final String carCountryCode;
    public final String carCategoryId;

    public ParkingStartRequest(Builder builder) {
        super(builder);
        // All four fields are checked non-empty at construction, so a bad builder fails here, not
        // when the request XML is written.
        zoneId = MelrebexUtils.requireNotEmpty(builder.zoneId);
        carLicensePlate = MelrebexUtils.requireNotEmpty(builder.carLicensePlate);
        carCountryCode = MelrebexUtils.requireNotEmpty(builder.carCountryCode);
        carCategoryId = MelrebexUtils.requireNotEmpty(builder.carCategoryId);
    }

    /**
     * This builder has no setters of its own. Callers assign the public fields directly before
     * construction.
     */
    public static final class Builder extends ClientRequestBase.BaseBuilder<Builder> {
        public String zoneId;
        public String carLicensePlate;
        public String carCountryCode;
        public String carCategoryId;
    }
}
