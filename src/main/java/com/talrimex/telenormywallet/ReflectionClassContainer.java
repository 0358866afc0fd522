/*
 * Kotlin declaration container backed by a plain Java class, for use without Kotlin reflection.
 * Listing members always throws KotlinReflectionNotSupportedError. Equality and hashing use only
 * the wrapped class, so the module name is ignored. toString adds a note that reflection is
 * unavailable, and the constructor rejects a null class or module name.
 */
package com.talrimex.telenormywallet;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import org.jetbrains.annotations.NotNull;

@SinceVersion(
        version = "1.1"
)
public final class ReflectionClassContainer implements kotlin.jvm.internal.ClassBasedDeclarationContainer {
    @NotNull
    public final Class<?> javaClass;
    @NotNull
    public final String moduleName;

    @Override
    @NotNull
    public Collection<kotlin.reflect.KCallable<?>> getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public boolean equals(@Exported Object other) {
        // Two containers for the same class but with different module names are equal.
        return other instanceof ReflectionClassContainer && kotlin.jvm.internal.Intrinsics.areEqual(this.getJClass(), ((ReflectionClassContainer) other).getJClass());
    }

    @Override
    public int hashCode() {
        return this.getJClass().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return this.getJClass().toString() + " (Kotlin reflection is not available)";
    }

    public ReflectionClassContainer(@NotNull Class<?> jClass, @NotNull String moduleName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(jClass, "jClass");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(moduleName, "moduleName");
        this.javaClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    @NotNull
    public Class<?> getJClass() {
        return javaClass;
    }
}
