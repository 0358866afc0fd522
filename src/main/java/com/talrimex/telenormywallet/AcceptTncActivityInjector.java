/*
 * Declares the member-injection entry point for an AcceptTncActivity, linked by annotations to
 * ComponentModule.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.startup.AcceptTncActivity;

@InjectorTarget( topLevelClass = AcceptTncActivity.class )
@AndroidEntryPoint2
@Modules( ComponentModule.class )
public interface AcceptTncActivityInjector {
    void injectMembers(AcceptTncActivity object);
}
