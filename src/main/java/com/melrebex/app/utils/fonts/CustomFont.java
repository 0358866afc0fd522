/*
 * Lists the bundled font files, each paired with a tag name used to look it up.
 */
package com.melrebex.app.utils.fonts;

public enum CustomFont {

	YETTEL_REGULAR("Yettel-Regular.ttf", "yettel-regular"),

	YETTEL_LIGHT ("Yettel-Light.ttf", "yettel-light"),

	YETTEL_BOLD ("Yettel-Bold.ttf", "yettel-bold");



	public final String filename;

	public final String tagname;



	CustomFont(String fileName, String tagName) {

		filename = fileName;

		tagname = tagName;

	}



	/**
	 * Scans the constants in declaration order and returns the first whose tag equals the
	 * argument; a null or unknown tag matches nothing and yields null.
	 */
	public static CustomFont getFontFromTagName(String tagName) {

		for (int i=0; i < CustomFont.values().length; i++) {

			CustomFont currentFont = CustomFont.values()[i];

			if (currentFont.tagname.equals(tagName)) {

				return currentFont;

			}

		}

		return null;

	}

}
