/*
 * Single-method interface that maps a non-null container ViewGroup to a non-null
 * SpecialEffectsController.
 */
package com.talrimex.telenormywallet;

import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController;
import androidx.annotation.NonNull;

public interface SpecialEffectsControllerFactory {

    @NonNull
    SpecialEffectsController a(@NonNull ViewGroup containerView);
}
