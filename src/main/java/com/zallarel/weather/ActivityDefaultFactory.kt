/*
 * Deferred lookup that returns the activity's default ViewModel factory when invoked, rather than
 * capturing it at construction.
 */
package com.zallarel.weather

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityDefaultFactory(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
