/*
 * Dagger module whose provider method builds a new TicketReturnServiceImpl from the injected
 * TicketingModule and LoginService on each invocation.
 */
package com.talrimex.telenormywallet;

import dagger.Provides;

@ModuleComponent
@Module(ParentComponent.class)
public class ProviderModule {

    @Provides
    public TicketReturnService provideTicketReturnService(
            TicketingModule ticketingModule,
            LoginService loginService
    ) {
        return new TicketReturnServiceImpl(
                ticketingModule,
                loginService
        );
    }

}
