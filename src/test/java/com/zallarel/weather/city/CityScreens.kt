package com.zallarel.weather.city

import com.zallarel.weather.AppLauncher
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers of the city screens: run the main looper while the stand-in servers answer, and tap a shown text. */
object CityScreens {

    /** Runs the main looper (posts, coroutines, delays) for up to [seconds], until [done] holds; returns [done]. */
    fun settle(seconds: Int = 6, done: () -> Boolean = { false }): Boolean = AppLauncher.settle(seconds, done)

    /** The shown TextView whose text is [text], or null. */
    fun findText(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the nearest clickable view around the shown text [text], as a finger on it would. */
    fun tapText(root: View, text: String) {
        var v: View? = findText(root, text) ?: throw AssertionError("no text $text shown")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }
}
