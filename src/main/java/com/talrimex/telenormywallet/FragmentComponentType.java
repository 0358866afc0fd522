package com.talrimex.telenormywallet;

/**
 * The fragment component of the injection graph. Entry points name it to be installed there.
 */
public interface FragmentComponentType {
}
