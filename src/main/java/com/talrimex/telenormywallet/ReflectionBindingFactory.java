/*
 * Picks a BindingContext.Binding for a field type. Each of the eight primitive types gets its
 * matching ObjectBinding subclass, every other type gets a plain ObjectBinding, and all of them
 * are built with the given context.
 */
package com.talrimex.telenormywallet;

import java.lang.reflect.Field;

public class ReflectionBindingFactory implements BindingContext.BindingFactory {
    @Override
    public BindingContext.Binding create(Class type, Field key, BindingContext context) {
        if (type.isPrimitive()) {
            // Comparing with Boolean.TYPE and the like matches only primitive classes, so boxed
            // types such as Integer take the else branch.
            if (type == Boolean.TYPE) {
                return new ObjectBinding.BooleanBinding(context);
            } else if (type == Byte.TYPE) {
                return new ObjectBinding.ByteBinding(context);
            } else if (type == Character.TYPE) {
                return new ObjectBinding.CharBinding(context);
            } else if (type == Short.TYPE) {
                return new ObjectBinding.ShortBinding(context);
            } else if (type == Integer.TYPE) {
                return new ObjectBinding.IntBinding(context);
            } else if (type == Long.TYPE) {
                return new ObjectBinding.LongBinding(context);
            } else if (type == Float.TYPE) {
                return new ObjectBinding.FloatBinding(context);
            } else if (type == Double.TYPE) {
                return new ObjectBinding.DoubleBinding(context);
            }
            // void is the only primitive class left after the eight checks.
            return new ObjectBinding(context);
        } else {
            return new ObjectBinding(context);
        }
    }
}
