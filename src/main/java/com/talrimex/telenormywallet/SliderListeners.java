/*
 * Passes a value change on to a Slider.OnChangeListener, casting the untyped slider argument to
 * Slider, so any other object throws ClassCastException.
 */
package com.talrimex.telenormywallet;

import com.google.android.material.slider.Slider;
import androidx.annotation.NonNull;

public final class SliderListeners {

    public static void dispatchValueChange(
            Slider.OnChangeListener listener, @NonNull Object slider, float value, boolean fromUser) {
        listener.onValueChange((Slider) slider, value, fromUser);
    }
}
