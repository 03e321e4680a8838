/*
 * Lists FavoriteCity addresses as rows for picking a commute place, in either history mode or
 * search mode, chosen once at construction. In search mode the distance view shows and the current
 * keyword is colored inside each address. In history mode only the plain address shows. Row taps
 * go to commonItemClickListener by position.
 */
package com.zallarel.weather.commute.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemCommuteSearchBinding
import com.zallarel.weather.storage.db.entity.FavoriteCity

/**
 * 添加通勤poi城市列表
 */

class CommuteSearchAdapter(
    val dataList: MutableList<FavoriteCity>,
    val isHistory: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var commonItemClickListener: CommonItemClickListener? = null
    /**
     * Keyword last passed to setKeyWords; while it is null or empty, addresses show without
     * highlighting.
     */
    private var keyWords: String? = null

    /**
     * Only stores the keyword and triggers no rebind, so rows already on screen keep their old
     * highlight until the caller refreshes the list.
     */
    fun setKeyWords(keyWords: String) {
        this.keyWords = keyWords
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommuteSearchViewHolder(
            ItemCommuteSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommuteSearchViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    inner class CommuteSearchViewHolder(itemCommuteSearchBinding: ItemCommuteSearchBinding) :
        BaseVBViewHolder<FavoriteCity, ItemCommuteSearchBinding>(itemCommuteSearchBinding) {
        override fun onBind(data: FavoriteCity, position: Int) {
            val address = data.displayAddress
            if (isHistory) {
                // A null address shows as an empty row in history mode.
                val handledAddress = address ?: ""
                binding.tvPoi.text = handledAddress
                binding.tvDistance.visibility = View.GONE
            } else {
                binding.tvDistance.visibility = View.VISIBLE
                if (address != null) {
                    if (keyWords.isNullOrEmpty()) {
                        binding.tvPoi.text = address
                    } else {
                        val specifiedTextsColorSp = SpannableString(address)
                        // the search start advances by one each pass until no further match is found
                        var start = -1
                        while (true) {
                            // Matching ignores case, and the negative start on the first pass
                            // searches from the beginning of the address.
                            val index = address.indexOf(keyWords!!, start++, true)
                            if (index == -1) {
                                break
                            }
                            val highlightColor =
                                ResourceProvider.getColor(
                                    itemView.context,
                                    R.color.hot_city_checked_text
                                )
                            val foregroundColorSpan = ForegroundColorSpan(highlightColor)
                            // The span covers exactly the matched characters; for address "Main
                            // Street" and keyword "st", the match at index 5 colors characters 5
                            // and 6, the "St".
                            specifiedTextsColorSp.setSpan(
                                foregroundColorSpan,
                                index,
                                index + keyWords!!.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding.tvPoi.text = specifiedTextsColorSp
                    }
                }
            }
            // The listener keeps the position given at bind time and reports that index even if
            // the list changes later without a rebind.
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }
    }
}
