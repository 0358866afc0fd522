package com.talrimex.telenormywallet;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Delays each source item until the Observable selected for it emits its first item or completes.
 */
public final class SwitchMapOperator<T, V> implements Observable.Operator<T, T> {

    public final Mapper<? super T, ? extends Observable<V>> selector;

    public final Observable<? extends T> source;

    public SwitchMapOperator(Observable<? extends T> source, final Mapper<? super T, ? extends Observable<V>> selector)
    {
        this.source = source;
        this.selector = selector;
    }

    @Override
    public DownstreamSubscriber<? super T> call(final DownstreamSubscriber<? super T> child)
    {
        // The inner stream and onError both reach the child through this single wrapper.
        final SerializedDownstream<T> serialized = new SerializedDownstream<>(child);
        final PublishSubject<Observable<T>> subject = PublishSubject.create();
        SubscriptionHandle switchedResult = Observable.h3(subject).J6(SubscriberUtils.wrap(serialized));
        child.add(switchedResult);

        return new DownstreamSubscriber<T>(child)
        {
            @Override
            public void onCompleted()
            {
                // Completion goes to the subject, not directly to the child.
                subject.onCompleted();
            }

            @Override
            public void onError(Throwable e)
            {
                // Errors go straight to the child without passing through the subject.
                serialized.onError(e);
            }

            @Override
            public void onNext(final T item)
            {
                try
                {
                    Observable<T> newSource = selector.call(item).D5(1).q1(null).c3(new Mapper<V, T>()
                    {
                        @Override
                        public T call(V v)
                        {
                            // Each inner result is replaced by the source item, so the output
                            // carries source items and not selector values.
                            return item;
                        }
                    });
                    // Each source item pushes its own Observable into the subject.
                    subject.onNext(newSource);
                } catch (Throwable t)
                {
                    // If the selector throws, the error is reported, this item is dropped and the
                    // stream continues.
                    ErrorReporter.report(t, this);
                }
            }
        };
    }
}
