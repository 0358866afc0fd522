/*
 * Empty class whose only content is a TargetComponent annotation naming Hilt's ViewModelComponent.
 */
package com.talrimex.telenormywallet;

@TargetComponent(
   component = "dagger.hilt.android.components.ViewModelComponent"
)
public class ViewModelComponentMarker {
}
