/*
 * Declares no members beyond those of ComponentRegistry.Builder; it only adds three annotations.
 */
package com.talrimex.telenormywallet;

@ComponentTarget(topLevelClass = ComponentRegistry.class)
@ComponentMarker
@ComponentParent(ParentComponent.class)
public interface FeatureListener extends ComponentRegistry.Builder {
}
