/*
 * Bridges a Task completion to ServiceConnector. Once the watched task finishes, the connector is
 * asked to connect with the TaskCompletionSource given at construction. The finished task itself
 * is never inspected.
 */
package com.s.m;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindCompletionListener implements OnCompleteListener {
    private static int lastState;
    private static int nextState = 1;
    private ServiceConnector connector;
    private TaskCompletionSource taskSource;

    public BindCompletionListener(ServiceConnector serviceConnector, TaskCompletionSource taskCompletionSource) {
        connector = serviceConnector;
        taskSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        // mixed equals lastState + 15, since (a & b) + (a | b) is a + b. From lastState 0 it is
        // 15, which is odd, so connect runs and the method returns.
        int state = lastState;
        int mixed = (state & 0xf) + (state | 0xf);
        nextState = mixed % 128;
        if ((mixed % 2 == 0 ? 52 : 46) == 46) {
            connector.connect(taskSource);
            return;
        }
        connector.connect(taskSource);
        try {
            ((BindCompletionListener) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
