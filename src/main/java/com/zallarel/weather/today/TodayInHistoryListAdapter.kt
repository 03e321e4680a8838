/*
 * Renders a two-level "today in history" list. The outer adapter picks one of two row layouts from
 * each wrapper's type, and each outer row hosts a nested RecyclerView whose adapter is rebuilt
 * from the wrapper's sub-list on every bind. Festival wrappers show a stacked list of names and
 * descriptions, while every other wrapper shows a type label and a year-by-year timeline whose
 * connector line changes with position. Sub-items that carry an eventDetailId get an arrow icon at
 * the end of their text; tapping one logs a click statistic and calls startWebAct, which opens
 * WebActivity on a URL built from that id and the user token. The inner classes reach historyList
 * and startWebAct through the outer adapter instance.
 */
package com.zallarel.weather.today

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemSubTodayInHistoryFestivalBinding
import com.zallarel.weather.databinding.ItemSubTodayInHistoryOtherBinding
import com.zallarel.weather.databinding.ItemTodayInHistoryFestivalBinding
import com.zallarel.weather.databinding.ItemTodayInHistoryOtherBinding
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.webview.WebActivity

/**
 * The list is held as given and never copied or changed here, so positions and item counts always
 * match what the caller passed.
 */
class TodayInHistoryListAdapter(private val historyList: List<TodayInHistoryModel.TodayInHistoryItemWrapper>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type codes only need to differ from each other; getItemViewType returns them
     * and onCreateViewHolder checks against them.
     */
    private val viewTypeFestival = 1
    private val viewTypeOther = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code other than viewTypeFestival builds the "other" layout.
        return if (viewType == viewTypeFestival) {
            val festivalViewBinding = ItemTodayInHistoryFestivalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            TodayInHistoryFestivalViewHolder(festivalViewBinding)
        } else {
            val otherViewBinding =
                ItemTodayInHistoryOtherBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            TodayInHistoryOtherViewHolder(otherViewBinding)
        }
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    /**
     * Only the exact type string "festival" selects the festival layout; any other value,
     * including null, falls through to the "other" layout.
     */
    override fun getItemViewType(position: Int): Int {
        val itemWrapper = historyList[position]
        return if (itemWrapper.type == "festival") {
            viewTypeFestival
        } else {
            viewTypeOther
        }
    }

    /**
     * The holder's class decides which bindData runs, so this stays consistent with the view type
     * chosen in getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TodayInHistoryFestivalViewHolder) {
            holder.bindData(historyList[position], position)
        } else if (holder is TodayInHistoryOtherViewHolder) {
            holder.bindData(historyList[position], position)
        }
    }

    inner class TodayInHistoryFestivalViewHolder(private val festivalViewBinding: ItemTodayInHistoryFestivalBinding) :
        BaseVBViewHolder<TodayInHistoryModel.TodayInHistoryItemWrapper, ItemTodayInHistoryFestivalBinding>(
            festivalViewBinding
        ) {

        override fun onBind(data: TodayInHistoryModel.TodayInHistoryItemWrapper, position: Int) {
            // A new layout manager and a new adapter are attached on every bind. If data.list is
            // null, no new adapter is set and the nested list keeps whatever adapter it already
            // had.
            festivalViewBinding.rvFestival.layoutManager = LinearLayoutManager(rootContext)
            data.list?.let { festivalItemList ->
                festivalViewBinding.rvFestival.adapter = HistoryFestivalItemAdapter(festivalItemList)
            }
        }
    }

    inner class HistoryFestivalItemAdapter(private val festivalList: List<TodayInHistoryModel.TodayInHistorySubModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemViewBinding = ItemSubTodayInHistoryFestivalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HistoryFestivalItemViewHolder(itemViewBinding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HistoryFestivalItemViewHolder) {
                holder.bindData(festivalList[position], position)
            }
        }

        override fun getItemCount(): Int {
            return festivalList.size
        }

        inner class HistoryFestivalItemViewHolder(private val festivalItemViewBinding: ItemSubTodayInHistoryFestivalBinding) :
            BaseVBViewHolder<TodayInHistoryModel.TodayInHistorySubModel, ItemSubTodayInHistoryFestivalBinding>(
                festivalItemViewBinding
            ) {

            /**
             * Each festival sub-row fills in its name, then a description that may end in an
             * arrow, then a click handler.
             */
            override fun onBind(data: TodayInHistoryModel.TodayInHistorySubModel, position: Int) {
                // Only the first sub-row sits flush at the top; every later row gets a 16dp gap,
                // computed with DensityUtil.dip2px, above it.
                if (position == 0) {
                    ViewExtensionUtil.updateViewTopMargin(festivalItemViewBinding.root, 0)
                } else {
                    ViewExtensionUtil.updateViewTopMargin(
                        festivalItemViewBinding.root,
                        DensityUtil.dip2px(rootContext, 16f)
                    )
                }
                festivalItemViewBinding.tvFestivalName.text = data.name
                // A null or empty content becomes a single space, so there is still a last
                // character for the arrow span to replace.
                val desc = (data.content ?: "").ifEmpty { " " }
                // Rows without a detail id show plain text and stay inert when tapped (see the
                // listener below).
                if (data.eventDetailId == null) {
                    festivalItemViewBinding.tvFestivalDesc.text = desc
                } else {
                    val spanDesc = SpannableStringBuilder(desc)
                    val wrapperArrowDrawable = ContextCompat.getDrawable(
                        rootContext, R.mipmap.ic_today_in_history_arrow
                    )
                    // If the arrow drawable can't be loaded, the row falls back to the plain text
                    // instead of a span with no image.
                    if (wrapperArrowDrawable == null) {
                        festivalItemViewBinding.tvFestivalDesc.text = desc
                    } else {
                        // A drawable from getDrawable has empty bounds until they are set, and
                        // ImageSpan draws within those bounds, so this sizes the arrow to its own
                        // intrinsic dimensions.
                        wrapperArrowDrawable.setBounds(
                            0, 0, wrapperArrowDrawable.intrinsicWidth,
                            wrapperArrowDrawable.intrinsicHeight
                        )
                        // The arrow icon takes the place of the last character
                        spanDesc.setSpan(
                            ImageSpan(wrapperArrowDrawable, ImageSpan.ALIGN_BASELINE),
                            desc.length - 1,
                            desc.length,
                            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        festivalItemViewBinding.tvFestivalDesc.text = spanDesc
                    }
                }

                // The listener is replaced on every bind, so a recycled view always acts on its
                // current data.
                itemView.setOnClickListener {
                    if (data.eventDetailId == null) {
                        return@setOnClickListener
                    }
                    FWStatisticsManager.instance.onClickEvent(
                        rootContext,
                        "today_in_history_event_clicked"
                    )
                    // The call is qualified with the outer adapter because startWebAct belongs to
                    // TodayInHistoryListAdapter, not to this holder.
                    this@TodayInHistoryListAdapter.startWebAct(
                        rootContext,
                        data.eventDetailId.toString()
                    )
                }
            }
        }
    }

    inner class TodayInHistoryOtherViewHolder(private val otherViewBinding: ItemTodayInHistoryOtherBinding) :
        BaseVBViewHolder<TodayInHistoryModel.TodayInHistoryItemWrapper, ItemTodayInHistoryOtherBinding>(
            otherViewBinding
        ) {

        /**
         * "memorabilia", "birthCelebrity" and "dieCelebrity" each get their own fixed label. Any
         * other type leaves the label text unchanged.
         */
        override fun onBind(data: TodayInHistoryModel.TodayInHistoryItemWrapper, position: Int) {
            when (data.type) {
                "memorabilia" -> {
                    otherViewBinding.tvHistoryTypeName.text = "大事件"
                }
                "birthCelebrity" -> {
                    otherViewBinding.tvHistoryTypeName.text = "出生名人"
                }
                "dieCelebrity" -> {
                    otherViewBinding.tvHistoryTypeName.text = "逝世名人"
                }
            }

            // Margins and the bottom divider depend on the row's place in the outer list. For
            // example, with three rows: row 0 has no margin and a visible line, row 1 has 14dp and
            // a visible line, and row 2 has 14dp and no line. With a single row, the position-0
            // branch wins, so its line stays visible.
            if (position == 0) {
                ViewExtensionUtil.updateViewTopMargin(otherViewBinding.root, DensityUtil.dip2px(rootContext, 0f))
                otherViewBinding.viewBottomLine.visibility = View.VISIBLE
            } else if (position == historyList.size - 1) {
                ViewExtensionUtil.updateViewTopMargin(otherViewBinding.root, DensityUtil.dip2px(rootContext, 14f))
                otherViewBinding.viewBottomLine.visibility = View.GONE
            } else {
                ViewExtensionUtil.updateViewTopMargin(otherViewBinding.root, DensityUtil.dip2px(rootContext, 14f))
                otherViewBinding.viewBottomLine.visibility = View.VISIBLE
            }

            otherViewBinding.rvHistoryOther.layoutManager = LinearLayoutManager(rootContext)
            data.list?.let { otherItemList ->
                otherViewBinding.rvHistoryOther.adapter = HistoryOtherItemAdapter(otherItemList)
            }
        }
    }

    /**
     * This mirrors HistoryFestivalItemAdapter, but its rows form a timeline of year and content.
     */
    inner class HistoryOtherItemAdapter(val otherList: List<TodayInHistoryModel.TodayInHistorySubModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemViewBinding = ItemSubTodayInHistoryOtherBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HistoryOtherItemViewHolder(itemViewBinding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HistoryOtherItemViewHolder) {
                holder.bindData(otherList[position], position)
            }
        }

        override fun getItemCount(): Int {
            return otherList.size
        }

        inner class HistoryOtherItemViewHolder(private val otherItemViewBinding: ItemSubTodayInHistoryOtherBinding) :
            BaseVBViewHolder<TodayInHistoryModel.TodayInHistorySubModel, ItemSubTodayInHistoryOtherBinding>(
                otherItemViewBinding
            ) {

            /**
             * Each timeline row shows its year, the content (with an optional arrow), a connector
             * line segment that depends on its position, and a click handler.
             */
            override fun onBind(data: TodayInHistoryModel.TodayInHistorySubModel, position: Int) {
                otherItemViewBinding.tvYear.text = data.year
                // As in the festival rows, blank content becomes a single space so that a last
                // character exists for the arrow span.
                val desc = (data.content ?: "").ifEmpty { " " }
                if (data.eventDetailId == null) {
                    otherItemViewBinding.tvContent.text = desc
                } else {
                    val spanDesc = SpannableStringBuilder(desc)
                    val wrapperArrowDrawable = ContextCompat.getDrawable(
                        rootContext, R.mipmap.ic_today_in_history_arrow
                    )
                    if (wrapperArrowDrawable == null) {
                        otherItemViewBinding.tvContent.text = desc
                    } else {
                        wrapperArrowDrawable.setBounds(
                            0, 0, wrapperArrowDrawable.intrinsicWidth,
                            wrapperArrowDrawable.intrinsicHeight
                        )
                        // The arrow icon takes the place of the last character
                        spanDesc.setSpan(
                            VerticalAlignImageSpan(
                                wrapperArrowDrawable,
                                ImageSpan.ALIGN_BOTTOM
                            ),
                            desc.length - 1,
                            desc.length,
                            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        otherItemViewBinding.tvContent.text = spanDesc
                    }
                }

                // A lone item hides its connector with INVISIBLE rather than GONE, so the space
                // the line takes up stays reserved.
                if (otherList.size == 1) {
                    otherItemViewBinding.viewLine.visibility = View.INVISIBLE
                } else {
                    otherItemViewBinding.viewLine.visibility = View.VISIBLE
                    // Branches are checked in order, so position 0 always takes the top drawable.
                    // With three items: 0 gets the top drawable, 1 gets the flat color, and 2 gets
                    // the bottom drawable. With two items, 0 is the top and 1 the bottom.
                    when (position) {
                        0 -> {
                            otherItemViewBinding.viewLine.setBackgroundResource(R.drawable.bg_history_list_time_line_top)
                        }
                        otherList.size - 1 -> {
                            otherItemViewBinding.viewLine.setBackgroundResource(R.drawable.bg_history_list_time_line_bottom)
                        }
                        else -> {
                            otherItemViewBinding.viewLine.setBackgroundColor(
                                Color.parseColor(
                                    "#66CCD0E9"
                                )
                            )
                        }
                    }
                }

                // As in the festival rows, a tap without a detail id does nothing. Otherwise it
                // records one click event and then opens the detail page.
                itemView.setOnClickListener {
                    if (data.eventDetailId == null) {
                        return@setOnClickListener
                    }
                    FWStatisticsManager.instance.onClickEvent(
                        rootContext,
                        "today_in_history_event_clicked"
                    )
                    this@TodayInHistoryListAdapter.startWebAct(
                        rootContext,
                        data.eventDetailId.toString()
                    )
                }
            }
        }
    }

    /**
     * Opens the event detail page in WebActivity for the given event id.
     */
    fun startWebAct(context: Context, eventId: String) {
        // The URL is RetrofitClient.HOST plus a fixed path ending in the event id. Uri.Builder
        // then appends the current user token as the "token" query parameter and encodes it.
        val openUrl = Uri.parse("${RetrofitClient.HOST}/main-service/historyDay/event/$eventId")
            .buildUpon().apply {
                appendQueryParameter("token", UserManager.instance.token())
            }.toString()
        // WebActivity receives an empty "title", the "userH5Title" flag set to true, and the built
        // URL under "url".
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtra("title", "")
            putExtra("userH5Title", true)
            putExtra("url", openUrl)
        }
        // The activity is launched with whatever context the row passed in, which is the holder's
        // rootContext.
        context.startActivity(intent)
    }
}
