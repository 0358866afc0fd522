/*
 * Empty marker interface, annotated as a Scope linked to ParentComponent.
 */
package com.talrimex.telenormywallet;

@Scope
@ParentComponentLink(parent = ParentComponent.class)
public interface ServiceModule {
}
