package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an Android component whose members are injected.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InjectedEntryPoint {
}
