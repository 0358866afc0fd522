/*
 * Binds to a PostMessageService class inside a given package and forwards extras and commands to
 * it for one custom tabs session. The session interface is built once from the SessionHolder's
 * binder. The service interface is set when the system reports a connection and cleared on
 * disconnect, with onConnected and onDisconnected as hooks for subclasses. While unbound, or when
 * the remote call fails, sends return false instead of throwing.
 */
package com.talrimex.telenormywallet;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.browser.customtabs.PostMessageService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Serializes remote calls so that sendExtras and sendCommand never overlap on the service.
     */
    public final Object lock = new Object();
    public ICustomTabsService service;
    public final ICustomTabsSession session;

    public CustomTabsServiceConnection(SessionHolder session) {
        this.session = ICustomTabsSession.Stub.asInterface(session.getBinder());
    }

    public boolean bindToService(Context ctx, String packageName){
        final Intent intent = new Intent();
        intent.setClassName(packageName, PostMessageService.class.getName());
        // Returns whether binding started; BIND_AUTO_CREATE creates the service if it is not
        // running, and the connection arrives later through onServiceConnected.
        return ctx.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public void onConnected(){}

    public void onDisconnected(){}

    public final boolean sendExtras(Bundle extras){
        if (service == null){
            return false;
        } else {
            synchronized (lock){
                try {
                    service.setExtras(session, extras);
                    return true;
                } catch (RemoteException e) {
                    return false;
                }
            }
        }
    }

    public final boolean sendCommand(String command, Bundle args){
        if (service == null){
            return false;
        } else {
            synchronized (lock){
                try {
                    service.sendCommand(session, command, args);
                    return true;
                } catch (RemoteException e) {
                    return false;
                }
            }
        }
    }

    public void unbindFromService(Context context){
        context.unbindService(this);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.service = ICustomTabsService.Stub.asInterface(iBinder);
        onConnected();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.service = null;
        onDisconnected();
    }
}
