/*
 * Kotlin path-copy action that copies one entry with Files.copy and returns CONTINUE. When source
 * and target are both directories nothing is copied, so an existing target directory is kept.
 * Otherwise Files.copy runs without a replace option and fails if the target exists. Any failure
 * is rethrown unchanged through sneakyThrow.
 */
package com.talrimex.telenormywallet;

import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Arrays;

import kotlin.io.path.CopyActionResult;
import org.jetbrains.annotations.NotNull;

@kotlin.io.path.ExperimentalPathApi
public final class CopyFileAction implements kotlin.io.path.CopyActionContext {
   @NotNull
   public static final CopyFileAction INSTANCE = new CopyFileAction();

   public CopyFileAction() {
   }

   @Override
   @NotNull
   public CopyActionResult copyToIgnoringExistingDirectory(@NotNull Path source, @NotNull Path target, boolean followLinks) {
      try {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "<this>");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
         LinkOption[] linkOptions = kotlin.io.path.LinkFollowing.INSTANCE.toLinkOptions(followLinks);
         // The target check never follows links, so a link to a directory there is not treated as
         // a directory; a directory source copied here yields an empty directory only, without its
         // contents.
         if (!Files.isDirectory(source, Arrays.copyOf(linkOptions, linkOptions.length)) || !Files.isDirectory(target, Arrays.copyOf(new LinkOption[]{LinkOption.NOFOLLOW_LINKS}, 1))) {
            CopyOption[] copyOptions = Arrays.copyOf(linkOptions, linkOptions.length);
            Path copied = Files.copy(source, target, Arrays.copyOf(copyOptions, copyOptions.length));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(copied, "copy(...)");
         }

         return CopyActionResult.CONTINUE;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any exception, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
