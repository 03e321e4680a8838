/*
 * Builds the marker bubble shown on an AMap map. getInfoWindow inflates a fresh item_my_bubble
 * view on each request, and render fills its title and description from the marker's title and
 * snippet.
 */
package com.zallarel.weather.settings.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.zallarel.weather.R

/**
 * 自定义的气泡数据适配器
 */
class MyBubbleAdapter(val context: Context) : AMap.InfoWindowAdapter {

    override fun getInfoWindow(maker: Marker?): View {
        val infoWindow =
            LayoutInflater.from(context).inflate(R.layout.item_my_bubble, null)
        render(maker, infoWindow)
        return infoWindow
    }

    /**
     * Supplies no separate contents view, since the whole bubble is built in getInfoWindow.
     */
    override fun getInfoContents(marker: Marker?): View? {
       return null
    }

    fun render(marker: Marker?, infoWindow: View) {

        val title = infoWindow.findViewById<TextView>(R.id.title)
        val desc = infoWindow.findViewById<TextView>(R.id.desc)
        title.text = marker?.title
        desc.text = marker?.snippet
    }
}
