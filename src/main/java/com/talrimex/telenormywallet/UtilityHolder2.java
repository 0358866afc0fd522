package com.talrimex.telenormywallet;

/**
 * Empty final class: no fields, no methods, no subclasses.
 */
public final class UtilityHolder2 {
}
