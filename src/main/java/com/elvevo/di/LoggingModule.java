/*
 * Stateless Dagger module for logging and RPC wiring, used through one shared instance, that also
 * includes the time, Android log, client-logger and log-level modules. It supplies the log
 * uploader, device UUID, client-logger request context, two RPC interceptors and a fixed log role,
 * some singleton-scoped and some built on each request. Factories in this package call these
 * methods directly on the shared instance.
 */
package com.elvevo.di;

import android.content.Context;

import com.elvevo.rpc.ClientLoggerContext;
import com.stripe.core.stripeterminal.log.dagger.AndroidLogModule;
import com.stripe.core.time.dagger.TimeModule;
import com.stripe.jvmcore.client.dagger.ClientLoggerModule;
import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.crpcclient.CustomCrpcInterceptor;
import com.stripe.jvmcore.dagger.ClientLogger;
import com.stripe.jvmcore.dagger.DeviceUuid;
import com.stripe.jvmcore.dagger.LogRole;
import com.stripe.jvmcore.dagger.ObservabilityClientFailures;
import com.stripe.jvmcore.dagger.ReportTraces;
import com.stripe.jvmcore.logging.terminal.dagger.LogLevelModule;
import com.stripe.jvmcore.logging.terminal.log.DeviceRoleLogUploader;
import com.stripe.jvmcore.logging.terminal.log.LogUploader;
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidProviderKt;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {TimeModule.class, AndroidLogModule.class, ClientLoggerModule.class, LogLevelModule.class})
public final class LoggingModule {
    // Shared instance that the factories call; the module holds no state, so one instance serves
    // all of them.
    public static final LoggingModule INSTANCE = new LoggingModule();

    private LoggingModule() {
    }

    @Provides
    @Singleton
    public final LogUploader provideLogUploader(DeviceRoleLogUploader deviceRoleLogUploader) {
        // The device-role uploader is returned as the general LogUploader type without wrapping.
        return deviceRoleLogUploader;
    }

    @DeviceUuid
    @Provides
    @Singleton
    public final String provideDeviceUuid(Context context) {
        return DeviceUuidProviderKt.getDeviceUuid(context);
    }

    @ClientLogger
    @Provides
    public final CrpcClient.CrpcRequestContextProvider provideClientLoggerProvider() {
        return ClientLoggerContext.INSTANCE;
    }

    @ReportTraces
    @Provides
    @Singleton
    public final CustomCrpcInterceptor provideReportTracesInterceptor() {
        return new ReportTracesInterceptor();
    }

    @ObservabilityClientFailures
    @Provides
    public final CustomCrpcInterceptor provideObservabilityInterceptor() {
        // Supplies null under the observability qualifier; ConfigFactory passes it on without a
        // null check.
        return null;
    }

    @LogRole
    @Provides
    public final String provideLogRole() {
        return "terminal-android-sdk-cots";
    }
}
