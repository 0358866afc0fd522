/*
 * Base class for adapters that drive Fragment transitions on an opaque transition object. The
 * abstract methods leave targeting, epicenters, merging and starting transitions to subclasses.
 * The concrete methods hold shared view logic: swapping and capturing shared-element transition
 * names, computing a view's on-screen bounds for an epicenter, and collecting named views breadth
 * first. Deferred scheduling here just runs the completion callback at once. Every seeking method
 * either reports no support or does nothing, so a subclass that can defer or seek must override
 * these methods.
 */
package com.talrimex.telenormywallet;

import androidx.core.os.CancellationSignal;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UnknownNullness")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class FragmentTransitionSupport {

    public abstract Object cloneTransition(@Nullable Object transition);

    public abstract void setEpicenterView(@NonNull Object transition, @NonNull View view);

    public abstract void addTargetViews(@NonNull Object transition, @NonNull ArrayList<View> views);

    public abstract void beginTransition(@NonNull ViewGroup sceneRoot, @Nullable Object transition);

    public abstract boolean canHandleTransition(@NonNull Object transition);

    public abstract void excludeTarget(@NonNull Object transition, @NonNull View view);

    public abstract void setTargetViews(@NonNull Object transition, @NonNull View view,
            @NonNull ArrayList<View> viewList);

    public abstract void applyTargetViews(@NonNull Object transition, @NonNull View view,
            @NonNull ArrayList<View> viewList);

    /**
     * Delegates with a null runtimeAction, so the base behaviour is the same as
     * runDeferredTransition's: completion runs immediately.
     */
    public void scheduleTransition(@NonNull Fragment fragment, @NonNull Object transition,
            @NonNull CancellationSignal transitionInfo, @NonNull final Runnable completeTransition) {
        runDeferredTransition(fragment, transition, transitionInfo, null, completeTransition);
    }

    /**
     * The base version ignores the fragment, transition, signal and runtimeAction, and calls
     * completeTransition synchronously on the caller's thread.
     */
    public void runDeferredTransition(@NonNull Fragment fragment, @NonNull Object transition,
            @NonNull CancellationSignal transitionInfo, @Nullable Runnable runtimeAction,
            @NonNull final Runnable completeTransition) {
        completeTransition.run();
    }

    /**
     * Precondition: sharedElementsIn and tempNamesIn must be at least as long as
     * sharedElementsOut, because all three are indexed up to its size. Example:
     * sharedElementsIn[0] is named "a", nameOverrides maps "a" to "b", and tempNamesIn is ["b"].
     * Then sharedElementsIn[0] loses its name and sharedElementsOut[0] is renamed "a". Before the
     * next draw, sharedElementsOut[0] goes back to "b" and sharedElementsIn[0] back to "a".
     */
    public void swapSharedElementNames(@NonNull View rootView,
            @NonNull ArrayList<View> sharedElementsIn,
            @NonNull ArrayList<View> sharedElementsOut,
            @NonNull ArrayList<String> tempNamesIn,
            @NonNull Map<String, String> nameOverrides) {
        final int numSharedElements = sharedElementsOut.size();

        // Holds each incoming view's name as it was before clearing, with nulls kept, so the
        // restore step can put every name back by index.
        final ArrayList<String> tempNamesOut = new ArrayList<>();
        for (int i = 0; i < numSharedElements; i++) {
            View outView = sharedElementsIn.get(i);
            String nameIn = ViewCompat.getTransitionName(outView);
            tempNamesOut.add(nameIn);
            // A view with no transition name is left as it is, and no outgoing view takes its
            // place.
            if (nameIn != null) {
                // Set our view's transitionName to null temporarily
                ViewCompat.setTransitionName(outView, null);
                String nameOut = nameOverrides.get(nameIn);
                // Finds the outgoing view whose captured name equals the override target and gives
                // it the incoming view's name; only the first match is renamed.
                for (int j = 0; j < numSharedElements; j++) {
                    if (nameOut.equals(tempNamesIn.get(j))) {
                        ViewCompat.setTransitionName(sharedElementsOut.get(j), nameIn);
                        break;
                    }
                }
            }
        }
        // Restore the original transition names before the next draw.
        OneShotPreDrawListener.add(rootView, new Runnable() {
            @Override
            public void run() {
                // The listener fires once and then removes itself. Outgoing views get their
                // captured tempNamesIn names back, and incoming views get the names recorded in
                // tempNamesOut.
                for (int i = 0; i < numSharedElements; i++) {
                    ViewCompat.setTransitionName(sharedElementsOut.get(i), tempNamesIn.get(i));
                    ViewCompat.setTransitionName(sharedElementsIn.get(i), tempNamesOut.get(i));
                }
            }
        });
    }

    public abstract void setSharedElementTargets(@NonNull Object transition,
            @SuppressLint("UnknownNullness")
            ArrayList<View> sharedElements,
            @SuppressLint("UnknownNullness")
            ArrayList<View> sharedElementTargets);

    public abstract void replaceTargets(@Nullable Object transition, @Nullable ArrayList<View> from, @Nullable ArrayList<View> to);

    public abstract void setupSharedElementTransition(@NonNull Object transition,
            @Nullable Object enterTransition,
            @Nullable ArrayList<View> sharedTransitionsToCapture,
            @Nullable Object exitTransition,
            @Nullable ArrayList<View> sharedTransitions,
            @Nullable Object sharedTransition,
            @Nullable ArrayList<View> exitingTransitions);

    public abstract Object wrapTransition(@Nullable Object transition);

    public abstract Object mergeTransitionsTogether(@Nullable Object transition1, @Nullable Object transition2,
            @Nullable Object transition3);

    public abstract Object mergeSequentialTransitions(@Nullable Object enterTransition,
            @Nullable Object sharedElementTransition, @Nullable Object exitTransition);

    public abstract void setEpicenterRect(@NonNull Object transition, @NonNull Rect epicenter);

    public abstract void setEpicenterAnchor(@NonNull Object transition, @Nullable View view);

    /**
     * Get the current bounds on the screen, taking into account the view's and its
     * parents' transformation matrices and the parents' scrolling.
     */
    public void getBoundsOnScreen(View view, Rect epicenter) {
        // When the view is detached, epicenter is left unchanged rather than cleared.
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF bounds = new RectF();
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        Matrix matrix = view.getMatrix();
        matrix.mapRect(bounds);
        // The rect is mapped through the view's own matrix first and then offset by its left and
        // top, which moves it into the parent's coordinates.
        bounds.offset(view.getLeft(), view.getTop());

        ViewParent parent = view.getParent();
        // Walks up until the first parent that is not a View. At each ancestor the order is: undo
        // its scroll, apply its matrix, then add its position.
        while (parent instanceof View) {
            View parentView = (View) parent;
            bounds.offset(-parentView.getScrollX(), -parentView.getScrollY());
            matrix = parentView.getMatrix();
            matrix.mapRect(bounds);
            bounds.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }

        // Example with identity matrices: a 100x50 view at (10,20) gives (10,20,110,70). A parent
        // scrolled down 30 turns this into (10,-10,110,40). A root located on screen at (0,80)
        // then yields (10,70,110,120).
        int[] loc = new int[2];
        View rootView = view.getRootView();
        rootView.getLocationOnScreen(loc);
        bounds.offset(loc[0], loc[1]);
        epicenter.set(Math.round(bounds.left), Math.round(bounds.top),
                Math.round(bounds.right), Math.round(bounds.bottom));
    }

    public void cancelTransition(@NonNull Object transition) {
    }

    public boolean supportsSeeking() {
        if (FragmentManager.isLoggingEnabled(Log.INFO)) {
            Log.i("FragmentManager", "Older versions of AndroidX Transition do not support "
                    + "seeking. Add dependency on AndroidX Transition 1.5.0 or higher "
                    + "to enable seeking.");
        }
        return false;
    }

    public boolean isSeekable(@NonNull Object transition) {
        return false;
    }

    public void setTransitionListener(@NonNull Object transition, @NonNull Runnable listener) {
        // Seeking not supported
    }

    public void setSeekProgress(@NonNull Object transition, float progress) {
        // Seeking not supported
    }

    @Nullable
    public Object beginDelayedTransition(@NonNull ViewGroup sceneRoot, @NonNull Object transition) {
        // Seeking is not supported, so this does nothing
        return null;
    }

    /**
     * Remembers the current shared element names, then clears the names on the views.
     *
     * @param sharedElements The views that will have names switched.
     * @return The names of the sharedElements before they were cleared.
     */
    public ArrayList<String> captureSharedElementNames(ArrayList<View> sharedElements) {
        // The returned names are index-aligned with sharedElements, with nulls for unnamed views;
        // this is the same per-index pairing swapSharedElementNames uses for tempNamesIn.
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0, count = sharedElements.size(); i < count; ++i) {
            View view = sharedElements.get(i);
            String name = ViewCompat.getTransitionName(view);
            names.add(name);
            // The name is cleared only after it has been recorded, so the returned list is the
            // only remaining record of it.
            ViewCompat.setTransitionName(view, null);
        }
        return names;
    }

    /**
     * Treats null the same as an empty list.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Adds a view and its descendants, breadth first, as long as they have a non-null
     * {@link ViewCompat#getTransitionName(View)}.
     * @param views Current list of views to augment
     * @param view The view to add if it has a non-null transition name and all of its
     *             children if they, too, have non-null transition names.
     */
    public static void addTransitionViews(List<View> views, View view) {
        // Only entries from start onward belong to this call. Entries before start are used solely
        // to skip views that are already present.
        final int start = views.size();
        if (containsViewBefore(views, view, start)) {
            // This View is already in the list
            return;
        }
        // An unnamed root adds nothing, and none of its descendants are visited either.
        if (ViewCompat.getTransitionName(view) != null) {
            views.add(view);
        }
        // The list grows while it is being scanned, which gives breadth-first order. Only views
        // that were added get expanded, so a named view under an unnamed ViewGroup is never
        // reached. Example: a named root r with named child A and unnamed child B, where B holds
        // named C, adds r and A only.
        for (int i = start; i < views.size(); i++) {
            View nextView = views.get(i);
            if (nextView instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) nextView;
                final int count = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < count; childIndex++) {
                    View child = viewGroup.getChildAt(childIndex);
                    if (!containsViewBefore(views, child, start)
                            && ViewCompat.getTransitionName(child) != null) {
                        views.add(child);
                    }
                }
            }
        }
    }

    /**
     * @return true if the view appears in the list before the given index.
     */
    public static boolean containsViewBefore(List<View> views, View view, int frontierIndex) {
        for (int i = 0; i < frontierIndex; i++) {
            // Compares by reference, not equals. frontierIndex must not exceed the list size.
            if (views.get(i) == view) {
                return true;
            }
        }
        return false;
    }
}
