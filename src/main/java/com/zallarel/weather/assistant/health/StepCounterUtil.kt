/*
 * Reports today's step count on MIUI devices. getTodaySteps checks build.prop for an MIUI
 * property, then asks FeatureParser through reflection whether the steps provider is supported,
 * and queries the provider only when both checks pass. The query sums the steps column over a
 * one-day window; -1 means unsupported, while 0 can mean supported with no rows.
 */
package com.zallarel.weather.assistant.health

import android.content.Context
import android.database.Cursor
import android.os.Environment

import com.zallarel.weather.assistant.wearcalendar.CalendarUtil

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Properties

object StepCounterUtil {
    private const val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
    private const val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
    private const val KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage"

    fun getTodaySteps(context: Context): Int {
        if (isMIUI()) {
            if (getMiuiSupportStepsProvider()) {
                return getTodayMiSteps(context)
            }
        }
        return -1
    }

    private fun isMIUI(): Boolean {
        val prop = Properties()
        return try {
            FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { prop.load(it) }
            // Any one of the three keys is enough, and a failed read counts as not MIUI.
            prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                    || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                    || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    private fun getMiuiSupportStepsProvider(): Boolean {
        return try {
            val cls = Class.forName("miui.util.FeatureParser")
            val getBoolean = cls.getMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
            // The method is static, so the receiver is null; the flag defaults to false, and a
            // missing class or method also yields false through the catch.
            getBoolean.invoke(null, "support_steps_provider", false) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getTodayMiSteps(context: Context): Int {
        var steps = 0
        val todayBegin = CalendarUtil.getToday().time.time
        val selection = "${MiSteps.BEGIN_TIME} >= ? && ${MiSteps.BEGIN_TIME} < ?"
        // The end is the start plus 86,400,000 ms (24 h) and is exclusive, so a row beginning
        // exactly at the next day's start is not counted.
        val selectionArgs = arrayOf((todayBegin).toString(), (todayBegin + 24 * 60 * 60 * 1000).toString())
        val cursor: Cursor? = context.contentResolver
            .query(MiSteps.CONTENT_URI, projection, selection, selectionArgs, MiSteps.DEFAULT_SORT_ORDER)
        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    // Index 4 is STEPS because projection lists ID, BEGIN_TIME, END_TIME, MODE,
                    // STEPS in that order; a null cursor leaves the total at 0.
                    steps += it.getInt(4)
                } while (it.moveToNext())
            }
        }
        cursor?.close()
        return steps
    }
}
