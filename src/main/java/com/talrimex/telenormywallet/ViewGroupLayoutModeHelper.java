/*
 * Static wrappers that forward layout-mode, nested-scroll, transition-group, accessibility and
 * touch-splitting calls straight to the given ViewGroup. The API 21 calls are routed through the
 * nested helper class, whose RequiresApi and DoNotInline annotations keep them isolated in their
 * own class. The outer methods perform no version check themselves.
 */
package com.talrimex.telenormywallet;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class ViewGroupLayoutModeHelper {
    /**
     * These equal the platform's ViewGroup.LAYOUT_MODE_CLIP_BOUNDS and LAYOUT_MODE_OPTICAL_BOUNDS
     * values, for use with setLayoutMode and getLayoutMode.
     */
    public static final int LAYOUT_MODE_CLIP_BOUNDS=0;
    public static final int LAYOUT_MODE_OPTICAL_BOUNDS=1;
    public static int getLayoutMode(@NonNull ViewGroup paramViewGroup)
    {
        return paramViewGroup.getLayoutMode();
    }

    public static int getNestedScrollAxes(@NonNull ViewGroup paramViewGroup)
    {
        // Returns the bitwise OR of the scroll axes the group currently accepts for nested
        // scrolling.
        return ViewGroupApi21Helper.getNestedScrollAxes(paramViewGroup);
    }

    public static boolean isTransitionGroup(@NonNull ViewGroup paramViewGroup)
    {
        return ViewGroupApi21Helper.isTransitionGroup(paramViewGroup);
    }

    @Deprecated
    public static boolean requestSendAccessibilityEvent(ViewGroup paramViewGroup, View paramView, AccessibilityEvent paramAccessibilityEvent)
    {
        // Returns the ViewGroup's own answer to whether the child's event may be sent on up the
        // parent chain.
        return paramViewGroup.onRequestSendAccessibilityEvent(paramView, paramAccessibilityEvent);
    }

    public static void setLayoutMode(@NonNull ViewGroup paramViewGroup, int paramInt)
    {
        paramViewGroup.setLayoutMode(paramInt);
    }

    @Deprecated
    public static void setMotionEventSplittingEnabled(ViewGroup paramViewGroup, boolean paramBoolean)
    {
        paramViewGroup.setMotionEventSplittingEnabled(paramBoolean);
    }

    public static void setTransitionGroup(@NonNull ViewGroup paramViewGroup, boolean paramBoolean)
    {
        ViewGroupApi21Helper.setTransitionGroup(paramViewGroup, paramBoolean);
    }

    /**
     * Each method makes one direct call on the ViewGroup, and only this class carries the API 21
     * requirement.
     */
    @RequiresApi(21)
    public static class ViewGroupApi21Helper
    {
        @DoNotInline
        public static int getNestedScrollAxes(ViewGroup paramViewGroup)
        {
            return paramViewGroup.getNestedScrollAxes();
        }

        @DoNotInline
        public static boolean isTransitionGroup(ViewGroup paramViewGroup)
        {
            return paramViewGroup.isTransitionGroup();
        }

        @DoNotInline
        public static void setTransitionGroup(ViewGroup paramViewGroup, boolean paramBoolean)
        {
            paramViewGroup.setTransitionGroup(paramBoolean);
        }
    }
}
