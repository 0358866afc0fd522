/*
 * Final, bodiless subclass of BaseBuilder, with itself as the generic argument.
 */
package com.talrimex.telenormywallet;

public final class ChainedRequest extends BaseBuilder<ChainedRequest> {
}
