package com.talrimex.telenormywallet;

/**
 * The lifecycle of a view model's component, which lives as long as the view model.
 */
public final class ViewModelLifecycle {
}
