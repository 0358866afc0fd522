package com.talrimex.telenormywallet;

/**
 * Bidirectional ordered map adding a typed inverse view.
 */
public interface TypedBidiMap<K, V> extends BidirectionalMap<K, V>, OrderedKeyMap<K, V> {
	@Override
	BidirectionalMap inverseBidiMap();

	TypedBidiMap<V, K> inverseTypedBidiMap();
}
