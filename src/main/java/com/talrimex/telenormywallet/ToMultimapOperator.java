/*
 * Collects every item of a source Observable into one map from key to a collection of values and
 * emits that map as a single result. On subscription the map factory creates an empty map, then a
 * MultimapSubscriber subscribes to the source, fills the map as items arrive and hands the
 * finished map downstream on completion. Keys and values come from the two selector functions, and
 * each key's collection is created by the collection factory the first time that key is seen. When
 * no map factory is given, the operator itself supplies a new HashMap.
 */
package com.talrimex.telenormywallet;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.internal.operators.DeferredScalarSubscriberSafe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ToMultimapOperator<T, K, V> implements Observable.OnSubscribe<Map<K, Collection<V>>>, Func0<Map<K, Collection<V>>> {

    public final Observable<T> source;

    public final Func1<? super T, ? extends K> keySelector;

    public final Func1<? super T, ? extends V> valueSelector;

    public final Func0<? extends Map<K, Collection<V>>> mapFactory;

    public final Func1<? super K, ? extends Collection<V>> collectionFactory;

    public ToMultimapOperator(final Observable<T> source, final Func1<? super T, ? extends K> keySelector,
                              final Func1<? super T, ? extends V> valueSelector) {
        // Leaving the map factory null makes the operator fall back to its own call() below, and
        // each key gets a fresh ArrayList.
        this(source, keySelector, valueSelector, null, ArrayListSupplier.instance());
    }

    public ToMultimapOperator(final Observable<T> source, final Func1<? super T, ? extends K> keySelector,
                              final Func1<? super T, ? extends V> valueSelector, final Func0<? extends Map<K, Collection<V>>> mapFactory) {
        this(source, keySelector, valueSelector, mapFactory, ArrayListSupplier.instance());
    }

    public ToMultimapOperator(final Observable<T> source, final Func1<? super T, ? extends K> keySelector,
                              final Func1<? super T, ? extends V> valueSelector, final Func0<? extends Map<K, Collection<V>>> mapFactory,
                              final Func1<? super K, ? extends Collection<V>> collectionFactory) {
        this.source = source;
        this.keySelector = keySelector;
        this.valueSelector = valueSelector;
        // The operator doubles as the default factory so that every subscription gets a new
        // HashMap rather than a shared one.
        if (mapFactory == null) {
            this.mapFactory = this;
        } else {
            this.mapFactory = mapFactory;
        }
        this.collectionFactory = collectionFactory;
    }

    @Override
    public Map<K, Collection<V>> call() {
        return new HashMap<K, Collection<V>>();
    }

    @Override
    public void call(final Subscriber<? super Map<K, Collection<V>>> t1) {
        final Map<K, Collection<V>> map;
        // A failing map factory is reported through onError, fatal errors excepted, and the source
        // is then never subscribed.
        try {
            map = mapFactory.call();
        } catch (final Throwable e) {
            Exceptions.throwIfFatal(e);
            t1.onError(e);
            return;
        }

        final MultimapSubscriber<T, K, V> subscriber
                = new MultimapSubscriber<T, K, V>(t1, map, keySelector, valueSelector, collectionFactory);

        // Nothing is emitted here; the subscriber delivers the map once the source completes.
        subscriber.subscribeTo(source);
    }

    public static final class MultimapSubscriber<T, K, V> extends DeferredScalarSubscriberSafe<T, Map<K, Collection<V>>> {

        public final Func1<? super K, ? extends Collection<V>> collectionFactory;

        public final Func1<? super T, ? extends K> keySelector;

        public final Func1<? super T, ? extends V> valueSelector;

        public MultimapSubscriber(final Subscriber<? super Map<K, Collection<V>>> actual, final Map<K, Collection<V>> accumulator,
                                  final Func1<? super T, ? extends K> keySelector,
                                  final Func1<? super T, ? extends V> valueSelector,
                                  final Func1<? super K, ? extends Collection<V>> collectionFactory) {
            super(actual);
            // Seeding the accumulator and setting hasValue means completion emits the map even
            // when the source sent no items, giving an empty map.
            this.value = accumulator;
            this.hasValue = true;
            this.keySelector = keySelector;
            this.valueSelector = valueSelector;
            this.collectionFactory = collectionFactory;
        }

        @Override
        public void onNext(final T t) {
            // Items that arrive after an error or completion are ignored, so the map is not
            // touched after it may have been emitted.
            if (done) {
                return;
            }

            final K key;
            final V value;
            final Collection<V> collection;
            try {
                key = keySelector.call(t);
                value = valueSelector.call(t);

                // this.value is the accumulator map, while the local value is the item's selected
                // value. For example, with the key taken as the first letter, "ab", "ac" and "b"
                // give {a=[ab, ac], b=[b]}.
                collection = this.value.get(key);
                final Collection<V> collection1;
                if (collection == null) {
                    collection1 = collectionFactory.call(key);
                    this.value.put(key, collection1);
                } else {
                    collection1 = collection;
                }

                collection1.add(value);
            } catch (final Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A selector or factory failure cancels the source before reporting the error, so
                // no further items are pulled.
                unsubscribe();
                onError(ex);
            }

        }

        @Override
        public void onStart() {
            // Requests every source item at once, since the whole source is needed before the
            // single map can be emitted.
            request(Long.MAX_VALUE);
        }
    }

    public static final class ArrayListSupplier<K, V> implements Func1<K, Collection<V>> {
        /**
         * One shared instance serves all type arguments; the unchecked cast in instance() is
         * harmless because the class holds no values, and each call() returns a new list so keys
         * never share one.
         */
        public static final ArrayListSupplier<Object, Object> INSTANCE = new ArrayListSupplier<Object, Object>();

        @SuppressWarnings("unchecked")
        public static <K, V> ArrayListSupplier<K, V> instance() {
            return (ArrayListSupplier<K, V>) INSTANCE;
        }

        @Override
        public Collection<V> call(final K t) {
            return new ArrayList<V>();
        }
    }

}
