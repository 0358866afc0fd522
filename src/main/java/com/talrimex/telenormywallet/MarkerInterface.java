/*
 * An interface with no methods, tagged with MemberAnnotation; implementing it adds only a type.
 */
package com.talrimex.telenormywallet;

@MemberAnnotation
public interface MarkerInterface {}
