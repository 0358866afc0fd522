/*
 * Gives Android resource ids from the app's generated R class under nested holders, one per
 * resource type: attributes, booleans, colors, dimensions, drawables, view ids, integers, layouts,
 * strings and styles. Each field only copies an int from R, so its value follows whatever the
 * resource build assigns. Styleable pairs attribute-id arrays with index constants, and array
 * order and index values must change together.
 */
package com.talrimex.telenormywallet;

/**
 * All members are static; the class holds no state of its own.
 */
public final class ResourceIds {
    /**
     * Font attribute ids taken from R.attr. These are app-namespace ids, not the android.R.attr
     * framework ids that open Styleable.FontFamilyFont.
     */
    public static final class Attr2 {
        public static final int font = R.attr.font;
        public static final int fontProviderAuthority = R.attr.fontProviderAuthority;
        public static final int fontProviderCerts = R.attr.fontProviderCerts;
        public static final int fontProviderFetchStrategy = R.attr.fontProviderFetchStrategy;
        public static final int fontProviderFetchTimeout = R.attr.fontProviderFetchTimeout;
        public static final int fontProviderPackage = R.attr.fontProviderPackage;
        public static final int fontProviderQuery = R.attr.fontProviderQuery;
        public static final int fontStyle = R.attr.fontStyle;
        /**
         * fontStyle and fontWeight here are R.attr ids. The framework attributes with the same
         * names sit at indices 2 and 1 of FontFamilyFont.
         */
        public static final int fontWeight = R.attr.fontWeight;
    }

    /**
     * A boolean resource id. Resources.getBoolean resolves its value for the current
     * configuration.
     */
    public static final class Bool {
        public static final int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
    }

    /**
     * Color resource ids. These ints are ids to resolve through Resources or ContextCompat, not
     * ARGB values, so passing one where a color value is expected gives the wrong color.
     */
    public static final class Color2 {
        public static final int notification_action_color_filter = R.color.notification_action_color_filter;
        public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
        public static final int ripple_material_light = R.color.ripple_material_light;
        public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
    }

    /**
     * Dimension ids. Resources.getDimension or getDimensionPixelSize turns each one into a pixel
     * size for the device density.
     */
    public static final class Dimen {
        public static final int compat_button_inset_horizontal_material = R.dimen.compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material = R.dimen.compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material = R.dimen.compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material = R.dimen.compat_button_padding_vertical_material;
        public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;
        public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;
        public static final int notification_action_text_size = R.dimen.notification_action_text_size;
        public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;
        public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;
        public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;
        public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
        public static final int notification_main_column_padding_top = R.dimen.notification_main_column_padding_top;
        public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;
        public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;
        public static final int notification_right_side_padding_top = R.dimen.notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;
        public static final int notification_subtext_size = R.dimen.notification_subtext_size;
        public static final int notification_top_pad = R.dimen.notification_top_pad;
        public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;
    }

    /**
     * Drawable resource ids, loaded through Resources or ContextCompat.getDrawable.
     */
    public static final class Drawable2 {
        public static final int notification_action_background = R.drawable.notification_action_background;
        public static final int notification_bg = R.drawable.notification_bg;
        public static final int notification_bg_low = R.drawable.notification_bg_low;
        public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = R.drawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
        public static final int notification_icon_background = R.drawable.notification_icon_background;
        public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
        public static final int notification_tile_bg = R.drawable.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    }

    /**
     * View ids from R.id. findViewById with one of these returns null when the inflated layout has
     * no view with that id.
     */
    public static final class Id {
        public static final int action_container = R.id.action_container;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int async = R.id.async;
        public static final int blocking = R.id.blocking;
        public static final int chronometer = R.id.chronometer;
        public static final int forever = R.id.forever;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int info = R.id.info;
        public static final int italic = R.id.italic;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
    }

    /**
     * This nested class named Integer shadows java.lang.Integer everywhere inside ResourceIds, so
     * code added here that needs the boxed type must write java.lang.Integer in full. Its field is
     * read with Resources.getInteger.
     */
    public static final class Integer {
        public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    }

    /**
     * Layout ids, each naming an XML layout to pass to LayoutInflater.inflate.
     */
    public static final class Layout {
        public static final int notification_action = R.layout.notification_action;
        public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
        public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
        public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = R.layout.notification_template_part_time;
    }

    /**
     * A string resource id; Context.getString resolves it for the current locale.
     */
    public static final class StringRes {
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    }

    /**
     * Style ids. Each is passed where a style resource id is expected, not read as a value.
     */
    public static final class Style {
        public static final int TextAppearance_Compat_Notification = R.style.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = R.style.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Line2 = R.style.TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Time = R.style.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Title = R.style.TextAppearance_Compat_Notification_Title;
        public static final int Widget_Compat_NotificationActionContainer = R.style.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = R.style.Widget_Compat_NotificationActionText;
    }

    /**
     * Each int[] goes to obtainStyledAttributes, and the matching constants index the TypedArray
     * it returns.
     */
    public static final class Styleable {
        /**
         * Seven entries, all app-namespace R.attr ids. Indices 0 to 6 match the FontFamily_
         * constants below.
         */
        public static final int[] FontFamily = {
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily
        };

        /**
         * Ten entries: five framework android.R.attr ids first, then five app-namespace R.attr
         * ids. So font, fontWeight, fontStyle, ttcIndex and fontVariationSettings each appear once
         * per namespace, in a different order in each half.
         */
        public static final int[] FontFamilyFont = {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
        };

        /**
         * The constants are listed by name, not by array order. For example,
         * FontFamilyFont_android_fontWeight is 1 because android.R.attr.fontWeight is the second
         * entry, while FontFamilyFont_android_fontStyle is 2.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        /**
         * App-namespace indices start at 5, after the five framework ids. For example,
         * FontFamilyFont_fontWeight = 8 points at R.attr.fontWeight, the fourth app entry.
         */
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        /**
         * The highest index, 9, is the last slot of the ten-entry array.
         */
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * FontFamily indices follow array order directly, 0 to 6. Reordering the array without
         * updating these makes TypedArray reads return another attribute's value.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Index 6 is the last slot, since FontFamily has seven entries; an attribute appended to
         * the array would take index 7.
         */
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
    }
}
