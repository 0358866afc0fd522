package com.talrimex.telenormywallet;

/**
 * Registration by SMS sent from the SMS app; the page is the same as SendSmsFragment's.
 */
public class SendSmsWithAppFragment extends SendSmsFragment {

    /**
     * Hides the parent's factory so the instance has this subclass's type.
     */
    public static SendSmsWithAppFragment newInstance() {
        return new SendSmsWithAppFragment();
    }
}
