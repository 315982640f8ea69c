package com.stripe.core.time.dagger

import dagger.Module

/** Dagger module of the clock; its bindings come with the component that includes it. */
@Module
class TimeModule
