package com.talrimex.telenormywallet;

/**
 * Declares no bindings; only the annotation ties it to ParentComponent.
 */
@InstallInComponent(ParentComponent.class)
public class HiltBindingModule {
}
