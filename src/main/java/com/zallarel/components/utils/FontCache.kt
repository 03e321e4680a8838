/*
 * Loads bundled font resources through ResourcesCompat and keeps each resulting Typeface in one
 * shared map keyed by name and style, so repeated lookups skip resource loading; a failed load is
 * logged and returns null.
 */
package com.zallarel.components.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.zallarel.components.R
import kotlin.LazyThreadSafetyMode

class FontCache {
    val TAG = FontCache::class.java.simpleName
    companion object {
        /**
         * Single shared instance, created on first access under a lock.
         */
        val instance: FontCache by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FontCache()
        }
    }
    private val cache: HashMap<String, Typeface>
    init {
        cache = HashMap<String, Typeface>()
    }

    @SuppressLint("RestrictedApi")
    fun getTypeface(
        context: Context,
        name: String,
        style: Int = Typeface.NORMAL
    ): Typeface? {
        // The key joins the name and the style digits, e.g. "hansans" with Typeface.BOLD (1) gives
        // "hansans1".
        var typeface: Typeface? = cache["$name$style"]
        if (typeface == null) {
            try {
                // Any name other than "hansans" loads the arial resource.
                var resId = R.font.arial
                if ("hansans" == name){
                    resId = R.font.hansans
                }
                typeface = ResourcesCompat.getFont(context, resId)
                // Styled variants are derived from the loaded base face, not from separate
                // resources.
                if (style != Typeface.NORMAL) {
                    typeface = Typeface.create(
                        typeface,
                        style
                    )
                }
                if (typeface != null) {
                    cache["$name$style"] = typeface
                }
            } catch (e: Exception) {
                Log.i(TAG, "--->createTypeface fail: $e")
            }
        }
        return typeface
    }

}
