/*
 * Receives the platform's bind callbacks for one ServiceConnector and passes the work to that
 * connector's handler. A connection posts a ServiceConnectedTask that carries the binder, and a
 * disconnection posts a DisconnectTask. Each callback first logs the component name through the
 * owner's logger, and connector state changes only inside the posted tasks.
 */
package com.s.m;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionImpl implements ServiceConnection {
    private static int lastState;
    private static int nextState = 1;
    /**
     * The connector whose handler, logger and state these callbacks act on; it is fixed at
     * construction.
     */
    final ServiceConnector owner;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceConnector.getLogger(owner).log("ServiceConnectionImpl.onServiceConnected(%s)",
                new Object[]{componentName});
        ServiceConnector connector = owner;
        ServiceConnectedTask task = new ServiceConnectedTask(this, iBinder);
        connector.getHandler().post(task);
        int state = lastState;
        int mixed = ((state | 0x51) << 1) - (state ^ 0x51);
        nextState = mixed % 128;
        if ((mixed % 2 != 0 ? 1 : 0) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceConnector.getLogger(owner).log("ServiceConnectionImpl.onServiceDisconnected(%s)",
                new Object[]{componentName});
        ServiceConnector connector = owner;
        DisconnectTask task = new DisconnectTask(this);
        connector.getHandler().post(task);
        int step = lastState + 36 - 1;
        nextState = step % 128;
        int parity = step % 2;
    }

    ServiceConnectionImpl(ServiceConnector owner) {
        this.owner = owner;
    }
}
