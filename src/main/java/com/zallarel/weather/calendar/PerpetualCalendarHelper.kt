/*
 * Builds two year-paged popups anchored under a view, one for festivals and one for solar terms,
 * and maps solar term ids to their names. Both popup methods run the same steps in order. They
 * inflate the binding, measure the anchor and the triangle so the triangle points at the anchor's
 * center, and set the title. Then they attach a pager adapter whose item clicks go to the caller
 * and then close the popup, and wire the year buttons. Only after that do they create and show the
 * PopupWindow. The click handlers reach the window through a local variable that is filled in
 * after the adapter is built.
 */
package com.zallarel.weather.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupCalendarHolidayBinding
import com.zallarel.weather.databinding.PopupCalendarSolarTermBinding
import com.zallarel.weather.utils.ViewExtensionUtil
import java.util.Locale

object PerpetualCalendarHelper {

    fun showHolidayPopup(
        attachView: View,
        currentYear: Int,
        onFestivalListener: OnFestivalListener,
    ) {
        val context = attachView.context
        val popupView = PopupCalendarHolidayBinding.inflate(LayoutInflater.from(context))
        val ivTriangle = popupView.ivTriangle
        // Measuring with UNSPECIFIED sets measuredWidth on both views before the popup has been
        // laid out, so the margin below can use their natural widths.
        ivTriangle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        attachView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        attachView.getLocationOnScreen(location)
        // Distance from the screen's right edge that puts the triangle's center under the anchor's
        // center, less a 12dp inset. For example, with a 1080px screen, the anchor's left edge at
        // 900, 12dp = 36px, a 60px anchor and a 24px triangle: 1080 - 900 - 36 - 30 - 12 = 102px
        // end margin.
        val marginEnd =
            DensityUtil.screenWidth(context) - location[0] - DensityUtil.dip2px(context, 12f) - attachView.measuredWidth / 2 - ivTriangle.measuredWidth / 2
        with(ViewExtensionUtil) { ivTriangle.updateViewMargin(0, 0, marginEnd, 0) }
        // Null until the window is assigned further down; the adapter listener and the viewRange
        // click capture this variable and call dismiss through ?., so nothing is dismissed while
        // it is still null.
        var popupWindow: PopupWindow? = null
        popupView.tvYear.text = String.format(
            Locale.getDefault(),
            ResourceProvider.getString(context, R.string.calendar_festival_title),
            (currentYear).toString()
        )
        // Keeps three pages on each side of the current year alive, so nearby years are ready when
        // swiping or tapping the arrows.
        popupView.vpHoliday.offscreenPageLimit = 3
        // The cast requires the anchor's context to be a FragmentActivity; any other context
        // throws ClassCastException here.
        val adapter = FestivalPagerAdapter(
            context as FragmentActivity,
            object : OnFestivalListener {
                override fun onItemClick(time: Long) {
                    onFestivalListener.onItemClick(time)
                    popupWindow?.dismiss()
                }
            })
        popupView.vpHoliday.adapter = adapter
        // Pages are years counted from 1900, 200 pages in all
        popupView.vpHoliday.setCurrentItem(currentYear - FestivalPagerAdapter.MIN_YEAR, false)
        // The title is rebuilt from the page index on every selection, whether it came from a
        // swipe or an arrow tap, so it follows the shown year.
        popupView.vpHoliday.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                popupView.tvYear.text = String.format(
                    Locale.getDefault(),
                    ResourceProvider.getString(context, R.string.calendar_festival_title),
                    position + FestivalPagerAdapter.MIN_YEAR
                )
            }
        })
        popupView.ivLastYear.setOnClickListener {
            // Index 0 is the first page, so the previous-year tap does nothing there.
            if (popupView.vpHoliday.currentItem - 1 < 0) {
                return@setOnClickListener
            }
            popupView.vpHoliday.setCurrentItem(popupView.vpHoliday.currentItem - 1, true)
        }
        popupView.ivNextYear.setOnClickListener {
            // The last valid index is YEAR_COUNT - 1, which matches the adapter only if it has
            // exactly YEAR_COUNT pages.
            if (popupView.vpHoliday.currentItem + 1 >= FestivalPagerAdapter.YEAR_COUNT) {
                return@setOnClickListener
            }
            popupView.vpHoliday.setCurrentItem(popupView.vpHoliday.currentItem + 1, true)
        }
        val window = PopupWindow().apply {
            contentView = popupView.root
            // Subtracting 0dp leaves the full screen width.
            width = DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 0f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isTouchable = true
            isOutsideTouchable = true
            // Focusable together with outside-touchable lets a tap outside or the back key close
            // the popup.
            isFocusable = true
        }
        popupWindow = window
        // The negative y offset raises the popup by 22dp so it overlaps the bottom of the anchor.
        window.showAsDropDown(attachView, 0, -DensityUtil.dip2px(context, 22f))
        // viewRange works as a close area: a tap on it dismisses the popup just like a tap
        // outside.
        popupView.viewRange.setOnClickListener {
            popupWindow?.dismiss()
        }
    }

    /**
     * Same steps as showHolidayPopup, but with the solar term layout, adapter and title string; a
     * change to one usually needs the matching change in the other.
     */
    fun showSolarTermPopup(
        attachView: View,
        currentYear: Int,
        solarTermClickListener: OnSolarTermsItemClickListener,
    ) {
        val context = attachView.context
        val popupView = PopupCalendarSolarTermBinding.inflate(LayoutInflater.from(context))
        val ivTriangle = popupView.ivTriangle
        ivTriangle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        attachView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        attachView.getLocationOnScreen(location)
        val marginEnd =
            DensityUtil.screenWidth(context) - location[0] - DensityUtil.dip2px(context, 12f) - attachView.measuredWidth / 2 - ivTriangle.measuredWidth / 2
        with(ViewExtensionUtil) { ivTriangle.updateViewMargin(0, 0, marginEnd, 0) }
        var popupWindow: PopupWindow? = null
        popupView.tvYear.text = String.format(
            Locale.getDefault(),
            ResourceProvider.getString(context, R.string.calendar_solar_terms_title),
            (currentYear).toString()
        )
        popupView.vpSolarTerm.offscreenPageLimit = 3
        val adapter = SolarTermPagerAdapter(
            context as FragmentActivity,
            object : OnSolarTermsItemClickListener {
                // Forwards the term id and time before dismissing, so the caller's handler runs
                // while the popup is still showing.
                override fun onItemClick(id: Int, time: Long) {
                    solarTermClickListener.onItemClick(id, time)
                    popupWindow?.dismiss()
                }
            })
        popupView.vpSolarTerm.adapter = adapter

        popupView.vpSolarTerm.setCurrentItem(currentYear - SolarTermPagerAdapter.MIN_YEAR, false)
        popupView.vpSolarTerm.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                popupView.tvYear.text = String.format(
                    Locale.getDefault(),
                    ResourceProvider.getString(context, R.string.calendar_solar_terms_title),
                    position + SolarTermPagerAdapter.MIN_YEAR
                )
            }
        })
        popupView.ivLastYear.setOnClickListener {
            if (popupView.vpSolarTerm.currentItem - 1 < 0) {
                return@setOnClickListener
            }
            popupView.vpSolarTerm.setCurrentItem(popupView.vpSolarTerm.currentItem - 1, true)
        }
        popupView.ivNextYear.setOnClickListener {
            if (popupView.vpSolarTerm.currentItem + 1 >= SolarTermPagerAdapter.YEAR_COUNT) {
                return@setOnClickListener
            }
            popupView.vpSolarTerm.setCurrentItem(popupView.vpSolarTerm.currentItem + 1, true)
        }
        val window = PopupWindow().apply {
            contentView = popupView.root
            width = DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 0f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isTouchable = true
            isOutsideTouchable = true
            isFocusable = true
        }
        popupWindow = window
        window.showAsDropDown(attachView, 0, -DensityUtil.dip2px(context, 22f))
        popupView.viewRange.setOnClickListener {
            popupWindow?.dismiss()
        }

    }


    /**
     * Receives the time of a tapped festival; the popup wraps it so it can dismiss itself after
     * forwarding.
     */
    interface OnFestivalListener {
        fun onItemClick(time: Long)
    }

    /**
     * Each of the 24 terms pairs a 1-based id, numbered in the order listed, with its display
     * name; mappingSolarTerm looks names up by that id.
     */
    enum class SolarTerm(
        val id: Int,
        val desc: String,
    ) {
        BEGINNING_OF_SPRING(1, "立春"),
        RAIN(2, "雨水"),
        AWAKENING_OF_INSECTS(3, "惊蛰"),
        SPRING_EQUINOX(4, "春分"),
        PURE_BRIGHTNESS(5, "清明"),
        GRAIN_RAIN(6, "谷雨"),
        BEGINNING_OF_SUMMER(7, "立夏"),
        GRAIN_BUDS(8, "小满"),
        GRAIN_IN_EAR(9, "芒种"),
        SUMMER_SOLSTICE(10, "夏至"),
        MINOR_HEAT(11, "小暑"),
        MAJOR_HEAT(12, "大暑"),
        BEGINNING_OF_AUTUMN(13, "立秋"),
        END_OF_HEAT(14, "处暑"),
        WHITE_DEW(15, "白露"),
        AUTUMN_EQUINOX(16, "秋分"),
        COLD_DEW(17, "寒露"),
        FROSTS_DESCENT(18, "霜降"),
        BEGINNING_OF_WINTER(19, "立冬"),
        MINOR_SNOW(20, "小雪"),
        MAJOR_SNOW(21, "大雪"),
        WINTER_SOLSTICE(22, "冬至"),
        MINOR_COLD(23, "小寒"),
        MAJOR_COLD(24, "大寒");
    }

    interface OnSolarTermsItemClickListener {
        fun onItemClick(
            id: Int,
            time: Long,
        )
    }

    /**
     * Public and mutable, so adding or removing entries changes which ids mappingSolarTerm can
     * resolve.
     */
    val solarTermList: MutableList<SolarTerm> = mutableListOf(
        SolarTerm.BEGINNING_OF_SPRING,
        SolarTerm.RAIN,
        SolarTerm.AWAKENING_OF_INSECTS,
        SolarTerm.SPRING_EQUINOX,
        SolarTerm.PURE_BRIGHTNESS,
        SolarTerm.GRAIN_RAIN,
        SolarTerm.BEGINNING_OF_SUMMER,
        SolarTerm.GRAIN_BUDS,
        SolarTerm.GRAIN_IN_EAR,
        SolarTerm.SUMMER_SOLSTICE,
        SolarTerm.MINOR_HEAT,
        SolarTerm.MAJOR_HEAT,
        SolarTerm.BEGINNING_OF_AUTUMN,
        SolarTerm.END_OF_HEAT,
        SolarTerm.WHITE_DEW,
        SolarTerm.AUTUMN_EQUINOX,
        SolarTerm.COLD_DEW,
        SolarTerm.FROSTS_DESCENT,
        SolarTerm.BEGINNING_OF_WINTER,
        SolarTerm.MINOR_SNOW,
        SolarTerm.MAJOR_SNOW,
        SolarTerm.WINTER_SOLSTICE,
        SolarTerm.MINOR_COLD,
        SolarTerm.MAJOR_COLD,
    )

    /**
     * Scans solarTermList in order and returns the first name whose id matches; any id not in the
     * list, e.g. 0 or 25, gives an empty string.
     */
    fun mappingSolarTerm(id: Int): String {
        for (solarTerm in solarTermList) {
            if (solarTerm.id == id) {
                return solarTerm.desc
            }
        }
        return ""
    }
}
