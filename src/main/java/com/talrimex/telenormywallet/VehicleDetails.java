/*
 * AutoValue-annotated abstract class that declares no properties, so instances carry no data.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VehicleDetails {
}
