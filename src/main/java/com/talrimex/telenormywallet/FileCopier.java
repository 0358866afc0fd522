/*
 * Declares one copy step from a source path to a target path, reporting a Kotlin CopyActionResult.
 */
package com.talrimex.telenormywallet;

import java.nio.file.Path;

import kotlin.io.path.CopyActionResult;
import org.jetbrains.annotations.NotNull;

@ExperimentalApi
@SinceVersion(version = "1.8")
public interface FileCopier {
    @NotNull
    CopyActionResult copy2(@NotNull Path path, @NotNull Path path2, boolean z);
}
