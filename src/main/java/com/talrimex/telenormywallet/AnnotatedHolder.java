/*
 * Marker class whose only content is a @SourceClass annotation naming ComponentModules.
 */
package com.talrimex.telenormywallet;

@SourceClass(ComponentModules.class)
public class AnnotatedHolder {
}
