package com.talrimex.telenormywallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type for Glide code generation; {@code glideName} is the name of the generated class.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlideAppConfig {
  /**
   * Defaults to "GlideApp". Class retention keeps the annotation for build-time processors, not
   * for runtime reflection.
   */
  String glideName() default "GlideApp";
}
