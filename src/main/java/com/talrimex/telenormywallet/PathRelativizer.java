/*
 * Computes a path relative to a base through the singleton INSTANCE. relativize normalizes both
 * paths and lets the JDK relativize them. It then rejects a base whose leading ".." segments the
 * path does not match at the same positions. The result is the relativized path without a leading
 * separator, except that against the empty base a different path is returned only normalized.
 */
package com.talrimex.telenormywallet;

import java.nio.file.Path;
import java.nio.file.Paths;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class PathRelativizer {
    @NotNull
    public static final PathRelativizer INSTANCE = new PathRelativizer();
    public static final Path CURRENT_DIR = Paths.get("", new String[0]);
    public static final Path PARENT_DIR = Paths.get("..", new String[0]);

    /**
     * Relativizes path against base. Both must come from the same file system.
     */
    @NotNull
    public final Path relativize(@NotNull Path path, @NotNull Path base) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base, "base");
        Path path2 = base.normalize();

        Path path3 = path.normalize();

        Path relativize = path2.relativize(path3);

        // Example: base ../../x and path ../y match at index 0. At index 1 the base has .. but the
        // path has y, so the call throws.
        int min = Math.min(path2.getNameCount(), path3.getNameCount());

        for (int i = 0; i < min; i++) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(path2.getName(i), PARENT_DIR)) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(path3.getName(i), PARENT_DIR)) {
                    throw new IllegalArgumentException("Unable to compute relative path");
                }
            } else {
                break;
            }
        }

        // Against an empty base a different path is returned normalized, not relativized
        if (kotlin.jvm.internal.Intrinsics.areEqual(path3, path2) || !kotlin.jvm.internal.Intrinsics.areEqual(path2, CURRENT_DIR)) {
            String obj = relativize.toString();
            String separator = relativize.getFileSystem().getSeparator();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(separator, "getSeparator(...)");
            // A leading separator is dropped, and the rest is parsed again on the same file
            // system.
            if (StringsKt.startsWith(obj, separator, false)) {
                String substring = StringsKt.drop(obj, relativize.getFileSystem().getSeparator().length());
                Path path4 = relativize.getFileSystem().getPath(substring, new String[0]);
                path3 = path4;
            } else {
                path3 = relativize;
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(path3);
        return path3;
    }
}
