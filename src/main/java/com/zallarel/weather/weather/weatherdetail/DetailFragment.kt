/*
 * Shows one page of weather detail cards in a RecyclerView. The card list, given at construction
 * or later through setData, goes into an adapter made with the fragment, so data can arrive before
 * the view exists; onCreateView inflates the layout and onViewCreated attaches spacing and that
 * adapter.
 */
package com.zallarel.weather.weather.weatherdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.weather.home.SpacesItemDecoration
import com.zallarel.weather.weather.utils.Logger

class DetailFragment @JvmOverloads constructor(
    var position: Int = 0,
    data: MutableList<BaseCardModel>? = null
) : Fragment() {

    private var adapter = WeatherDetailAdapter()

    init {
        adapter.setData(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.i("XXX", "--->onCreateView")
        val view = inflater.inflate(R.layout.fragment_collection_object, container, false)
        return view
    }

    fun setData(data: MutableList<BaseCardModel>?) {
        adapter.setData(data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.card_list)
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                requireContext()
            )
        )
        recyclerView.adapter = adapter
    }
}
