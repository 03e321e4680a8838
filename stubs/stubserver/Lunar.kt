// Stand-in for the servers' calendar source: lunar dates, solar terms, festivals and 宜/忌 computed from new moons and the sun's longitude (China time).
package stubserver

import java.time.LocalDate
import kotlin.math.*

object Lunar {
    private fun sinD(x: Double) = sin(Math.toRadians(x))

    /** Julian day (UT, ΔT ignored) of new moon number k after 2000-01-06 (truncated lunar theory). */
    fun newMoonJd(k: Double): Double {
        val t = k / 1236.85
        val e = 1 - 0.002516 * t - 0.0000074 * t * t
        val m = 2.5534 + 29.10535670 * k - 0.0000014 * t * t
        val mp = 201.5643 + 385.81693528 * k + 0.0107582 * t * t
        val f = 160.7108 + 390.67050284 * k - 0.0016118 * t * t
        val om = 124.7746 - 1.56375588 * k
        return 2451550.09766 + 29.530588861 * k + 0.00015437 * t * t - 0.40720 * sinD(mp) + 0.17241 * e * sinD(m) +
            0.01608 * sinD(2 * mp) + 0.01039 * sinD(2 * f) + 0.00739 * e * sinD(mp - m) - 0.00514 * e * sinD(mp + m) +
            0.00208 * e * e * sinD(2 * m) - 0.00111 * sinD(mp - 2 * f) - 0.00057 * sinD(mp + 2 * f) + 0.00056 * e * sinD(2 * mp + m) -
            0.00042 * sinD(3 * mp) + 0.00042 * e * sinD(m + 2 * f) + 0.00038 * e * sinD(m - 2 * f) - 0.00024 * e * sinD(2 * mp - m) - 0.00017 * sinD(om)
    }

    /** Apparent solar longitude in degrees at a Julian day. */
    fun sunLon(jd: Double): Double {
        val t = (jd - 2451545) / 36525
        val l0 = 280.46646 + 36000.76983 * t; val m = 357.52911 + 35999.05029 * t
        val c = (1.914602 - 0.004817 * t) * sinD(m) + (0.019993 - 0.000101 * t) * sinD(2 * m) + 0.000289 * sinD(3 * m)
        return ((l0 + c - 0.00569 - 0.00478 * sinD(125.04 - 1934.136 * t)) % 360 + 360) % 360
    }

    /** Julian day of China-time midnight starting the epoch day. */
    private fun jdOf(epochDay: Long) = epochDay + 2440587.5 - 8.0 / 24
    private fun chinaDay(jd: Double) = floor(jd + 8.0 / 24 - 2440587.5).toLong()
    private fun newMoonDayOnOrBefore(day: Long): Long {
        var k = floor((jdOf(day) - 2451550.1) / 29.530588853) + 1
        while (chinaDay(newMoonJd(k)) > day) k--
        return chinaDay(newMoonJd(k))
    }

    /** The solar term (1 立春 … 24 大寒) that begins on this day, or null. */
    fun solarTerm(d: LocalDate): Int? {
        val a = sunLon(jdOf(d.toEpochDay())); val b = sunLon(jdOf(d.toEpochDay() + 1))
        val ia = floor(a / 15).toInt(); val ib = floor(b / 15).toInt()
        return if (ia == ib) null else ((ib * 15 - 315 + 720) % 360) / 15 + 1
    }

    val TERMS = listOf("立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑",
        "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒")

    fun termDate(year: Int, type: Int): LocalDate {
        val approx = LocalDate.of(year, 1, 1).plusDays(((35 + (type - 1) * 15.22) % 365.25).toLong())
        return (-6L..6L).map { approx.plusDays(it) }.firstOrNull { solarTerm(it) == type } ?: approx
    }

    class LDate(val year: Int, val month: Int, val day: Int, val leap: Boolean, val monthDays: Int)

    private fun winterSolstice(y: Int) = termDate(y, 22).toEpochDay()

    private val lunarCache = java.util.concurrent.ConcurrentHashMap<Long, LDate>()
    private val holidayCache = java.util.concurrent.ConcurrentHashMap<Int, List<Triple<String, LocalDate, Int>>>()
    fun lunar(d: LocalDate): LDate = lunarCache.getOrPut(d.toEpochDay()) { computeLunar(d) }

    private fun computeLunar(d: LocalDate): LDate {
        val day = d.toEpochDay()
        var base = d.year
        if (day < newMoonDayOnOrBefore(winterSolstice(base))) base--
        val s1 = newMoonDayOnOrBefore(winterSolstice(base)); val s2 = newMoonDayOnOrBefore(winterSolstice(base + 1))
        val starts = mutableListOf(s1)
        while (starts.last() < s2) starts += newMoonDayOnOrBefore(starts.last() + 35)
        val leapYear = starts.size - 1 == 13
        var num = 11; var leap = false; var leapUsed = false
        for (i in 0 until starts.size - 1) {
            if (i > 0) {
                val noZhongqi = floor(sunLon(jdOf(starts[i])) / 30) == floor(sunLon(jdOf(starts[i + 1])) / 30)
                if (leapYear && !leapUsed && noZhongqi) { leapUsed = true; leap = true } else { num = num % 12 + 1; leap = false }
            }
            if (day < starts[i + 1]) return LDate(if (num >= 11) base else base + 1, num, (day - starts[i]).toInt() + 1, leap, (starts[i + 1] - starts[i]).toInt())
        }
        return LDate(base + 1, 11, 1, false, 30)
    }

    private val MONTHS = listOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val TEN = listOf("初", "十", "廿", "三")
    private val NUM = listOf("十", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    fun monthName(l: LDate) = (if (l.leap) "闰" else "") + MONTHS[l.month - 1] + "月"
    fun dayName(n: Int) = when (n) { 10 -> "初十"; 20 -> "二十"; 30 -> "三十"; else -> TEN[n / 10] + NUM[n % 10] }

    private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
    private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
    private const val ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪"
    fun gz(i: Int) = "${STEMS[Math.floorMod(i, 10)]}${BRANCHES[Math.floorMod(i, 12)]}"
    fun zodiac(lunarYear: Int) = ANIMALS[Math.floorMod(lunarYear - 4, 12)].toString()
    fun gzYear(lunarYear: Int) = gz(lunarYear - 4) + "年"
    fun gzDay(d: LocalDate) = gz((d.toEpochDay() + 2440588 + 49).toInt()) + "日"
    fun gzMonth(d: LocalDate): String {
        val lon = sunLon(jdOf(d.toEpochDay()) + 0.5)
        val m = (((lon - 315 + 360) % 360) / 30).toInt()
        val y = if (d.monthValue <= 2 && m >= 10) d.year - 1 else d.year
        return gz(y * 12 + m + 14) + "月"
    }

    private val SOLAR_FEST = mapOf("0101" to "元旦", "0214" to "情人节", "0308" to "妇女节", "0312" to "植树节", "0401" to "愚人节",
        "0501" to "劳动节", "0504" to "青年节", "0601" to "儿童节", "0701" to "建党节", "0801" to "建军节", "0910" to "教师节",
        "1001" to "国庆节", "1224" to "平安夜", "1225" to "圣诞节")
    private val LUNAR_FEST = mapOf("0101" to "春节", "0115" to "元宵节", "0202" to "龙抬头", "0505" to "端午节", "0707" to "七夕",
        "0715" to "中元节", "0815" to "中秋节", "0909" to "重阳节", "1208" to "腊八节", "1223" to "小年")

    fun festivals(d: LocalDate): List<String> {
        val l = lunar(d); val out = mutableListOf<String>()
        if (!l.leap) LUNAR_FEST["%02d%02d".format(l.month, l.day)]?.let { out += it }
        if (!l.leap && l.month == 12 && l.day == l.monthDays) out += "除夕"
        SOLAR_FEST["%02d%02d".format(d.monthValue, d.dayOfMonth)]?.let { out += it }
        if (solarTerm(d) == 5) out += "清明节"
        return out
    }

    /** Legal holidays of a year: name, first rest day, rest days. */
    fun legalHolidays(year: Int): List<Triple<String, LocalDate, Int>> = holidayCache.getOrPut(year) {
        fun lunarDay(m: Int, dd: Int): LocalDate {
            var d = LocalDate.of(year, 1, 1)
            while (d.year == year) { val l = lunar(d); if (!l.leap && l.month == m && l.day == dd) return d; d = d.plusDays(1) }
            return LocalDate.of(year, 1, 1)
        }
        // Every holiday gets the same start rule and length each year, and no weekend make-up
        // workdays are listed. China's actual schedule is set each year by a State Council notice,
        // which moves starts and lengths, merges nearby holidays and adds make-up workdays.
        // Because of that, perpetual's adjustType is only ever 2 or null.
        listOf(Triple("元旦", LocalDate.of(year, 1, 1), 1), Triple("春节", lunarDay(1, 1).minusDays(1), 8),
            Triple("清明节", termDate(year, 5), 3), Triple("劳动节", LocalDate.of(year, 5, 1), 5), Triple("端午节", lunarDay(5, 5), 3),
            Triple("中秋节", lunarDay(8, 15), 3), Triple("国庆节", LocalDate.of(year, 10, 1), 7)).sortedBy { it.second }
    }

    /** 宜/忌 titles: the app's own table (CalendarSuitableMapping.Suitable) when it is on the class path. */
    private val SUITS: List<String> by lazy {
        runCatching {
            Class.forName("com.zallarel.weather.calendar.CalendarSuitableMapping\$Suitable").enumConstants.map {
                it.javaClass.getMethod("getTitle").invoke(it) as String
            }
        }.getOrNull()?.takeIf { it.isNotEmpty() } ?: listOf("祭祀", "祈福", "出行", "纳采", "嫁娶", "沐浴", "解除", "修造", "安床", "移徙", "入宅", "开市", "交易", "栽种", "动土")
    }

    // The 宜/忌 lists come from a shuffle seeded by the date, so each date always gets the same
    // lists. They are not derived from any almanac rule.
    fun suits(d: LocalDate): Pair<String, String> {
        val r = rng(d, "yi"); val shuffled = SUITS.shuffled(r)
        val n = 3 + r.nextInt(5); val m = 2 + r.nextInt(4)
        return shuffled.take(n).joinToString(",") to shuffled.drop(n).take(m).joinToString(",")
    }

    /** PerpetualModel for one day. */
    fun perpetual(d: LocalDate): Map<String, Any?> {
        val l = lunar(d); val fests = festivals(d); val term = solarTerm(d); val (yi, ji) = suits(d)
        val holidays = (legalHolidays(d.year) + legalHolidays(d.year + 1))
        val rest = holidays.any { (_, s, n) -> !d.isBefore(s) && d.isBefore(s.plusDays(n.toLong())) }
        val next = holidays.firstOrNull { it.second.isAfter(d) }
        return linkedMapOf("time" to dayStart(d).toString(), "lunarYear" to gzYear(l.year), "lunarMonth" to monthName(l),
            "lunarDay" to dayName(l.day), "gzMonth" to gzMonth(d), "gzDay" to gzDay(d), "chineseZodiac" to zodiac(l.year),
            "suitable" to yi, "unsuitable" to ji, "weekOfYear" to d.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR).toString(),
            "festivals" to fests.joinToString("，"), "festival" to (fests.firstOrNull { it.length <= 3 } ?: term?.let { TERMS[it - 1] } ?: ""),
            "adjustType" to if (rest) 2 else null, "solarTermsType" to term,
            "nextLegalFestival" to next?.first, "nextLegalFestivalStillDays" to next?.let { (it.second.toEpochDay() - d.toEpochDay()).toInt() })
    }
}
