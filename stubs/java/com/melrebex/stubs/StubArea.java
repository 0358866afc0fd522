package com.melrebex.stubs;

/**
 * One area of the wallet server stand-in (MobCom, MsSrv, MPG, ...): registers its operations.
 * Areas are listed in {@link WalletStubServer#AREAS}.
 */
public interface StubArea {
    void register(StubRegistry registry, StubState state);
}
