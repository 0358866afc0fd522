/*
 * Turns the SIM's mobile country code and network code into a carrier code by looking the pair up
 * in a fixed static table. It returns a default code when the pair is not in the table.
 */
package com.talrimex.telenormywallet;

import java.util.HashMap;
import java.util.Map;

public class CarrierCodeProvider implements DeviceInfoProvider {
	/**
	 * Each key is the MCC string followed directly by the MNC string, and several keys map to the
	 * same value.
	 */
	public static final Map<String, String> carrierCodes = new HashMap<>();
	public final PhoneInfo simInfo;

	static {
		carrierCodes.put("21601", "1020");
		carrierCodes.put("21630", "1030");
		carrierCodes.put("21670", "1070");
		carrierCodes.put("99999", "9999");
		carrierCodes.put("45201", "4440");
		carrierCodes.put("45202", "4440");
		carrierCodes.put("45203", "4440");
		carrierCodes.put("45204", "4440");
		carrierCodes.put("45205", "4440");
		carrierCodes.put("45206", "4440");
		carrierCodes.put("45207", "4440");
		carrierCodes.put("45208", "4440");
		carrierCodes.put("41401", "4440");
		carrierCodes.put("41403", "4440");
		carrierCodes.put("41405", "4440");
		carrierCodes.put("41406", "4440");
	}

	public CarrierCodeProvider(PhoneInfo simInfo) {
		this.simInfo = simInfo;
	}

	@Override
	public String getCarrierCode() {
		String mcc = this.simInfo.getMcc();

		if (mcc == null) {
			mcc = "000";
		}

		String mnc = this.simInfo.getMnc();

		if (mnc == null) {
			mnc = "00";
		}

		// A null MCC or MNC is replaced by "000" or "00" before the lookup. For example, MCC 216
		// with a null MNC looks up "21600", which is absent, so the result is "1099".
		String carrierCode = carrierCodes.get(mcc + mnc);

		if (carrierCode != null) {
			return carrierCode;
		}

		return "1099";
	}
}
