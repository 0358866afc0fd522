package com.talrimex.telenormywallet;

import android.app.Activity;

import com.melrebex.app.main.MainActivity;

/**
 * Activity-level module of the graph: the main activity, and the navigation roles it plays for the
 * fragments it hosts.
 */
@ModuleComponent
public class ActivityModule {

    public MainActivity provideMainActivity(Activity activity) {
        return (MainActivity) activity;
    }

    public Navigator provideNavigator(MainActivity activity) {
        return activity;
    }

    public MoneySendNavigator provideMoneySendNavigator(MainActivity activity) {
        return activity;
    }

    public ThreeDsApprover provideThreeDsApprover(MainActivity activity) {
        return activity;
    }
}
