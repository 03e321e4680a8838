/*
 * Supplies the extras used when creating a ViewModel, trying three sources in turn: the explicit
 * producer, then the owner's defaults, then an empty set.
 */
package com.zallarel.weather.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : ()-> CreationExtras
{
    override fun invoke(): CreationExtras {
        // A producer returning null also falls through, and in that case the lazy owner is never
        // resolved.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
