/*
 * Lazily created singleton. checkGuide reads the version GuideActivity caches but ignores it and
 * returns false, so no guide is ever requested.
 */
package com.zallarel.weather.guide

import com.norlevio.ffutils.cache.FFCache

class GuideManager private constructor(){
    companion object{
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: GuideManager by lazy {
            GuideManager()
        }
    }

    fun checkGuide(): Boolean{
        FFCache.cacheOut("key_guide_last_version", Int::class.java)
        // 始终不展示引导页
        return false
    }

}
