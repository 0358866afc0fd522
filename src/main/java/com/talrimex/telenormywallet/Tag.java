/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.talrimex.telenormywallet;

public interface Tag {
}
