package com.s.x

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Default view model factory scoped to current activity
 */
class DefaultFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Fetched per call from the activity rather than held at construction.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
