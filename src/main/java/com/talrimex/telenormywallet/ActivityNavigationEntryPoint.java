/*
 * Empty class that only carries an annotation naming the activity component and a navigation
 * module.
 */
package com.talrimex.telenormywallet;

@ComponentModules(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "com.melrebex.app.di.module.NavigationModule"
)
public class ActivityNavigationEntryPoint {
}
