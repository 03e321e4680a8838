/*
 * Looks up color and string resources by ID. Above API level M it uses the Context accessors, and
 * otherwise it uses Resources; string arrays always come from Resources.
 */
package com.zallarel.components.compatible

import android.content.Context
import android.os.Build

object ResourceProvider {

    fun getColor(ctx: Context, id: Int): Int {
        // On API level M itself this comparison is false, so the Resources branch runs.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ctx.getColor(id)
        } else {
            ctx.resources.getColor(id)
        }
    }
    fun getString(ctx: Context, id: Int): String {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ctx.getString(id)
        } else {
            ctx.resources.getString(id)
        }
    }

    fun getStringArray(ctx: Context,id: Int): Array<String> {
        return ctx.resources.getStringArray(id)
    }
}
