package com.stripe.core.stripeterminal.log.dagger

import dagger.Module

/** Dagger module of Android logging; its bindings come with the component that includes it. */
@Module
class AndroidLogModule
