/*
 * Declares no methods; types implement it only to be treated as this type.
 */
package com.talrimex.telenormywallet;

public interface LoaderEvent {
}
