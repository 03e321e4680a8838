/*
 * Returns the owner's ViewModelStore. The lazy owner is resolved only when a store is first
 * requested.
 */
package com.zallarel.weather.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : ()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
