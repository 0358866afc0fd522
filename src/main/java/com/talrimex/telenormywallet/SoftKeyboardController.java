/*
 * Shows and hides the soft keyboard through an implementation fixed at construction: Api30Impl on
 * API 30 and above, LegacyImpl below. LegacyImpl works through InputMethodManager, finding a
 * focused view and posting the show request to it. Api30Impl prefers a WindowInsetsController,
 * given directly or taken from the view, and falls back to the LegacyImpl path when it has none;
 * BaseImpl's methods do nothing.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Utility class for managing the soft keyboard.
 */
public final class SoftKeyboardController {

    public final BaseImpl impl;

    /**
     * Create a controller for the window of the specified view.
     *
     * @param view the view whose window is used
     */
    public SoftKeyboardController(@NonNull View view) {
        // SDK_INT 30 or above selects the insets-controller path; 29 or below uses
        // InputMethodManager only.
        if (Build.VERSION.SDK_INT >= 30)  {
            impl = new Api30Impl(view);
        } else {
            impl = new LegacyImpl(view);
        }
    }

    /**
     * Request that the soft input is shown, allowing the user to input data.
     */
    public void show() {
        impl.show();
    }

    /**
     * Request that the soft input from the user is hidden.
     */
    public void hide() {
        impl.hide();
    }

    /**
     * Create a controller for the specified window insets controller.
     *
     * @param wic the window insets controller
     */
    @Deprecated
    @RequiresApi(30)
    public SoftKeyboardController(@NonNull WindowInsetsController wic) {
        // This impl has no view, so when the controller is null both show and hide do nothing.
        impl = new Api30Impl(wic);
    }

    public static class BaseImpl {
        public void hide() {}

        public void show() {}
    }

    @RequiresApi(20)
    public static class LegacyImpl extends BaseImpl {
        @Nullable
        public final View view;

        public LegacyImpl(@Nullable View view) {
            this.view = view;
        }

        public static void showKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }

        @Override
        public void hide() {
            // Without a view there is no window token to hide from, so the call is a no-op.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        @Override
        public void show() {
            if (view == null) {
                return;
            }
            final View rootView;
            // An editable view, or any view in the layout editor, takes focus itself; otherwise
            // the view that already holds focus in the window is used, which may be null.
            final boolean viewIsEditor = view.isInEditMode() || view.onCheckIsTextEditor();
            if (viewIsEditor) {
                view.requestFocus();
                rootView = view;
            } else {
                rootView = view.getRootView().findFocus();
            }
            // With nothing focused, the window's content view is the target.
            View targetView = rootView != null
                    ? rootView
                    : view.getRootView().findViewById(android.R.id.content);
            // The request is only posted when the target has window focus; otherwise nothing is
            // shown and no retry happens.
            if (targetView != null && targetView.hasWindowFocus()) {
                targetView.post(() -> showKeyboard(targetView));
            }
        }
    }

    @RequiresApi(30)
    public static class Api30Impl extends LegacyImpl {

        @Nullable
        public View view2;

        @Nullable
        public WindowInsetsController controller;

        public Api30Impl(@NonNull View view) {
            super(view);
            // The view is kept both here and in LegacyImpl.view, so the inherited fallback works
            // with the same view.
            this.view2 = view;
        }

        public Api30Impl(@Nullable WindowInsetsController controller) {
            super(null);
            this.controller = controller;
        }

        public static void onInsetsChanged(AtomicBoolean imeStateChangeSupported, WindowInsetsController controller, int insetTypes) {
            // Sets the flag only when the controllable type mask includes the IME bit.
            imeStateChangeSupported.set((insetTypes & WindowInsets.Type.ime()) != 0);
        }

        @Override
        public void hide() {
            WindowInsetsController controller = this.controller != null
                    ? this.controller
                    : (this.view2 != null ? this.view2.getWindowInsetsController() : null);
            if (controller != null) {
                // The flag starts false and is read right after the listener is registered, so the
                // InputMethodManager hide below runs unless the listener has already reported the
                // IME as controllable.
                final AtomicBoolean imeStateChangeSupported = new AtomicBoolean(false);
                final WindowInsetsController.OnControllableInsetsChangedListener listener =
                        (insetsController, typeMask) -> onInsetsChanged(imeStateChangeSupported,
                                insetsController, typeMask);
                controller.addOnControllableInsetsChangedListener(listener);

                // If the IME is not reported as controllable, hide it through the input method manager as well.
                if (!imeStateChangeSupported.get()) {
                    if (this.view2 != null) {
                        InputMethodManager imm = (InputMethodManager) view2.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    }
                }
                controller.removeOnControllableInsetsChangedListener(listener);
                // The controller hide runs whichever branch was taken above, after the listener
                // has been removed.
                controller.hide(WindowInsets.Type.ime());
            } else {
                super.hide();
            }
        }

        @Override
        public void show() {
            // Below API 33 the input method manager state is queried before showing.
            if (this.view2 != null && Build.VERSION.SDK_INT < 33) {
                ((InputMethodManager) view2.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
            }
            // An explicit controller takes precedence over the one from view2; with neither, the
            // LegacyImpl show runs.
            WindowInsetsController controller = this.controller != null
                    ? this.controller
                    : (this.view2 != null ? this.view2.getWindowInsetsController() : null);
            if (controller != null) {
                controller.show(WindowInsets.Type.ime());
            } else {
                super.show();
            }
        }

    }
}
