/*
 * Base dialog fragment that inflates the layout named by getLayoutResId, binds views with
 * ButterKnife and keeps a CompositeSubscription that lives as long as the created view.
 * onViewCreated creates the binder and the subscription set, and onDestroyView unbinds and clears
 * them, so subscriptions added in between are cancelled with the view. The transformer helpers
 * subscribe on the injected io scheduler and deliver on the ui scheduler, and handleError forwards
 * failures to the injected error handler.
 */
package com.talrimex.telenormywallet;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrebex.app.errorui.LiteralException;
import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public abstract class BaseFragment4 extends DialogFragment {

    @Inject
    public Schedulers schedulers;
    @Inject
    public ErrorHandler errorHandler;

    public Unbinder unbinder;
    public CompositeSubscription subscriptions;

    /**
     * Until onViewCreated has run, subscriptions is null, so the subscription is not kept and will
     * not be cleared with the view.
     */
    public void addSubscription(@NonNull Subscription subscription) {
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Behaves exactly like addSubscription: the subscription goes into the same set and is cleared
     * in onDestroyView.
     */
    public void addRetainedSubscription(@NonNull Subscription subscription) {
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Meant for compose(): every Completable passed through subscribes on schedulers.io() and
     * emits on schedulers.ui().
     */
    @NonNull
    public <T> Completable.Transformer completableSchedulers() {
        return this::applyCompletableSchedulers;
    }

    public final Completable applyCompletableSchedulers(Completable completable) {
        return completable
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui());
    }

    @NonNull
    public <T> Observable.Transformer<T, T> observableSchedulers() {
        return this::applyObservableSchedulers;
    }

    public final Observable applyObservableSchedulers(Observable observable) {
        return observable
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui());
    }

    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * A null error is ignored. A Throwable that is not an Exception, such as an Error, is wrapped
     * in LiteralException with its message, and with itself as the cause, before it is handed on.
     */
    public void handleError(@Nullable Throwable error) {
        if (error == null) {
            return;
        }
        ExceptionHandler handler =
                errorHandler.get();
        if (error instanceof Exception) {
            handler.handleError((Exception) error);
        } else {
            handler.handleError(new LiteralException(error.getMessage(), error));
        }
    }

    public void setFullscreenStyle() {
        setStyle(1, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
    }

    @LayoutRes
    public abstract int getLayoutResId();

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    public final void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindViews();
        clearSubscriptions();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses must call super.onViewCreated before they use bound views or add
        // subscriptions; each call replaces the previous set with a new one.
        unbinder = ButterKnife.bind(this, view);

        subscriptions = new CompositeSubscription();
    }
}
