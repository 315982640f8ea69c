/*
 * Base for work items that may be tied to a TaskCompletionSource. run calls the subclass's execute
 * and passes any Exception it throws to failTask, which fails the source through trySetException.
 * Tasks built with the no-arg constructor have no source, so their exceptions are caught and
 * dropped. Errors and other non-Exception throwables are not caught and leave run.
 */
package com.s.m;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
    private static int nextIndex = 1;
    private static int lastIndex;
    /**
     * Null when the no-arg constructor was used; otherwise the source that failTask completes
     * exceptionally.
     */
    private final TaskCompletionSource taskSource;

    public void failTask(Exception exception) {
        int value = lastIndex;
        int nextValue = value + 26 - 1;
        int current = nextValue % 128;
        nextIndex = current;
        int parity = nextValue % 2;
        TaskCompletionSource source = taskSource;
        if ((source != null ? 45 : 83) != 45) {
            int mixed = (current & 0x4f) + (current | 0x4f);
            lastIndex = mixed % 128;
            int mixedParity = mixed % 2;
            return;
        }
        int mixed = (value & 0x49) + (value | 0x49);
        nextIndex = mixed % 128;
        int odd = mixed % 2 == 0 ? 0 : 1;
        // trySetException returns false and changes nothing if the source is already complete, so
        // a late failure cannot overwrite an earlier result.
        source.trySetException(exception);
        if (odd == 1) {
            return;
        }
        try {
            ((TaskRunnable) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void run() {
        int value = lastIndex;
        // mixed equals lastIndex + 119. From 0 it is odd, so execute runs once and run returns.
        int mixed = (value ^ 0x77) + ((value & 0x77) << 1);
        nextIndex = mixed % 128;
        int evenFlag = mixed % 2 != 0 ? 0 : 1;
        Exception failure;
        try {
            if (evenFlag == 0) {
                execute();
                return;
            }
            execute();
        } catch (Exception e) {
            failure = e;
            failTask(failure);
            return;
        }
        try {
            try {
                int unused = 52 / 0;
                return;
            } catch (Exception e) {
                failure = e;
            }
        } catch (Throwable e) {
            throw e;
        }
        failTask(failure);
    }

    TaskRunnable() {
        taskSource = null;
    }

    public TaskRunnable(TaskCompletionSource source) {
        taskSource = source;
    }

    protected abstract void execute();

    final TaskCompletionSource getSource() {
        int next = nextIndex + 50 - 1;
        lastIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            return taskSource;
        }
        try {
            ((TaskRunnable) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
