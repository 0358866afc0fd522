package com.talrimex.telenormywallet;

import kotlin.annotation.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

/**
 * Opt-in marker for experimental API; usages are reported as warnings unless opted in.
 */
@KotlinRetention(AnnotationRetention.BINARY)
@MustBeDocumented
@Documented
@Retention(RetentionPolicy.CLASS)
@SinceKotlin(version = "1.9")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
public @interface ExperimentalApi2 {}
