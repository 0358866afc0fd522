/*
 * Wraps a platform ViewStructure and forwards class name, content description, dimensions and text
 * to it. Each forward only runs on API 23 and above and does nothing on older devices. The calls
 * pass through the nested Api23Impl, whose methods alone name the ViewStructure methods.
 */
package com.talrimex.telenormywallet;

import android.os.Build;
import android.view.ViewStructure;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;

public class ViewStructureCompat {
    /**
     * Kept as Object and cast at each use, so the wrapper's field type does not depend on the
     * ViewStructure class.
     */
    public final Object structure;

    public ViewStructureCompat(@NonNull ViewStructure structure) {
        this.structure = structure;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @NonNull
    public static ViewStructureCompat wrap(@NonNull ViewStructure structure) {
        return new ViewStructureCompat(structure);
    }

    public void setClassName(@NonNull String className) {
        // Below API 23 the call is dropped silently.
        if (Build.VERSION.SDK_INT >= 23) {
            Api23Impl.setClassName((ViewStructure) structure, className);
        }
    }

    public void setContentDescription(@NonNull CharSequence contentDescription) {
        if (Build.VERSION.SDK_INT >= 23) {
            Api23Impl.setContentDescription((ViewStructure) structure, contentDescription);
        }
    }

    public void setDimens(int left, int top, int scrollX, int scrollY, int width, int height) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Forwarded in the same order: left, top, scroll offsets, then size.
            Api23Impl.setDimens((ViewStructure) structure, left, top, scrollX, scrollY, width, height);
        }
    }

    public void setText(@NonNull CharSequence text) {
        if (Build.VERSION.SDK_INT >= 23) {
            Api23Impl.setText((ViewStructure) structure, text);
        }
    }


    @NonNull
    @RequiresApi(Build.VERSION_CODES.M)
    public ViewStructure unwrap() {
        // Returns the same instance that was wrapped.
        return (ViewStructure) structure;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static class Api23Impl {

        @DoNotInline
        public static void setClassName(ViewStructure viewStructure, String className) {
            viewStructure.setClassName(className);
        }

        @DoNotInline
        public static void setContentDescription(ViewStructure viewStructure,
                                          CharSequence contentDescription) {
            viewStructure.setContentDescription(contentDescription);
        }

        @DoNotInline
        public static void setDimens(ViewStructure viewStructure, int left, int top,
                              int scrollX, int scrollY, int width, int height) {
            viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        @DoNotInline
        public static void setText(ViewStructure viewStructure, CharSequence text) {
            viewStructure.setText(text);
        }

    }

}
