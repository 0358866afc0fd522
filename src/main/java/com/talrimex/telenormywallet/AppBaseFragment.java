package com.talrimex.telenormywallet;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrebex.app.errorui.LiteralException;
import javax.inject.Inject;

/**
 * Base for injected screen fragments (the graph's BaseDaggerFragment; McMembersInjector sets its two
 * fields): the view is inflated from getLayoutId and bound with ButterKnife, and subscriptions live
 * only as long as that view. The non-dialog twin of BaseFragment4.
 */
public abstract class AppBaseFragment extends BaseFragment implements ApplicationComponentManager {

    /**
     * Used by both scheduler transformers, so it must be injected before either is called.
     */
    @Inject
    public Schedulers schedulers;
    @Inject
    public ErrorHandler errorHandlerInstance;

    public Unbinder unbinder;
    public CompositeSubscription subscriptions;
    /**
     * Null until generatedComponent first runs; volatile so the built component is visible to
     * other threads.
     */
    public volatile Object fragmentComponent;

    /** Filled in by the Hilt base of each injected fragment: injects it once from the graph. */
    public void inject() {
    }

    @Override
    public Object componentManager() {
        // The fragment is its own component manager; generatedComponent below supplies the
        // component.
        return this;
    }

    /** This fragment's component, built once from the host activity's component. */
    @Override
    public Object generatedComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = ActivityComponentManager.fragmentComponent(this);
        }
        return fragmentComponent;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public void addSubscription(@NonNull Subscription subscription) {
        // Before the first onViewCreated the set is null, and the subscription is dropped without
        // being unsubscribed.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @NonNull
    public <T> Completable.Transformer completableSchedulers() {
        // Work is subscribed on the io scheduler and its results are delivered on the ui
        // scheduler.
        return completable -> completable
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui());
    }

    @NonNull
    public <T> Observable.Transformer<T, T> observableSchedulers() {
        return observable -> observable
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui());
    }

    /**
     * Null is ignored; Throwables that are not Exceptions are wrapped, as the handler takes only
     * Exception.
     */
    public void handleError(@Nullable Throwable error) {
        if (error == null) {
            return;
        }
        ExceptionHandler handler = errorHandlerInstance.get();
        if (error instanceof Exception) {
            handler.handleError((Exception) error);
        } else {
            // Keeps the original as the cause and reuses its message, which may be null.
            handler.handleError(new LiteralException(error.getMessage(), error));
        }
    }

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; true
        // would return the container instead.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the view, so it happens here rather than in onCreateView.
        unbinder = ButterKnife.bind(this, view);
        // Each new view gets a fresh set, so a recreated view does not share subscriptions with
        // the old one.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // ButterKnife nulls the bound view fields here; later callbacks must not touch them.
            unbinder.unbind();
        }
        if (subscriptions != null) {
            // clear, not unsubscribe: an unsubscribed CompositeSubscription would unsubscribe
            // every later add at once.
            subscriptions.clear();
        }
    }
}
