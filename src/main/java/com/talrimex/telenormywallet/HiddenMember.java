package com.talrimex.telenormywallet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member that is hidden from callers (kept only for binary compatibility).
 */
@Retention(RetentionPolicy.CLASS)
public @interface HiddenMember {
}
