/*
 * Declares a generic builder whose build() returns the finished value of type P.
 */
package com.talrimex.telenormywallet;

public interface Builder<P, E extends Builder> {
       P build();
}
