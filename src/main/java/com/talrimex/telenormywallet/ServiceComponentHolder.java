/*
 * Empty class whose annotation names the Hilt service component builder.
 */
package com.talrimex.telenormywallet;

@ComponentBuilderDefinition(builder = "dagger.hilt.android.internal.builders.ServiceComponentBuilder")
public class ServiceComponentHolder {
}
