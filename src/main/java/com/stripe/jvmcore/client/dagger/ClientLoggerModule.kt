package com.stripe.jvmcore.client.dagger

import dagger.Module

/** Dagger module of the client logger; its bindings come with the component that includes it. */
@Module
class ClientLoggerModule
