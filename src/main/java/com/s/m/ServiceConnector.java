package com.s.m;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds the integrity service on demand and runs requests against it. All state changes run on
 * the handler's thread: tasks posted before the service is bound wait in a queue; once every
 * request's task has completed the service is unbound again.
 */
public final class ServiceConnector {
    private final Context context;
    private final Intent intent;
    private final ServiceLogger logger;
    private final Handler handler;
    private final long timeoutMillis;
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private final Set<TaskCompletionSource> activeSources = new HashSet<>();
    private final Runnable timeout = this::onBindTimeout;
    private IntegrityService service;
    private ServiceConnectionImpl connection;
    private boolean binding;

    public ServiceConnector(Context context, Intent intent, ServiceLogger logger, Handler handler, long timeoutMillis) {
        this.context = context;
        this.intent = intent;
        this.logger = logger;
        this.handler = handler;
        this.timeoutMillis = timeoutMillis;
    }

    public Handler getHandler() {
        return handler;
    }

    public IInterface getRemoteService() {
        return service;
    }

    /** Runs task against the service, binding it first when needed; source is the request's task. */
    public void post(TaskRunnable task, TaskCompletionSource source) {
        handler.post(() -> {
            if (source != null && activeSources.add(source)) {
                source.getTask().addOnCompleteListener(new BindCompletionListener(this, source));
            }
            if (service != null) {
                task.run();
                return;
            }
            pendingTasks.add(task);
            if (!binding) {
                bind();
            }
        });
    }

    /** The request of source has completed: forget it, and unbind when no request is left. */
    public void connect(TaskCompletionSource source) {
        handler.post(() -> {
            activeSources.remove(source);
            if (activeSources.isEmpty() && pendingTasks.isEmpty()) {
                new UnbindTask(this).run();
            }
        });
    }

    private void bind() {
        logger.log("Initiate binding to the service.", new Object[0]);
        connection = new ServiceConnectionImpl(this);
        binding = true;
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            binding = false;
            connection = null;
            failPending(new ServiceConnectionException("Failed to bind to the service."));
            return;
        }
        handler.postDelayed(timeout, timeoutMillis);
    }

    private void onBindTimeout() {
        if (!binding) {
            return;
        }
        logger.log("Binding to the service timed out.", new Object[0]);
        binding = false;
        context.unbindService(connection);
        connection = null;
        failPending(new ServiceConnectionException("Binding to the service timed out."));
    }

    private void failPending(Exception error) {
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            ((TaskRunnable) task).failTask(error);
        }
    }

    static ServiceLogger getLogger(ServiceConnector c) {
        return c.logger;
    }

    static void onServiceLost(ServiceConnector c) {
        c.logger.log("Service lost: %s", new Object[]{c.intent});
    }

    static void setServiceInterface(ServiceConnector c, IntegrityService service) {
        c.service = service;
    }

    static IntegrityService getServiceInterface(ServiceConnector c) {
        return c.service;
    }

    /** Ends the binding in progress; called at each change of the connection. */
    static void endBinding(ServiceConnector c) {
        c.binding = false;
    }

    static void cancelTimeout(ServiceConnector c) {
        c.handler.removeCallbacks(c.timeout);
    }

    static List<Runnable> getPendingTasks(ServiceConnector c) {
        return c.pendingTasks;
    }

    static Context getContext(ServiceConnector c) {
        return c.context;
    }

    static ServiceConnection getConnection(ServiceConnector c) {
        return c.connection;
    }

    static void onUnbound(ServiceConnector c) {
        c.connection = null;
    }

    /** Called at the end of each unbind; nothing is left to do then. */
    static void finishUnbind(ServiceConnector c) {
    }
}
