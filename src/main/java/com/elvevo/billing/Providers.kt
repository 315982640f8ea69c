package com.elvevo.billing

import android.content.Context

/** Components that provide one dependency each. */
class Providers {
    /** Provides the application context the component is built with. */
    class ContextProvider(val context: Context) : ComponentHolder.Component
}
