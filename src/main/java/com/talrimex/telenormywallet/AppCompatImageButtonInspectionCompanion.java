/*
 * Exposes the background tint, background tint mode, image tint and image tint mode of an
 * AppCompatImageButton to the view inspector on API 29 and above. mapProperties must run first. It
 * stores the ids the mapper returns for the four attributes and sets mapped. readProperties then
 * reports the view's current values under those ids.
 */
package com.talrimex.telenormywallet;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.annotation.RequiresApi;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresApi(29)
public final class AppCompatImageButtonInspectionCompanion implements InspectionCompanion<AppCompatImageButton> {
    /**
     * Stays false until mapProperties finishes, and readProperties refuses to run before that.
     */
    public boolean mapped = false;
    public int backgroundTintId;
    public int backgroundTintModeId;
    public int tintId;
    public int tintModeId;

    @Override
    public void mapProperties(@NonNull PropertyMapper propertyMapper) {
        backgroundTintId = propertyMapper.mapObject("backgroundTint", androidx.appcompat.R.attr.backgroundTint);
        backgroundTintModeId = propertyMapper.mapObject("backgroundTintMode", androidx.appcompat.R.attr.backgroundTintMode);
        tintId = propertyMapper.mapObject("tint", androidx.appcompat.R.attr.tint);
        tintModeId = propertyMapper.mapObject("tintMode", androidx.appcompat.R.attr.tintMode);
        mapped = true;
    }

    @Override
    public void readProperties(@NonNull AppCompatImageButton view, @NonNull PropertyReader propertyReader){
        if(!mapped){
            throw new InspectionCompanion.UninitializedPropertyMapException();
        }
        propertyReader.readObject(backgroundTintId, view.getBackgroundTintList());
        propertyReader.readObject(backgroundTintModeId, view.getBackgroundTintMode());
        // The "tint" property is read from the image tint list, not from the background tint.
        propertyReader.readObject(tintId, view.getImageTintList());
        propertyReader.readObject(tintModeId, view.getImageTintMode());
    }
}
