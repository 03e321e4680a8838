/*
 * Converts millisecond timestamps into display strings and day-level comparisons, using the
 * device's default time zone and locale. Most methods copy the timestamp into a fresh Calendar and
 * read fields from it. Relative labels (昨天/今天/明天, 现在, 刚刚) come from dayDistance or from a gap
 * against the current clock, so results depend on when the call is made. The day-or-night checks
 * either compare against sunrise and sunset shifted to UTC+8 or use a fixed 08:00–20:00 window.
 * The object holds no state between calls.
 */
package com.zallarel.weather.weather.utils

import android.annotation.SuppressLint
import android.content.Context
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.utils.LunarCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

object DateUtil {
    /**
     * 周几
     */
    fun weekDay(ctx: Context, time: Long): String {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is used directly as the index, so
        // R.array.WeekDays must hold at least eight entries.
        val i = cal[Calendar.DAY_OF_WEEK]
        val weekDays = ResourceProvider.getStringArray(ctx, R.array.WeekDays)
        return if (i < 0) {
            weekDays[0]
        } else weekDays[i]
    }
    fun weekDayTodayOrTomorrow(ctx: Context, time: Long): String{
        val cal = Calendar.getInstance()
        cal.time  = Date(time)
        // dayDistance is positive when time falls after today, so -1, 0 and 1 map to yesterday,
        // today and tomorrow; any other day falls back to the weekday name.
        return when (dayDistance(Calendar.getInstance(), cal)) {
            -1 -> "昨天"
            0 -> "今天"
            1 -> "明天"
            else-> {
                weekDay(ctx, time)
            }
        }
    }

    /**
     * 格式化 月/日
     */
    fun dayFormattedMD(time: Long): String {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        val mo = cal[Calendar.MONTH] + 1
        val da = cal[Calendar.DAY_OF_MONTH]
        // Both parts are zero-padded, e.g. 5 March gives "03/05".
        val moStr = if (mo < 10) "0$mo" else mo.toString()
        val daStr = if (da < 10) "0$da" else da.toString()
        return "$moStr/$daStr"
    }

    /**
     * 获取时间
     */
    fun time(time: Long): String {
        // 0 is treated as no data; any other value becomes 24-hour HH:mm, e.g. 9:05 gives "09:05".
        if (time == 0L) {
            return "--"
        }
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        val t_hour = calendar[Calendar.HOUR_OF_DAY]
        val t_hourStr = if (t_hour < 10) "0$t_hour" else t_hour.toString()
        val t_minute = calendar[Calendar.MINUTE]
        val t_minuteStr = if (t_minute < 10) "0$t_minute" else t_minute.toString()
        return "$t_hourStr:$t_minuteStr"
    }

    /**
     * 日期 昨天 今天 明天
     */
    fun date(time: Long): String {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        // Outside the yesterday-to-tomorrow range, the date is shown as MM/dd.
        return when (dayDistance(Calendar.getInstance(), cal)) {
            -1 -> "昨天"
            0 -> "今天"
            1 -> "明天"
            else -> dayFormattedMD(time)
        }
    }

    /** Today as "M月d日 EE", e.g. "3月5日 周二". */
    fun getTodayDate(): String = stampToDate("M月d日 EE", System.currentTimeMillis())

    /** Today's lunar date as the widgets show it. */
    fun getTodayLunar(): String = LunarCalendar(Calendar.getInstance()).toStringWithWidget()

    /**
     * These checks compare local calendar dates through dayDistance, so 00:01 on the next day
     * already counts as tomorrow even though it is only minutes away.
     */
    fun isToday(time: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        return dayDistance(Calendar.getInstance(), cal) == 0
    }

    fun isTomorrow(time: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        return dayDistance(Calendar.getInstance(), cal) == 1
    }

    fun isYestDay(time: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        return dayDistance(Calendar.getInstance(), cal) == -1
    }

    fun isSameDay(time1: Long, time2: Long): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = time1
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = time2
        return dayDistance(cal1, cal2) == 0
    }

    /**
     * 获取两个日期相差的天数
     *
     * @param c1 d1
     * @param c2 d2
     * @return 相差的天数
     */
    fun dayDistance(c1: Calendar, c2: Calendar): Int {
        // Both copies start from the same Calendar.getInstance(), so they share one time of day
        // and differ only in year, month and date; the millisecond gap then divides into whole
        // days. Example: c1 on 5 March and c2 on 7 March gives 2, and swapping them gives -2,
        // whatever clock times c1 and c2 carry.
        val d1 = Calendar.getInstance()
        d1[c1[Calendar.YEAR], c1[Calendar.MONTH]] = c1[Calendar.DATE]
        // Cloning d1, rather than reading the clock a second time, keeps the time of day identical
        // in both copies.
        val d2 = d1.clone() as Calendar
        d2[c2[Calendar.YEAR], c2[Calendar.MONTH]] = c2[Calendar.DATE]
        return ((d2.time.time - d1.time.time) / MILLISECS_OF_DAY).toInt()
    }

    fun daysBetween(t1: Long, t2: Long): Int {
        val date1 = Calendar.getInstance()
        date1.timeInMillis = t1
        val date2 = Calendar.getInstance()
        date2.timeInMillis = t2
        return dayDistance(date1, date2)
    }

    fun dayOrNight(sunRise: Long, sunSet: Long): Boolean {
        // Adding 8 hours and taking the remainder of a day turns an epoch instant into
        // milliseconds after midnight at UTC+8. For example, a sunrise at 22:00 UTC on the
        // previous day becomes 21,600,000, which is 06:00.
        val sunRiseTimeStamp = (sunRise + 3600 * 8 * 1000) % MILLISECS_OF_DAY
        val sunSetTimeStamp = (sunSet + 3600 * 8 * 1000) % MILLISECS_OF_DAY
        val currentTimeStamp = (System.currentTimeMillis() + 3600 * 8 * 1000) % MILLISECS_OF_DAY
        // A sunrise or sunset of 0 means no data, and the fixed defaultSunRise to defaultSunSet
        // window is used instead. Day is the half-open range from sunrise to sunset, so the sunset
        // instant itself counts as night.
        return if (sunRise == 0L || sunSet == 0L) {
            (defaultSunRise <= currentTimeStamp) && (currentTimeStamp < defaultSunSet)
        } else {
            (sunRiseTimeStamp <= currentTimeStamp) && (currentTimeStamp < sunSetTimeStamp)
        }
    }


    /**
     * Same rule as the two-argument overload, but it judges currentStamp instead of the system
     * clock.
     */
    fun dayOrNight(currentStamp: Long, sunRise: Long, sunSet: Long): Boolean {
        val sunRiseTimeStamp = (sunRise + 3600 * 8 * 1000) % MILLISECS_OF_DAY
        val sunSetTimeStamp = (sunSet + 3600 * 8 * 1000) % MILLISECS_OF_DAY
        val currentTimeStamp = (currentStamp + 3600 * 8 * 1000) % MILLISECS_OF_DAY
        return if (sunRise == 0L || sunSet == 0L) {
            (defaultSunRise <= currentTimeStamp) && (currentTimeStamp < defaultSunSet)
        } else {
            (sunRiseTimeStamp <= currentTimeStamp) && (currentTimeStamp < sunSetTimeStamp)
        }
    }
    /**
     * 用于判断当前时间是白天还是晚上
     * true：白天 false：夜晚
     */
    fun dayOrNight(): Boolean {
        val calendar  = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Only the device-local hour is checked: hours 8 through 19 are day, so 19:59 is day and
        // 20:00 is night.
        return !((hour >= 20)||(hour < 8))
    }
    fun dayOrNight(time:Long): Boolean {
        val calendar  = Calendar.getInstance()
        calendar.timeInMillis = time
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        return !((hour >= 20)||(hour < 8))
    }

    /**
     * Only single digits are padded, and values are not range-checked, so hour 25 and minute 7
     * give "25:07".
     */
    fun formatTime(hour:Int, minute: Int):String{
        val h = if (hour < 10) "0$hour" else hour.toString()
        val m = if (minute < 10) "0$minute" else minute.toString()
        return "$h:$m"
    }
    fun formatDateWeekday(context: Context, time: Long):String{
        return dayFormattedMD(time) + " " + weekDay(context, time)
    }
    fun hourOfDay(time: Long):String{
        // The hour is returned unpadded, e.g. "7" rather than "07".
        if (time == 0L)return "--"
        val now = Calendar.getInstance().also { it.time = Date(time) }
        val hour = now.get(Calendar.HOUR_OF_DAY)
        return hour.toString()
    }

    /**
     * A new formatter is built with the default locale on each call, so weekday and month names in
     * the pattern follow the device language, and no formatter instance is shared between threads.
     */
    @SuppressLint("SimpleDateFormat")
    fun stampToDate(formatStr: String, time: Long): String {
        val date = Date(time)
        val simpleDateFormat = SimpleDateFormat(formatStr)
        return simpleDateFormat.format(date)
    }

    /**
     * Clearing the time fields in the default time zone yields the local midnight that starts the
     * day containing time; beginOfDay computes the same value.
     */
    fun dayStartTimeStamp(time: Long):Long{
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * 获取当前天 00:00
     */
    fun todayStartTime(): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * 给潮汐用的 判断是不是今天
     */
    fun tidalTimeFormat(time: Long): String{
        var hStr = ""
        val cal1 = Calendar.getInstance()
        // Minutes are dropped, so every entry reads "HH:00". The current hour of today reads "现在";
        // otherwise a 00:00 entry is replaced by its date, e.g. "3月6日".
        val currentHour = cal1.get(Calendar.HOUR_OF_DAY)
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        val hour = cal[Calendar.HOUR_OF_DAY]
        if (hour < 10){
            hStr = "0" + hour
        }else{
            hStr = hour.toString()
        }
        hStr += ":00"
        val month = cal[Calendar.MONTH] + 1
        val date = cal[Calendar.DAY_OF_MONTH]
        val dayDistance = dayDistance(cal1, cal)
        // This check runs first, so between 00:00 and 00:59 today's midnight entry shows "现在"
        // rather than the date.
        if(dayDistance == 0 && currentHour == hour){
            hStr = "现在"
        }else if(hour == 0){
            hStr = "$month" + "月" + date + "日"
        }
        return hStr
    }

    fun fishTimeFormat(time: Long): String{
        var hStr = ""
        val cal1 = Calendar.getInstance()
        val currentHour = cal1.get(Calendar.HOUR_OF_DAY)
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        // This uses the same hour label as tidalTimeFormat, but midnight stays "00:00" instead of
        // becoming a date.
        when (cal[Calendar.HOUR_OF_DAY]) {
            0 -> {
                hStr += "00"
            }
            in 1 .. 9 -> {
                hStr = "0${cal[Calendar.HOUR_OF_DAY]}"
            }
            else -> {
                hStr = "${cal[Calendar.HOUR_OF_DAY]}"
            }
        }
        hStr += ":00"
        val dayDistance = dayDistance(cal1, cal)
        if(dayDistance == 0 && currentHour == cal[Calendar.HOUR_OF_DAY]){
            hStr = "现在"
        }
        return hStr
    }



    /**
     * 获取指定时间对应的一周天中的某一天
     */
    fun getDayOfWeekByTime(stamp: Long): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = stamp
        // Shifts Calendar's 1-based value so that Sunday is 0 and Saturday is 6.
        val index = cal.get(Calendar.DAY_OF_WEEK) - 1
        return index
    }

    /**
     * 指定时间当天 00:00 的毫秒时间戳
     */
    fun beginOfDay(stamp: Long): Long{
        val cal = Calendar.getInstance()
        cal.timeInMillis = stamp
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    @SuppressLint("SimpleDateFormat")
    fun dateStr2timeStamp(dateStr: String, formatStr: String): Long? {
        return try {
            val simpleDateFormat = SimpleDateFormat(formatStr)
            // SimpleDateFormat.parse(String) throws on text it cannot read, so an unreadable
            // string or an invalid pattern yields the current time.
            val date = simpleDateFormat.parse(dateStr)
            date?.time
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    fun weekDayForHistory(ctx: Context, time: Long): String {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        // Same lookup as weekDay, here on the WeekDaysHistory array, which also needs at least
        // eight entries.
        val i = cal[Calendar.DAY_OF_WEEK]
        val weekDays = ResourceProvider.getStringArray(ctx, R.array.WeekDaysHistory)
        return if (i < 0) {
            weekDays[0]
        } else weekDays[i]
    }


    /**
     * 间隔的天数
     */
    fun differenceInRange(diff: Long, secondDiff: Long): Int {
        // The division truncates toward zero, so 1.5 days gives 1 and -1.5 days gives -1.
        return ((secondDiff - diff) / MILLISECS_OF_DAY).toInt()
    }

    /**
     * ui展示的时间
     */
    fun commuteDate(hour: Int, minute: Int): String {
        val calendar = Calendar.getInstance()
        // Only hour, minute and second are set on today's date. The lenient Calendar rolls any
        // overflow forward, so hour 25 formats as "01:00".
        calendar.set(Calendar.HOUR_OF_DAY,hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        return SimpleDateFormat(FORMAT_HH_MM, Locale.getDefault()).format(calendar.time)
    }
    /**
     * ui展示的时间
     */
    fun commuteDate(time: String?): String? {
        // Null or empty input is returned unchanged. Text that is not in HH:mm form makes parse
        // throw, which is not caught here. A parsed value is re-formatted, e.g. "9:5" becomes
        // "09:05".
        if (time.isNullOrEmpty()) return time
        val parse = SimpleDateFormat(FORMAT_HH_MM, Locale.getDefault()).parse(time) ?: return time
        val calendar = Calendar.getInstance()
        calendar.time = parse
        return commuteDate(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    /**
     * 转化秒数成约z天y小时x分钟的格式
     */
    fun commuteCost(second: Long?): String {
        if (second == null) return ""
        val sb = StringBuilder()
        sb.append("约")
        // Example: 90061 s gives 1 day; the remaining 3661 s gives 1 hour; the remaining 61 s is
        // about 1.02 minutes, which rounds up to give "约1天1小时2分钟". Anything under a full minute
        // after the hours, including 0, shows as 1分钟.
        var remainSecond = second.toFloat()
        val aDay = 24 * 60 * 60f
        val day = (second / aDay).toInt()
        remainSecond %= aDay
        if (day > 0) {
            sb.append(day).append("天")
        }
        val aHour = 60 * 60f
        val hour = (remainSecond / aHour).toInt()
        remainSecond %= aHour
        if (hour > 0) {
            sb.append(hour).append("小时")
        }
        val aMin = 60f
        remainSecond /= aMin
        if (remainSecond.toInt() > 0) {
            sb.append(ceil(remainSecond.toDouble()).toInt()).append("分钟")
        } else {
            sb.append(1).append("分钟")
        }
        return sb.toString()
    }

    fun postDateFormat(time: Long): String {
        val now = Calendar.getInstance().timeInMillis
        val gap = now - time
        // gap is now minus time. Under a minute shows "刚刚", under an hour shows whole minutes and
        // under a day shows whole hours, e.g. 150,000 ms gives "2分钟前". A day or more, or a future
        // time with a negative gap, shows the full yyyy-MM-dd HH:mm:ss stamp.
        return if (gap in 0 until 60000) {
            "刚刚"
        } else if (gap < 3600000 && gap >= 60000) {
            "${gap / 60000}分钟前"
        } else if (gap < MILLISECS_OF_DAY && gap >= 3600000) {
            "${gap / 3600000}小时前"

        } else {
            stampToDate(FORMAT_YYYY_MM_DD_HH_MM_3, time)
        }
    }

    fun getWeekStr():String{
        var weekStr = ""
        val c = Calendar.getInstance()
        // DAY_OF_WEEK is 1 for Sunday, so the names start at 星期日; the result always describes the
        // current day.
        val index: Int = c.get(Calendar.DAY_OF_WEEK)
        when (index) {
            1 -> {
                weekStr = "星期日"
            }
            2 -> {
                weekStr = "星期一"
            }
            3 -> {
                weekStr = "星期二"
            }
            4 -> {
                weekStr = "星期三"
            }
            5 -> {
                weekStr = "星期四"
            }
            6 -> {
                weekStr = "星期五"
            }
            7 -> {
                weekStr = "星期六"
            }
        }
        return weekStr
    }
}
