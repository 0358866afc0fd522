/*
 * Ordered bidirectional map whose inverse comes back typed as TypedBidiMap<V, K>.
 */
package com.talrimex.telenormywallet;

public interface TypedBidiMap<K, V> extends BidiMap<K, V>, OrderedMap<K, V> {
	@Override
	BidiMap inverseBidiMap();

	TypedBidiMap<V, K> inverseTypedBidiMap();
}
