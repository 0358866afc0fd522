package com.talrimex.telenormywallet;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

/**
 * Builds the Kryo that KryoSerializer uses for the cached remote data: any class may be written
 * without registering it first, and classes without a no-argument constructor can be read back.
 */
public class KryoFactory implements ObjectFactory {
    @Override
    public Kryo create() {
        Kryo kryo = new Kryo();
        // Unregistered classes are written with their full class names.
        kryo.setRegistrationRequired(false);
        // Tries a no-argument constructor first, then falls back to Objenesis, which skips
        // constructors.
        kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
        return kryo;
    }
}
