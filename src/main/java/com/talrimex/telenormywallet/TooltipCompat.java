package com.talrimex.telenormywallet;

import android.os.Build;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;

public class TooltipCompat {

    /**
     * Sets the tooltip text of the view.
     *
     * @param view The view to attach the tooltip text to
     * @param tooltipText the tooltip text for the view
     */
    public static void setTooltip(@NonNull View view, @Nullable CharSequence tooltipText) {
        // From API 26 (O) the platform shows tooltips itself. Older versions use the fallback.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            TooltipApi26.applyTooltip(view, tooltipText);
        } else {
            androidx.appcompat.widget.TooltipCompat.setTooltipText(view, tooltipText);
        }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    public static class TooltipApi26 {
        @DoNotInline
        public static void applyTooltip(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }
}
