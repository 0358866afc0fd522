/*
 * Provides two single-instance, application-wide values for injection: the system LocationManager
 * and the default SharedPreferences, both taken from the application context.
 */
package com.talrimex.telenormywallet;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;

@ModuleComponent
@InstalledIn(ParentComponent.class)
public class ApplicationModule {

    @ProvidesValue
    @SingleInstance
    public LocationManager provideLocationManager(@AppContext Application appContext) {
        // "location" is the value of Context.LOCATION_SERVICE, and the cast depends on that
        // service being a LocationManager.
        return (LocationManager) appContext.getSystemService("location");
    }

    @ProvidesValue
    @SingleInstance
    public SharedPreferences provideSharedPreferences(@AppContext Context appContext) {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

}
