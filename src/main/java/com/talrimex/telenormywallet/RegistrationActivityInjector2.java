/*
 * Empty marker class whose GeneratedInjector annotation links the registration activity's injector
 * entry point to the Hilt ActivityComponent.
 */
package com.talrimex.telenormywallet;

@GeneratedInjector(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.melrebex.app.registration.RegistrationActivity_GeneratedInjector"
)
public class RegistrationActivityInjector2 {

}
