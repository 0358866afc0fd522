package com.talrimex.telenormywallet;

/**
 * A simple class to contain the retained component builder annotation.
 */
@ComponentBuilderDefinition(
    builder = "dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder"
)
public class RetainedComponentBuilderHolder {}
