/*
 * Formats an ItemKey as a string by choosing a KeySerializer from the key's value and serializing
 * that same value.
 */
package com.talrimex.telenormywallet;

public class ResourceNameResolver implements KeyFormats.KeyFormatter<ItemKey> {

    @Override
    public String format(ItemKey itemKey) {
        KeySerializer keySerializer = KeySerializer.forKey(itemKey.value);

        return keySerializer.serialize(itemKey.value);
    }

}
