/*
 * Shows a perpetual-calendar card built from a PerpetualCalendarModel and opens CalendarActivity
 * when tapped. Each constructor inflates CardPerpetualCalendarBinding into the card and gives the
 * calendar container, the title and the card itself the same click handler. That handler logs a
 * click event through FWStatisticsManager, then starts the calendar at the stored stamp, or at the
 * current time if there is none. setData is the only writer of stamp. It also fills the solar
 * date, the lunar line, the festival and solar-term line, the suitable and unsuitable lists and
 * the countdown to the next legal festival, hiding each section whose fields are missing.
 */
package com.zallarel.weather.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.CardPerpetualCalendarBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.DateUtil

class PerpetualCalendarCard : BaseCardView {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this card.
     */
    private val binding: CardPerpetualCalendarBinding
    /**
     * Set only by setData from a non-empty time string and read by every click handler; while it
     * is null, clicks fall back to System.currentTimeMillis().
     */
    private var stamp: Long? = null

    /**
     * The three constructors run the same setup and differ only in the arguments passed to
     * BaseCardView.
     */
    constructor(context: Context) : super(context) {
        binding = CardPerpetualCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        // The lambda reads stamp when the click happens, not when the view is built, so a stamp
        // set later by setData is used.
        binding.llCalendarContainer.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(context, "perpetual_calendar_card_click")
            CalendarActivity.startCalendar(
                context,
                stamp ?: System.currentTimeMillis()
            )
        }
        binding.flTitle.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(context, "perpetual_calendar_card_click")
            CalendarActivity.startCalendar(
                context,
                stamp ?: System.currentTimeMillis()
            )
        }
        // Taps that land outside the container and the title still reach this handler, so the
        // whole card opens the calendar.
        setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(context, "perpetual_calendar_card_click")
            CalendarActivity.startCalendar(
                context,
                stamp ?: System.currentTimeMillis()
            )
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = CardPerpetualCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        binding.llCalendarContainer.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(context, "perpetual_calendar_card_click")
            CalendarActivity.startCalendar(
                context,
                stamp ?: System.currentTimeMillis()
            )
        }
        binding.flTitle.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(context, "perpetual_calendar_card_click")
            CalendarActivity.startCalendar(
                context,
                stamp ?: System.currentTimeMillis()
            )
        }
        setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(context, "perpetual_calendar_card_click")
            CalendarActivity.startCalendar(
                context,
                stamp ?: System.currentTimeMillis()
            )
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        binding = CardPerpetualCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        binding.llCalendarContainer.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(context, "perpetual_calendar_card_click")
            CalendarActivity.startCalendar(
                context,
                stamp ?: System.currentTimeMillis()
            )
        }
        binding.flTitle.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(context, "perpetual_calendar_card_click")
            CalendarActivity.startCalendar(
                context,
                stamp ?: System.currentTimeMillis()
            )
        }
        setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(context, "perpetual_calendar_card_click")
            CalendarActivity.startCalendar(
                context,
                stamp ?: System.currentTimeMillis()
            )
        }
    }

    /**
     * Calls the base implementation first; for any model that is not a PerpetualCalendarModel,
     * nothing else changes.
     */
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is PerpetualCalendarModel) {
            // A null payload returns before any view is touched, so the card keeps its previous
            // content.
            val calendarData = data.data ?: return
            val time = calendarData.time
            // An empty or null time clears the date text but leaves stamp unchanged, so clicks
            // keep the last parsed time or the current time.
            if (time.isNullOrEmpty()) {
                binding.tvSolar.text = ""
            } else {
                stamp = time.toLong()
                // The date is formatted with the given pattern, then a space and DateUtil.weekDay
                // for the same time are appended.
                val date = DateUtil.stampToDate("yyyy年MM月dd日", time.toLong())
                val solarValue =
                    date + " " + DateUtil.weekDay(context, time.toLong())
                binding.tvSolar.text = solarValue
            }
            // Null parts become empty strings, so the month, day, year and zodiac give "MD Y Z",
            // and all-null input gives just two spaces.
            val sb = StringBuilder()
                .append(calendarData.lunarMonth ?: "")
                .append(calendarData.lunarDay ?: "")
                .append(" ").append(calendarData.lunarYear ?: "")
                .append(" ").append(
                    calendarData.chineseZodiac ?: ""
                )
            binding.tvLunarTerm.text = sb.toString()
            val festivals = calendarData.festivals
            val solarTermsType = calendarData.solarTermsType
            // Both the divider and the festival text are removed with GONE only when there is
            // neither a festival string nor a solar-term type.
            if (festivals.isNullOrEmpty() && solarTermsType == null) {
                binding.tvDivider.visibility = GONE
                binding.tvFestivalTerm.visibility = GONE
            } else {
                binding.tvDivider.visibility = VISIBLE
                binding.tvFestivalTerm.visibility = VISIBLE
                val festivalBuilder = StringBuilder()
                // The solar term comes first, so a term T with festivals "A，B" is shown as
                // "T/A/B".
                if (solarTermsType != null) {
                    festivalBuilder.append(
                        PerpetualCalendarHelper.mappingSolarTerm(
                            solarTermsType
                        )
                    )
                }
                if (!festivals.isNullOrEmpty()) {
                    if (solarTermsType != null) {
                        festivalBuilder.append("/")
                    }
                    festivals?.let {
                        // Full-width commas in the festival string become "/" separators; the
                        // contains check does not change the result of replace.
                        if (it.contains("，")) {
                            festivalBuilder.append(it.replace("，", "/"))
                        } else {
                            festivalBuilder.append(it)
                        }
                    }
                }
                binding.tvFestivalTerm.text = festivalBuilder.toString()
            }
            val suitable = calendarData.suitable
            if (suitable.isNullOrEmpty()) {
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
                // when the list is absent.
                binding.llGoodTimeContainer.visibility = INVISIBLE
            } else {
                binding.llGoodTimeContainer.visibility = VISIBLE
                // Commas become spaces for display, so "a,b,c" is shown as "a b c".
                if (suitable.contains(",")) {
                    binding.tvGoodTime.text = suitable.replace(",", " ")
                } else {
                    binding.tvGoodTime.text = suitable
                }
            }
            val unsuitable = calendarData.unsuitable
            if (unsuitable.isNullOrEmpty()) {
                // Same handling as the suitable row: the space is kept while the row is hidden.
                binding.llBadTimeContainer.visibility = INVISIBLE
            } else {
                binding.llBadTimeContainer.visibility = VISIBLE
                if (unsuitable.contains(",")) {
                    binding.tvBadTime.text = unsuitable.replace(",", " ")
                } else {
                    binding.tvBadTime.text = unsuitable
                }
            }
            val nextLegalFestival = calendarData.nextLegalFestival
            val nextLegalFestivalStillDays = calendarData.nextLegalFestivalStillDays
            // The countdown is shown only when both the festival name and the day count exist.
            // With a count of 5, tvNestFestivalDay shows "5" and the name is wrapped in the fixed
            // prefix and suffix.
            if (!nextLegalFestival.isNullOrEmpty() && nextLegalFestivalStillDays != null) {
                binding.flCalendarContainer.visibility = VISIBLE
                binding.tvNestFestival.text = "距离" + nextLegalFestival + "还有"
                binding.tvNestFestivalDay.text = nextLegalFestivalStillDays.toString()
            } else {
                binding.flCalendarContainer.visibility = GONE
            }
        }
    }
}
