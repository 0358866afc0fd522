/*
 * Splits UTF-8 bytes into semicolon-separated fields and offers static converters for field
 * values.
 */
package com.talrimex.telenormywallet;

import java.util.Date;

public class FieldReader {
	public final String[] parts;

	public FieldReader(byte[] data) {
		String content = MelrebexUtils.bytesToUtf8(data);
		// The -1 limit keeps trailing empty fields, so "a;;" yields three parts.
		parts = content.split(";", -1);
	}

	public static String identity(String part) {
		return part;
	}

	public static byte[] decodeBase64(String content) {
		return Base64Encoder.decodeBase64(content);
	}

	public static Date parseDate(String date) {
		// An empty field means no date.
		if (date.length() > 0) {
			return FieldWriter.converter.parseDateTime(date).toDate();
		}
		return null;
	}

	public String[] getParts() {
		return parts;
	}
}
