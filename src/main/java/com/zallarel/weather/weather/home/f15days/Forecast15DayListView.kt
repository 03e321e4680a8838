/*
 * Builds a vertical list of daily forecast rows and lets the list's own height switch between
 * seven rows and all rows. fillData stores the models and inflates one row per model. Each row
 * shows weekday, date, weather icon, temperature range and an air quality badge; it highlights
 * today, dims past days and opens the detail screen on tap. toExpand and toCollapse return early
 * until fillData has supplied data, and they work on the layout params the view already has.
 */
package com.zallarel.weather.weather.home.f15days

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.databinding.LayoutList15daysBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.f15days.model.Home15DaysSingledayModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity

class Forecast15DayListView : LinearLayout {
    /**
     * Font mode 0 uses 383dp plus 20dp; any other mode uses 440dp plus 20dp.
     */
    private val cardHeight = if (FontHelper.fontMode() == 0) {
        DensityUtil.dip2px(context, 383f) + DensityUtil.dip2px(context, 20f)
    } else {
        DensityUtil.dip2px(context, 440f) + DensityUtil.dip2px(context, 20f)
    }
    /**
     * Integer division: a card height of 806 px gives 100 px rows, and the remainder is dropped.
     */
    private val itemViewHeight = cardHeight / 8

    /**
     * originalList keeps the data exactly as passed in, and its size sets the expanded height.
     */
    private val originalList = mutableListOf<Home15DaysSingledayModel>()
    /**
     * currentList is the copy that rows are built from.
     */
    private val currentList = mutableListOf<Home15DaysSingledayModel>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun getItemViewHeight(): Int {
        return itemViewHeight
    }

    /**
     * Replaces both lists and every child row. An empty list leaves no rows and turns expand and
     * collapse into no-ops.
     */
    fun fillData(dataList: List<Home15DaysSingledayModel>) {
        originalList.clear()
        originalList.addAll(dataList)
        currentList.clear()
        currentList.addAll(originalList)
        removeAllViews()
        for (model in currentList) {
            addView(createItemView(model))
        }
    }

    fun createItemView(model: Home15DaysSingledayModel): View {
        // The row is inflated with this view as parent but not attached, so it gets matching
        // layout params and addView in fillData attaches it.
        val binding = LayoutList15daysBinding.inflate(LayoutInflater.from(context), this, false)
        val root = binding.root
        FontHelper.updateTextSizeByMode(binding.tvDay, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.tvTime, 12f, 17f)
        FontHelper.updateTextSizeByMode(binding.tvDegree, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.tvWeatherLevel, 11f, 18f)
        FontHelper.updateViewSizeByMode(
            binding.tvWeatherLevel,
            intArrayOf(
                DensityUtil.dip2px(root.context, 38f), DensityUtil.dip2px(root.context, 18f)
            ),
            intArrayOf(
                DensityUtil.dip2px(root.context, 52f), DensityUtil.dip2px(root.context, 26f)
            )
        )
        FontHelper.updateViewSizeByMode(
            binding.ivWeather,
            intArrayOf(
                DensityUtil.dip2px(root.context, 24f), DensityUtil.dip2px(root.context, 24f)
            ),
            intArrayOf(
                DensityUtil.dip2px(root.context, 34f), DensityUtil.dip2px(root.context, 34f)
            )
        )
        // Font mode 0 gives the icon a 43dp start margin; other modes use 15dp.
        if (FontHelper.fontMode() == 0) {
            ViewExtensionUtil.updateViewStartMargin(
                binding.ivWeather, DensityUtil.dip2px(root.context, 43f)
            )
        } else {
            ViewExtensionUtil.updateViewStartMargin(
                binding.ivWeather, DensityUtil.dip2px(root.context, 15f)
            )
        }
        // Every row is forced to the same height, so the list height is always a whole number of
        // rows.
        updateViewHeight(root, getItemViewHeight())
        binding.tvDay.text = model.week(context)
        binding.tvTime.text = DateUtil.dayFormattedMD(model.time)
        binding.ivWeather.setImageResource(
            WeatherMapping.weatherIcon(
                context, WeatherType.fromInt(model.dayWeather), true
            )
        )
        binding.tvDegree.text = "${model.low}℃/${model.high}℃"
        // Today is tested first because a time from earlier today can already count as passed, and
        // today must keep its shadow and full opacity.
        if (DateUtil.isToday(model.time)) {
            binding.shadow.visibility = View.VISIBLE
            binding.container.alpha = 1f
        } else if (isPassed(model.time)) {
            binding.shadow.visibility = View.GONE
            binding.container.alpha = 0.5f
        } else {
            binding.shadow.visibility = View.GONE
            binding.container.alpha = 1f
        }
        val defaultDrawable = GradientDrawable()
        defaultDrawable.shape = GradientDrawable.RECTANGLE
        // The badge colour and its label both come from the AQI value. The 60dp corner radius
        // turns the badge into a pill shape.
        defaultDrawable.setColor(WeatherMapping.aqiColor(context, model.aqi))
        defaultDrawable.cornerRadius = DensityUtil.dip2px(context, 60f).toFloat()
        binding.tvWeatherLevel.background = defaultDrawable
        binding.tvWeatherLevel.text = WeatherMapping.aqiLevel(context, model.aqi)
        root.setOnClickListener {
            val intent = Intent(context, WeatherDetailActivity::class.java)
            // The detail screen receives the day's time under the key "time".
            intent.putExtra("time", model.time)
            context.startActivity(intent)
        }
        return binding.root
    }

    private var expandAnim: ValueAnimator? = null

    fun toExpand(withAnim: Boolean) {
        if (currentList.isEmpty() || originalList.isEmpty()) return

        // With 15 models and 100 px rows, the list goes from 700 px to 1500 px.
        val originHeight = itemViewHeight * 7
        val targetHeight = itemViewHeight * originalList.size

        if (withAnim) {
            // The animator is built on the first animated call only, so its start and end heights
            // stay the ones computed then, even if fillData later changes the list size.
            if (expandAnim == null) {
                expandAnim = ValueAnimator.ofInt(originHeight, targetHeight)
            }
            expandAnim?.duration = 250
            expandAnim?.addUpdateListener { animator ->
                updateViewHeight(this, animator.animatedValue as Int)
            }
            expandAnim?.start()
        } else {
            // Without animation, the height jumps straight to the expanded size.
            updateViewHeight(this, targetHeight)
        }
    }

    private var collapseAnim: ValueAnimator? = null

    fun toCollapse(withAnim: Boolean) {
        if (currentList.isEmpty() || originalList.isEmpty()) return

        val originHeight = itemViewHeight * 7
        val targetHeight = itemViewHeight * originalList.size

        if (withAnim) {
            // This mirrors toExpand and runs from the full height down to seven rows.
            if (collapseAnim == null) {
                collapseAnim = ValueAnimator.ofInt(targetHeight, originHeight)
            }
            collapseAnim?.duration = 250
            collapseAnim?.addUpdateListener { animator ->
                updateViewHeight(this, animator.animatedValue as Int)
            }
            collapseAnim?.start()
        } else {
            updateViewHeight(this, originHeight)
        }
    }

    /**
     * Sets the list to one full card height, whatever the number of rows.
     */
    fun updateParentMinHeight() {
        updateViewHeight(this, cardHeight)
    }

    /**
     * Reassigning the params makes the view lay out again at the new height.
     */
    fun updateViewHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    // A day counts as passed once at least an hour has gone by since its time.
    fun isPassed(targetTime: Long): Boolean {
        // 60 * 60 * 1000 is 3,600,000 ms, which is one hour.
        return System.currentTimeMillis() - targetTime >= 60 * 60 * 1000
    }

}
