/*
 * Shows one year's solar terms in a four-column grid and passes a tapped entry's type and time to
 * an outside listener. The year comes from the arguments set by newInstance. On view creation the
 * adapter and a view-model observer are set up. Then initData either fills the list from the
 * manager's cache or asks the view model to load the year. Either path shows the no-data layout
 * when the list ends up empty.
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
import com.zallarel.weather.databinding.FragmentSolarTermBinding
import java.util.Calendar

class SolarTermFragment : Fragment() {

    companion object {
        const val EXTRA_YEAR = "extra_year"

        /**
         * The year goes into the arguments bundle, which the framework keeps when it recreates the
         * fragment, unlike plain fields.
         */
        fun newInstance(year: Int): SolarTermFragment {
            return SolarTermFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_YEAR, year)
                }
            }
        }
    }

    private lateinit var mBinding: FragmentSolarTermBinding
    private var year = Calendar.getInstance()[Calendar.YEAR]
    private val mViewModel: SolarTermViewModel by viewModels()

    private var dataList: MutableList<SolarTermModel> = mutableListOf()
    private var mAdapter: CalendarSolarTermAdapter? = null
    private var onSolarTermsItemClickListener: PerpetualCalendarHelper.OnSolarTermsItemClickListener? =
        null

    /**
     * Kept only in a field; until this is called, taps on entries reach nothing because of the
     * safe call.
     */
    fun setSolarTermsListener(onSolarTermsItemClickListener: PerpetualCalendarHelper.OnSolarTermsItemClickListener) {
        this.onSolarTermsItemClickListener = onSolarTermsItemClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack the key, getInt gives 0; the current year is used only when
        // no arguments were set at all.
        year = arguments?.getInt(EXTRA_YEAR) ?: Calendar.getInstance()[Calendar.YEAR]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSolarTermBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for every view over dataList, so a rebuilt view starts from
        // whatever dataList already holds.
        mAdapter = CalendarSolarTermAdapter(dataList).apply {
            commonItemClickListener = (object : CommonItemClickListener {
                override fun onItemClick(position: Int) {
                    // the clicked entry is read from this adapter's own list
                    onSolarTermsItemClickListener?.onItemClick(
                        this@apply.dataList[position].type, this@apply.dataList[position].time.toLong()
                    )
                }
            })
        }
        mBinding.rvSolarTerm.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
        // Bound to the view lifecycle, so updates stop once the view is destroyed; each delivery
        // replaces the whole list and redraws the grid.
        mViewModel.solarTermObserve().observe(viewLifecycleOwner) {
            dataList.clear()
            dataList.addAll(it)
            mAdapter?.notifyDataSetChanged()
            if (dataList.isEmpty()) {
                mBinding.llNoData.visibility = View.VISIBLE
                mBinding.rvSolarTerm.visibility = View.GONE
            } else {
                mBinding.llNoData.visibility = View.GONE
                mBinding.rvSolarTerm.visibility = View.VISIBLE
            }
        }
        // Runs after the adapter exists, so the cached path's notifyDataSetChanged reaches it.
        initData()
    }


    private fun initData() {
        // For a cached year the list is filled at once; otherwise the year is handed to the view
        // model, and the list changes only when the observer above receives data.
        if (PerpetualCalendarManager.getInstance().hasSolarTermsByYear(year)) {
            dataList.clear()
            PerpetualCalendarManager.getInstance().solarTermsByYear(year)?.let {
                dataList.addAll(it)
            }
            mAdapter?.notifyDataSetChanged()
            if (dataList.isEmpty()) {
                mBinding.llNoData.visibility = View.VISIBLE
                mBinding.rvSolarTerm.visibility = View.GONE
            } else {
                mBinding.llNoData.visibility = View.GONE
                mBinding.rvSolarTerm.visibility = View.VISIBLE
            }
        } else {
            mViewModel.solarTermByYear(year)
        }
    }
}
