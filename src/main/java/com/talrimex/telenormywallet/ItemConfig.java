package com.talrimex.telenormywallet;

/**
 * The optional configuration a ParameterizedItem carries. Written with only what its caller uses
 * (the type name).
 */
public class ItemConfig {
}
