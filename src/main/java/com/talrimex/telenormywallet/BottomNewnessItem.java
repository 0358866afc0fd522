package com.talrimex.telenormywallet;

/**
 * News list item that opens the Hbo page (AppNavigator.showNewnessHboPage) of the host activity.
 */
public class BottomNewnessItem extends PageNewnessItem {

    public BottomNewnessItem() {
        // The title string resource is handed to the base item.
        super(R.string.newness_title_hbo_go);
    }

    @Override
    public void openPage(AppNavigator navigator) {
        // The item only delegates to the navigator; it holds no page state of its own.
        navigator.showNewnessHboPage();
    }
}
