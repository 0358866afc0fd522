package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.InjectableTicketListFragmentBase;
import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * The injected ticket list screen the graph names. Only what the graph sets is here: the screen
 * itself is not in the first commit, so the class stays abstract.
 */
@AndroidEntryPoint
public abstract class InjectableTicketListFragment extends InjectableTicketListFragmentBase {

    /**
     * Set by Hilt when the fragment attaches, so it is null before then.
     */
    @Inject
    public Navigator navigator;
}
