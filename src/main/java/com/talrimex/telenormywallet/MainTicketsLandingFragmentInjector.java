/*
 * Declares how MainTicketsLandingFragment gets injected, installed in the fragment component and
 * tied to that fragment as its originating class.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.MainTicketsLandingFragment;

@AndroidEntryPoint2
@OriginatingClass(topLevelClass = MainTicketsLandingFragment.class)
@InstalledIn(
        FragmentComponentType.class
)
public interface MainTicketsLandingFragmentInjector {
    void inject(MainTicketsLandingFragment fragment);
}
