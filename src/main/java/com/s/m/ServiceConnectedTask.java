/*
 * Runs when the service connects: it wraps the binder as the owner's service interface, cancels
 * the pending timeout and ends the binding phase, then runs each task queued on the connector in
 * iteration order and empties the queue.
 */
package com.s.m;

import android.os.IBinder;

import java.util.Iterator;

final class ServiceConnectedTask extends TaskRunnable {
    private static int lastState;
    private static int nextState = 1;
    private ServiceConnectionImpl connection;
    private IBinder binder;

    ServiceConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        int state = lastState;
        // (a & k) + (a | k) equals a + k, so from 0 the counter becomes 121.
        int mixed = (state & 0x79) + (state | 0x79);
        nextState = mixed % 128;
        int parity = mixed % 2;
        // Set before the queued tasks run, so the interface is already in place when each of them
        // executes.
        ServiceConnector.setServiceInterface(connection.owner, ServiceInterfaces.asInterface(binder));
        ServiceConnector.cancelTimeout(connection.owner);
        ServiceConnector.endBinding(connection.owner);
        // Run the work queued while the service was not yet bound
        Iterator iterator = ServiceConnector.getPendingTasks(connection.owner).iterator();
        while ((iterator.hasNext() ? 43 : 33) != 33) {
            int step = nextState + 93;
            lastState = step % 128;
            int stepParity = step % 2;
            ((Runnable) iterator.next()).run();
        }
        // Cleared only once the loop is done, so the iterator walks an unchanged collection and a
        // later pass over this queue will not run these tasks again.
        ServiceConnector.getPendingTasks(connection.owner).clear();
        int current = lastState;
        int tail = (current & 0x2d) + (current | 0x2d);
        nextState = tail % 128;
        if ((tail % 2 == 0 ? 30 : 79) != 30) {
            return;
        }
        try {
            int unused = 72 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
