/*
 * Lets the layout inspector show an AppCompatSpinner's background tint list and tint mode.
 * mapProperties must run first: it stores the ids the mapper assigns to both attributes and sets a
 * flag. readProperties checks that flag, then reports the spinner's current values under those
 * ids.
 */
package com.talrimex.telenormywallet;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatSpinner;
import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresApi(29)
public final class SpinnerInspectionCompanion implements InspectionCompanion<AppCompatSpinner> {

    public boolean propertiesMapped = false;

    public int backgroundTintId;

    @Override
    public void mapProperties(@NotNull PropertyMapper propertyMapper) {
        backgroundTintId = propertyMapper.mapObject("backgroundTint", androidx.appcompat.R.attr.backgroundTint);
        backgroundTintModeId = propertyMapper.mapObject("backgroundTintMode", androidx.appcompat.R.attr.backgroundTintMode);

        // Set only after both ids are stored, so a mapping that throws midway leaves reading
        // disabled.
        propertiesMapped = true;
    }

    public int backgroundTintModeId;

    @Override
    public void readProperties(
            @NotNull AppCompatSpinner node, @NotNull PropertyReader propertyReader) {
        // Without a prior mapProperties call the ids are unset, so reading is refused.
        if (!propertiesMapped) {
            throw new InspectionCompanion.UninitializedPropertyMapException();
        }
        propertyReader.readObject(
                backgroundTintId, node.getBackgroundTintList());
        propertyReader.readObject(
                backgroundTintModeId, node.getBackgroundTintMode());
    }
}
