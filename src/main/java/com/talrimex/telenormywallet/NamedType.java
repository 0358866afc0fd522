package com.talrimex.telenormywallet;

import java.lang.reflect.Type;

/** A {@link Type} that reports a non-null type name. */
@kotlin.ExperimentalStdlibApi
public interface NamedType extends Type {

  /**
   * Redeclared only to mark the returned name as non-null.
   */
  @Override
  @NotNullable String getTypeName();
}
