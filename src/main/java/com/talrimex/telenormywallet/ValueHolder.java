package com.talrimex.telenormywallet;

public interface ValueHolder<T> extends Provider<T> {
}
