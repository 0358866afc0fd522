/*
 * Subclass of BaseComponent that adds no members and cannot be extended.
 */
package com.talrimex.telenormywallet;

public final class FinalComponent extends BaseComponent {
}
