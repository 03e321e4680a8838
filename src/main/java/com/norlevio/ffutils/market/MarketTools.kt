package com.norlevio.ffutils.market

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object MarketTools {
    /** Opens this app's page in the installed app store. */
    fun startMarket(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            // No app store available to handle the request.
        }
    }
}
