package com.talrimex.telenormywallet;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RestrictTo;

/**
 * Base class for a contextual action mode.
 */
public abstract class ActionModeBase {
    public interface Callback {
        /**
         * Called when the action mode is created.
         */
        boolean onCreateActionMode(ActionModeBase mode, Menu menu);

        /**
         * Called to refresh an action mode's action menu.
         */
        boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

        /**
         * Called to report a user click on an action button.
         */
        boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

        /**
         * Called when an action mode is about to be exited and destroyed.
         */
        void onDestroyActionMode(ActionModeBase mode);
    }

    /**
     * Caller-owned object that is stored and returned. This class never reads it otherwise.
     */
    public Object tag;
    /**
     * Stored only as a hint. isTitleOptional() does not consult it here.
     */
    public boolean titleOptionalHint;

    public Object getTag() {
        return this.tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Set the action bar title.
     *
     * @param title Title text to set
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Set the action bar title to specified title resource identifier.
     *
     * @param resId Resource ID of the title text to set
     */
    public abstract void setTitleRes(int resId);

    /**
     * Set the action bar subtitle.
     *
     * @param subtitle Subtitle text to set
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Set the action bar subtitle to specified title resource identifier.
     *
     * @param resId Resource ID of the subtitle text to set
     */
    public abstract void setSubtitleRes(int resId);

    /**
     * Return the current action bar title
     *
     * @return The current set title
     */
    public abstract CharSequence getTitle();

    /**
     * Returns the current action bar subtitle
     *
     * @return The current set subtitle
     */
    public abstract CharSequence getSubtitle();

    /**
     * Set a custom view for this action mode.
     *
     * @param customView Custom view to use
     */
    public abstract void setCustomView(View customView);

    /**
     * Invalidate the action mode and refresh menu items.
     */
    public abstract void invalidate();

    /**
     * Finish this action mode.
     */
    public abstract void finish();

    /**
     * Returns the menu of actions that will be presented as part of this action mode.
     */
    public abstract Menu getMenu();

    /**
     * Report whether the title of this action mode is optional; false by default.
     */
    public boolean isTitleOptional() {
        // Independent of the title-optional hint. Subclasses decide whether the hint changes the
        // result.
        return false;
    }

    /**
     * Retrieve the current custom view for this action mode.
     *
     * @see #setCustomView(android.view.View)
     */
    public abstract View getCustomView();

    /**
     * Get a MenuInflater that can be used to inflate menu items for this action mode.
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * Returns true if the created action mode is UI focusable; true by default.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public boolean isUiFocusable() {
        // Restricted to library-group use. Subclasses override this when the mode should not take
        // focus.
        return true;
    }

    /**
     * Sets a hint for whether the title of this action mode is optional.
     *
     * @param titleOptional true if this action mode should not be given a title
     */
    public void setTitleOptionalHint(boolean titleOptional) {
        // Only records the value. Nothing here refreshes the title or the menu.
        this.titleOptionalHint = titleOptional;
    }

    /**
     * Returns the current state of the title optional hint.
     */
    public boolean getTitleOptionalHint() {
        // Returns what was last set, or false if it was never set.
        return this.titleOptionalHint;
    }
}
