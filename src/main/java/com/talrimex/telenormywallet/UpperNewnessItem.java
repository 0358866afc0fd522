package com.talrimex.telenormywallet;

/**
 * News list item that opens the PhoneInsurance page (AppNavigator.showNewnessPhoneInsurancePage) of the host activity.
 */
public class UpperNewnessItem extends PageNewnessItem {

    public UpperNewnessItem() {
        // This sets only the title shown in the news list. The page that opens is chosen in
        // openPage.
        super(R.string.newness_title_phone_insurance);
    }

    @Override
    public void openPage(AppNavigator navigator) {
        navigator.showNewnessPhoneInsurancePage();
    }
}
