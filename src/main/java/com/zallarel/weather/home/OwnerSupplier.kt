/*
 * Adapts a producer lambda to the function type by calling it on each request.
 */
package com.zallarel.weather.home

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : ()-> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
