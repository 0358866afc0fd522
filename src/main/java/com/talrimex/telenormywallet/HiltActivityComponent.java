/*
 * An empty class; its annotation names the Hilt activity component builder class.
 */
package com.talrimex.telenormywallet;

@ComponentClasses(
        builder = "dagger.hilt.android.internal.builders.ActivityComponentBuilder"
)
public class HiltActivityComponent {
}
