package com.talrimex.telenormywallet;

/**
 * News list item that opens the TelenorSafe page (AppNavigator.showNewnessTelenorSafePage) of the host activity.
 */
public class TopNewnessItem extends PageNewnessItem {

    public TopNewnessItem() {
        // The list shows this string resource as the item's title.
        super(R.string.newness_title_telenor_safe);
    }

    @Override
    public void openPage(AppNavigator navigator) {
        // Opening is left entirely to the navigator.
        navigator.showNewnessTelenorSafePage();
    }
}
