/*
 * Shows one year's holiday summaries in a two-column grid and reports the tapped holiday's start
 * time to a listener. The year comes from the fragment arguments in onCreate. onViewCreated builds
 * the adapter, starts observing the ViewModel and then calls initData. initData fills dataList
 * straight from the PerpetualCalendarManager cache when it holds that year; otherwise it asks the
 * ViewModel to fetch, and the observer fills dataList when the result is posted. Both paths clear
 * and refill the same list and switch between the grid and the no-data view.
 */
package com.zallarel.weather.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.FragmentFestivalBinding
import com.zallarel.weather.weather.utils.DateUtil
import java.util.Calendar

class FestivalFragment : Fragment() {
    /**
     * Set only through setFestivalListener; while null, taps are ignored.
     */
    private var onFestivalListener: PerpetualCalendarHelper.OnFestivalListener? = null
    private var year: Int = Calendar.getInstance().get(Calendar.YEAR)
    private val mViewModel: FestivalViewModel by viewModels()
    private lateinit var mBinding: FragmentFestivalBinding
    private var mAdapter: CalendarHolidayAdapter? = null
    private var dataList = mutableListOf<SummaryModel>()

    fun setFestivalListener(onFestivalListener: PerpetualCalendarHelper.OnFestivalListener) {
        this.onFestivalListener = onFestivalListener
    }

    companion object {
        private const val EXTRA_YEAR = "extra_year"
        fun newInstance(year: Int): FestivalFragment {
            return FestivalFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_YEAR, year)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Bundle without the key yields 0 from getInt, so the current year is the fallback only
        // when arguments is null.
        year = arguments?.getInt(EXTRA_YEAR) ?: Calendar.getInstance().get(Calendar.YEAR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentFestivalBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = CalendarHolidayAdapter(dataList).apply {
            commonItemClickListener = (object : CommonItemClickListener {
                override fun onItemClick(position: Int) {
                    // Reads from the fragment's own dataList, so position must index the list that
                    // was last loaded.
                    val startDate = dataList[position].startDate
                    // An empty start date, or one that fails to parse as yyyy-MM-dd (null result),
                    // both fall back to the current time.
                    val timeStamp: Long? =
                        if (startDate.isNullOrEmpty())
                            System.currentTimeMillis()
                        else
                            DateUtil.dateStr2timeStamp(dataList[position].startDate.toString(), "yyyy-MM-dd")
                    onFestivalListener?.onItemClick(
                        timeStamp ?: System.currentTimeMillis()
                    )
                }

            }
            )
        }
        mBinding.rvFestival.layoutManager = GridLayoutManager(
            mBinding.rvFestival.context,
            2
        )
        mBinding.rvFestival.adapter = mAdapter
        // Registered before initData so the result of a fetch started there reaches this observer.
        // It is bound to the view lifecycle, so it stops when the view is destroyed.
        mViewModel.festivalObserve().observe(viewLifecycleOwner) { festival ->
            dataList.clear()
            // A failed fetch posts a model with null summaries, which leaves the list empty and
            // shows the no-data view.
            festival.summaries?.let { dataList.addAll(it) }
            mAdapter?.notifyDataSetChanged()
            if (dataList.isEmpty()) {
                mBinding.llNoData.visibility = View.VISIBLE
                mBinding.rvFestival.visibility = View.GONE
            } else {
                mBinding.llNoData.visibility = View.GONE
                mBinding.rvFestival.visibility = View.VISIBLE
            }
        }
        initData()
    }

    private fun initData() {
        // On a cache hit the list is filled synchronously, with no network call, using the same
        // empty and non-empty handling as the observer.
        if (PerpetualCalendarManager.getInstance().hasFestivalByYear(year)) {
            val festival = PerpetualCalendarManager.getInstance().festivalByYear(year)
            dataList.clear()
            festival?.summaries?.let { dataList.addAll(it) }
            mAdapter?.notifyDataSetChanged()
            if (dataList.isEmpty()) {
                mBinding.llNoData.visibility = View.VISIBLE
                mBinding.rvFestival.visibility = View.GONE
            } else {
                mBinding.llNoData.visibility = View.GONE
                mBinding.rvFestival.visibility = View.VISIBLE
            }
        } else {
            // On a miss, a successful fetch is saved to the manager by the ViewModel, so later
            // pages for this year take the cached path.
            mViewModel.festivalSummaryByYear(year)
        }
    }
}
