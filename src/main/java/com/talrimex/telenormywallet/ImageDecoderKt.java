/*
 * Lets Kotlin callers pass a three-argument function where Android's ImageDecoder expects an
 * OnHeaderDecodedListener, so decodeBitmap and decodeDrawable can take a lambda on API 28 and
 * above. Each method wraps the function in an anonymous listener and returns whatever ImageDecoder
 * produces. An IOException from decoding reaches the caller unchanged.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import androidx.annotation.RequiresApi;
import org.jetbrains.annotations.NotNull;

@SuppressLint({"ClassVerificationFailure"})
public final class ImageDecoderKt {
   @RequiresApi(28)
   @NotNull
   public static final Bitmap decodeBitmap(@NotNull ImageDecoder.Source source,
         @NotNull final kotlin.jvm.functions.Function3<? super ImageDecoder, ? super ImageDecoder.ImageInfo, ? super ImageDecoder.Source, kotlin.Unit> listener)
         throws IOException {
      // ImageDecoder calls the listener after reading the header and before decoding pixels, so
      // the function can still configure the decoder, for example its target size.
      return ImageDecoder.decodeBitmap(source, new ImageDecoder.OnHeaderDecodedListener() {
         @Override
         public final void onHeaderDecoded(@NotNull ImageDecoder decoder, @NotNull ImageDecoder.ImageInfo info, @NotNull ImageDecoder.Source source) {
            // The Unit the function returns is discarded; the listener only forwards its three
            // arguments.
            listener.invoke(decoder, info, source);
         }
      });
   }

   @RequiresApi(28)
   @NotNull
   public static final Drawable decodeDrawable(@NotNull ImageDecoder.Source source,
         @NotNull final kotlin.jvm.functions.Function3<? super ImageDecoder, ? super ImageDecoder.ImageInfo, ? super ImageDecoder.Source, kotlin.Unit> listener)
         throws IOException {
      return ImageDecoder.decodeDrawable(source, new ImageDecoder.OnHeaderDecodedListener() {
         @Override
         public final void onHeaderDecoded(@NotNull ImageDecoder decoder, @NotNull ImageDecoder.ImageInfo info, @NotNull ImageDecoder.Source source) {
            listener.invoke(decoder, info, source);
         }
      });
   }
}
