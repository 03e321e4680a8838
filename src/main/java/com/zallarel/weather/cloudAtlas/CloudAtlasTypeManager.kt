/*
 * Keeps the user's ordered list of cloud-atlas layer types and maps each type to its icon and
 * legend gradient. getTypeData decodes the saved order from FFCache through Gson. When nothing
 * usable is stored, it fills typeList with every CloudAtlasType in declaration order.
 * cacheInPreference writes an order back under the same key. Every lookup goes through
 * getTypeData, so each call reloads from the cache rather than trusting typeList; callers share
 * one lazily created instance.
 */
package com.zallarel.weather.cloudAtlas

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallarel.weather.R

class CloudAtlasTypeManager private constructor() {
    /**
     * Replaced on every getTypeData call; initData appends to whatever list is held here, so it
     * only yields one entry per type when this list starts empty.
     */
    var typeList = mutableListOf<CloudAtlasTypeModel>()

    /**
     * One entry of the ordering: name is the label the adapter displays and type holds a
     * CloudAtlasType value.
     */
    data class CloudAtlasTypeModel(
        var name: String,
        var type: Int
    )


    companion object {
        fun getInstance() = instance

        // The lazy delegate builds the instance on first access; JvmName exposes the getter to
        // Java as instance().
        @get:JvmName("instance")
        val instance: CloudAtlasTypeManager by lazy {
            CloudAtlasTypeManager()
        }
    }

    /**
     * value is what CloudAtlasTypeModel.type stores and tag is the default label; values skip 2
     * and 5, and declaration order (used by initData) differs from value order.
     */
    enum class CloudAtlasType(val value: Int, val tag: String) {
        RAIN(1, "降水"),
        TEMP_2(3, "温度"),
        PRESSURE(9, "气压"),
        VISIBILITY(4, "能见度"),
        HUMIDITY(6, "湿度"),
        STRONG_CONVECTION(7, "强对流"),
        CLOUD(8, "云量");

        companion object {
            /**
             * Numbers with no entry, such as 2 or 5, give null.
             */
            fun fromValue(type: Int): CloudAtlasType? {
                return when (type) {
                    1 -> CloudAtlasType.RAIN
                    3 -> CloudAtlasType.TEMP_2
                    4 -> CloudAtlasType.VISIBILITY
                    6 -> CloudAtlasType.HUMIDITY
                    7 -> CloudAtlasType.STRONG_CONVECTION
                    8 -> CloudAtlasType.CLOUD
                    9 -> CloudAtlasType.PRESSURE
                    else -> null // 未找到匹配类型时返回空
                }
            }
        }
    }

    fun getTypeData(): MutableList<CloudAtlasTypeModel> {
        // An absent key and a stored empty array both give an empty list and fall through to the
        // defaults.
        typeList = cacheOutPreference()
        if (typeList.isEmpty()) {
            // The defaults are not written back, so they are rebuilt on each call until
            // cacheInPreference saves an order.
            initData()
        }
        return typeList
    }

    fun getFirstTypeData(): CloudAtlasTypeModel {
        typeList = getTypeData()
        // first() throws on an empty list; this relies on getTypeData falling back to the
        // defaults.
        return typeList.first()
    }

    fun getDataByType(type: CloudAtlasType): CloudAtlasTypeModel? {
        // Null when the stored list holds no entry with that value.
        return getTypeData().firstOrNull { it.type == type.value }
    }

    fun initData() {
        val list = CloudAtlasType.values()
        for (model in list) {
            // With the defaults the first three entries are RAIN (1), TEMP_2 (3) and PRESSURE (9),
            // the ones the vertical adapter shows.
            typeList.add(CloudAtlasTypeModel(model.tag, model.value))
        }
    }

    /**
     * 存储天气类型排序列表
     */
    fun cacheInPreference(list: List<CloudAtlasTypeModel>) {
        // The TypeToken carries the list's element type to Gson.
        val jsonString = Gson().toJson(
            list,
            object : TypeToken<List<CloudAtlasTypeModel>>() {}.type
        )
        FFCache.cacheIn("key_cloud_atlas_type_sort_list", jsonString, true)

    }

    /**
     * 读取天气类型排序列表
     */
    fun cacheOutPreference(): MutableList<CloudAtlasTypeModel> {
        var list = mutableListOf<CloudAtlasTypeModel>()
        // The key must match the one cacheInPreference writes; a missing value leaves the empty
        // list.
        FFCache.cacheOut("key_cloud_atlas_type_sort_list", String::class.java)?.let {
            list = Gson().fromJson(
                it,
                object : TypeToken<MutableList<CloudAtlasTypeModel>>() {}.type
            )
        }
        return list
    }


    /**
     * Returns 0 for numbers fromValue does not know; isSelected picks the white icon drawn on a
     * highlighted background.
     */
    fun getImageResIdByType(type: Int, isSelected: Boolean = false): Int {
        val cloudAtlasType = CloudAtlasType.fromValue(type) ?: return 0
        return when (cloudAtlasType) {
            CloudAtlasType.RAIN -> {
                if (isSelected) R.mipmap.ic_cloud_atlas_rain_white else R.mipmap.ic_cloud_atlas_rain
            }

            CloudAtlasType.TEMP_2 -> {
                if (isSelected) R.mipmap.ic_cloud_atlas_temperature_white else R.mipmap.ic_cloud_atlas_temperature
            }

            CloudAtlasType.PRESSURE -> {
                if (isSelected) R.mipmap.ic_cloud_atlas_pressure_white else R.mipmap.ic_cloud_atlas_pressure
            }

            CloudAtlasType.VISIBILITY -> {
                if (isSelected) R.mipmap.ic_cloud_atlas_visibility_white else R.mipmap.ic_cloud_atlas_visibility
            }

            CloudAtlasType.HUMIDITY -> {
                if (isSelected) R.mipmap.ic_cloud_atlas_relative_humidity_white else R.mipmap.ic_cloud_atlas_relative_humidity
            }

            CloudAtlasType.STRONG_CONVECTION -> {
                if (isSelected) R.mipmap.ic_cloud_atlas_strong_convection_white else R.mipmap.ic_cloud_atlas_strong_convection
            }

            CloudAtlasType.CLOUD -> {
                if (isSelected) R.mipmap.ic_cloud_atlas_cloud_count_white else R.mipmap.ic_cloud_atlas_cloud_count
            }
        }
    }


    fun getColorBarByType(type: CloudAtlasType): GradientDrawable {
        // Colors run left to right; TEMP_2 and PRESSURE share one six-stop palette, and CLOUD has
        // only two stops.
        val colorList: IntArray = when (type) {
            CloudAtlasType.RAIN -> intArrayOf(
                Color.rgb(57, 254, 134),
                Color.rgb(84, 205, 5),
                Color.rgb(199, 255, 33),
                Color.rgb(251, 190, 14),
                Color.rgb(245, 0, 8),
                Color.rgb(153, 0, 255),
            )

            CloudAtlasType.TEMP_2,
            CloudAtlasType.PRESSURE -> intArrayOf(
                Color.rgb(73, 60, 146),
                Color.rgb(90, 185, 148),
                Color.rgb(228, 247, 139),
                Color.rgb(253, 216, 120),
                Color.rgb(237, 86, 54),
                Color.rgb(157, 0, 54),
            )

            CloudAtlasType.VISIBILITY -> intArrayOf(
                Color.rgb(247, 105, 9),
                Color.rgb(250, 157, 35),
                Color.rgb(253, 217, 78),
                Color.rgb(255, 255, 130),
                Color.rgb(255, 255, 186),
                Color.rgb(255, 255, 255),
            )

            CloudAtlasType.HUMIDITY -> intArrayOf(
                Color.rgb(133, 0, 73),
                Color.rgb(211, 92, 157),
                Color.rgb(251, 213, 234),
                Color.rgb(222, 243, 199),
                Color.rgb(111, 178, 52),
                Color.rgb(36, 90, 20),
            )

            CloudAtlasType.STRONG_CONVECTION -> intArrayOf(
                Color.rgb(42, 192, 255),
                Color.rgb(58, 255, 59),
                Color.rgb(122, 255, 16),
                Color.rgb(253, 224, 10),
                Color.rgb(246, 19, 8),
                Color.rgb(155, 0, 255)
            )

            CloudAtlasType.CLOUD -> intArrayOf(
                Color.rgb(255, 255, 255),
                Color.rgb(159, 247, 243)
            )
        }
        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colorList
        )
    }

}
