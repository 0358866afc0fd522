package com.talrimex.telenormywallet;

/**
 * News list item that opens the Deezer page (AppNavigator.showNewnessDeezerPage) of the host activity.
 */
public class MiddleNewnessItem extends PageNewnessItem {

    public MiddleNewnessItem() {
        super(R.string.newness_title_deezer);
    }

    /**
     * The page is fixed here, and the title is fixed by the constructor.
     */
    @Override
    public void openPage(AppNavigator navigator) {
        navigator.showNewnessDeezerPage();
    }
}
