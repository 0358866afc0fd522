package com.talrimex.telenormywallet;

import dagger.hilt.android.HiltAndroidApp;

/**
 * A simple class to contain the root annotation.
 */
@AggregatedRootMeta(
    root = "com.melrebex.app.Application",
    originatingRoot = "com.melrebex.app.Application",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "Application",
originatingRootSimpleNames = "Application",
rootPackage = "com.melrebex.app",
originatingRootPackage = "com.melrebex.app"
)
public class ApplicationComponentRoot {}
