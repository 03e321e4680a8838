/*
 * Shows a fixed list of FavoriteCity search results in a RecyclerView, coloring each row's
 * displayAddress wherever it contains the current keyword, ignoring case. The keyword is set
 * through updateKeyWords and read by each inner view holder when it binds. A tap on a row reports
 * its bound position to commonItemClickListener.
 */
package com.zallarel.weather.city

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemSearchCityBinding
import com.zallarel.weather.storage.db.entity.FavoriteCity

class SearchCityListAdapter(private val searchList: List<FavoriteCity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var keyWords = ""
    var commonItemClickListener: CommonItemClickListener? = null

    /**
     * Only stores the keyword, so rows already bound keep their old coloring until they are bound
     * again.
     */
    fun updateKeyWords(keyWords: String) {
        this.keyWords = keyWords
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchCityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchCityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchCityViewHolder) {
            holder.bindData(searchList[position], position)
        }
    }

    inner class SearchCityViewHolder(itemSearchCityBinding: ItemSearchCityBinding) :
        BaseVBViewHolder<FavoriteCity, ItemSearchCityBinding>(itemSearchCityBinding) {
        override fun onBind(data: FavoriteCity, position: Int) {
            data.displayAddress?.apply {
                // An empty keyword takes the plain-text path, since searching for it would match
                // at every position.
                if (keyWords.isNotEmpty()) {
                    val spannableKeyWord = SpannableString(this)
                    // Case-insensitive search, advancing the start position by one each pass
                    var startIndex = -1
                    // startIndex is incremented after each call, so the first search starts at -1
                    // (treated as 0) and each later pass starts one character further on. A match
                    // is therefore found again on every pass until the start moves past it: for
                    // "Beijing" and "JI", index 3 is found for starts -1 through 3, then start 4
                    // returns -1 and the loop ends.
                    var index = indexOf(keyWords, startIndex++, true)
                    while (index != -1) {
                        spannableKeyWord.setSpan(
                            ForegroundColorSpan(
                                ResourceProvider.getColor(
                                    itemView.context,
                                    R.color.hot_city_checked_text
                                )
                            ), index, index + keyWords.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        index = indexOf(keyWords, startIndex++, true)
                    }
                    binding.tvSearchName.text = spannableKeyWord
                } else {
                    binding.tvSearchName.text = this
                }
            }

            // The position is captured at bind time, so the listener reports the index this row
            // had when it was last bound.
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }
    }
}
