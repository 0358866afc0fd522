/*
 * Wraps a CountryList in an ArrayAdapter, which shows each entry by its toString, the country
 * name; the caller picks the layouts, ITEM_LAYOUT and DROPDOWN_LAYOUT being the platform's spinner
 * defaults.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter of the countries (CountryCatalog), shown by name.
 */
public class CountryAdapter extends ArrayAdapter<CountryCatalog.Country> {
    public static final int ITEM_LAYOUT = android.R.layout.simple_spinner_item;
    public static final int DROPDOWN_LAYOUT = android.R.layout.simple_spinner_dropdown_item;

    public CountryAdapter(Context context, CountryCatalog.CountryList countries, int itemLayout, int dropdownLayout) {
        super(context, itemLayout, countries);
        setDropDownViewResource(dropdownLayout);
    }
}
