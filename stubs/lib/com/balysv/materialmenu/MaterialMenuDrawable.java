package com.balysv.materialmenu;

/**
 * Stand-in for the material-menu library's drawable (com.balysv:material-menu is not served by
 * Maven Central): only the icon states the app's toolbars switch between.
 */
public class MaterialMenuDrawable {

    /**
     * Unlike the library's enum, this one has no CHECK state.
     */
    public enum IconState {
        BURGER, ARROW, X
    }
}
