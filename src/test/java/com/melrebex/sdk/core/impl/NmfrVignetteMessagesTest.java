/*
 * Feeds hand-written gateway XML to VignetteXmlParser's parsers and maps the results through
 * VignetteMapper. It also writes a cost request with ParkingRequestBuilders and parses it back.
 * The helpers build XML text and parse it into a root Element. Every VignetteType the type helper
 * writes costs 5150 and has the same purchase window, so the tests differ only in id, validity
 * period and category. The last test closes the loop by reading the vehicle from the request with
 * the same parseVehicle the answers use.
 */
package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melrebex.sdk.plugin.nmfr.VignetteCategory;
import com.melrebex.sdk.plugin.nmfr.VignetteType;
import com.melrebex.sdk.plugin.nmfr.VignetteValidityPeriod;
import com.talrimex.telenormywallet.ClientCredentials;
import com.talrimex.telenormywallet.ReceiptCollection;
import com.talrimex.telenormywallet.Transaction;
import com.talrimex.telenormywallet.VignetteCostRequest;
import com.talrimex.telenormywallet.XmlElements;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The NMFR gateway's vignette messages: the request the SDK writes and the answers it reads, turned
 * into the public vignette types by VignetteMapper.
 */
@RunWith(RobolectricTestRunner.class)
public class NmfrVignetteMessagesTest {

    /**
     * Parses the text into a DOM document and returns its root element, which is the form the
     * parsers take.
     */
    static Element xml(String text) throws Exception {
        return XmlElements.XmlHelper.parseDocumentString(text).getDocumentElement();
    }

    /**
     * Values are joined into the text without escaping, so callers pass plain values.
     */
    static String type(String id, String validity, String category) {
        return "<VignetteType><Id>" + id + "</Id><ValidityPeriod>" + validity + "</ValidityPeriod><Category>" + category
                + "</Category><Cost>5150</Cost><PurchaseValidityStart>2026-12-14T00:00:00.000Z</PurchaseValidityStart>"
                + "<PurchaseValidityEnd>2026-12-24T00:00:00.000Z</PurchaseValidityEnd></VignetteType>";
    }

    @Test
    public void validTypesKeepOnlyTheOnesTheAppKnows() throws Exception {
        CodedItemList answer = new VignetteXmlParser.ValidVignetteTypesResponseParser().parse(xml(
                "<Body><GetValidVignetteTypesResponse><ResultCode>0</ResultCode><ValidTypes>"
                + type("12", "Week", "Car") + type("13", "Week", "Tractor")
                + "</ValidTypes></GetValidVignetteTypesResponse></Body>"));

        // ResultCode 0 is read into code, and the parser keeps both listed types; only the mapper
        // drops one.
        assertEquals(0, answer.code);
        assertEquals(2, answer.items.size());
        // A category the app has no name for gives no VignetteType: it is left out, not an error.
        List<VignetteType> types = VignetteMapper.toVignetteTypes(answer.items);
        assertEquals(1, types.size());
        assertEquals(12, types.get(0).mId);
        assertEquals(VignetteCategory.CAR, types.get(0).mCategory);
        // The gateway's Week period maps to COUNTRY_10_DAYS.
        assertEquals(VignetteValidityPeriod.COUNTRY_10_DAYS, types.get(0).mValidityPeriod);
        // Cost is compared as a BigDecimal built from the same digits, 5150.
        assertEquals(new BigDecimal("5150"), types.get(0).mCost);
    }

    @Test
    public void theCostAnswerListsTheVehiclesActiveVignettes() throws Exception {
        ReceiptCollection answer = new VignetteXmlParser.VignetteCostResponseParser().parse(xml(
                "<Body><VignetteCostResponse><ResultCode>0</ResultCode><ActiveVignettes><Vignette>"
                + "<Vehicle><LicensePlate>ABC123</LicensePlate><CountryCode>H</CountryCode></Vehicle>"
                + type("14", "Year_23", "Car") + "<VignetteNumber>V-77</VignetteNumber>"
                + "<ValidityStart>2026-01-01T00:00:00.000Z</ValidityStart><ValidityEnd>2027-01-31T00:00:00.000Z</ValidityEnd>"
                + "</Vignette></ActiveVignettes></VignetteCostResponse></Body>"));

        // This answer carries no receipt element, so receipt is null while the active vignettes
        // fill items.
        assertNull(answer.receipt);
        List<Transaction> vignettes = VignetteMapper.toTransactions(answer.items);
        assertEquals(1, vignettes.size());
        assertEquals("ABC123", vignettes.get(0).mVehicle.mLicensePlate);
        assertEquals("H", vignettes.get(0).mVehicle.mCountryCode);
        // Year_23 maps to COUNTY_PEST_YEARLY.
        assertEquals(VignetteValidityPeriod.COUNTY_PEST_YEARLY, vignettes.get(0).mVignetteType.mValidityPeriod);
        // The VignetteNumber ends up as the transaction's note.
        assertEquals("V-77", vignettes.get(0).mNote);
    }

    @Test
    public void theVehicleTheRequestWritesIsTheOneTheAnswersAreReadAs() throws Exception {
        ClientCredentials vehicle = VignetteMapper.toVehicleRecord(
                new com.melrebex.sdk.plugin.nmfr.Vehicle.Builder().countryCode("H").licensePlate("ABC123").build());
        String request = new ParkingRequestBuilders.VignetteCostRequestBuilder().serialize(
                new VignetteCostRequest(vehicle, 14, new Date(0)));

        Element root = xml(request);
        // A DOM built without namespace awareness gives a null local name, and the tag name is
        // compared in that case.
        assertEquals("VignetteCostRequest", root.getLocalName() == null ? root.getTagName() : root.getLocalName());
        assertTrue(request.contains("<VignetteTypeId>14</VignetteTypeId>"));
        // Reading the written Vehicle with the answers' parser checks that the request and the
        // answers agree on its fields.
        ClientCredentials readBack = VignetteXmlParser.parseVehicle(XmlElements.DEFAULT_LOOKUP.getChildElement(root, "Vehicle"));
        assertEquals("H", readBack.countryCode);
        assertEquals("ABC123", readBack.licensePlate);
    }
}
