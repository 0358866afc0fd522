/*
 * Sends vignette SMS messages to a destination that depends on the device's operator group.
 * getSmsAddress picks a settings key by group and prefixes it with the country code. The OK and
 * NEM replies are sent through the Sms gateway taken from the service locator. sendStartMessage
 * builds the purchase text and opens the system SMS composer through an intent. Every method
 * except sendSms throws IllegalArgumentException for an operator outside the supported groups.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrebex.app.vignette.data.Vignette;

public class VignetteSmsSender {
    public static String getSmsAddress(Context context) {
        SettingsStore appSettings = (SettingsStore) ServiceLocator.get("AppSettings");
        // The primary-group check comes first, so a context that passes both checks gets the
        // primary key.
        if (OperatorUtils.isInPrimaryGroup(context)) {
            return OperatorUtils.getCountryPrefix(context) + appSettings.getString("SmsAddressVignetteOutApprovalTelenor");
        } else if (OperatorUtils.isInAnyGroup(context)) {
            return OperatorUtils.getCountryPrefix(context) + appSettings.getString("SmsAddressVignetteOutApprovalTelekomVodafone");
        } else {
            throw new IllegalArgumentException("Unsupported operator");
        }
    }

    /**
     * Both reply methods resolve the address first, so an unsupported operator throws before the
     * gateway is even fetched.
     */
    public static SmsTask sendOkMessage(Context context) {
        String smsAddress = getSmsAddress(context);
        SmsGateway smsGateway = (SmsGateway) ServiceLocator.get("Sms");
        return smsGateway.send(smsAddress, "OK");
    }

    public static SmsTask sendNemMessage(Context context) {
        String smsAddress = getSmsAddress(context);
        SmsGateway smsGateway = (SmsGateway) ServiceLocator.get("Sms");
        return smsGateway.send(smsAddress, "NEM");
    }

    public static void sendStartMessage(Context context, Vignette vignette) throws Exception {
        // Only the any-group check applies here, and one settings key serves every group, unlike
        // getSmsAddress.
        if (OperatorUtils.isInAnyGroup(context)) {
            SettingsStore settingsStore = (SettingsStore) ServiceLocator.get("AppSettings");
            String destination = OperatorUtils.getCountryPrefix(context) + settingsStore.getString("SmsAddressVignetteOutStart");
            StringBuilder text = new StringBuilder();
            // The text starts with the plate number, and the country is appended only when it is
            // not H; plate ABC123 from country D gives "ABC123 D".
            text.append(vignette.mLicensePlate.mRegNumber);
            if (!vignette.mLicensePlate.mCountry.equals("H")) {
                text.append(" ");
                text.append(vignette.mLicensePlate.mCountry);
            }
            // D1 adds nothing and the other listed types append their code; an unlisted type
            // throws before anything is sent.
            switch (vignette.mVehicleType) {
                case D1:
                    break;
                case D2:
                    text.append(" D2");
                    break;
                case D1M:
                    text.append(" D1M");
                    break;
                case B2:
                    text.append(" B2");
                    break;
                case U:
                    text.append(" U");
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported vehicle type " + vignette.mVehicleType);
            }
            // The ten-day country vignette adds nothing, the thirty-day one adds "havi" and each
            // yearly county type adds its county. For example, a D2 vehicle with
            // COUNTY_PEST_YEARLY and plate ABC123 from H gives "ABC123 D2 Pest".
            switch (vignette.mVignetteType) {
                case COUNTRY_10_DAYS:
                    break;
                case COUNTRY_30_DAYS:
                    text.append(" havi");
                    break;
                case COUNTY_BACS_YEARLY:
                    text.append(" Bacs");
                    break;
                case COUNTY_BARANYA_YEARLY:
                    text.append(" Baranya");
                    break;
                case COUNTY_BEKES_YEARLY:
                    text.append(" Bekes");
                    break;
                case COUNTY_BORSOD_YEARLY:
                    text.append(" Borsod");
                    break;
                case COUNTY_CSONGRAD_YEARLY:
                    text.append(" Csongrad");
                    break;
                case COUNTY_FEJER_YEARLY:
                    text.append(" Fejer");
                    break;
                case COUNTY_GYOR_YEARLY:
                    text.append(" Gyor");
                    break;
                case COUNTY_HAJDU_YEARLY:
                    text.append(" Hajdu");
                    break;
                case COUNTY_HEVES_YEARLY:
                    text.append(" Heves");
                    break;
                case COUNTY_JASZ_YEARLY:
                    text.append(" Jasz");
                    break;
                case COUNTY_KOMAROM_YEARLY:
                    text.append(" Komarom");
                    break;
                case COUNTY_PEST_YEARLY:
                    text.append(" Pest");
                    break;
                case COUNTY_SOMOGY_YEARLY:
                    text.append(" Somogy");
                    break;
                case COUNTY_SZABOLCS_YEARLY:
                    text.append(" Szabolcs");
                    break;
                case COUNTY_TOLNA_YEARLY:
                    text.append(" Tolna");
                    break;
                case COUNTY_VAS_YEARLY:
                    text.append(" Vas");
                    break;
                case COUNTY_VESZPREM_YEARLY:
                    text.append(" Veszprem");
                    break;
                case COUNTY_ZALA_YEARLY:
                    text.append(" Zala");
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported vignette type " + vignette.mVignetteType);
            }
            // Pre-order appends " e" last, turning the example above into "ABC123 D2 Pest e".
            if (vignette.mPreOrder) {
                text.append(" e");
            }
            sendSms(context, destination, text.toString());
            return;
        }
        throw new IllegalArgumentException("Unsupported operator");
    }

    public static void sendSms(Context context, String destination, String text) {
        // With the smsto: URI, SENDTO opens a messaging app prefilled with the address and body
        // instead of sending the message automatically.
        Uri uri = Uri.parse("smsto:" + destination);
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        intent.putExtra("sms_body", text);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException if no installed app handles SENDTO for
        // smsto.
        context.startActivity(intent);
    }
}
