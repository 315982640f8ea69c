/*
 * Robolectric tests for the dependency-injection factories. Each factory is given Provider
 * lambdas, and the test checks that the built object holds exactly the instances those providers
 * returned. The tests also cover a base URL provider that rereads a system property on each call,
 * a device UUID that stays the same across factory instances, and factories with fixed values.
 * Lastly they cover the module factories that throw when their classes are resolved.
 */
package com.elvevo.di

import com.app.core.ArmadaRepository
import com.app.crpc.DefaultRequestContextProvider
import com.elvevo.core.ReporterConfig
import com.elvevo.core.TerminalReporter
import com.elvevo.rpc.ClientLoggerContext
import com.s.v.ArmadaApiFactory
import com.s.v.ArmadaRepositoryFactory
import com.s.v.BaseUrlProviderFactory
import com.s.v.CrpcClientFactory
import com.s.v.RequestContextProviderFactory
import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule
import com.stripe.jvmcore.logging.terminal.log.DeviceRoleLogUploader
import com.stripe.jvmcore.logwriter.LogWriter
import com.stripe.proto.api.armada.ArmadaApi
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModulesAndFactoriesTest {
    /**
     * Robolectric's Application, shared by the providers that need a Context.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The reporter keeps the context, cipher and config by identity. Its report starts with only
     * the installation id set, and the code and message null.
     */
    @Test
    fun loggingAndTerminalFactoriesHandOnWhatTheirProvidersGive() {
        val cipher = Any()
        val config = ReporterConfig()
        val reporter = TerminalFactory.create(Provider { app }, Provider { cipher }, Provider { config }, Provider { "install-1" }).get() as TerminalReporter
        assertSame(app, reporter.context)
        assertSame(cipher, reporter.cipher)
        assertSame(config, reporter.config)
        assertEquals(listOf("install-1", null, null), listOf(reporter.report.installationId, reporter.report.code, reporter.report.message))

        // The uploader factory passes its provider's object straight through.
        val uploader = DeviceRoleLogUploader()
        assertSame(uploader, LogUploaderFactory.create(Provider { uploader }).get())
        // the device UUID is made once and then read back from the app's preferences
        val uuid = DeviceUuidFactory.create(Provider { app }).get() as String
        // fromString then toString gives back the same text only for a canonical lowercase UUID
        // string.
        assertEquals(uuid, UUID.fromString(uuid).toString())
        assertEquals(uuid, DeviceUuidFactory.create(Provider { app }).get())

        // These factories take no providers and return fixed values: the ClientLoggerContext
        // instance, a ReportTracesInterceptor and the SDK name string.
        assertSame(ClientLoggerContext, ClientLoggerProviderFactory.getInstance().get())
        assertTrue(ReportTracesInterceptorFactory.getInstance().get() is ReportTracesInterceptor)
        assertEquals("terminal-android-sdk-cots", SdkNameFactory.getInstance().get())
        // the module provides no observability interceptor, and this factory does not check for null
        assertNull(ConfigFactory.getInstance().get())
    }

    @Test
    fun armadaFactoriesWireTheClientAndTheRepository() {
        val environment = ProdEnvironmentModule().provideEnvironmentProvider()
        // getBaseUrl reads the armada.url property on each call, so changing it after the provider
        // is built changes what the next call returns.
        val baseUrl = BaseUrlProviderFactory.create(Provider { environment }).get()
        // The loopback address is never contacted; only the string is compared.
        System.setProperty("armada.url", "http://127.0.0.1:1/a/")
        try {
            assertEquals("http://127.0.0.1:1/a/", baseUrl.getBaseUrl())
            System.setProperty("armada.url", "http://127.0.0.1:1/b/")
            assertEquals("http://127.0.0.1:1/b/", baseUrl.getBaseUrl())
        } finally {
            // Cleared in finally, so the property does not leak into later tests in the same JVM
            // even if an assertion fails.
            System.clearProperty("armada.url")
        }

        val okHttp = OkHttpClient()
        val logWriter = object : LogWriter {}
        // RequestContextProviderFactory.create() yields DefaultRequestContextProvider, as the
        // assertions on the client and the repository both check.
        val client = CrpcClientFactory.create(Provider { okHttp }, Provider { baseUrl }, RequestContextProviderFactory.create(), Provider { logWriter }).get()
        assertSame(okHttp, client.okHttpClient)
        assertSame(baseUrl, client.baseUrlProvider)
        assertSame(DefaultRequestContextProvider, client.requestContextProvider)
        assertSame(logWriter, client.logWriter)

        // The repository takes the API and the context provider by identity and runs on
        // Dispatchers.IO.
        val api = object : ArmadaApi {}
        val repository: ArmadaRepository = ArmadaRepositoryFactory.create(Provider { api }, RequestContextProviderFactory.create()).get()
        assertSame(api, repository.api)
        assertSame(DefaultRequestContextProvider, repository.contextProvider)
        assertSame(Dispatchers.IO, repository.dispatcher)
    }

    @Test
    fun modulesStopWhereTheirClassesAreHidden() {
        // the installation module resolves its classes through the hidden resolver, which is not part of this build
        val installation = InstallationModule(app)
        // Both factories throw UnsupportedOperationException when get is called. The value of the
        // second provider does not change that.
        assertThrows(UnsupportedOperationException::class.java) { CipherObjectFactory.create(installation).get() }
        assertThrows(UnsupportedOperationException::class.java) { InstallationUuidFactory.create(installation, Provider { Any() }).get() }
        // the Armada API class is named by encoded data; the class resolved in this build has no CrpcClient constructor
        assertThrows(NoSuchMethodException::class.java) { ArmadaApiFactory.create(Provider { CrpcClient() }).get() }
    }
}
