/*
 * Shows one month of history for a city. It fetches that month's days the first time it resumes
 * and hands them to a HistoryMonthAdapter, which draws them as week rows. onViewCreated attaches
 * the list, the error layout and the retry button. load shows a progress dialog and sends a
 * MonthWeatherRequest. On success the callback fills the adapter and shows the list; on error it
 * shows the error layout, whose button calls load again.
 */
package com.zallarel.weather.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.button.StrokeButton
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.weather.R
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger

class MonthFragment() : Fragment() {

    private val TAG = MonthFragment::class.java.simpleName

    var year: Int = 2022
    var month: Int = 1
    lateinit var weekList: RecyclerView
    /**
     * The adapter belongs to the fragment instance, not to the view. Rows already set stay in it
     * when onViewCreated attaches it to a recreated list.
     */
    val adapter = HistoryMonthAdapter()
    /**
     * Makes the request run only on the first onResume. Later resumes keep whatever the adapter
     * already holds, and within this file only the retry button triggers another load.
     */
    private var isFirstLoad = true
    lateinit var errLayout: ConstraintLayout
    lateinit var retryBtn: StrokeButton
    var city: FavoriteCity? = null

    /**
     * Setting adapter.month here means every body row bound later is told which month it belongs
     * to. The values also go in the arguments, so a fragment that the framework recreates through
     * the no-argument constructor reads them back in onCreate.
     */
    constructor(city: FavoriteCity?, year: Int, month: Int) : this() {
        this.city = city
        this.year = year
        this.month = month
        adapter.month = month
        arguments = Bundle().apply {
            putParcelable("city", city)
            putInt("year", year)
            putInt("month", month)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            city = it.getParcelable("city")
            // The current field values are the defaults, so a missing key leaves year or month
            // unchanged.
            year = it.getInt("year", year)
            month = it.getInt("month", month)
            adapter.month = month
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.history_month_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.i(TAG, "--->onViewCreated")

        weekList = view.findViewById(R.id.weeks)
        weekList.adapter = adapter
        errLayout = view.findViewById(R.id.network_error)
        retryBtn = view.findViewById(R.id.retry_btn)
        retryBtn.setOnClickListener {
            load()
        }
    }

    override fun onResume() {
        super.onResume()

        if (isFirstLoad) {
            load()
            isFirstLoad = false
        }
    }

    /**
     * Fills the adapter directly, without a request, and without touching the error layout or the
     * dialog.
     */
    fun setData(data: Array<HistoryDayWeatherModel>) {
        adapter.setData(data)
    }

    var loadingDialog: ProgressDialogCycle? = null

    fun load() {
        // Without a city no request is sent, and the list keeps only its header row.
        val city = this.city ?: return
        Logger.w(TAG, "--->load start: $year - $month")
        // Kept in a field so that both callbacks can close the same dialog.
        loadingDialog = ProgressDialogCycle(requireActivity()).also {
            it.showDelayed()
        }
        MonthWeatherRequest(city, year, month).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                Logger.w(TAG, "--->load success: $year - $month")
                // Hiding the error layout here restores the list after a successful retry that
                // follows a failure.
                errLayout.visibility = View.GONE
                weekList.visibility = View.VISIBLE
                // The callback is typed Any, so the response is cast to the day array before it is
                // split into weeks.
                adapter.setData(response as Array<HistoryDayWeatherModel>)
                loadingDialog?.quit()
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "--->load error: $code $msg")
                // The dialog is closed before the list is swapped for the error layout.
                loadingDialog?.quit()
                errLayout.visibility = View.VISIBLE
                weekList.visibility = View.GONE
            }

        })
    }
}
