/*
 * Deprecated predecessor of MapUtilV2 that opens route planning from a saved FavoriteCity to a
 * destination in one of three map apps. The origin always comes from the city's latitude,
 * longitude and poi. Only the destination is passed in, as a "longitude,latitude" string. Each
 * app's route type is fixed in code rather than passed as a parameter. The availability check,
 * toast, silent runCatching and ACTION_VIEW launch follow the same pattern as MapUtilV2.
 */
package com.zallarel.weather.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger

@Deprecated("the restriction fun in this class is too strong,please use MapUtilV2")
object MapUtils {

    private const val TAG = "MapUtils"

    /**
     * Same package names as in MapUtilV2, but private. There are no mode constants because the
     * modes are fixed.
     */
    private const val A_MAP = "com.autonavi.minimap"
    private const val BD_MAP = "com.baidu.BaiduMap"
    private const val TENCENT_MAP = "com.tencent.map"

    /**
     * @param pkn String
     * @return Boolean
     */
    private fun Context.mapAvailable(pkn: String): Boolean {
        // Same exact-name scan over the installed packages as in MapUtilV2.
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
     * 腾讯地图
     * @param context Context
     */
    fun tencentMapIntent(context: Context, currentCity: FavoriteCity, directionName: String, location: String) {
        if (context.mapAvailable(TENCENT_MAP).not()) {
            ToastUtils.getInstance().showToast(context, "请先安装腾讯地图")
            return
        }
        runCatching {
            // The city's fields are used directly in latitude,longitude order. The destination
            // below must be reversed from its lon,lat input.
            val origin = "${currentCity.latitude},${currentCity.longitude}"
            val direction = if (location.contains(",")) {
                // A destination of "116.40,39.90" becomes "39.90,116.40". Without a comma, tocoord
                // is just ",".
                val s = location.split(",")
                "${s[1]},${s[0]}"
            } else {
                ","
            }
            // The route type is hard-coded to drive, and from uses the city's poi as the start
            // name.
            val uri = Uri.Builder()
                .scheme("qqmap")
                .authority("map") // 固定为map
                .path("routeplan") // 固定为展现路线规划页
                .appendQueryParameter("from", currentCity.poi)
                .appendQueryParameter("fromcoord", origin)
                .appendQueryParameter("to", directionName)
                .appendQueryParameter("tocoord", direction)
                .appendQueryParameter("type", "drive") // drive：驾车
                .appendQueryParameter("referer", "YOUR_TENCENT_MAP_KEY")
                .build()
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * 高德地图
     * @param context Context
     */
    fun aMapIntent(context: Context, currentCity: FavoriteCity, directionName: String, location: String) {
        if (context.mapAvailable(A_MAP).not()) {
            ToastUtils.getInstance().showToast(context, "请先安装高德地图")
            return
        }
        runCatching {
            // The city's coordinates go into the URI through toString below, and startName is the
            // city's poi.
            val slat = currentCity.latitude // 起点纬度
            val slon = currentCity.longitude // 起点经度
            val startName = currentCity.poi // 起点名称
            val endLat: String
            val endLon: String
            // The split keeps input order: the first part is longitude and the second latitude.
            // Without a comma, both are left empty.
            if (location.contains(",")) {
                val s = location.split(",")
                endLon = s[0]
                endLat = s[1]
            } else {
                endLon = ""
                endLat = ""
            }
            val endName = directionName // 目的地名称
            // dev and t are both fixed at 0, so by the route-type table below this method always
            // requests a driving route.
            val dev = 0
            // 路线类型 公共交通:1  驾车:0 步行:2, 骑行:3
            val t = 0
            val uri = Uri.Builder()
                .scheme("amapuri")
                .authority("route") // 固定为route
                .path("plan") // 固定为plan,规划
                .appendQueryParameter("slat", slat.toString()) // 起点纬度
                .appendQueryParameter("slon", slon.toString()) // 起点经度
                .appendQueryParameter("sname", startName) // 起点名称
                .appendQueryParameter("dlat", endLat) // 目的地纬度
                .appendQueryParameter("dlon", endLon) // 目的地经度
                .appendQueryParameter("dname", endName) // 目的地名称
                .appendQueryParameter("dev", dev.toString()) // 固定为0
                .appendQueryParameter("t", t.toString()) //路线类型 公共交通:1  驾车:0 步行:2, 骑行:3
                .build()
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * 百度地图
     * @param context Context
     */
    fun bdMapIntent(context: Context, currentCity: FavoriteCity, directionName: String, location: String) {
        if (context.mapAvailable(BD_MAP).not()) {
            ToastUtils.getInstance().showToast(context, "请先安装百度地图")
            return
        }
        runCatching {
            // The origin is built from the city in latitude,longitude order, with its poi as the
            // name.
            val origin = "name:${currentCity.poi}|latlng:${currentCity.latitude},${currentCity.longitude}"
            val direction = if (location.contains(",")) {
                val s = location.split(",")
                "name:${directionName}|latlng:${s[1]},${s[0]}"
            } else {
                "name:${directionName}|latlng:,"
            }
            // Unlike bdMapIntent in MapUtilV2, this URI carries no mode parameter, so it sets no
            // route type.
            val uri = Uri.Builder()
                .scheme("baidumap")
                .authority("map") // 固定为map
                .path("direction") // 固定为direction, 方向指引
                .appendQueryParameter("origin", origin) // 起点
                .appendQueryParameter("destination", direction) // 终点
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("src", "andr.wb.frogWeather")
                .build()
            Logger.d(TAG, uri.toString())
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
