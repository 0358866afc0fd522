package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * The label of a service row in the transaction list (TransactionListAdapter.ServiceViewHolder):
 * the service's name as title, the entry's summary as subtitle. Written with only what its caller
 * uses.
 */
public class ServiceDescriptorFactory {

    public final Context context;

    public ServiceDescriptorFactory(Context context) {
        this.context = context;
    }

    public TransactionDescriptor create(ServiceTransaction transaction) {
        int title;
        // A null type throws NullPointerException at the switch; types not listed fall through to
        // default.
        switch (transaction.getType()) {
            case VIGNETTE:
                title = R.string.vignette_activity_title_vignette;
                break;
            case LOTTERY:
                title = R.string.lotto_activity_title_lotto;
                break;
            case PARKING:
                title = R.string.transaction_type_parking;
                break;
            // Any other type gets the generic unknown title rather than failing.
            default:
                title = R.string.transaction_type_unknown;
                break;
        }
        // The subtitle is the summary as given, which may be null.
        return new TransactionDescriptor(context.getString(title), transaction.getSummary());
    }
}
