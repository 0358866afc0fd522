/*
 * Exposes the platform VolumeProvider through plain Object values. createVolumeProvider builds a
 * provider whose adjust and set-volume callbacks forward their int argument unchanged to a
 * VolumeCallback. setCurrentVolume2 casts such an object back to VolumeProvider and updates its
 * current volume.
 */
package com.talrimex.telenormywallet;

import android.media.VolumeProvider;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class VolumeProviderCompat {


    public interface VolumeCallback {
        public void onAdjustVolume2(int i);

        public void onSetVolumeTo2(int i);
    }

    /**
     * i, i2 and i3 go straight to the VolumeProvider constructor as the volume control type, the
     * maximum volume and the current volume.
     */
    public static Object createVolumeProvider(final int i, final int i2, final int i3, final VolumeCallback volumeCallback) {
        return new VolumeProvider(i, i2, i3) {
            @Override // android.media.VolumeProvider
            public void onAdjustVolume(int i4) {
                volumeCallback.onAdjustVolume2(i4);
            }

            @Override // android.media.VolumeProvider
            public void onSetVolumeTo(int i4) {
                volumeCallback.onSetVolumeTo2(i4);
            }
        };
    }

    /**
     * obj must be a VolumeProvider, such as one returned by createVolumeProvider; any other object
     * makes the cast throw ClassCastException.
     */
    public static void setCurrentVolume2(Object obj, int i) {
        ((VolumeProvider) obj).setCurrentVolume(i);
    }
}
