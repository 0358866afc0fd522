package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * Loads the Mpi with the given id from the payment module and reloads it when a
 * matching payment event arrives.
 */
public class PaymentModuleLoader extends AsyncLoader<Mpi> {

    public final int moduleId;

    public PaymentModuleLoader(Context context, int moduleId) {
        super(context, PaymentEvent.class);
        this.moduleId = moduleId;
    }

    @Override
    public Mpi load() throws Exception {
        // The PaymentModule is looked up by name on every load, so each reload asks it afresh for
        // the Mpi with this id.
        return ((PaymentModule) ServiceLocator.lookup("PaymentModule")).getMpi(moduleId);
    }

    @Override
    public void onEvent(LoaderEvent event) {
        // Events of any other type are ignored. A PaymentEvent reloads this loader only when its
        // id is this moduleId or 0.
        if (event instanceof PaymentEvent) {
            int changedId = ((PaymentEvent) event).mpiId;
            // an id of 0 matches every loader
            if (changedId == moduleId || changedId == 0) {
                onContentChanged();
            }
        }
    }
}
