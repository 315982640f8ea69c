/*
 * Handles a lost service connection by reporting the loss to the owning connector, clearing its
 * stored service interface and then ending the binding, while stepping two static counters shared
 * by every instance.
 */
package com.s.m;

final class DisconnectTask extends TaskRunnable {
    private static int lastState;
    private static int nextState = 1;
    private ServiceConnectionImpl connection;

    DisconnectTask(ServiceConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public final void execute() {
        int state = lastState;
        // The expression equals state + 0x41, so from 0 the counter becomes 65.
        int mixed = ((state | 0x41) << 1) - (state ^ 0x41);
        nextState = mixed % 128;
        int parity = mixed % 2;
        ServiceConnector.onServiceLost(connection.owner);
        ServiceConnector.setServiceInterface(connection.owner, null);
        ServiceConnector.endBinding(connection.owner);
        int current = nextState;
        int tail = ((current | 5) << 1) - (current ^ 5);
        lastState = tail % 128;
        int tailParity = tail % 2;
    }
}
