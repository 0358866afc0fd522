/*
 * Declares the Hilt entry point through which RegistrationActivity receives its injected members,
 * installed in ComponentModule.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.registration.RegistrationActivity;
import dagger.hilt.InstallIn;

@AndroidEntryPoint2
@OriginatingElement(topLevelClass = RegistrationActivity.class)
@InstallIn(ComponentModule.class)
public interface RegistrationActivityInjector {
    void injectMembers(RegistrationActivity registrationActivity);
}
