/*
 * Names the steps provider's content URI and the column keys that StepCounterUtil queries and
 * sums; rows sort by _id ascending.
 */
package com.zallarel.weather.assistant.health

import android.net.Uri

object MiSteps {
    const val AUTHORITY = "com.miui.providers.steps"
    val CONTENT_URI = Uri.parse("content://$AUTHORITY/item")

    const val MODE = "_mode"
    const val BEGIN_TIME = "_begin_time"
    const val END_TIME = "_end_time"
    const val STEPS = "_steps"

    const val ID = "_id"
    const val DEFAULT_SORT_ORDER = "$ID asc"
}
