package com.stripe.jvmcore.environment.dagger

import com.stripe.jvmcore.environment.EnvironmentProvider
import dagger.Module
import dagger.Provides

/** The production environment; its Armada URL is the system property `armada.url` when set. */
@Module
class ProdEnvironmentModule {
    @Provides
    fun provideEnvironmentProvider(): EnvironmentProvider = object : EnvironmentProvider {
        override fun getEnvironment() =
            EnvironmentProvider.Environment(System.getProperty("armada.url", "https://armada.stripe.com/"))
    }
}
