package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.InjectableTicketFragmentBase;

/**
 * The injected ticket screen the graph names (MainScreenRouter opens it to scan a QR validation
 * code). Only what the graph sets is here: the screen itself is not in the first commit, so the
 * class stays abstract.
 */
@AndroidEntryPoint
public abstract class InjectableTicketFragment extends InjectableTicketFragmentBase {

    @Inject
    public Navigator navigator;

    @Inject
    public TicketReturnService ticketService;
}
