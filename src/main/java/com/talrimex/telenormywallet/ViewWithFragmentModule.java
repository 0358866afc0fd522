/*
 * Empty class whose only content is an annotation naming a Hilt component.
 */
package com.talrimex.telenormywallet;

@ComponentReference(component = "dagger.hilt.android.components.ViewWithFragmentComponent")
public class ViewWithFragmentModule {
}
