/*
 * Empty class whose annotation ties it to Hilt's SingletonComponent.
 */
package com.talrimex.telenormywallet;

@ComponentDefinition(
        component = "dagger.hilt.components.SingletonComponent"
)
public class SingletonHiltModule {
}
