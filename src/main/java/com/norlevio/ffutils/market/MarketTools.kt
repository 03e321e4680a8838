package com.norlevio.ffutils.market

import android.app.Activity
import android.content.Intent
import android.net.Uri

object MarketTools {
    /** Opens this app's page in the installed app store. */
    fun startMarket(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
