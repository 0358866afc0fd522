/*
 * Interface with a single bind method taking a TicketsInCategoryFragment; its annotations name
 * that fragment and WalletComponent as its parent.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.ui.TicketsInCategoryFragment;

@EntryPointMarker
@ComponentTarget(topLevelClass = TicketsInCategoryFragment.class)
@ComponentParent(WalletComponent.class)
public interface TicketsInCategoryComponent {
    void bind(TicketsInCategoryFragment instance);
}
