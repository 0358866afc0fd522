/*
 * Builds a NoSuchFileException from a file, another file and a reason.
 */
package com.talrimex.telenormywallet;

import java.nio.file.NoSuchFileException;

public final class FileExceptionFactory {
    public static NoSuchFileException create(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }

}
