/*
 * Supplies themed drawables and tints through one lazily created shared instance that wraps a
 * ResourceManagerInternal. install creates the instance, stores ResourceManagerInternal.get() in
 * it and registers a DefaultHooks there, and get runs install on first use. The instance methods
 * forward to that resource manager. DefaultHooks, registered on that manager, holds the
 * per-resource rules keyed by drawable resource id: which drawables are built in code, which tint
 * list or tint mode each gets, and which are tinted by a color filter. Filters use SRC_IN unless a
 * rule picks MULTIPLY.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.DrawableRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class AppCompatDrawableManager {
    public static final boolean DEBUG = false;
    /**
     * getTintMode returns this constant, so it is the mode for every filter below unless a rule
     * substitutes MULTIPLY.
     */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Set by install and read by get, both synchronized on the class, so concurrent first calls
     * still produce one instance.
     */
    public static AppCompatDrawableManager INSTANCE = null;
    public static final String TAG = "AppCompatDrawableManag";
    /**
     * Assigned once in install, right before the hooks are set; every instance method below
     * dereferences it.
     */
    public ResourceManagerInternal mResourceManager;

    // Creation and tinting rules for the AppCompat drawables
    private static final class DefaultHooks implements ResourceManagerInternal.ResourceManagerHooks {
        /**
         * Each array groups drawable ids that share one tint rule. They are filled in the
         * constructor and scanned linearly by containsId. The textfield, activated and popup
         * groups drive tintDrawableUsingColorFilter, and the icon, tab and checkable-button groups
         * drive getTintListForDrawableRes.
         */
        public final int[] activatedTintIds;
        public final int[] checkableButtonTintIds;
        public final int[] iconTintIds;
        public final int[] popupTintIds;
        public final int[] tabTintIds;
        public final int[] textfieldTintIds;

        DefaultHooks() {
            this.textfieldTintIds = new int[]{androidx.appcompat.R.drawable.abc_textfield_search_default_mtrl_alpha, androidx.appcompat.R.drawable.abc_textfield_default_mtrl_alpha, androidx.appcompat.R.drawable.abc_ab_share_pack_mtrl_alpha};
            this.iconTintIds = new int[]{androidx.appcompat.R.drawable.abc_ic_commit_search_api_mtrl_alpha, androidx.appcompat.R.drawable.abc_seekbar_tick_mark_material, androidx.appcompat.R.drawable.abc_ic_menu_share_mtrl_alpha, androidx.appcompat.R.drawable.abc_ic_menu_copy_mtrl_am_alpha, androidx.appcompat.R.drawable.abc_ic_menu_cut_mtrl_alpha, androidx.appcompat.R.drawable.abc_ic_menu_selectall_mtrl_alpha, androidx.appcompat.R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
            this.activatedTintIds = new int[]{androidx.appcompat.R.drawable.abc_textfield_activated_mtrl_alpha, androidx.appcompat.R.drawable.abc_textfield_search_activated_mtrl_alpha, androidx.appcompat.R.drawable.abc_cab_background_top_mtrl_alpha, androidx.appcompat.R.drawable.abc_text_cursor_material, androidx.appcompat.R.drawable.abc_text_select_handle_left_mtrl, androidx.appcompat.R.drawable.abc_text_select_handle_middle_mtrl, androidx.appcompat.R.drawable.abc_text_select_handle_right_mtrl};
            this.popupTintIds = new int[]{androidx.appcompat.R.drawable.abc_popup_background_mtrl_mult, androidx.appcompat.R.drawable.abc_cab_background_internal_bg, androidx.appcompat.R.drawable.abc_menu_hardkey_panel_mtrl_mult};
            this.tabTintIds = new int[]{androidx.appcompat.R.drawable.abc_tab_indicator_material, androidx.appcompat.R.drawable.abc_textfield_search_material};
            this.checkableButtonTintIds = new int[]{androidx.appcompat.R.drawable.abc_btn_check_material, androidx.appcompat.R.drawable.abc_btn_radio_material, androidx.appcompat.R.drawable.abc_btn_check_material_anim, androidx.appcompat.R.drawable.abc_btn_radio_material_anim};
        }

        /**
         * Builds three kinds of drawable in code and returns null for any other id. The action bar
         * top background becomes a two-layer LayerDrawable, internal background below and top
         * layer above, both fetched through the same resource manager. The three rating bar ids
         * differ only in the star size dimension passed on.
         */
        @Override
        public Drawable createDrawableFor(@NonNull ResourceManagerInternal resourceManager, @NonNull Context context, int resId) {
            if (resId == androidx.appcompat.R.drawable.abc_cab_background_top_material) {
                return new LayerDrawable(new Drawable[]{resourceManager.getDrawable(context, androidx.appcompat.R.drawable.abc_cab_background_internal_bg), resourceManager.getDrawable(context, androidx.appcompat.R.drawable.abc_cab_background_top_mtrl_alpha)});
            }
            if (resId == androidx.appcompat.R.drawable.abc_ratingbar_material) {
                return createRatingBarDrawable(resourceManager, context, androidx.appcompat.R.dimen.abc_star_big);
            }
            if (resId == androidx.appcompat.R.drawable.abc_ratingbar_indicator_material) {
                return createRatingBarDrawable(resourceManager, context, androidx.appcompat.R.dimen.abc_star_medium);
            }
            if (resId == androidx.appcompat.R.drawable.abc_ratingbar_small_material) {
                return createRatingBarDrawable(resourceManager, context, androidx.appcompat.R.dimen.abc_star_small);
            }
            return null;
        }

        /**
         * Builds a three-layer rating bar from the full and half star drawables at a square size
         * read in pixels from dimensionResId. A star that is already a BitmapDrawable of exactly
         * that size is reused; otherwise it is drawn into a new ARGB_8888 bitmap of that size. For
         * example, with a 36 px dimension and a 48x48 star, the star is rasterized at 36x36. Both
         * star lookups must return non-null drawables, since the rasterizing branch calls
         * setBounds on them.
         */
        public final LayerDrawable createRatingBarDrawable(@NonNull ResourceManagerInternal resourceManager, @NonNull Context context, @DimenRes int dimensionResId) {
            BitmapDrawable starDrawableLarge;
            BitmapDrawable tiledStar;
            BitmapDrawable halfStarLarge;
            int starSize = context.getResources().getDimensionPixelSize(dimensionResId);
            Drawable starDrawable = resourceManager.getDrawable(context, androidx.appcompat.R.drawable.abc_star_black_48dp);
            Drawable halfStarDrawable = resourceManager.getDrawable(context, androidx.appcompat.R.drawable.abc_star_half_black_48dp);
            if ((starDrawable instanceof BitmapDrawable) && starDrawable.getIntrinsicWidth() == starSize && starDrawable.getIntrinsicHeight() == starSize) {
                starDrawableLarge = (BitmapDrawable) starDrawable;
                // A second BitmapDrawable over the same bitmap, so the REPEAT tile mode set below
                // applies only to this progress layer and not to the background layer.
                tiledStar = new BitmapDrawable(starDrawableLarge.getBitmap());
            } else {
                Bitmap tileBitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tileBitmap);
                starDrawable.setBounds(0, 0, starSize, starSize);
                starDrawable.draw(canvas);
                starDrawableLarge = new BitmapDrawable(tileBitmap);
                tiledStar = new BitmapDrawable(tileBitmap);
            }
            // Repeats horizontally only, so the progress layer shows a row of stars across its
            // width; the half star is not tiled.
            tiledStar.setTileModeX(Shader.TileMode.REPEAT);
            if ((halfStarDrawable instanceof BitmapDrawable) && halfStarDrawable.getIntrinsicWidth() == starSize && halfStarDrawable.getIntrinsicHeight() == starSize) {
                halfStarLarge = (BitmapDrawable) halfStarDrawable;
            } else {
                Bitmap tileBitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tileBitmap);
                halfStarDrawable.setBounds(0, 0, starSize, starSize);
                halfStarDrawable.draw(canvas);
                halfStarLarge = new BitmapDrawable(tileBitmap);
            }
            LayerDrawable drawable = new LayerDrawable(new Drawable[]{starDrawableLarge, halfStarLarge, tiledStar});
            // Layer ids match the order built above: index 0 is the full star as background, 1 the
            // half star as secondaryProgress, 2 the tiled star as progress. tintDrawable finds
            // these layers by the same ids.
            drawable.setId(0, android.R.id.background);
            drawable.setId(1, android.R.id.secondaryProgress);
            drawable.setId(2, android.R.id.progress);
            return drawable;
        }

        /**
         * Checks run in order and the first match wins; null means no tint list for that id. For
         * example, abc_ic_menu_copy_mtrl_am_alpha falls through the single-id checks, is found in
         * iconTintIds and gets the colorControlNormal state list. The switch thumb gets a computed
         * list, and getTintModeForDrawableRes pairs it with MULTIPLY.
         */
        @Override
        public ColorStateList getTintListForDrawableRes(@NonNull Context context, int resId) {
            if (resId == androidx.appcompat.R.drawable.abc_edit_text_material) {
                return ContextResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_edittext);
            }
            if (resId == androidx.appcompat.R.drawable.abc_switch_track_mtrl_alpha) {
                return ContextResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_switch_track);
            }
            if (resId == androidx.appcompat.R.drawable.abc_switch_thumb_material) {
                return createSwitchThumbTint(context);
            }
            if (resId == androidx.appcompat.R.drawable.abc_btn_default_mtrl_shape) {
                return createDefaultButtonTint(context);
            }
            if (resId == androidx.appcompat.R.drawable.abc_btn_borderless_material) {
                return createBorderlessButtonTint(context);
            }
            if (resId == androidx.appcompat.R.drawable.abc_btn_colored_material) {
                return createColoredButtonTint(context);
            }
            if (resId == androidx.appcompat.R.drawable.abc_spinner_mtrl_am_alpha || resId == androidx.appcompat.R.drawable.abc_spinner_textfield_background_material) {
                return ContextResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_spinner);
            }
            if (containsId(this.iconTintIds, resId)) {
                return ThemeUtils.getThemeAttrColorStateList(context, androidx.appcompat.R.attr.colorControlNormal);
            }
            if (containsId(this.tabTintIds, resId)) {
                return ContextResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_default);
            }
            if (containsId(this.checkableButtonTintIds, resId)) {
                return ContextResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_btn_checkable);
            }
            if (resId == androidx.appcompat.R.drawable.abc_seekbar_thumb_material) {
                return ContextResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_seek_thumb);
            }
            return null;
        }

        /**
         * Linear scan; an empty array yields false, and a repeated id changes nothing.
         */
        public final boolean containsId(int[] ids, int resId) {
            for (int id : ids) {
                if (id == resId) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns true only for the seek bar track and the three rating bar ids, after coloring
         * their layers; any other id returns false untouched. The drawable must be a LayerDrawable
         * with all three layer ids set, or the cast fails or a missing layer reaches
         * applyTintFilter as null. Seek bar: background and secondaryProgress take
         * colorControlNormal, progress colorControlActivated. Rating bar: background takes the
         * disabled variant of colorControlNormal, and both progress layers take
         * colorControlActivated.
         */
        @Override
        public boolean tintDrawable(@NonNull Context context, int resId, @NonNull Drawable drawable) {
            if (resId == androidx.appcompat.R.drawable.abc_seekbar_track_material) {
                LayerDrawable ld = (LayerDrawable) drawable;
                Drawable progressDrawable = ld.findDrawableByLayerId(android.R.id.background);
                int colorControlNormal = androidx.appcompat.R.attr.colorControlNormal;
                applyTintFilter(progressDrawable, ThemeUtils.getThemeAttrColor(context, colorControlNormal), AppCompatDrawableManager.getTintMode());
                applyTintFilter(ld.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.getThemeAttrColor(context, colorControlNormal), AppCompatDrawableManager.getTintMode());
                applyTintFilter(ld.findDrawableByLayerId(android.R.id.progress), ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated), AppCompatDrawableManager.getTintMode());
                return true;
            } else if (resId != androidx.appcompat.R.drawable.abc_ratingbar_material && resId != androidx.appcompat.R.drawable.abc_ratingbar_indicator_material && resId != androidx.appcompat.R.drawable.abc_ratingbar_small_material) {
                return false;
            } else {
                LayerDrawable ld2 = (LayerDrawable) drawable;
                applyTintFilter(ld2.findDrawableByLayerId(android.R.id.background), ThemeUtils.getDisabledThemeAttrColor(context, androidx.appcompat.R.attr.colorControlNormal), AppCompatDrawableManager.getTintMode());
                applyTintFilter(ld2.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated), AppCompatDrawableManager.getTintMode());
                applyTintFilter(ld2.findDrawableByLayerId(android.R.id.progress), ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated), AppCompatDrawableManager.getTintMode());
                return true;
            }
        }

        /**
         * A null mode falls back to SRC_IN. The filter goes on the mutated drawable, so other
         * drawables sharing its constant state keep their own appearance.
         */
        public final void applyTintFilter(Drawable drawable, int themeColor, PorterDuff.Mode filterMode) {
            if (filterMode == null) {
                filterMode = AppCompatDrawableManager.getTintMode();
            }
            drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(themeColor, filterMode));
        }

        /**
         * Picks a theme color attribute and mode by id, then sets one color filter on the mutated
         * drawable and returns true. Popup backgrounds switch the mode to MULTIPLY. The list
         * divider also gets alpha Math.round(40.8f), which is 41 on the 0 to 255 scale. With no
         * matching rule it returns false before mutating, so the caller's drawable is left as it
         * was.
         */
        @Override
        public boolean tintDrawableUsingColorFilter(@NonNull Context context, int resId, @NonNull Drawable drawable) {
            PorterDuff.Mode tintMode = AppCompatDrawableManager.getTintMode();
            int colorAttr = 0;
            // -1 marks "leave alpha unchanged"; only the divider rule replaces it.
            int alpha = -1;
            boolean colorAttrSet = false;
            if (containsId(this.textfieldTintIds, resId)) {
                colorAttr = androidx.appcompat.R.attr.colorControlNormal;
                colorAttrSet = true;
            } else if (containsId(this.activatedTintIds, resId)) {
                colorAttr = androidx.appcompat.R.attr.colorControlActivated;
                colorAttrSet = true;
            } else if (containsId(this.popupTintIds, resId)) {
                colorAttr = android.R.attr.colorBackground;
                colorAttrSet = true;
                tintMode = PorterDuff.Mode.MULTIPLY;
            } else if (resId == androidx.appcompat.R.drawable.abc_list_divider_mtrl_alpha) {
                colorAttr = android.R.attr.colorForeground;
                alpha = Math.round(40.8f);
                colorAttrSet = true;
            } else if (resId == androidx.appcompat.R.drawable.abc_dialog_material_background) {
                colorAttr = android.R.attr.colorBackground;
                colorAttrSet = true;
            }
            if (!colorAttrSet) {
                return false;
            }
            // Mutated first so the filter and alpha do not spread to drawables sharing the same
            // constant state.
            drawable = drawable.mutate();
            drawable.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(ThemeUtils.getThemeAttrColor(context, colorAttr), tintMode));
            if (alpha == -1) {
                return true;
            }
            drawable.setAlpha(alpha);
            return true;
        }

        /**
         * MULTIPLY only for the switch thumb; null for every other id.
         */
        @Override
        public PorterDuff.Mode getTintModeForDrawableRes(int resId) {
            if (resId == androidx.appcompat.R.drawable.abc_switch_thumb_material) {
                return PorterDuff.Mode.MULTIPLY;
            }
            return null;
        }

        /**
         * Builds a list in the order disabled, checked, default, since a ColorStateList uses the
         * first state set that matches. Checked always uses colorControlActivated. If the theme's
         * colorSwitchThumbNormal list is missing or not stateful, the disabled color comes from
         * getDisabledThemeAttrColor and the default from the plain attribute color. Otherwise both
         * come from that list, with 0 as the fallback when it has no disabled entry.
         */
        public final ColorStateList createSwitchThumbTint(Context context) {
            int switchNormal = androidx.appcompat.R.attr.colorSwitchThumbNormal;
            ColorStateList themeColorStateList = ThemeUtils.getThemeAttrColorStateList(context, switchNormal);
            if (themeColorStateList == null || !themeColorStateList.isStateful()) {
                return new ColorStateList(new int[][]{ThemeUtils.DISABLED_STATE_SET, ThemeUtils.CHECKED_STATE_SET, ThemeUtils.EMPTY_STATE_SET}, new int[]{ThemeUtils.getDisabledThemeAttrColor(context, switchNormal), ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated), ThemeUtils.getThemeAttrColor(context, switchNormal)});
            }
            return new ColorStateList(new int[][]{ThemeUtils.DISABLED_STATE_SET, ThemeUtils.CHECKED_STATE_SET, ThemeUtils.EMPTY_STATE_SET}, new int[]{themeColorStateList.getColorForState(ThemeUtils.DISABLED_STATE_SET, 0), ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated), themeColorStateList.getDefaultColor()});
        }

        public final ColorStateList createDefaultButtonTint(@NonNull Context context) {
            return createButtonTint(context, ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal));
        }

        public final ColorStateList createBorderlessButtonTint(@NonNull Context context) {
            return createButtonTint(context, 0);
        }

        public final ColorStateList createColoredButtonTint(@NonNull Context context) {
            return createButtonTint(context, ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorAccent));
        }

        /**
         * Pressed and focused share one color, the colorControlHighlight color composited over
         * baseColor, while the disabled color always comes from colorButtonNormal whatever the
         * base. The borderless variant passes 0, a fully transparent color int, as its resting
         * color.
         */
        public final ColorStateList createButtonTint(@NonNull Context context, @ColorInt int baseColor) {
            int rpColor = ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlHighlight);
            int disabledColor = ThemeUtils.getDisabledThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal);
            return new ColorStateList(new int[][]{ThemeUtils.DISABLED_STATE_SET, ThemeUtils.PRESSED_STATE_SET, ThemeUtils.FOCUSED_STATE_SET, ThemeUtils.EMPTY_STATE_SET}, new int[]{disabledColor, ColorUtils.compositeColors(rpColor, baseColor), ColorUtils.compositeColors(rpColor, baseColor), baseColor});
        }
    }

    public static PorterDuff.Mode getTintMode() {
        return DEFAULT_MODE;
    }

    /**
     * Lazy accessor; holding the class lock across install means the hooks are registered before
     * any caller receives the instance.
     */
    public static synchronized AppCompatDrawableManager get() {
        if (INSTANCE == null) {
            install();
        }
        return INSTANCE;
    }

    /**
     * Safe to call repeatedly: once INSTANCE exists, later calls do nothing and keep the first
     * hooks.
     */
    public static synchronized void install() {
        if (INSTANCE == null) {
            INSTANCE = new AppCompatDrawableManager();
            INSTANCE.mResourceManager = ResourceManagerInternal.get();
            INSTANCE.mResourceManager.setHooks(new DefaultHooks());
        }
    }

    /**
     * These instance methods hold this object's lock while forwarding, so calls through the
     * manager run one at a time.
     */
    public synchronized Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return this.mResourceManager.getDrawable(context, resId);
    }

    public synchronized Drawable getDrawableChecked(@NonNull Context context, @DrawableRes int resId, boolean failIfNotKnown) {
        return this.mResourceManager.getDrawableChecked(context, resId, failIfNotKnown);
    }

    public synchronized ColorStateList getTintList(@NonNull Context context, @DrawableRes int resId) {
        return this.mResourceManager.getTintList(context, resId);
    }

    public synchronized void onConfigurationChanged(@NonNull Context context) {
        this.mResourceManager.onConfigurationChanged(context);
    }

    /**
     * Static and unsynchronized; it goes straight to ResourceManagerInternal without using the
     * shared instance.
     */
    public static void applyTint(Drawable drawable, TintInfo spec, int[] state) {
        ResourceManagerInternal.tintDrawable(drawable, spec, state);
    }

    public synchronized Drawable onDrawableLoadedFromResources(@NonNull Context context, @NonNull VectorEnabledTintResources vectorEnabledTintResources, @DrawableRes int resId) {
        return this.mResourceManager.onDrawableLoadedFromResources(context, vectorEnabledTintResources, resId);
    }

    public boolean tintDrawableUsingColorFilter(@NonNull Context context, @DrawableRes int resId, @NonNull Drawable drawable) {
        return this.mResourceManager.tintDrawableUsingColorFilter(context, resId, drawable);
    }

    /**
     * Synchronized on the class, the same lock get and install use.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }
}
