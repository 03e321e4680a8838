/*
 * Maps fishing values to display resources and labels: a score to a color, a face icon or an index
 * icon, and a pond type code to its Chinese label. Each function is stateless and stands alone.
 * The color and face functions share band edges at 39 and 59, while the index icon splits at 60
 * and 75.
 */
package com.zallarel.weather.fishing

import android.content.Context
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R

/**
 * 这里主要存放钓鱼相关的mapping数据
 */
object FishingMapping {

    /**
     * 钓鱼分数颜色值
     */
    fun scoreColor(context: Context, score: Int): Int {
        // Bands are inclusive, so 39 is low and 40 to 59 is middle. Scores of 60 and above fall to
        // else, and so does any negative score.
        return when (score) {
            in 0..39 -> ResourceProvider.getColor(context, R.color.color_FF6C6C)
            in 40..59 -> ResourceProvider.getColor(context, R.color.color_FF905A)
            else -> {
                ResourceProvider.getColor(context, R.color.color_51CFA5)
            }
        }
    }

    /**
    钓鱼指数鱼池类型
     */
    const val POND_TYPE_OPEN = 1 // 野塘
    const val POND_TYPE_RIVERS = 2 // 江河
    const val POND_TYPE_LAKE = 3 // 湖库
    const val POND_TYPE_SITE = 4 // 钓场
    const val POND_TYPE_OTHER = 5 // 其他

    fun pondType(type: Int?): String {
        // A null or any code outside 1 to 5 yields an empty string rather than an error.
        if (type == null) {
            return ""
        }
        return when (type) {
            POND_TYPE_OPEN -> "野塘"
            POND_TYPE_RIVERS -> "江河"
            POND_TYPE_LAKE -> "湖库"
            POND_TYPE_SITE -> "钓场"
            POND_TYPE_OTHER -> "其他"
            else -> ""
        }
    }

    /**
     * 钓鱼指数表情图标
     */
    fun scoreFaceImage(score: Int): Int {
        return when (score) {
            in 0..39 -> R.mipmap.ic_fish_index_face_score_low
            in 40..59 -> R.mipmap.ic_fish_index_face_score_medium
            else -> {
                R.mipmap.ic_fish_index_face_score_high
            }
        }
    }

    /**
     * 钓鱼指数
     */
    fun scoreIndexImage(score: Int): Int {
        return when {
            // These bands differ from scoreColor: 60 gets the third color there but the not
            // suitable icon here. Scores of 61 to 75 are suitable, and 76 and up are very
            // suitable.
            score <= 60 -> R.mipmap.ic_fishing_index_not_suitable
            score in 61..75 -> R.mipmap.ic_fishing_index_suitable
            else -> R.mipmap.ic_fishing_index_very_suitable
        }
    }
}
