/*
 * Empty class whose only content is its AggregatedDependencies annotation.
 */
package com.talrimex.telenormywallet;

@AggregatedDependencies(components = "dagger.hilt.components.SingletonComponent", modules = "com.melrebex.app.etickets.di.ETicketsModule")
public class ETicketsHiltEntry
{
}
