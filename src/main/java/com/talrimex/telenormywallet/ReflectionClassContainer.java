package com.talrimex.telenormywallet;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;

@SinceVersion(
        version = "1.1"
)
public final class ReflectionClassContainer implements ClassContainer {
    @NotNull
    public final Class<?> javaClass;
    @NotNull
    public final String moduleName;

    @Override
    @NotNull
    public Collection<Member<?>> getMembers() {
        // Always throws; this container supports no member lookup.
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public boolean equals(@Exported Object other) {
        return other instanceof ReflectionClassContainer && NullChecks.areEqual(this.getJavaClass(), ((ReflectionClassContainer) other).getJavaClass());
    }

    @Override
    public int hashCode() {
        return this.getJavaClass().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return this.getJavaClass().toString() + " (Kotlin reflection is not available)";
    }

    public ReflectionClassContainer(@NotNull Class<?> jClass, @NotNull String moduleName) {
        NullChecks.checkParameter(jClass, "jClass");
        NullChecks.checkParameter(moduleName, "moduleName");
        this.javaClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    @NotNull
    public Class<?> getJavaClass() {
        return javaClass;
    }
}
