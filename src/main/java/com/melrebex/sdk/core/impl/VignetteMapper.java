/*
 * Converts wallet records into the public vignette plugin types (vehicles, zones, vignette types
 * and purchase transactions) and converts vehicles back into records. Category and validity codes
 * are translated through two static lookup maps, where a missing key yields null. The list methods
 * apply the single-item converters in order. Only toVignetteTypes drops items, skipping any record
 * whose conversion throws NullPointerException.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.plugin.nmfr.Vehicle;
import com.melrebex.sdk.plugin.nmfr.VignetteCategory;
import com.melrebex.sdk.plugin.nmfr.VignetteType;
import com.melrebex.sdk.plugin.nmfr.VignetteValidityPeriod;
import com.melrebex.sdk.plugin.nmfr.Zone;
import com.talrimex.telenormywallet.ClientCredentials;
import com.talrimex.telenormywallet.PaymentInfo;
import com.talrimex.telenormywallet.PaymentReceipt2;
import com.talrimex.telenormywallet.Transaction;
import com.talrimex.telenormywallet.TransactionRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts the internal records into the public vignette, vehicle, zone and transaction types.
 */
public class VignetteMapper {
    /**
     * Keys are exact, case-sensitive codes; for example, "Van" gives TRUCK and "van" gives null.
     * Double-brace initialization makes the map an anonymous HashMap subclass that stays mutable.
     */
    public static final Map<String, VignetteCategory> CATEGORY_MAP = new HashMap<String, VignetteCategory>() {
        {
            this.put("Motor", VignetteCategory.MOTORCYCLE);
            this.put("Car", VignetteCategory.CAR);
            this.put("Bus", VignetteCategory.BUS);
            this.put("Van", VignetteCategory.TRUCK);
            this.put("Trail", VignetteCategory.TRAILER);
        }
    };

    /**
     * Maps validity codes, either a plain period or Year with a numeric suffix, to validity
     * periods. For example, "Month" gives COUNTRY_30_DAYS, and an unlisted suffix such as Year_13
     * gives null.
     */
    public static final Map<String, VignetteValidityPeriod> VALIDITY_MAP = new HashMap<String, VignetteValidityPeriod>() {
        {
            this.put("Week", VignetteValidityPeriod.COUNTRY_10_DAYS);
            this.put("Month", VignetteValidityPeriod.COUNTRY_30_DAYS);
            this.put("Year", VignetteValidityPeriod.COUNTRY_YEARLY);
            this.put("Year_11", VignetteValidityPeriod.COUNTY_BACS_YEARLY);
            this.put("Year_12", VignetteValidityPeriod.COUNTY_BARANYA_YEARLY);
            this.put("Year_14", VignetteValidityPeriod.COUNTY_BORSOD_YEARLY);
            this.put("Year_15", VignetteValidityPeriod.COUNTY_CSONGRAD_YEARLY);
            this.put("Year_16", VignetteValidityPeriod.COUNTY_FEJER_YEARLY);
            this.put("Year_17", VignetteValidityPeriod.COUNTY_GYOR_YEARLY);
            this.put("Year_18", VignetteValidityPeriod.COUNTY_HAJDU_YEARLY);
            this.put("Year_19", VignetteValidityPeriod.COUNTY_HEVES_YEARLY);
            this.put("Year_21", VignetteValidityPeriod.COUNTY_KOMAROM_YEARLY);
            this.put("Year_23", VignetteValidityPeriod.COUNTY_PEST_YEARLY);
            this.put("Year_24", VignetteValidityPeriod.COUNTY_SOMOGY_YEARLY);
            this.put("Year_25", VignetteValidityPeriod.COUNTY_SZABOLCS_YEARLY);
            this.put("Year_26", VignetteValidityPeriod.COUNTY_TOLNA_YEARLY);
            this.put("Year_27", VignetteValidityPeriod.COUNTY_VAS_YEARLY);
            this.put("Year_28", VignetteValidityPeriod.COUNTY_VESZPREM_YEARLY);
            this.put("Year_29", VignetteValidityPeriod.COUNTY_ZALA_YEARLY);
        }
    };

    /**
     * Copies latitude, longitude and accuracy from the payment info into a new GeoPoint.
     */
    public static GeoPoint toPaymentInfo(PaymentInfo paymentInputParams) {
        return new GeoPoint.Builder()
                .setLatitude(paymentInputParams.latitude)
                .setLongitude(paymentInputParams.longitude)
                .setAccuracy(paymentInputParams.accuracy)
                .build();
    }

    /**
     * toVehicle reverses exactly this mapping.
     */
    public static ClientCredentials toVehicleRecord(Vehicle vehicle) {

        return new ClientCredentials.Builder()
                .setLicensePlate(vehicle.mLicensePlate)
                .setCountryCode(vehicle.mCountryCode)
                .build();
    }

    public static Vehicle toVehicle(ClientCredentials vehicleRecord) {
        return new Vehicle.Builder()
                .countryCode(vehicleRecord.countryCode)
                .licensePlate(vehicleRecord.licensePlate)
                .build();
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static VignetteCategory categoryOf(String categoryOfVignette) {
        return CATEGORY_MAP.get(categoryOfVignette);
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static VignetteValidityPeriod validityOf(String validityOfVignette) {
        return VALIDITY_MAP.get(validityOfVignette);
    }

    /**
     * Takes the id from version, the category from status, the cost from fee, the validity period
     * from merchantName, and the purchase window from createdOn and settledOn. An unknown status
     * or merchantName leaves that field null.
     */
    public static VignetteType toVignetteType(TransactionRecord transactionRecord) {
        return new VignetteType.Builder()
                .id(transactionRecord.version)
                .category(categoryOf(transactionRecord.status))
                .cost(transactionRecord.fee)
                .validityPeriod(validityOf(transactionRecord.merchantName))
                .purchaseValidityStart(transactionRecord.createdOn)
                .purchaseValidityEnd(transactionRecord.settledOn)
                .build();
    }

    public static Zone toZone(ZoneInfo zoneRecord) {

        // A null record maps to null instead of throwing. The other fields map as follows: name to
        // code, currency to name, amount to tariff, count to minimum length, fee to minimum cost,
        // label to city, enabled to fixTicketZone, rank to maxQuantity, and tags to parameters.
        return zoneRecord == null? null : new Zone.Builder()
                .code(zoneRecord.name)
                .name(zoneRecord.currency)
                .tariff(zoneRecord.amount)
                .minimumLength(zoneRecord.count)
                .minimumCost(zoneRecord.fee)
                .city(zoneRecord.label)
                .fixTicketZone(zoneRecord.enabled)
                .maxQuantity(zoneRecord.rank)
                .parameters(zoneRecord.tags)
                .build();
    }

    public static Transaction toTransaction(PaymentReceipt2 receipt) {
        // Reuses toVehicle and toVignetteType, so a null credentials or transaction field throws
        // NullPointerException here.
        return new Transaction.Builder()
                .vehicle(toVehicle(receipt.credentials))
                .vignetteType(toVignetteType(receipt.transaction))
                .createdAt(receipt.createdAt)
                .updatedAt(receipt.updatedAt)
                .note(receipt.note)
                .build();
    }

    public static List<Transaction> toTransactions(List<PaymentReceipt2> paymentReceipts) {
        // No item is skipped, so one failing receipt aborts the whole list. A null list throws
        // NullPointerException.
        List<Transaction> transactions = new ArrayList<>();
        for (PaymentReceipt2 receipt : paymentReceipts) {
            transactions.add(toTransaction(receipt));
        }
        return transactions;
    }

    public static List<VignetteType> toVignetteTypes(List<TransactionRecord> transactionRecords) {
        List<VignetteType> vignetteTypes = new ArrayList<>();
        for (TransactionRecord record : transactionRecords) {
            // The output can be shorter than the input, so positions may not line up with the
            // records.
            try {
                vignetteTypes.add(toVignetteType(record));
            } catch (NullPointerException e) {
                // records with missing data are skipped
            }
        }
        return vignetteTypes;
    }

    public static List<Zone> toZones(List<ZoneInfo> zones) {
        List<Zone> zoneList = new ArrayList<>();
        for (ZoneInfo zone : zones) {
            // Null entries are kept as null zones, since toZone returns null for them.
            zoneList.add(toZone(zone));
        }
        return zoneList;
    }
}
