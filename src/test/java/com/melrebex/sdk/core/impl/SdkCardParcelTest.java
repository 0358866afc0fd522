/*
 * Writes a MaskedAccount and an Identity into a Parcel, rewinds it, and rebuilds each one through
 * its CREATOR. Every value that is set beforehand and that has a getter is compared with the copy.
 */
package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's bank card and SVA instruments cross into the app's screens as Parcelables: everything
 * BankCardManager sets on them (id, name, brand/type, expiry) comes back out of the Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkCardParcelTest {

    @Test
    public void aBankCardKeepsItsBrandThroughAParcel() {
        // The setters up to setAuthType return a type that has to be cast back to MaskedAccount
        // before setMaskedNumber can be chained.
        MaskedAccount card = ((MaskedAccount) new MaskedAccount()
                .setAppId("7")
                .setUserId("**** 1234")
                .setSessionToken("Visa")
                .setCardType(8)
                .setMaxLength(27)
                .setAuthType(RequestBuilder.AuthType.NORMAL))
                .setMaskedNumber("1234");

        Parcel parcel = Parcel.obtain();
        card.writeToParcel(parcel, 0);
        // Rewinds the Parcel to the start; without this the reader starts after the written data.
        parcel.setDataPosition(0);
        // The fields come back in the order writeToParcel put them, so any setter added to the
        // card needs a matching write and read.
        MaskedAccount copy = MaskedAccount.CREATOR.createFromParcel(parcel);

        assertEquals("7", copy.getAppId());
        assertEquals("**** 1234", copy.getUserId());
        assertEquals("Visa", copy.getSessionToken());
        assertEquals(8, copy.getCardType());
        assertEquals(27, copy.getMaxLength());
        assertEquals("1234", copy.getMaskedNumber());
    }

    @Test
    public void anSvaKeepsItsTypeThroughAParcel() {
        Identity sva = new Identity().setAppId("9").setOtpCode("SVA0000001").setSessionToken("Sva")
                .setAuthType(RequestBuilder.AuthType.PREACTIVATED);

        Parcel parcel = Parcel.obtain();
        sva.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Unlike MaskedAccount's, Identity's CREATOR result needs a cast to Identity.
        Identity copy = (Identity) Identity.CREATOR.createFromParcel(parcel);

        assertEquals("9", copy.getAppId());
        assertEquals("SVA0000001", copy.getOtpCode());
        assertEquals("Sva", copy.getSessionToken());
    }
}
