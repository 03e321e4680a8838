/*
 * Feeds a RecyclerView with tip items that seem to loop without end: it reports Integer.MAX_VALUE
 * items and maps each adapter position back into the data list with a modulo. Items whose rainfall
 * is null or empty bind to a plain tip row with title, text and icon, and items with rainfall bind
 * to a rain row that draws that data. getItemViewType and both bind paths go through
 * getRealPosition, so for a given position they all read the same list entry. A click on a plain
 * tip opens a web page for its jumpUrl, or else acts on its jumpPageId by opening a screen or
 * posting an EventBus message. Every click on either row logs a "tips_card_item_click" statistic.
 */
package com.zallarel.weather.weather.cards.tips

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.GlideApp
import com.zallarel.weather.assistant.WeatherAssistantActivity
import com.zallarel.weather.calendar.CalendarActivity
import com.zallarel.weather.card.CardType
import com.zallarel.weather.cloudAtlas.CloudAtlasActivity
import com.zallarel.weather.commute.activity.CommuteDetailActivity
import com.zallarel.weather.databinding.ItemTipsBinding
import com.zallarel.weather.databinding.ItemTipsRainBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.feed.FrogFeedActivity
import com.zallarel.weather.fishing.FishingActivity
import com.zallarel.weather.forecast40.ForecastFortyActivity
import com.zallarel.weather.history.HistoryDetailActivity
import com.zallarel.weather.live.WeatherLiveActivity
import com.zallarel.weather.settings.background.BackgroundSettingsActivity
import com.zallarel.weather.settings.notice.NoticeSettingActivity
import com.zallarel.weather.today.TodayInHistoryActivity
import com.zallarel.weather.typhoon.TyphoonActivity
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.aqi.AqiDetailActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity
import com.zallarel.weather.webview.WebActivity
import com.zallarel.weather.widget.WidgetSettingActivity

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

class TipsAdapter2(
    val mContext: Context,
    val data: List<TipsModel.TipsItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Log tag built from the simple name of TipsAdapter, used by the Logger calls in view creation
     * and rain binding.
     */
    private val TAG = TipsAdapter::class.java.simpleName
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    var TYPE_TIPS = 0
    val TYPE_RAIN = 1

    /**
     * Inflates both row layouts, then returns the holder that matches viewType. Only TYPE_TIPS is
     * matched explicitly, so TYPE_RAIN and any other code get the rain holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTipsBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val viewHolder = TipsViewHolder(binding)

        var bindingTips = ItemTipsRainBinding.inflate(LayoutInflater.from(mContext), parent, false)
        var rainViewHolder = TipsRainViewHolder(bindingTips)
        Logger.e(TAG, "viewType:$viewType")

        return when (viewType) {
            TYPE_TIPS -> {
                viewHolder
            }
            else -> {
                rainViewHolder
            }
        }
    }

    // 按是否有降水数据区分类型
    override fun getItemViewType(position: Int): Int {
        // The type is read from the wrapped index, so it follows the item that will be bound
        // there. For example, with three items, position 4 reads data[1].
        var item = data.get(getRealPosition(position))
        var rainfall = item.rainfall
        var result =
            if (rainfall.isNullOrEmpty()) {
                TYPE_TIPS
            } else {
                TYPE_RAIN;
            }
        return result;
    }

    // 绑定数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type, picks the bind call. Both calls receive the
        // wrapped index rather than the raw adapter position.
        if (holder is TipsViewHolder) {
            holder.bindData(getRealPosition(position))
        } else if (holder is TipsRainViewHolder) {
            holder.setData(getRealPosition(position))
        }

    }

    /**
     * Wraps an adapter position into the data range: position 7 with 3 items gives 7 % 3 = 1. data
     * must not be empty, because a size of zero makes the modulo throw ArithmeticException.
     */
    fun getRealPosition(position: Int): Int {
        return position % data.size
    }

    // 无限循环滚动
    override fun getItemCount(): Int {
        // Reports the largest Int so scrolling practically never reaches an end. The real items
        // repeat in order every data.size positions.
        return Integer.MAX_VALUE
    }

    inner class TipsViewHolder(val mBinding: ItemTipsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * position here is already an index into data, not an adapter position.
         */
        fun bindData(position: Int) {
            val model = data[position]
            mBinding.run {
                titleTx.text = model.title
                descTx.text = model.value
                // A remote icon URL takes priority. When it is null or empty, the local resource
                // that TipsCardHelper maps from iconId is shown instead.
                if (TextUtils.isEmpty(model.iconUrl)) {
                    mBinding.ivIcon.setImageResource(
                        TipsCardHelper.tipsMappingIcon(
                            model.iconId
                        )
                    )
                } else {
                    GlideApp.with(mContext).load(model.iconUrl).into(ivIcon)
                }
                // The listener is set again on every bind, so a recycled holder always captures
                // the model of the item it currently shows.
                root.setOnClickListener {
                    // A non-empty jumpUrl overrides jumpPageId entirely, and page ids are checked
                    // only when there is no URL.
                    if (TextUtils.isEmpty(model.jumpUrl)) {
                        // Ids without a branch here, such as 1 or 9, open nothing, but the click
                        // statistic below is still sent.
                        when (model.jumpPageId) {
                            2 -> {
                                val intent = Intent(mContext, WeatherDetailActivity::class.java)
                                intent.putExtra("time", System.currentTimeMillis())
                                mContext.startActivity(intent)
                            }

                            3 -> {
                                // The branches that need the current city (3, 6, 7, 10, 11 and 12)
                                // do nothing when FavoriteCityViewModel.currentCity is null, yet
                                // the click is still logged.
                                FavoriteCityViewModel.currentCity?.run {
                                    WeatherLiveActivity.startLive(
                                        mContext, cityId.toString(), latitude, longitude, isLocation, poi
                                    )
                                }
                            }
                            4 -> {
                                FrogFeedActivity.startFeed(mContext)
                            }
                            5 -> {
                                val intent = Intent(mContext, AqiDetailActivity::class.java)
                                mContext.startActivity(intent)
                            }
                            6 -> {
                                val favoriteCity = FavoriteCityViewModel.currentCity
                                favoriteCity?.run {
                                    WarningDetailsActivity.startWarning(
                                        mContext,
                                        cityId.toString(),
                                        latitude,
                                        longitude
                                    )
                                }
                            }
                            7 -> {
                                FavoriteCityViewModel.currentCity?.run {
                                    // Opens the forty-day forecast screen for the current city's
                                    // coordinates, with 0 as the last argument.
                                    ForecastFortyActivity.start(
                                        mContext,
                                        latitude,
                                        longitude,
                                        0
                                    )
                                }
                            }
                            8 -> {
                                mContext.startActivity(Intent(mContext, TodayInHistoryActivity::class.java))
                            }
                            10 -> {
                                val currentFavorite = FavoriteCityViewModel.currentCity
                                currentFavorite?.run {
                                    // The location is sent as one string with longitude first,
                                    // then a comma, then latitude.
                                    TyphoonActivity.start(
                                        mContext,
                                        "$longitude,$latitude",
                                        cityId, isLocation
                                    )
                                }
                            }
                            11 -> {
                                val currentFavorite = FavoriteCityViewModel.currentCity
                                if (currentFavorite != null) {
                                    Calendar.getInstance().run {
                                        val year = get(Calendar.YEAR)
                                        // Calendar.MONTH is zero-based, so adding 1 turns March,
                                        // stored as 2, into 3. The current year is sent both as
                                        // year and as endingYear, together with the city's poi.
                                        val month = get(Calendar.MONTH) + 1
                                        val intent = Intent(mContext, HistoryDetailActivity::class.java)
                                        intent.putExtra("year", year)
                                        intent.putExtra("month", month)
                                        intent.putExtra("endingYear", year)
                                        intent.putExtra("poi", currentFavorite.poi)
                                        mContext.startActivity(intent)
                                    }
                                }
                            }
                            12 -> {
                                val favoriteCity = FavoriteCityViewModel.currentCity
                                favoriteCity?.run {
                                    FishingActivity.startFishing(
                                        mContext,
                                        cityId,
                                        latitude,
                                        longitude,
                                        poi,
                                        isLocation
                                    )
                                }
                            }
                            13 -> {
                                mContext.startActivity(Intent(mContext, CloudAtlasActivity::class.java))
                            }
                            14 -> {
                                mContext.startActivity(Intent(mContext, WeatherAssistantActivity::class.java))
                            }
                            15 -> {
                                CommuteDetailActivity.startCommute(mContext)
                            }
                            16 -> {
                                mContext.startActivity(Intent(mContext, BackgroundSettingsActivity::class.java))
                            }
                            17 -> {
                                mContext.startActivity(Intent(mContext, WidgetSettingActivity::class.java))
                            }
                            // Ids 18 to 21 open no screen here. Each one posts an EventMessage
                            // with code 6 and a CardType value on the default EventBus, and its
                            // subscribers carry out the action.
                            18 -> {
                                EventBus.getDefault()
                                    .post(EventMessage(6, CardType.SKINCARE_V2.value))
                            }
                            19 -> {
                                EventBus.getDefault()
                                    .post(EventMessage(6, CardType.WEAR_CALENDAR.value))
                            }
                            20 -> {
                                EventBus.getDefault()
                                    .post(EventMessage(6, CardType.TRAFFIC_V2.value))
                            }

                            21 -> {
                                EventBus.getDefault()
                                    .post(EventMessage(6, CardType.TALK.value))
                            }
                            22 -> {
                                mContext.startActivity(Intent(mContext, NoticeSettingActivity::class.java))
                            }
                            23 -> {
                                // Opens the calendar at the current time, taken when the row is
                                // clicked.
                                CalendarActivity.startCalendar(mContext, System.currentTimeMillis())
                            }
                        }
                    } else {
                        // Any jumpUrl opens in WebActivity with a fixed title string, whatever the
                        // item's own title is.
                        val intent = Intent(mContext, WebActivity::class.java)
                        intent.putExtra("title", "呱呱资讯")
                        intent.putExtra("url", model.jumpUrl)
                        mContext.startActivity(intent)
                    }
                    // Sent after whichever action ran, for both URL and page-id clicks. The page
                    // id is turned into a string and sent with the item's title and value.
                    FFStatisticManager.getInstance().onEvent(
                        mContext, "tips_card_item_click", params = mapOf(
                            "pageId" to model.jumpPageId.toString(),
                            "title" to model.title,
                            "value" to model.value
                        )
                    )
                }
            }

        }
    }


    inner class TipsRainViewHolder(val mBinding: ItemTipsRainBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Logs the short message at error level on every bind, then hands the rainfall data to
         * rainView and shows shortMsg as text.
         */
        fun setData(position: Int) {
            val model = data[position]

            Logger.e(TAG, model.shortMsg.toString())
            mBinding.run {
                rainView.setData(model.rainfall)
                mShortMsgTx.text = model.shortMsg
                // Rain rows ignore jumpUrl and jumpPageId. Any click opens CloudAtlasActivity and
                // logs the statistic with pageId fixed to "0".
                mBinding.root.setOnClickListener {
                    mContext.run {
                        val i = Intent(mContext, CloudAtlasActivity::class.java)
                        mContext.startActivity(i)
                        // Logged after the activity start with the same event name as plain tips,
                        // so the two row kinds differ only by pageId and by the title and value
                        // sent.
                        FFStatisticManager.getInstance().onEvent(
                            mContext, "tips_card_item_click", params = mapOf(
                                "pageId" to "0",
                                "title" to model.title,
                                "value" to model.value
                            )
                        )

                    }
                }
            }
        }
    }
}
