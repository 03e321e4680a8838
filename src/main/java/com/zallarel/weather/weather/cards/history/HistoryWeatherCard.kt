/*
 * Shows one year of monthly history weather as up to twelve rows, and lets the user switch the
 * year or open one month's detail. setData fills the rows from a HistoryWeatherModel, keeps that
 * model in historyData and passes its years to the popup adapter. initView, called by both
 * constructors, builds the year list and its popup. Picking a year sets the label and curYear,
 * then loadHistory requests that year and sends the response back through setData. The label text
 * is also the year sent on row clicks, so it must hold a plain integer.
 */
package com.zallarel.weather.weather.cards.history

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.HistoryWeatherCardBinding
import com.zallarel.weather.history.HistoryDetailActivity
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

class HistoryWeatherCard : BaseCardView {

    private val TAG = HistoryWeatherCard::class.java.name
    private val binding = HistoryWeatherCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var historyData:HistoryWeatherModel? = null
    /**
     * Row i shows entry i of monthWeathers in array order, not matched by month name.
     */
    private val monthLayout = arrayOf(binding.january,
        binding.february,
        binding.march,
        binding.april,
        binding.may,
        binding.june,
        binding.july,
        binding.august,
        binding.september,
        binding.october,
        binding.november,
        binding.december)
    /**
     * Created on the first tap of selectYear and reused after that.
     */
    private var popUpWindow:PopupWindow? = null
    private val popUpAdapter:YearPopupAdapter = YearPopupAdapter()


    /**
     * Property initializers such as binding, monthLayout and popUpAdapter run before this body, so
     * initView can use them.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Models of any other type are ignored. For example, 5 entries fill rows 0 to 4, hide the
     * divider on row 4 and hide rows 5 to 11. Entries past twelve are dropped.
     */
    override fun setData(data: BaseCardModel) {
        if (data !is HistoryWeatherModel) {
            return
        }
        historyData = data
        val monthWeathers = data.monthWeathers
        val itemCount = monthWeathers?.size ?: 0
        binding.label.text = data.year.toString()
        val degree = ResourceProvider.getString(context, R.string.unit_c)
        // Capping at monthLayout.size keeps a longer array from indexing past the twelve rows.
        for (i in 0 until itemCount.coerceAtMost(monthLayout.size)) {
            val monthWeather = data.monthWeathers!![i]
            monthLayout[i].container.visibility = View.VISIBLE
            val imageView = monthLayout[i].weatherIcon
            imageView.setImageResource(
                WeatherMapping.weatherIcon(
                    context,
                    monthWeather.weather,
                    true
                )
            )
            monthLayout[i].month.text = monthWeather.month
            monthLayout[i].highAvg.text = monthWeather.highAvg.toString() + degree
            monthLayout[i].lowAvg.text = monthWeather.lowAvg.toString() + degree
            // Only the last visible row loses its divider. The else restores it because the rows
            // are reused across calls.
            if (i == itemCount.coerceAtMost(monthLayout.size) - 1) {
                monthLayout[i].divider.visibility = View.GONE
            } else
            {
                monthLayout[i].divider.visibility = View.VISIBLE
            }

            // The listener captures the row index, so onItemClick gets a 0-based position and not
            // the month text.
            monthLayout[i].container.setOnClickListener {
                onItemClick(i)
            }
        }
        popUpAdapter.years = data.years
        popUpAdapter.curYear = data.year
        // When all twelve rows are filled there is nothing to hide. Otherwise the loop below hides
        // rows left over from an earlier, longer data set.
        if (itemCount >= monthLayout.size) {
            return
        }
        for (i in itemCount until monthLayout.size) {
            monthLayout[i].container.visibility = View.GONE
        }

    }

    /**
     * month is the 0-based row index. The year is parsed from the label, so the label must hold an
     * integer.
     */
    fun onItemClick(month:Int) {
        val year = binding.label.text.toString().toInt()
        Logger.i(TAG, "--->onclick: $year - $month")
        val intent = Intent(context, HistoryDetailActivity::class.java)
        intent.putExtra("year", year)
        intent.putExtra("month", month)
        // When years is null or empty, both ends of the range fall back to the shown year.
        intent.putExtra("startingYear", historyData?.years?.minOrNull() ?: year)
        intent.putExtra("endingYear", historyData?.years?.maxOrNull() ?: year)
        intent.putExtra("poi", FavoriteCityViewModel.currentCity?.poi)
        context.startActivity(intent)
    }


    /**
     * The header and footer are added as non-selectable placeholders. Because the header shifts
     * positions by one, the click handler reads items through getItemAtPosition and not from the
     * adapter directly.
     */
    fun initView() {
        val footerLayout = LayoutInflater.from(context).inflate(R.layout.horizontal_place_holder, null)
        val headerLayout = LayoutInflater.from(context).inflate(R.layout.horizontal_place_holder, null)
        val listView = ListView(context)
        listView.isVerticalScrollBarEnabled = false
        listView.divider = null
        listView.setAdapter(popUpAdapter)
        listView.addFooterView(footerLayout, null, false)
        listView.addHeaderView(headerLayout, null, false)
        listView.setBackgroundResource(R.drawable.popup_layout)
        // The label changes before the request. On failure, setData restores the label to the
        // stored model's year.
        listView.setOnItemClickListener { parent, view, position, id ->
            val year = parent.getItemAtPosition(position) as Int
            binding.label.text = parent.getItemAtPosition(position).toString()
            popUpAdapter.curYear = year
            popUpWindow?.dismiss()
            loadHistory()
        }

        binding.selectYear.setOnClickListener{
            val popUpWidth = DensityUtil.dip2px(context, 176f)
            val yOffset = DensityUtil.dip2px(context, 6f)
            if (popUpWindow == null) {
                popUpWindow = PopupWindow(listView, popUpWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            }
            // The x offset lines up the right edges of the popup and the button. For example, a
            // 100px button with a 528px popup gives -428, so the popup extends to the left.
            popUpWindow?.showAsDropDown(binding.selectYear, binding.selectYear.width - popUpWidth, yOffset)
        }
    }

    /**
     * Does nothing when there is no current city. On success, only months and year are copied into
     * the stored model, so the years list stays as it was, and the card is redrawn.
     */
    fun loadHistory() {
        val poi = FavoriteCityViewModel.currentCity ?: return
        HistoryWeatherRequest(poi, year = popUpAdapter.curYear).send(object :HttpCallback<Any>{
            override fun onResponse(response: Any) {
                if (response !is HistoryWeatherModel) {
                    return
                }
                historyData?.monthWeathers = response.monthWeathers
                historyData?.year = response.year
                setData(historyData!!)
            }

            override fun onError(code: Int, msg: String) {
                Logger.w(TAG, "--->load HIstory fail: $code, $msg", )
                historyData?.let { setData(it) }
            }

        })
    }
}
