/*
 * Mirrors a styleable table where index 0 picks android:orientation out of the ViewPager2
 * attribute array.
 */
package com.talrimex.telenormywallet;

public final class AppResources {
    public static final class Styleable {
        public static final int ViewPager2_android_orientation = 0;
        public static final int[] ViewPager2 = {android.R.attr.orientation};
    }
}
