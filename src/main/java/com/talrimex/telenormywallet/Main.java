package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier: the scheduler of the main thread.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Main {
}
