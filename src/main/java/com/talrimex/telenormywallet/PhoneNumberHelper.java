/*
 * Parses, rewrites and formats phone numbers with libphonenumber, using the SIM country as the
 * default region. Every parse passes through addRegionCode, which extends short country-code-36
 * numbers with a prefix from OperatorUtils.getCountryPrefix and parses them again. isLocalMobile
 * classifies parsed numbers by national prefix. formatOrOriginal falls back to the raw text when
 * parsing fails.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberHelper {
  public static Phonenumber.PhoneNumber addRegionCode(Context ctx, Phonenumber.PhoneNumber phone) throws NumberParseException {
    // Only country code 36 with a 7-digit national significant number is rewritten: prefix P plus
    // 1234567 is reparsed as P1234567, while an 8-digit number or a null prefix returns the input
    // unchanged.
    if(phone.hasCountryCode() && phone.getCountryCode() == 36){
      if(phone.hasNationalNumber()){
        final String nsn = PhoneNumberUtil.getInstance().getNationalSignificantNumber(phone);
        if (nsn.length() == 7){
          String countryPrefix = OperatorUtils.getCountryPrefix(ctx);
          if(countryPrefix != null){
            return parseNumber(ctx, countryPrefix + nsn);
          }
        }
      }
    }
    return phone;
  }

  public static String formatNumber(Context ctx, String num, PhoneNumberUtil.PhoneNumberFormat format) throws NumberParseException {
    return formatPhoneNumber(parseNumber(ctx, num), format);
  }

  public static String formatPhoneNumber(Phonenumber.PhoneNumber num, PhoneNumberUtil.PhoneNumberFormat format){
      return PhoneNumberUtil.getInstance().format(num, format);
  }

    public static boolean isLocalMobile(Phonenumber.PhoneNumber msisdn) {
        if(msisdn.hasCountryCode() && msisdn.getCountryCode() == 36){
            if(msisdn.hasNationalNumber()){
                final String nationalSignificantNumber = PhoneNumberUtil.getInstance().getNationalSignificantNumber(msisdn);
                // E.g. national significant number 301234567 gives true, and 12345678 gives false.
                return nationalSignificantNumber.startsWith("20")
                        || nationalSignificantNumber.startsWith("30")
                        || nationalSignificantNumber.startsWith("70");
            }
        }
        return false;
    }

    public static Phonenumber.PhoneNumber parseNumber(Context context, String num) throws NumberParseException {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Numbers without a leading plus are read in the SIM's country, upper-cased to match
        // libphonenumber region codes.
        return addRegionCode(context, PhoneNumberUtil.getInstance().parse(num, tm.getSimCountryIso().toUpperCase()));
    }

    public static String formatOrOriginal(Context context, String num, PhoneNumberUtil.PhoneNumberFormat format) {
      try {
        return formatPhoneNumber(parseNumber(context, num), format);
      } catch (NumberParseException e) {
        return num;
      }
    }
}
