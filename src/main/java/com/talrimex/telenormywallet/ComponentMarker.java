/*
 * Annotation with no members, itself marked with InjectableParam.
 */
package com.talrimex.telenormywallet;

@InjectableParam
public @interface ComponentMarker {}
