/*
 * Keeps per-view state in view tags: a PoolingContainerListenerHolder under listenerHolderTagKey
 * and a Boolean flag under poolingTagKey. Adding and removing listeners goes through the holder,
 * which is created on first access. The release methods call onRelease on the holder of each view
 * in the sequence from ViewKt.i or ViewGroupKt.e. hasPoolingContainerParent checks the sequence
 * from ViewKt.j for a flagged View.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import java.util.Iterator;
import org.jetbrains.annotations.NotNull;

public final class PoolingContainers {

    /**
     * Both keys are resource ids assigned in the static block; the tag calls use them as keys.
     */
    public static final int listenerHolderTagKey;
    public static final int poolingTagKey;

    static {
        listenerHolderTagKey = PoolingContainerResources.id.pooling_container_listener_holder_tag;
        poolingTagKey = PoolingContainerResources.id.is_pooling_container_tag;
    }

    @SuppressLint({"ExecutorRegistration"})
    public static final void addListener(@NotNull View view, @NotNull PoolingContainerListener listener) {
        NullChecks.checkNotNullParameter(view, "<this>");
        NullChecks.checkNotNullParameter(listener, "listener");
        PoolingContainerListenerHolder holder = getContainerHolder(view);
        holder.addListener(listener);
    }

    public static final void notifyDescendantsReleased(@NotNull View view) {
        NullChecks.checkNotNullParameter(view, "<this>");
        Iterator<View> iterator = ViewKt.i(view).iterator();
        while (iterator.hasNext()) {
            PoolingContainerListenerHolder holder = getContainerHolder(iterator.next());
            // getContainerHolder creates and attaches a holder for any view that has none, so
            // views without listeners still get an empty holder here.
            holder.onRelease();
        }
    }

    /**
     * Creates the holder on the first call and stores it in the tag, so later calls on the same
     * view return the same instance. Calling removeListener on a view that never had a listener
     * also leaves an empty holder behind.
     */
    public static final PoolingContainerListenerHolder getContainerHolder(View view) {
        PoolingContainerListenerHolder holder = (PoolingContainerListenerHolder) view.getTag(listenerHolderTagKey);
        if (holder == null) {
            holder = new PoolingContainerListenerHolder();
            view.setTag(listenerHolderTagKey, holder);
        }
        return holder;
    }

    @SuppressLint({"ExecutorRegistration"})
    public static final void removeListener(@NotNull View view, @NotNull PoolingContainerListener listener) {
        NullChecks.checkNotNullParameter(view, "<this>");
        NullChecks.checkNotNullParameter(listener, "listener");
        PoolingContainerListenerHolder holder = getContainerHolder(view);
        holder.removeListener(listener);
    }

    public static final void setPoolingContainer(@NotNull View view, boolean z) {
        NullChecks.checkNotNullParameter(view, "<this>");
        // Stores the flag boxed. isPoolingContainer reads it back.
        view.setTag(poolingTagKey, Boolean.valueOf(z));
    }

    public static final boolean isPoolingContainer(@NotNull View view) {
        NullChecks.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag(poolingTagKey);
        // A missing tag, or a tag that is not a Boolean, reads as false.
        Boolean bool = (Boolean) (!(tag instanceof Boolean) ? null : tag);
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public static final boolean hasPoolingContainerParent(@NotNull View view) {
        NullChecks.checkNotNullParameter(view, "<this>");
        // Parents that are not Views are skipped. The search stops at the first flagged View.
        Iterator<ViewParent> iterator = ViewKt.j(view).iterator();
        while (iterator.hasNext()) {
            ViewParent next = iterator.next();
            if ((next instanceof View) && isPoolingContainer((View) next)) {
                return true;
            }
        }
        return false;
    }

    public static final void notifyChildrenReleased(@NotNull ViewGroup viewGroup) {
        NullChecks.checkNotNullParameter(viewGroup, "<this>");
        Iterator<View> iterator = ViewGroupKt.e(viewGroup).iterator();
        while (iterator.hasNext()) {
            PoolingContainerListenerHolder holder = getContainerHolder(iterator.next());
            holder.onRelease();
        }
    }

}
