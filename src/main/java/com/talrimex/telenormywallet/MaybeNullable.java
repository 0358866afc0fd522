/*
 * Documented annotation kept at runtime that acts as a type-qualifier nickname for
 * NonNullAnnotation applied with When.MAYBE, so tools reading it see that qualifier.
 */
package com.talrimex.telenormywallet;

import javax.annotation.meta.TypeQualifierNickname;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@NonNullAnnotation(when = When.MAYBE)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifierNickname
public @interface MaybeNullable {
}
