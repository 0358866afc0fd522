/*
 * Empty interface marked @InjectableParam that declares no methods to implement.
 */
package com.talrimex.telenormywallet;

@InjectableParam
public interface Tagged2 {

}
