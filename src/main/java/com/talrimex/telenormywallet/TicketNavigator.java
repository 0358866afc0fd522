package com.talrimex.telenormywallet;

/**
 * The e-tickets entry screens.
 */
public interface TicketNavigator {
    /**
     * The overview and the landing are separate entry screens; callers pick one.
     */
    void showTicketsOverview();

    void showTicketsLanding();
}
