/*
 * Binds the city list and search field of the fragment and routes text changes in the search field
 * to onSearchTextChanged. The constructor runs the base binding, looks up the required views by id
 * and attaches a TextWatcher whose only active callback forwards the new text. The view and
 * watcher are kept in fields so that unbind can detach exactly that watcher. unbind throws if
 * called twice, clears the fragment's fields and removes the watcher, then lets the base class
 * release its own bindings.
 */
package com.melrebex.app.etickets.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class ProviderListFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind, which sets it back to null.
     */
    public ProviderListFragment target8;

    public View searchView;
    public TextWatcher searchTextWatcher;

    @Keep
    public ProviderListFragment_ViewBinding(final ProviderListFragment target, View source) {
        super(target, source);
        this.target8 = target;

        // FIELDS
        target8.tickeProviderItemsList = Utils.findRequiredViewAsType(source, R.id.ticket_provider_items, "field 'tickeProviderItemsList'", RecyclerView.class);
        // The lookup message names both the field and the method, so a missing view reports
        // everything that depends on it.
        View view = Utils.findRequiredView(source, R.id.editor_search, "field 'searchText' and method 'onSearchTextChanged'");
        target8.searchText = Utils.castView(view, R.id.editor_search, "field 'searchText'", EditText.class);
        searchView = view;

        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged forwards the text; the other two callbacks do nothing.
                target.onSearchTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
    }

    @Override
    public void unbind() {
        ProviderListFragment target = this.target8;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target8 = null;
        }

        // FIELDS
        target.tickeProviderItemsList = null;
        target.searchText = null;
        ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchView = null;

        super.unbind();
    }
}
