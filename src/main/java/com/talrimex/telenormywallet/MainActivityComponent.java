/*
 * Declares an injection entry point for MainActivity, installed through ComponentModule and tied
 * to MainActivity as its originating class.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;
import dagger.hilt.InstallIn;

@AndroidEntryPoint2
@OriginatingElement(
        topLevelClass = MainActivity.class
)
@InstallIn(ComponentModule.class)
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);
}
