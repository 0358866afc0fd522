package com.talrimex.telenormywallet;

/**
 * A position in the bytecode of a method.
 */
public class CodeLabel {
}
