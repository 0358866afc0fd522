/*
 * Connects the fragment's view fields to the inflated layout and feeds search-box edits to the
 * fragment. The constructor looks up each required view in source, casts it and stores it on the
 * fragment. It then attaches a TextWatcher whose onTextChanged calls onSearchTextChanged. unbind
 * undoes all of this and may run only once per binding.
 */
package com.melrebex.app.etickets.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import butterknife.internal.Utils;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;

public class TicketsInCategoryFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
    /**
     * Set to null by unbind; a null target is how a second unbind call is detected.
     */
    public TicketsInCategoryFragment target;

    /**
     * Holds the search view separately because unbind clears target.searchText before removing the
     * watcher.
     */
    public View searchText2;

    public TextWatcher searchText2TextWatcher;

    @UiThread
    public TicketsInCategoryFragment_ViewBinding(final TicketsInCategoryFragment target,
            View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ticketsInCategoryItemsList = Utils.findRequiredViewAsType(source, R.id.tickets_in_category_items, "field 'ticketsInCategoryItemsList'", RecyclerView.class);
        target.publicAnnouncement = Utils.findRequiredViewAsType(source, R.id.public_announcement, "field 'publicAnnouncement'", TextView.class);
        target.publicAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.public_announcement_content, "field 'publicAnnouncementContent'", CardView.class);
        target.btnExpandCollapse = Utils.findRequiredViewAsType(source, R.id.btn_expand_collapse, "field 'btnExpandCollapse'", ImageButton.class);
        // The description string names both the field and the method, and it appears in the
        // exception raised when the layout has no such view.
        view = Utils.findRequiredView(source, R.id.editor_search, "field 'searchText' and method 'onSearchTextChanged'");
        target.searchText = Utils.castView(view, R.id.editor_search, "field 'searchText'", EditText.class);
        searchText2 = view;
        // Only onTextChanged forwards the new text to the fragment; the before and after callbacks
        // do nothing.
        searchText2TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onSearchTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchText2TextWatcher);
    }

    @Override
    public void unbind() {
        final TicketsInCategoryFragment target = this.target;
        // A second call throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ticketsInCategoryItemsList = null;
        target.publicAnnouncement = null;
        target.publicAnnouncementContent = null;
        target.btnExpandCollapse = null;
        target.searchText = null;
        ((TextView) searchText2).removeTextChangedListener(searchText2TextWatcher);
        searchText2TextWatcher = null;
        searchText2 = null;
        // The base binding clears its own fields last, after this class's fields.
        super.unbind();
    }
}
