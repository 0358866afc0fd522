/*
 * Holds a required, non-null list of City objects as a CityList, with value behavior built on that
 * list. Equality holds against any CityList whose getCities() list is equal, and hashCode and
 * toString derive from the same list. The nested builder stores the list through setCities, and
 * build rejects a builder whose list was never set before creating an AutoValue_CityList.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.City;
import com.talrimex.telenormywallet.ProductPeriodsAdapters.CityList;

import java.util.ArrayList;
import androidx.annotation.NonNull;

public abstract class CitiesBody extends CityList {
    public final ArrayList<City> cities;

    public CitiesBody(ArrayList<City> cities) {
        if (cities == null) {
            throw new NullPointerException("Null Cities");
        }
        this.cities = cities;
    }

    @Override
    @NonNull
    public ArrayList<City> getCities() {
        return cities;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CityList subtype counts, not just CitiesBody, so two different implementations with
        // equal lists compare equal.
        if (o instanceof CityList) {
            CityList that = (CityList) o;
            return cities.equals(that.getCities());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The list's hash is combined by XOR with a fixed constant, so equal lists still give
        // equal hashes, as equals requires.
        return cities.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "Body{Cities=" + cities + "}";
    }

    public static class CitiesBodyBuilder extends CityList.CityListBuilder {
        public ArrayList<City> cities;

        @Override
        public CityList.CityListBuilder setCities(ArrayList<City> cities) {
            if (cities == null) {
                throw new NullPointerException("Null Cities");
            }
            this.cities = cities;
            return this;
        }

        @Override
        public CityList build() {
            ArrayList<City> current = cities;
            String missing = "";
            // An unset list appends " Cities", giving the message "Missing required properties:
            // Cities".
            if (current == null) {
                missing = new StringBuilder().append("").append(" Cities").toString();
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_CityList(cities);
        }
    }
}
