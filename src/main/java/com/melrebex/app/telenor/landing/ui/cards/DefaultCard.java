/*
 * Renders one landing-list card. createViewHolder inflates the list-item layout, applies fonts
 * across its view tree and binds the child views; bindViewHolder then fills them from the
 * inherited item. Disabled items get an italic title and label, a disabled container and hidden
 * extras. The four hook methods at the end return empty or null defaults, so this card shows no
 * extras, info or action unless a subclass overrides them.
 */
package com.melrebex.app.telenor.landing.ui.cards;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrimex.telenormywallet.BaseCard;
import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.R;

public class DefaultCard extends BaseCard<DefaultCard.DefaultCardViewHolder> {
    @Override
    public void bindViewHolder(@NonNull final DefaultCard.DefaultCardViewHolder h) {
        Context ctx = h.itemView.getContext();

        h.icon.setImageResource(item.getIconRes());

        h.title.setText(item.getTitle());
        // Typeface.create derives the style from the current face. A disabled item turns italic,
        // and an enabled one switches back to normal even when the holder is recycled.
        h.title.setTypeface(Typeface.create(h.title.getTypeface(), item.isEnabled() ? Typeface.NORMAL : Typeface.ITALIC));

        String labelText = item.getLabel();
        // An empty or null label is set to GONE, so it takes no layout space. The VISIBLE branch
        // is needed because recycled holders may arrive with the label hidden.
        if (!TextUtils.isEmpty(labelText)) {
            h.label.setText(labelText);
            h.label.setVisibility(View.VISIBLE);
        } else {
            h.label.setVisibility(View.GONE);
        }

        h.label.setTypeface(Typeface.create(h.label.getTypeface(), item.isEnabled() ? Typeface.NORMAL : Typeface.ITALIC));

        // Highlighted items use fab_default and all others use text_secondary_dark, resolved
        // against the item view's context.
        h.label.setTextColor(ContextCompat.getColor(ctx, item.isHighlighted() ? R.color.fab_default : R.color.text_secondary_dark));

        h.container.setPreventCornerOverlap(false);
        h.container.setEnabled(item.isEnabled());

        // Extras
        if (!item.isEnabled() || !hasExtras()) {
            // Extras show only when the item is enabled and hasExtras returns true. With the
            // default hook, they stay hidden.
            h.extras.setVisibility(View.GONE);
        } else {
            h.extras.setVisibility(View.VISIBLE);
        }
        // Info text
        CharSequence info = getInfoText();

        // TextUtils.isEmpty treats null and zero-length text alike, so the default empty info
        // hides the row.
        if (!TextUtils.isEmpty(info)) {
            h.info.setText(info);
            h.info.setVisibility(View.VISIBLE);
        } else {
            h.info.setVisibility(View.GONE);
        }

        // Action button
        CharSequence action = getActionText();

        if (!TextUtils.isEmpty(action)) {
            h.action.setText(action);
            // The listener is set only when there is action text. A hidden action keeps whatever
            // listener it was given before.
            h.action.setOnClickListener(getActionListener());
            h.action.setVisibility(View.VISIBLE);
        } else {
            h.action.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public DefaultCardViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.telenor_landing_navigation_list_item, parent, false);
        // Fonts are applied once per inflated view, not on every bind.
        FontHelper.applyFontRecursively(v, v.getContext());
        return new DefaultCardViewHolder(v);
    }

    /**
     * Subclass hook. Returning true shows the extras view, but only for enabled items.
     */
    public boolean hasExtras() {
        return false;
    }

    public CharSequence getInfoText() {
        return "";
    }

    public CharSequence getActionText() {
        return "";
    }

    /**
     * Read only when getActionText is non-empty. A null result leaves the action with no click
     * handler.
     */
    public View.OnClickListener getActionListener() {
        return null;
    }

    /**
     * Binds its fields in the constructor, so every field is set before bindViewHolder can use the
     * holder.
     */
    public static class DefaultCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.landing_item_action)
        TextView action;
        @BindView(com.google.android.material.R.id.container)
        CardView container;
        @BindView(R.id.landing_item_extras)
        View extras;
        @BindView(R.id.landing_item_icon)
        ImageView icon;
        @BindView(R.id.landing_item_info)
        TextView info;
        @BindView(R.id.landing_item_title)
        TextView title;
        @BindView(R.id.landing_item_label)
        TextView label;

        public DefaultCardViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
