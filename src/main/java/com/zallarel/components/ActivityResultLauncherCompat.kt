package com.zallarel.components

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers once, at construction, so it must be built while the owner is being created (e.g. as a
 * property of the activity). Each launch carries its own callback; a later launch replaces the
 * callback of one still pending.
 */
class ActivityResultLauncherCompat<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {
    private var callback: ((O) -> Unit)? = null

    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract) { result ->
        val cb = callback
        callback = null
        cb?.invoke(result)
    }

    fun launch(input: I, callback: (O) -> Unit) {
        this.callback = callback
        launcher.launch(input)
    }
}
