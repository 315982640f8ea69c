/*
 * Unbinds the owning connector from its service. When a service interface is present, it logs the
 * unbind, passes the stored connection to unbindService on the stored context, ends binding,
 * clears the interface and signals the unbound state. finishUnbind then runs whether or not an
 * interface was present. Which branch runs depends on the parity of static counters shared by all
 * instances.
 */
package com.s.m;

final class UnbindTask extends TaskRunnable {
    private static int lastState;
    private static int nextState = 1;
    private ServiceConnector connector;

    UnbindTask(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void execute() {
        int state = lastState;
        // (a ^ k) + ((a & k) << 1) equals a + k, so from 0 the value is 91, which is odd and takes
        // the unbind branch.
        int mixed = (state ^ 0x5b) + ((state & 0x5b) << 1);
        nextState = mixed % 128;
        if ((mixed % 2 == 0 ? 31 : 78) == 78) {
            ServiceConnector owner = connector;
            // A null interface means no service is held, so the unbindService call and the state
            // reset are skipped.
            if ((ServiceConnector.getServiceInterface(owner) != null ? 35 : 51) != 51) {
                int step = nextState + 91;
                lastState = step % 128;
                int stepParity = step % 2;
                ServiceConnector.getLogger(owner).log("Unbind from service.", new Object[0]);
                ServiceConnector current = connector;
                ServiceConnector.getContext(current).unbindService(ServiceConnector.getConnection(current));
                ServiceConnector.endBinding(connector);
                // Cleared after unbindService, so later calls to getServiceInterface return null.
                ServiceConnector.setServiceInterface(connector, null);
                ServiceConnector.onUnbound(connector);
                int value = lastState;
                int mixedValue = ((value | 0x73) << 1) - (value ^ 0x73);
                nextState = mixedValue % 128;
                int valueParity = mixedValue % 2;
            }
            // Runs after the optional unbind block on this branch, so finishing happens even when
            // nothing was bound.
            ServiceConnector.finishUnbind(connector);
            int after = lastState;
            int afterMixed = ((after | 0x2b) << 1) - (after ^ 0x2b);
            nextState = afterMixed % 128;
            if ((afterMixed % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int unused = 49 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        ServiceConnector.getServiceInterface(connector);
        try {
            ((UnbindTask) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
