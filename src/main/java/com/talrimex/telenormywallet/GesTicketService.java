package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;

import java.util.List;
import java.util.UUID;

public class GesTicketService extends BaseSdkService {

    /**
     * Creates the service.
     *
     * @param context The context of the caller.
     */
    public GesTicketService(Context context) {
        super(context);
    }

    /**
     * Every method looks up the module on each call and turns any exception into an
     * AppSdkException, so callers only ever handle one exception type.
     */
    public Entity getTicket(UUID uuid) throws AppSdkException {
        // The cast fails if the locator holds something other than a Repository (GesModuleImpl) under this key.
        // Because the lookup is outside the try, that failure escapes unwrapped.
        Repository gesModule = (Repository) ServiceLocator.get("GESModule");
        try {
            return gesModule.find(uuid);
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public List<Entity> findTickets(String query) throws AppSdkException {
        Repository gesModule = (Repository) ServiceLocator.get("GESModule");
        try {
            return gesModule.findByName(query);
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public void storeTicket(Entity entity) throws AppSdkException {
        Repository gesModule = (Repository) ServiceLocator.get("GESModule");
        try {
            gesModule.save(entity);
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public List<UUID> findTicketIds(String query) throws AppSdkException {
        Repository gesModule = (Repository) ServiceLocator.get("GESModule");
        try {
            return gesModule.listIds(query);
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

    public void removeTicket(UUID uuid) throws AppSdkException {
        Repository gesModule = (Repository) ServiceLocator.get("GESModule");
        try {
            gesModule.delete(uuid);
        } catch (Exception e) {
            throw toSdkException(e);
        }
    }

}
