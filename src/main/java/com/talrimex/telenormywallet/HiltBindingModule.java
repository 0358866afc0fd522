package com.talrimex.telenormywallet;

/**
 * Declares no bindings; only the annotation ties it to AppComponent.
 */
@InstallInComponent(AppComponent.class)
public class HiltBindingModule {
}
