/*
 * Hands out the given activity's view model store on each call, as a function object.
 */
package com.s.x

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Viewmodel store scoped to current activity
 */
class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
