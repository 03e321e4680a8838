/*
 * Shows weather alerts in a card with two tabs, nationwide and nearby, and lists them in a
 * RecyclerView. setData copies the model's two alert lists into warningInfoWholeList and
 * warningInfoNearByList. It hides the tab controls for a side with no alerts and fills
 * warningInfoDataList from the selected side. The adapter reads that same list instance, so every
 * change is made in place with clear and addAll and then followed by notifyDataSetChanged. Tab
 * clicks and setData both set warningInfoType before calling updateInfoView, which keeps the title
 * and tab colors in step with the rows shown.
 */
package com.zallarel.weather.live.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.WarningDetailCardBinding
import com.zallarel.weather.live.model.WarningDetailCardModel
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.warning.AlterCardModel

class WarningDetailCard : BaseCardView {
    val mBinding = WarningDetailCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The selected tab, either TYPE_WARNING_INFO_WHOLE or TYPE_WARNING_INFO_NEARBY; updateInfoView
     * treats any value other than WHOLE as nearby.
     */
    var warningInfoType = 0
    /**
     * These are the rows on screen. The list is given to the adapter in init, so it must not be
     * reassigned, or the adapter would keep drawing the old list.
     */
    var warningInfoDataList: MutableList<AlterCardModel> = arrayListOf()
    /**
     * Source lists for each tab, refilled on every accepted setData and copied into
     * warningInfoDataList when a tab is tapped.
     */
    var warningInfoWholeList: MutableList<AlterCardModel> = arrayListOf()
    var warningInfoNearByList: MutableList<AlterCardModel> = arrayListOf()

    var warningDetailCardAdapter: WarningDetailCardAdapter? = null

    companion object {
        const val TYPE_WARNING_INFO_WHOLE = 0
        const val TYPE_WARNING_INFO_NEARBY = 1
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Runs after mBinding and the lists exist, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        warningDetailCardAdapter = WarningDetailCardAdapter(warningInfoDataList)
        mBinding.rvWarning.layoutManager = LinearLayoutManager(context)
        mBinding.rvWarning.adapter = warningDetailCardAdapter

        mBinding.tvWhole.setOnClickListener {
            // Tapping the tab that is already selected returns at once, so the list is not rebuilt
            // for nothing.
            if (warningInfoType == TYPE_WARNING_INFO_WHOLE) return@setOnClickListener
            warningInfoType = TYPE_WARNING_INFO_WHOLE
            warningInfoDataList.clear()
            warningInfoDataList.addAll(warningInfoWholeList)
            updateInfoView()
            warningDetailCardAdapter?.notifyDataSetChanged()
        }

        mBinding.tvNearby.setOnClickListener {
            if (warningInfoType == TYPE_WARNING_INFO_NEARBY) return@setOnClickListener
            warningInfoType = TYPE_WARNING_INFO_NEARBY
            warningInfoDataList.clear()
            warningInfoDataList.addAll(warningInfoNearByList)
            updateInfoView()
            warningDetailCardAdapter?.notifyDataSetChanged()
        }
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is WarningDetailCardModel) {

            // When both lists are null or empty, the method returns before anything is cleared, so
            // the card keeps whatever it showed before.
            if (data.nationwideAlertCardList.isNullOrEmpty() && data.nearbyAlertCardList.isNullOrEmpty()) {
                return
            }

            warningInfoDataList.clear()
            warningInfoWholeList.clear()
            warningInfoNearByList.clear()

            data.nationwideAlertCardList?.let {
                warningInfoWholeList.addAll(it)
            }

            data.nearbyAlertCardList?.let {
                warningInfoNearByList.addAll(it)
            }

            // Example: 3 nationwide and 0 nearby alerts hide the nearby tab and the divider,
            // select WHOLE and show the 3 nationwide rows.
            if (warningInfoWholeList.isNotEmpty() && warningInfoNearByList.isEmpty()) {
                //仅全国的预案
                mBinding.tvWhole.visibility = View.VISIBLE
                mBinding.divider.visibility = View.GONE
                mBinding.tvNearby.visibility = View.GONE
                warningInfoType = TYPE_WARNING_INFO_WHOLE
                warningInfoDataList.addAll(warningInfoWholeList)

            } else if (warningInfoNearByList.isNotEmpty() && warningInfoWholeList.isEmpty()) {
                //仅附近的预案
                mBinding.tvWhole.visibility = View.GONE
                mBinding.divider.visibility = View.GONE
                mBinding.tvNearby.visibility = View.VISIBLE
                warningInfoType = TYPE_WARNING_INFO_NEARBY
                warningInfoDataList.addAll(warningInfoNearByList)

            } else {
                //全国和附近的预案
                mBinding.tvWhole.visibility = View.VISIBLE
                // This branch runs only when both lists have items, because the case where both
                // are empty returned earlier. Both tabs and the divider show, and nationwide is
                // selected first.
                mBinding.divider.visibility = View.VISIBLE
                mBinding.tvNearby.visibility = View.VISIBLE
                warningInfoType = TYPE_WARNING_INFO_WHOLE
                warningInfoDataList.addAll(warningInfoWholeList)
            }

            // The header is refreshed before the adapter is notified, so the title and colors
            // match the new rows.
            updateInfoView()
            warningDetailCardAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Takes the title from a string resource and colors the selected tab white and the other
     * white_50.
     */
    fun updateInfoView() {
        if (warningInfoType == TYPE_WARNING_INFO_WHOLE) {
            ViewExtensionUtil.setTextStringByProvider(
                mBinding.tvWarningTabName,
                context,
                R.string.warning_info_whole
            )
            ViewExtensionUtil.setTextColorByProvider(mBinding.tvWhole, context, R.color.white)
            ViewExtensionUtil.setTextColorByProvider(mBinding.tvNearby, context, R.color.white_50)
        } else {
            ViewExtensionUtil.setTextStringByProvider(
                mBinding.tvWarningTabName,
                context,
                R.string.warning_info_nearby
            )
            ViewExtensionUtil.setTextColorByProvider(mBinding.tvNearby, context, R.color.white)
            ViewExtensionUtil.setTextColorByProvider(mBinding.tvWhole, context, R.color.white_50)
        }
    }
}
