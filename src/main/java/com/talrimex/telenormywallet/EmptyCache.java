package com.talrimex.telenormywallet;

public class EmptyCache<K, V> extends BaseCacheMap<K, V> implements CacheMap<K, V>, KeyedSource<K> {

    /**
     * One shared instance serves every key and value type, so the raw type is handed out
     * unchecked.
     */
    public static final CacheMap instance = new EmptyCache<>();

    public static <K, V> CacheMap<K, V> getInstance() {
        return instance;
    }
}
