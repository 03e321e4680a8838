package com.zallarel.weather

import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide, written by hand in place of the one Glide's annotation processor
 * would generate; it hands out Glide's own RequestManager.
 */
object GlideApp {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)
}
