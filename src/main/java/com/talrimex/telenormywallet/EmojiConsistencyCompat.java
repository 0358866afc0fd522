/*
 * Returns the platform's emoji consistency set as a set of int arrays, reached through reflection.
 * It falls back to an empty set whenever the lookup fails or gives something unexpected.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.annotation.SuppressLint;
import android.os.Build;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class EmojiConsistencyCompat {
    @NonNull
    public static Set<int[]> getEmojiConsistencySet() {
        // Both branches end in the same reflective lookup; on API 34 and later the call runs
        // through Api34Impl.
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Impl.getEmojiConsistencySet();
        }
        return ReflectiveEmojiConsistency.getEmojiConsistencySet();
    }

    @RequiresApi(34)
    public static class Api34Impl {
        @NonNull
        @DoNotInline
        public static Set<int[]> getEmojiConsistencySet() {
            return ReflectiveEmojiConsistency.getEmojiConsistencySet();
        }
    }

    public static class ReflectiveEmojiConsistency {
        @SuppressLint({"BanUncheckedReflection"})
        @NonNull
        public static Set<int[]> getEmojiConsistencySet() {
            try {
                // The static method is looked up by name and invoked with a null receiver and no
                // arguments.
                Object object = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
                //noinspection ConstantConditions
                if (object == null) {
                    return Collections.emptySet();
                }
                Set set = (Set) object;
                // The set is only returned if every entry is an int[].
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    if (!(it.next() instanceof int[])) {
                        return Collections.emptySet();
                    }
                }
                return set;
            } catch (Throwable ignored) {
                return Collections.emptySet();
            }
        }
    }
}
