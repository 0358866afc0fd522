/*
 * Draws an ActionBarContainer's background by delegating to the container's own drawables, chosen
 * by its split and stacked flags, and takes its outline from the same drawables. The container's
 * fields are read on every call, so changes to them show on the next draw without rebuilding this
 * object.
 */
package com.talrimex.telenormywallet;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(final ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        // In split mode only the split background is drawn; otherwise the normal background is
        // drawn first and the stacked one goes on top when the container is stacked.
        if (this.container.mIsSplit) {
            if (this.container.mSplitBackground != null) {
                this.container.mSplitBackground.draw(canvas);
            }
        } else {
            if (this.container.mBackground != null) {
                this.container.mBackground.draw(canvas);
            }
            if (this.container.mStackedBackground != null && this.container.mIsStacked) {
                this.container.mStackedBackground.draw(canvas);
            }
        }
    }

    /**
     * Alpha and color filter are ignored here; the delegate drawables keep their own settings.
     */
    @Override
    public void setAlpha(final int alpha) {
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Returns 0, which is PixelFormat.UNKNOWN.
        return 0;
    }

    @RequiresApi(21)
    @Override
    public void getOutline(@NonNull final Outline outline) {
        // The stacked background never supplies the outline; the split or normal background is
        // picked as in draw, and the outline is left untouched when that drawable is null.
        if (this.container.mIsSplit) {
            if (this.container.mSplitBackground != null) {
                ActionBarBackgroundDrawable.OutlineApi21.applyOutline(this.container.mSplitBackground, outline);
            }

        } else if (this.container.mBackground != null) {
            ActionBarBackgroundDrawable.OutlineApi21.applyOutline(this.container.mBackground, outline);
        }
    }

    @RequiresApi(21)
    public static class OutlineApi21 {
        public static void applyOutline(final Drawable d, final Outline outline) {
            d.getOutline(outline);
        }
    }
}
