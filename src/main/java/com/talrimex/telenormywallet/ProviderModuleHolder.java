/*
 * Empty class whose only content is an InstallTarget annotation naming TargetComponent.
 */
package com.talrimex.telenormywallet;

@InstallTarget(TargetComponent.class)
public class ProviderModuleHolder
{
}
