package com.talrimex.telenormywallet;

import android.app.Service;

/**
 * Builds the component of one service.
 */
public interface ServiceComponentBuilder {
    /**
     * Returns the builder for chaining; the service must be set before build().
     */
    ServiceComponentBuilder setService(Service service);

    ApplicationHiltComponents.ServiceComponent build();
}
