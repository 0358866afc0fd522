package com.talrimex.telenormywallet;

/**
 * Base of the components; it declares no members.
 */
public class BaseComponent {
}
