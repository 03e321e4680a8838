/*
 * Feeds a banner with tip items and picks, for each item, either a plain tip layout or a rain
 * layout. getItemViewType maps the banner position to a data index and chooses the rain type when
 * the item has rainfall. onCreateHolder returns the matching holder, and onBindView hands the
 * position to it. Plain tips show a title, text and icon. When tapped, they either open a web page
 * for jumpUrl or route by jumpPageId to a screen or an EventBus message. Rain tips open the cloud
 * map on tap and offer sharing. Both kinds log a click event, and many routes read the shared
 * FavoriteCityViewModel.currentCity.
 */
package com.zallarel.weather.weather.cards.tips

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.GlideApp
import com.zallarel.weather.R
import com.zallarel.weather.assistant.TalkShareActivity
import com.zallarel.weather.assistant.WeatherAssistantActivity
import com.zallarel.weather.assistant.cards.talk.TalkModel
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
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.today.TodayInHistoryActivity
import com.zallarel.weather.typhoon.TyphoonActivity
import com.zallarel.weather.utils.ShareHelper
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.aqi.AqiDetailActivity
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity
import com.zallarel.weather.webview.WebActivity
import com.zallarel.weather.widget.WidgetSettingActivity
import com.youth.banner.adapter.BannerAdapter

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

/**
 * mContext is used for inflating, loading images and starting activities, and the rain share
 * button casts it to FragmentActivity. Both holders read items from data by index.
 */
class TipsAdapter(val mContext: Context, val data: List<TipsModel.TipsItemModel>) :
    BannerAdapter<TipsModel.TipsItemModel, RecyclerView.ViewHolder>(data) {
    private val TAG = TipsAdapter::class.java.simpleName
    /**
     * These view type codes are returned by getItemViewType. onCreateHolder compares only against
     * TYPE_TIPS, so any other value yields the rain holder.
     */
    private var TYPE_TIPS = 0
    private val TYPE_RAIN = 1

    /**
     * Both layouts are inflated on every call, and only the one matching viewType is returned.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTipsBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val holder = TipsViewHolder(binding)

        val binding2 = ItemTipsRainBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val holder2 = TipsRainViewHolder(binding2)

        Logger.e(TAG, "viewType:$viewType")
        return if (viewType == TYPE_TIPS) {
            holder
        } else {
            holder2
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition converts the banner's adapter position into an index into data before
        // the lookup.
        val data: TipsModel.TipsItemModel = data[getRealPosition(position)]
        // Null or empty rainfall means a plain tip, and any rainfall entry makes it a rain tip;
        // for example, a list with one reading gives TYPE_RAIN.
        return if (data.rainfall.isNullOrEmpty()) {
            TYPE_TIPS
        } else {
            TYPE_RAIN
        }

    }

    /**
     * The passed item is ignored, and each holder reads data at position itself, so position must
     * be a valid index into data. A null holder is skipped.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder?, data: TipsModel.TipsItemModel?, position: Int, size: Int) {
        Logger.e(TAG, "position:$position")
        holder?.let { it ->
            if (it is TipsViewHolder) {
                it.bindData(position)
            } else if (it is TipsRainViewHolder) {
                it.setData(position)
            }
        }
    }

    inner class TipsViewHolder(val mBinding: ItemTipsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(position: Int) {
            val model = data[position]
            mBinding.titleTx.text = model.title
            // Every '#' is stripped from the shown text, so "rain#today#" displays as "raintoday".
            mBinding.descTx.text = model.value.replace("#", "")

            // Icon priority: any jumpUrl shows the article icon. Otherwise an empty iconUrl falls
            // back to the local icon mapped from iconId, and a non-empty iconUrl is loaded by
            // Glide.
            if (TextUtils.isEmpty(model.jumpUrl)) {
                if (TextUtils.isEmpty(model.iconUrl)) {
                    // 显示tips的图标
                    mBinding.ivIcon.setImageResource(
                        TipsCardHelper.tipsMappingIcon(model.iconId)
                    )


                } else {
                    GlideApp.with(mContext).load(model.iconUrl).into(mBinding.ivIcon)
                }
            } else {
                mBinding.ivIcon.setImageResource(R.mipmap.ic_tips_article)
            }

            // The listener captures this item's model. On each tap it routes first and then logs
            // the click in every case, including unknown page ids and routes skipped because there
            // is no current city.
            mBinding.root.setOnClickListener {
                if (TextUtils.isEmpty(model.jumpUrl)) {
                    // jumpPageId picks the destination. Ids without a branch, such as 1 or 9, do
                    // nothing beyond the click log.
                    when (model.jumpPageId) {
                        2 -> {
                            mContext.startActivity(
                                Intent(mContext, WeatherDetailActivity::class.java).apply {
                                    // The tap time is passed as the "time" extra.
                                    putExtra("time", System.currentTimeMillis())
                                }
                            )
                        }

                        3 -> {
                            // This route and the other city-based routes open nothing when
                            // currentCity is null.
                            FavoriteCityViewModel.currentCity?.let {
                                WeatherLiveActivity.startLive(
                                    mContext,
                                    it.cityId.toString(),
                                    it.latitude,
                                    it.longitude,
                                    it.isLocation,
                                    it.poi
                                )
                            }
                        }

                        4 -> {
                            FrogFeedActivity.startFeed(mContext)

                        }

                        5 -> {
                            val i = Intent(mContext, AqiDetailActivity::class.java)
                            mContext.startActivity(i)
                        }

                        6 -> {
                            FavoriteCityViewModel.currentCity?.let {
                                WarningDetailsActivity.startWarning(
                                    mContext,
                                    it.cityId.toString(),
                                    it.latitude,
                                    it.longitude
                                )
                            }
                        }

                        7 -> {
                            FavoriteCityViewModel.currentCity?.let {
                                ForecastFortyActivity.start(mContext, it.latitude, it.longitude, 0)
                            }
                        }

                        8 -> {
                            mContext.startActivity(Intent(mContext, TodayInHistoryActivity::class.java))
                        }

                        10 -> {
                            FavoriteCityViewModel.currentCity?.let {
                                // The string puts longitude first, then latitude; for example,
                                // 116.4 and 39.9 give "116.4,39.9".
                                val location = "" + it.longitude + "," + it.latitude
                                TyphoonActivity.start(mContext, location, it.cityId, it.isLocation)
                            }
                        }

                        11 -> {
                            FavoriteCityViewModel.currentCity?.let {
                                val calendar = Calendar.getInstance()
                                val year = calendar[Calendar.YEAR]
                                // Calendar.MONTH is zero-based, so January reads 0 and is sent as
                                // 1. The current year is sent as both year and endingYear.
                                val month = calendar[Calendar.MONTH] + 1
                                val intent = Intent(mContext, HistoryDetailActivity::class.java)
                                intent.putExtra("year", year)
                                intent.putExtra("month", month)
                                intent.putExtra("endingYear", year)
                                intent.putExtra("poi", it.poi)
                                mContext.startActivity(intent)
                            }
                        }

                        12 -> {
                            FavoriteCityViewModel.currentCity?.let {
                                FishingActivity.startFishing(
                                    mContext,
                                    it.cityId,
                                    it.latitude,
                                    it.longitude,
                                    it.poi,
                                    it.isLocation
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

                        18 -> {
                            // Routes 18 to 20 post event code 6 with a card type value instead of
                            // starting a screen, and whichever EventBus subscriber receives it
                            // acts on it.
                            EventBus.getDefault().post(EventMessage(6, CardType.SKINCARE_V2.value))
                        }

                        19 -> {
                            EventBus.getDefault().post(EventMessage(6, CardType.WEAR_CALENDAR.value))
                        }

                        20 -> {
                            EventBus.getDefault().post(EventMessage(6, CardType.TRAFFIC_V2.value))
                        }

                        21 -> {
                            FWStatisticsManager.getInstance().onClickEvent(mContext, "home_talk_click")

                            // The talk model takes its content from the raw value, which still
                            // contains any '#'. Its id, content type and source come from
                            // properties, and each is null when properties is null.
                            val talkModel = TalkModel(CardType.TALK)
                            talkModel.soupId = model.properties?.id
                            talkModel.content = model.value
                            talkModel.contentType = model.properties?.contentType
                            talkModel.source = model.properties?.source
                            TalkShareActivity.start(mContext, talkModel)
                        }

                        22 -> {
                            mContext.startActivity(Intent(mContext, NoticeSettingActivity::class.java))
                        }

                        23 -> {
                            CalendarActivity.startCalendar(mContext, System.currentTimeMillis())
                        }

                        else -> {

                        }
                    }
                } else {
                    // A non-empty jumpUrl overrides jumpPageId and opens the URL in WebActivity
                    // with a fixed title.
                    val intent = Intent(mContext, WebActivity::class.java)
                    intent.putExtra("title", "呱呱资讯")
                    intent.putExtra("url", model.jumpUrl)
                    mContext.startActivity(intent)
                }

                // The page id is sent as a string, alongside the unmodified title and value.
                FFStatisticManager.getInstance().onEvent(
                    mContext, "tips_card_item_click",
                    params = mapOf(
                        "pageId" to model.jumpPageId.toString(),
                        "title" to model.title,
                        "value" to model.value
                    )
                )
            }
        }

    }

    inner class TipsRainViewHolder(val mBinding: ItemTipsRainBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun setData(position: Int) {
            val model = data[position]
            Logger.e(TAG, model.shortMsg.toString())
            // The rain view draws from the item's rainfall list, which getItemViewType has already
            // confirmed is non-empty for this holder.
            mBinding.rainView.setData(model.rainfall)
            mBinding.mShortMsgTx.text = model.shortMsg

            mBinding.root.setOnClickListener(View.OnClickListener {
                mContext.startActivity(
                    Intent(
                        mContext,
                        CloudAtlasActivity::class.java
                    )
                )
                // This click is logged with pageId "0" because rain tips have no page route.
                FFStatisticManager.getInstance().onEvent(
                    mContext,
                    "tips_card_item_click",
                    params = mapOf(
                        "pageId" to 0.toString(), "title" to model.title,
                        "value" to model.value
                    )
                )
            })

            mBinding.shareBtn.setOnClickListener(View.OnClickListener {
                // runCatching catches any exception while building or sharing, such as a null
                // currentCity reaching the !! or a context that is not a FragmentActivity, and the
                // tap then does nothing.
                runCatching {
                    val bitmap =
                        BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_forecast_40_assistant)

                    val city = FavoriteCityViewModel.currentCity?.poi.toString()
                    // The city name and the cached share data for the current city are each
                    // URL-encoded into the query string.
                    val shareUrl =
                        "https://share.example/sharehome?cityName=${Uri.encode(city)}&weather=${
                            Uri.encode(
                                CityWeatherCacher.getInstance().getShareData(FavoriteCityViewModel.currentCity!!)
                            )
                        }"
                    // Shares the URL with the bundled icon, a title that names the current city,
                    // and a fixed description.
                    ShareHelper.shareUrl(
                        mContext as FragmentActivity,
                        bitmap,
                        shareUrl,
                        "${FavoriteCityViewModel.currentCity?.poi}正在下雨，出门记得带伞哦~",
                        "您的好友提醒您，外出注意天气变化，记得打开呱呱天气，查看附近天气哦"
                    )
                }

            })

        }
    }

}
