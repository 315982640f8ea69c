package com.s.x

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Default creation extras ([CreationExtras]) scoped to current activity
 */
class CreationExtrasGetter(
    private val provider: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Extras from the provider take precedence when it returns any
        provider
            ?.invoke()
            ?.let {
                return it
            }

        // Used when the provider is null or returns null.
        return activity.defaultViewModelCreationExtras
    }
}
