package com.norlevio.ffhttp.utils

import android.content.Context
import android.net.ConnectivityManager

/** Called both as networkConnected(context) and as context.networkConnected(); a null context reads as offline. */
val networkConnected: Context?.() -> Boolean = {
    (this?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.isConnected == true
}
