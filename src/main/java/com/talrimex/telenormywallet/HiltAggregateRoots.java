/*
 * An empty final class; its annotation lists one processed root application class.
 */
package com.talrimex.telenormywallet;

@ProcessedRoots(
        roots = {"com.melrebex.app.Application"}
)
public final class HiltAggregateRoots {
}
