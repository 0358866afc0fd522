/*
 * Runtime-retained annotation for classes that declares Kotlin metadata elements. Each element is
 * tagged with its short name through MetadataField and has a default. The nested VersionMarkers
 * class holds empty static methods that exist only to carry SinceVersion and DeprecatedMarker
 * annotations.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.DeprecationLevel;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Annotation carrying Kotlin class metadata.
 */
@KotlinRetention(AnnotationRetention.RUNTIME)
@KotlinTarget(allowedTargets = AnnotationTarget.CLASS)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@SinceVersion(version = "1.3")
public @interface KotlinMetadata {

    final class VersionMarkers {
        @SinceVersion(version = "1.2")
        public static void version12Marker() {
        }

        @DeprecatedMarker(level = DeprecationLevel.WARNING, message = "Bytecode version had no significant use in Kotlin metadata and it will be removed in a future version.")
        public static void bytecodeVersionMarker() {
        }

        @SinceVersion(version = "1.1")
        public static void version11Marker() {
        }
    }

    @MetadataField(name = "xi")
    int xi() default 0;

    @MetadataField(name = "k")
    int k() default 1;

    @MetadataField(name = "mv")
    int[] mv() default {};

    /**
     * bv is the only array element whose default is not empty: it defaults to the three values 1,
     * 0, 3.
     */
    @MetadataField(name = "bv")
    int[] bv() default {1, 0, 3};

    @MetadataField(name = "d1")
    String[] d1() default {};

    @MetadataField(name = "d2")
    String[] d2() default {};

    @MetadataField(name = "xs")
    String xs() default "";

    @MetadataField(name = "pn")
    String pn() default "";
}
