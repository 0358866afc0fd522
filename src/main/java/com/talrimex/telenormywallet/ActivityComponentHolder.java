/*
 * Empty class whose annotation ties the Hilt activity component to one injector entry point.
 */
package com.talrimex.telenormywallet;

@AggregatedDependencies(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = {"com.melrebex.app.about.AboutActivity_GeneratedInjector"}
)
public class ActivityComponentHolder {
}
