package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scope: one instance of the annotated binding per screen.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ScreenScoped {
}
