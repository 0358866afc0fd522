package com.talrimex.telenormywallet;

import com.melrebex.app.transaction.TransactionDetailType;

/**
 * The detail rows a finished or pending process lists under its header (IMProcessDetailFragment's
 * status mode): every row but STATUS, which the header's result icon shows. Written minimal.
 */
public final class DetailTypeFilter implements Predicate<TransactionDetailsFactory.DetailRow> {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final DetailTypeFilter INSTANCE = new DetailTypeFilter();

    @Override
    public boolean passes(TransactionDetailsFactory.DetailRow row) {
        // Enum identity comparison; a row whose type is null also passes.
        return row.type != TransactionDetailType.STATUS;
    }
}
