package com.stripe.jvmcore.logging.terminal.dagger

import dagger.Module

/** Dagger module of the log level; its bindings come with the component that includes it. */
@Module
class LogLevelModule
