/*
 * Opens route planning in one of three external map apps by building an app-specific URI and
 * firing an ACTION_VIEW intent. Each public method first calls mapAvailable for the target
 * package; if the package is missing, it shows a toast and returns. Otherwise it rearranges the
 * caller's "longitude,latitude" strings into the form that app's URI expects, builds the URI and
 * starts the activity. The MODE constants are the route-type values each app accepts, and the mode
 * argument is passed through unchanged.
 */
package com.zallarel.weather.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.weather.utils.Logger

object MapUtilV2 {

    private const val TAG = "MapUtilV2"

    /**
     * Package name checked by aMapIntent. The A_MAP_MODE values are meant for its t query
     * parameter.
     */
    const val A_MAP = "com.autonavi.minimap"
    const val A_MAP_MODE_DRIVING = "0"
    const val A_MAP_MODE_PUBLIC = "1"
    const val A_MAP_MODE_WALK = "2"
    const val A_MAP_MODE_RIDE = "3"

    /**
     * Package name checked by bdMapIntent. The BD_MAP_MODE values are meant for its mode query
     * parameter.
     */
    const val BD_MAP = "com.baidu.BaiduMap"
    const val BD_MAP_MODE_DRIVING = "driving"
    const val BD_MAP_MODE_PUBLIC = "transit"
    const val BD_MAP_MODE_WALK = "walking"
    const val BD_MAP_MODE_RIDE = "riding"

    /**
     * Package name checked by tencentMapIntent. The TENCENT_MAP_MODE values are meant for its type
     * query parameter.
     */
    const val TENCENT_MAP = "com.tencent.map"
    const val TENCENT_MAP_MODE_DRIVING = "drive"
    const val TENCENT_MAP_MODE_PUBLIC = "bus"
    const val TENCENT_MAP_MODE_WALK = "walk"
    const val TENCENT_MAP_MODE_RIDE = "bike"

    /**
     * @param pkn String
     * @return Boolean
     */
    private fun Context.mapAvailable(pkn: String): Boolean {
        // Copies every installed package name into a list and then tests that list for pkn, so
        // only an exact package-name match counts.
        val packageManager = packageManager
        val packages = packageManager.getInstalledPackages(0)
        return mutableListOf<String>().apply {
            var i = 0
            while (i < packages.size) {
                this.add(packages[i].packageName)
                i++
            }
        }.contains(pkn)
    }

    /**
     * 百度地图
     * @param context Context
     * @param originName String 起点名称
     * @param originLocation String 起点经纬度（经度,纬度）
     * @param directionName String 终点名称
     * @param directionLocation String 终点经纬度
     * @param mode String 公共交通: transit , driving驾车，walking步行，riding骑行
     */
    fun bdMapIntent(
        context: Context,
        originName: String,
        originLocation: String,  // 经度,纬度
        directionName: String,
        directionLocation: String,  // 经度,纬度
        mode: String)
    {
        if (context.mapAvailable(BD_MAP).not()) {
            ToastUtils.getInstance().showToast(context, "请先安装百度地图")
            return
        }
        // Any exception thrown inside, including one from startActivity, is caught and dropped, so
        // a failed launch shows the user nothing.
        runCatching {
            // 起终点坐标命名规范：纬度在前，经度在后
            val origin = if (originLocation.contains(",")) {
                // Input is "lon,lat" and gets reversed: "116.40,39.90" becomes
                // latlng:39.90,116.40. Only the first two parts are used and nothing is trimmed. A
                // string without a comma leaves the coordinates empty as "latlng:,".
                val s = originLocation.split(",")
                "name:${originName}|latlng:${s[1]},${s[0]}"
            } else {
                "name:${originName}|latlng:,"
            }
            val direction = if (directionLocation.contains(",")) {
                val s = directionLocation.split(",")
                "name:${directionName}|latlng:${s[1]},${s[0]}"
            } else {
                "name:${directionName}|latlng:,"
            }
            // The coordinates are declared as bd09ll, so the app reads the callers' values in that
            // coordinate system.
            val uri = Uri.Builder()
                .scheme("baidumap")
                .authority("map") // 固定为map
                .path("direction") // 固定为direction, 方向指引
                .appendQueryParameter("origin", origin) // 起点
                .appendQueryParameter("destination", direction) // 终点
                .appendQueryParameter("mode", mode) // transit, driving, walking, riding
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("src", "andr.wb.frogWeather")
                .build()
            Logger.d(TAG, uri.toString())
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * 腾讯地图
     * @param context Context
     * @param originName String 起点名称
     * @param originLocation String 起点经纬度（经度,纬度）
     * @param directionName String 终点名称
     * @param directionLocation String 终点经纬度
     * @param mode String 公共交通:bus
     */
    fun tencentMapIntent(
        context: Context,
        originName: String,
        originLocation: String,  // 经度,纬度
        directionName: String,
        directionLocation: String,  // 经度,纬度
        mode: String)
    {
        if (context.mapAvailable(TENCENT_MAP).not()) {
            ToastUtils.getInstance().showToast(context, "请先安装腾讯地图")
            return
        }
        runCatching {
            // 起终点坐标命名规范：纬度在前，经度在后
            val origin = if (originLocation.contains(",")) {
                // Same reversal to "lat,lon" as in bdMapIntent. Without a comma, fromcoord or
                // tocoord is just ",".
                val s = originLocation.split(",")
                "${s[1]},${s[0]}"
            } else {
                ","
            }
            val direction = if (directionLocation.contains(",")) {
                val s = directionLocation.split(",")
                "${s[1]},${s[0]}"
            } else {
                ","
            }
            // Names and coordinates go in as separate parameters, and the caller's mode goes into
            // type.
            val uri = Uri.Builder()
                .scheme("qqmap")
                .authority("map") // 固定为map
                .path("routeplan") // 固定为展现路线规划页
                .appendQueryParameter("from", originName)
                .appendQueryParameter("fromcoord", origin)
                .appendQueryParameter("to", directionName)
                .appendQueryParameter("tocoord", direction)
                .appendQueryParameter("type", mode) // bus
                .appendQueryParameter("referer", "YOUR_TENCENT_MAP_KEY")
                .build()
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * 高德地图
     * @param context Context
     * @param originName String 起点名称
     * @param originLocation String 起点经纬度（经度,纬度）
     * @param directionName String 终点名称
     * @param directionLocation String 终点经纬度
     * @param mode String 公共交通:1,驾车:0,步行:2,骑行:3
     */
    fun aMapIntent(
        context: Context,
        originName: String,
        originLocation: String,  // 经度,纬度
        directionName: String,
        directionLocation: String,  // 经度,纬度
        mode: String)
    {
        if (context.mapAvailable(A_MAP).not()) {
            ToastUtils.getInstance().showToast(context, "请先安装高德地图")
            return
        }
        runCatching {
            // The pair keeps input order as (lon, lat). The URI takes latitude from second and
            // longitude from first, so no string swap is needed. Without a comma, both parts are
            // empty strings.
            val origin = if (originLocation.contains(",")) {
                val s = originLocation.split(",")
                Pair(s[0], s[1]) // lon, lat
            } else {
                Pair("", "") // lon, lat
            }
            val direction = if (directionLocation.contains(",")) {
                val s = directionLocation.split(",")
                Pair(s[0], s[1]) // lon, lat
            } else {
                Pair("", "") // lon, lat
            }
            // dev is always "0" here, and t carries the caller's mode unchanged.
            val uri = Uri.Builder()
                .scheme("amapuri")
                .authority("route") // 固定为route
                .path("plan") // 固定为plan,规划
                .appendQueryParameter("slat", origin.second) // 起点纬度
                .appendQueryParameter("slon", origin.first) // 起点经度
                .appendQueryParameter("sname", originName) // 起点名称
                .appendQueryParameter("dlat", direction.second) // 目的地纬度
                .appendQueryParameter("dlon", direction.first) // 目的地经度
                .appendQueryParameter("dname", directionName) // 目的地名称
                .appendQueryParameter("dev", "0") // 固定为0
                .appendQueryParameter("t", mode) //路线类型 公共交通:1  驾车:0 步行:2, 骑行:3
                .build()
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
