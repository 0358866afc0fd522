package com.talrimex.telenormywallet;

import org.apache.commons.collections4.functors.ConstantFactory;
import org.apache.commons.collections4.functors.ExceptionFactory;
import org.apache.commons.collections4.Factory;
import org.apache.commons.collections4.functors.InstantiateFactory;
import org.apache.commons.collections4.functors.PrototypeFactory;

/**
 * Static methods that create {@link Factory} instances.
 */
public class FactoryHelper {

    /**
     * Obtain a Factory that always returns the same result object.
     *
     * @param <T> the type to be stored in the factory
     * @param constantToReturn the value to be returned
     * @return the factory
     */
    public static <T> Factory<T> constantFactory(T constantToReturn) {
        // The factory returns this same object from every create call. Passing null gives the same
        // result as nullFactory.
        return ConstantFactory.constantFactory(constantToReturn);
    }

    /**
     * Get a Factory that always throws an exception.
     *
     * @param <T> the value type
     * @return the factory
     */
    public static <T> Factory<T> exceptionFactory() {
        // The returned factory carries no value. Every create call fails.
        return ExceptionFactory.exceptionFactory();
    }

    /**
     * Get a Factory that creates new instances of the given class
     * without constructor arguments.
     *
     * @param <T> the value type
     * @param classToInstantiate the class to be created
     * @return the factory
     */
    public static <T> Factory<T> classFactory(Class<T> classToInstantiate) {
        // Delegates to instantiateFactory with both paramTypes and args set to null.
        return InstantiateFactory.instantiateFactory(classToInstantiate, null, null);
    }

    /**
     * Get a Factory that creates new instances of the given class
     * with the given constructor parameter types and arguments.
     *
     * @param <T> the value type
     * @param classToInstantiate the class to be created
     * @param paramTypes parameter types for the constructor
     * @param args the arguments to pass to the constructor
     * @return the factory
     */
    public static <T> Factory<T> instantiateFactory(Class<T> classToInstantiate, Class<?>[] paramTypes, Object[] args) {
        // paramTypes and args are handed over as given. Their lengths and order must match one
        // constructor of classToInstantiate.
        return InstantiateFactory.instantiateFactory(classToInstantiate, paramTypes, args);
    }

    /**
     * Get a Factory that returns null.

     * @param <T> the result type the factory returns
     * @return the factory
     */
    public static <T> Factory<T> nullFactory() {
        // This is a constant factory holding null, so create returns null every time.
        return ConstantFactory.constantFactory(null);
    }

    /**
     * Get a Factory built from the given prototype object.
     *
     * @param <T> the value type
     * @param prototype the prototype object
     * @return the factory
     */
    public static <T> Factory<T> prototypeFactory(T prototype) {
        // Delegates to PrototypeFactory with the prototype as given.
        return PrototypeFactory.prototypeFactory(prototype);
    }
}
