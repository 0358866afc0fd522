package com.talrimex.telenormywallet;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.melrebex.app.main.MainActivity;

/**
 * Activity-level module of the graph: the main activity, and the navigation roles it plays for the
 * fragments it hosts.
 */
@ModuleComponent
public class ActivityModule {

    /**
     * Throws ClassCastException when the graph's activity is not a MainActivity. The providers
     * below all rely on this cast.
     */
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

    /** The activity as a FragmentActivity (FragmentActivityFactory). */
    public static FragmentActivity provideActivity(Activity activity) {
        return (FragmentActivity) activity;
    }

    /** The main activity as the card screens' navigator (ActivityServiceFactory). */
    public NavigableActivity provideActivity(MainActivity activity) {
        return activity;
    }
}
