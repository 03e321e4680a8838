/*
 * Lists POI search results and marks each case-insensitive match of searchText in the address with
 * a colour span. setPois replaces the list and redraws every row. A tap on a row opens a preview
 * through CityAddViewModel.
 */
package com.zallarel.weather.weather.city

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.CityPoiSearchResultItemBinding
import com.zallarel.weather.storage.db.entity.FavoriteCity

import java.util.LinkedList

class PoiSearchResultAdapter(val delegate: CityAddViewModel) :
    RecyclerView.Adapter<PoiSearchResultAdapter.PoiResultViewHolder?>() {
    /**
     * Setting this does not redraw rows; it only affects rows bound afterwards, such as after the
     * next setPois.
     */
    var searchText: String? = null

    inner class PoiResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val poiName: TextView = itemView.findViewById(R.id.poi_name)
        private var poiInfo: FavoriteCity? = null

        init {
            // poiInfo!! needs setData to have run before the click.
            itemView.setOnClickListener(View.OnClickListener { v: View? -> delegate.showPreview(poiInfo!!) })
        }

        fun setData(poi: FavoriteCity) {
            poiInfo = poi
            // A null or empty search text shows the plain address with no spans.
            if (searchText == null || searchText!!.isEmpty()) {
                poiName.text = poi.displayAddress
                return
            }
            val str = SpannableString(poi.displayAddress ?: "")
            // Each pass searches from a start that rises by one. Example: address "abcab" and text
            // "ab": start -1 (read as 0) finds 0, start 0 finds 0 again, starts 1 to 3 find 3,
            // start 4 finds nothing, which ends the loop. Spans cover 0 to 2 and 3 to 5.
            var lastIndex = -1
            var index: Int
            // Highlight every occurrence of the search text, ignoring case
            while ((poi.displayAddress?.indexOf(
                    searchText!!,
                    lastIndex++,
                    true
                ) ?: -1).also { index = it } != -1
            ) {
                val color =
                    ResourceProvider.getColor(itemView.context, R.color.hot_city_checked_text)
                val span = ForegroundColorSpan(color)
                str.setSpan(span, index, index + searchText!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            poiName.text = str
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiResultViewHolder {
        val itemView: View = CityPoiSearchResultItemBinding.inflate(
            LayoutInflater.from(parent.context)
        ).root
        return PoiResultViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PoiResultViewHolder, position: Int) {
        holder.setData(poiResults[position])
    }

    /**
     * setPois casts its argument to LinkedList, so callers must pass a LinkedList or get a
     * ClassCastException; the list is kept, not copied.
     */
    private var poiResults: LinkedList<FavoriteCity> = LinkedList()
    fun setPois(poiList: List<FavoriteCity>) {
        poiResults = poiList as LinkedList<FavoriteCity>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return poiResults.size
    }
}
