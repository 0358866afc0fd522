/*
 * Keeps an ordered list of Glide ResourceTranscoders keyed by source and result class, and finds
 * them by class assignability. When the requested result type is already a supertype of the
 * source, no lookup is made: the unit transcoder, or the result class itself, is returned. Every
 * method is synchronized on the registry, so registration and lookups do not interleave.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.annotation.NonNull;

public class TranscoderRegistry {
    /**
     * Registration order is lookup order. Duplicate registrations are kept, and the earliest match
     * wins.
     */
    public final List<Entry<?, ?>> transcoders = new ArrayList();

    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> sourceClass, @NonNull Class<R> transcodedClass) {
        ResourceTranscoder transcoder;
        // Example: asking for Integer to Number takes this branch because Number is assignable
        // from Integer. The unit transcoder is returned and the registered entries are ignored.
        if (transcodedClass.isAssignableFrom(sourceClass)) {
            transcoder = UnitTranscoder.get();
        } else {
            Iterator iterator = this.transcoders.iterator();
            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                // The first entry whose source type accepts sourceClass and whose result type is a
                // subtype of transcodedClass is returned.
                if (entry.matches(sourceClass, transcodedClass)) {
                    transcoder = (ResourceTranscoder<Z, R>) entry.transcoder;
                    return transcoder;
                }
            }

            // Reached only when no entry matched. The exception message names both classes.
            StringBuilder message = new StringBuilder();
            message = message.append("No transcoder registered to transcode from ").append(sourceClass).append(" to ");
            throw new IllegalArgumentException(message.append(transcodedClass).toString());
        }
        return transcoder;
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodedTypes(@NonNull Class<Z> sourceClass, @NonNull Class<R> transcodedClass) {
        // Adds transcodedClass itself once for each matching entry, not the entry's own result
        // type. Two matching entries therefore give a list holding the same class twice, and no
        // match gives an empty list.
        List<Class<R>> transcodedTypes = new ArrayList();
        if (transcodedClass.isAssignableFrom(sourceClass)) {
            transcodedTypes.add(transcodedClass);
        } else {
            Iterator iterator = this.transcoders.iterator();
            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                if (entry.matches(sourceClass, transcodedClass)) {
                    transcodedTypes.add(transcodedClass);
                }
            }
        }
        return transcodedTypes;
    }

    public synchronized <Z, R> void register(@NonNull Class<Z> sourceClass, @NonNull Class<R> transcodedClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
        this.transcoders.add(new Entry<>(sourceClass, transcodedClass, transcoder));
    }

    public static final class Entry<Z, R> {
        public final Class<Z> sourceType;
        public final Class<R> resultType;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(@NonNull Class<Z> sourceType, @NonNull Class<R> resultType, @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.sourceType = sourceType;
            this.resultType = resultType;
            this.transcoder = transcoder;
        }

        public boolean matches(@NonNull Class<?> sourceType, @NonNull Class<?> resultType) {
            // The source is matched covariantly and the result contravariantly. Example: an entry
            // registered for Object to String matches a request for Integer to CharSequence,
            // because Object accepts Integer and String is a CharSequence.
            return this.sourceType.isAssignableFrom(sourceType) && resultType.isAssignableFrom(this.resultType);
        }
    }
}
