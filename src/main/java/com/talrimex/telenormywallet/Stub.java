/*
 * Final class with an empty body, so it holds no state or behavior.
 */
package com.talrimex.telenormywallet;

public final class Stub {

}
