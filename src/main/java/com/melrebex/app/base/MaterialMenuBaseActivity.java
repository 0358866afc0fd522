package com.melrebex.app.base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.balysv.materialmenu.MaterialMenuDrawable;

/**
 * Activity with the app toolbar, whose home icon shows the burger, the back arrow or the close
 * cross of the material menu.
 */
public abstract class MaterialMenuBaseActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialMenuDrawable.IconState menuIconState;
    public boolean drawerToggleEnabled;

    /**
     * Uses the toolbar of the layout as the action bar, unless the theme already gives one.
     */
    public void setupToolbar(int toolbarId) {
        // Null when the layout has no view with this id; then no action bar is set.
        toolbar = findViewById(toolbarId);
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Only records the state and shows the home button; nothing in this class redraws the icon.
     */
    public void setMenuIconState(MaterialMenuDrawable.IconState state) {
        menuIconState = state;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Only sets the flag; nothing in this class acts on it.
     */
    public void enableDrawerToggle() {
        drawerToggleEnabled = true;
    }

    public void disableDrawerToggle() {
        drawerToggleEnabled = false;
    }
}
