package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The countries an address can be in: the ISO 3166 codes with their names in the device language.
 */
public final class CountryCatalog {
    private CountryCatalog() {
    }

    public static class Country {
        public final String code;
        public final String name;

        public Country(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class CountryList extends ArrayList<Country> {
        /** The position of the country with this code, or -1. */
        public int indexOfCode(String code) {
            for (int i = 0; i < size(); i++) {
                // Case-insensitive, so "hu" finds "HU". A null code matches nothing and gives -1.
                if (get(i).code.equalsIgnoreCase(code)) {
                    return i;
                }
            }
            return -1;
        }
    }

    public static CountryList getCountries() {
        CountryList countries = new CountryList();
        // Builds a new list on every call. Names follow the default locale at the time of the
        // call.
        for (String code : Locale.getISOCountries()) {
            countries.add(new Country(code, new Locale("", code).getDisplayCountry()));
        }
        return countries;
    }

    /**
     * The countries of a licence plate (the vignette screens): Hungary, the home country, first and
     * under its vehicle code "H", the code the vignette SMS leaves out; the others by ISO code.
     */
    public static CountryList getVehicleCountries() {
        // The list is fresh, so removing and inserting here does not touch any other caller's
        // list.
        CountryList countries = getCountries();
        // Relies on "HU" being among the ISO codes. indexOfCode's -1 would make remove throw.
        Country home = countries.remove(countries.indexOfCode("HU"));
        // The home country moves to position 0 under code "H" and keeps its ISO-code display name.
        countries.add(0, new Country("H", home.name));
        return countries;
    }
}
