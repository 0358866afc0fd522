package com.talrimex.telenormywallet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's drawer listener: the drawer counts as "spinning" (opening) once it has slid
 * past the given offset, and onDrawerOpened() is called when it opens.
 */
public abstract class DrawerToggle implements DrawerLayout.DrawerListener {
    public final float slideOffsetThreshold;
    public boolean spinning;

    public DrawerToggle(float slideOffsetThreshold) {
        this.slideOffsetThreshold = slideOffsetThreshold;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public abstract void onDrawerOpened();

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // Recomputed on every slide, so dragging back under the threshold clears spinning before
        // the drawer closes.
        spinning = slideOffset > slideOffsetThreshold;
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Set before the callback, so isSpinning() is already true inside onDrawerOpened().
        spinning = true;
        onDrawerOpened();
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        spinning = false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
