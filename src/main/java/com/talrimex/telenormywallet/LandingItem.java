package com.talrimex.telenormywallet;

/**
 * One item of the landing list (top-up, lottery, highway, parking, news, e-tickets...): its fixed
 * id, icon, title and label, and whether it is enabled and highlighted.
 */
public class LandingItem {
    /**
     * Stable key of the item; LandingItemMapper matches it against R.array.landing_item_ids and
     * stores it in each Position.
     */
    public final long id;
    public final int iconRes;
    public final String title;
    public final String label;
    public final boolean enabled;
    public final boolean highlighted;

    /**
     * A plain value holder whose fields are set once. The title and label may be null;
     * LandingItemMapper always passes a null label.
     */
    public LandingItem(long id, int iconRes, String title, String label, boolean enabled,
            boolean highlighted) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.label = label;
        this.enabled = enabled;
        this.highlighted = highlighted;
    }

    public long getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
