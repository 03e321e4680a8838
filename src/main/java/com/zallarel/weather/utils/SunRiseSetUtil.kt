/*
 * Computes, for one calendar day and one location, the timestamps of sunrise, sunset and the
 * astronomical, nautical and civil twilight limits. calculate truncates the timestamp to local
 * midnight, rounds longitude and the negated latitude to four decimals, and hands them to execute,
 * turning any exception into a logged null. execute derives a day-of-year index, the solar
 * declination and an equation-of-time correction, then solves for the hour angle at each target
 * solar altitude and converts it to clock hours. transStamp places each fractional hour on the day
 * start, and beginOfDay, beginOfYear and betweenDays do the Calendar-based day arithmetic in the
 * default time zone.
 */
package com.zallarel.weather.utils

import com.zallarel.weather.weather.utils.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * 日出日落计算类
 */
object SunRiseSetUtil {
    /**
     * Milliseconds in one hour, 3,600,000, used by transStamp to turn fractional hours into an
     * offset from midnight.
     */
    const val HOUR_MILLI = (60 * 60 * 1000).toLong()

    /**
     * Returns null instead of throwing, so callers must handle a missing result. Example:
     * longitude 116.40739 is rounded to 116.4074, and latitude 39.9 is passed on as -39.9.
     */
    fun calculate(timeStamp: Long, longitude: Double, latitude: Double): SunRiseSetData? {
        return try {
            val beginOfDay = beginOfDay(timeStamp)
            execute(
                beginOfDay,
                BigDecimal(longitude).setScale(4, RoundingMode.HALF_UP).toString().toDouble(),
                BigDecimal.valueOf(-latitude).setScale(4, RoundingMode.HALF_UP).toString()
                    .toDouble()
            )
        } catch (e: Exception) {
            Logger.e("SunRiseSetUtil", "日出日落计算失败")
            null
        }
    }

    fun execute(curDay: Long, longitude: Double, latitude: Double): SunRiseSetData {
        val curDayStartTime = beginOfDay(curDay)
        // Whole days since 1 January, counted from 0 by the floor division in betweenDays; for
        // example, 3 February gives 33.
        val i = betweenDays(curDayStartTime, beginOfYear(curDay)) //当年的第几天（从0开始）
        // Days per year in the declination series, fixed at 365 for every year including leap
        // years.
        val a = 365.0
        //太阳赤纬（弧度）
        var J = 0.006918 - cos(2 * Math.PI * i / a) * 0.399912 + sin(2 * Math.PI * i / a) * 0.070257
        // J accumulates a three-harmonic cosine/sine series in 2πi/365, giving the declination in
        // radians.
        J = J - cos(4 * Math.PI * i / a) * 0.006758 + sin(4 * Math.PI * i / a) * 0.000907
        J = J - cos(6 * Math.PI * i / a) * 0.002697 + sin(6 * Math.PI * i / a) * 0.00148
        // Negated again here because calculate passed -latitude: sin(latRad)*sin(bRad) then equals
        // sin(lat)*sin(declination), and the cosines are unaffected, so the two sign flips cancel
        // in every formula below.
        val B =
            -180 * J / Math.PI //太阳赤纬取反（角度）
        // Phase of the equation-of-time series, shifted by 80 days. At i = 80 only the cosine term
        // is nonzero, so alpha is -7.53 minutes.
        val vvv: Double = (i - 80).toDouble()
        val r2 = 364.0
        //时差（分钟）
        val alpha =
            (9.87 * sin(4.0 * Math.PI * vvv / r2) - 7.53 * cos(2.0 * Math.PI * vvv / r2) - 1.5 * sin(
                2.0 * Math.PI * vvv / r2
            )).toDouble()
        val latRad = latitude * Math.PI / 180
        val bRad = B * Math.PI / 180

        //天文晨光始
        val astronomicalDawn =
            (180 - acos(
                (sin(-18 * Math.PI / 180) - sin(latRad) * sin(bRad)) /
                        (cos(latRad) * cos(bRad))
            ) *
                    180 / Math.PI) / 360 * 24 -
                    alpha / 60 - (longitude - 120) / 15
        //航海晨光始
        val nauticalDawn =
            (180 - acos(
                (sin(-12 * Math.PI / 180) - sin(latRad) * sin(bRad)) /
                        (cos(latRad) * cos(bRad))
            ) *
                    180 / Math.PI) / 360 * 24 -
                    alpha / 60 + (120 - longitude) / 15
        //民用晨光始
        val civilDawn =
            (180 - acos(
                (sin(-6 * Math.PI / 180) - sin(latRad) * sin(bRad)) /
                        (cos(latRad) * cos(bRad))
            ) *
                    180 / Math.PI) / 360 * 24 -
                    alpha / 60 + (120 - longitude) / 15

        //天文昏影终
        val astronomicalDusk =
            (180 + acos(
                (sin(-18 * Math.PI / 180) - sin(latRad) * sin(bRad)) /
                        (cos(latRad) * cos(bRad))
            ) *
                    180 / Math.PI) / 360 * 24 -
                    alpha / 60 + (120 - longitude) / 15
        //航海昏影终
        val nauticalDusk =
            (180 + acos(
                (sin(-12 * Math.PI / 180) - sin(latRad) * sin(bRad)) /
                        (cos(latRad) * cos(bRad))
            ) *
                    180 / Math.PI) / 360 * 24 -
                    alpha / 60 + (120 - longitude) / 15
        //民用昏影终
        val civilDusk =
            (180 + acos(
                (sin(-6 * Math.PI / 180) - sin(latRad) * sin(bRad)) /
                        (cos(latRad) * cos(bRad))
            ) *
                    180 / Math.PI) / 360 * 24 -
                    alpha / 60 + (120 - longitude) / 15

        //日出时刻
        val rise =
            (180 - acos(
                (sin(-0.8333 * Math.PI / 180) - sin(latRad) * sin(bRad)) /
                        (cos(latRad) * cos(bRad))
            ) *
                    180 / Math.PI) / 360 * 24 -
                    alpha / 60 + (120 - longitude) / 15
        //日落时刻
        val set =
            (180 + acos(
                (sin(-0.8333 * Math.PI / 180) - sin(latRad) * sin(bRad)) /
                        (cos(latRad) * cos(bRad))
            ) *
                    180 / Math.PI) / 360 * 24 -
                    alpha / 60 + (120 - longitude) / 15

        // Each time above is (180 ∓ H)/360*24 − alpha/60 + (120 − longitude)/15 hours, where H is
        // the hour angle in degrees that acos gives for that altitude. Example: H = 90°, alpha = 0
        // and longitude 116.4 give rise at 6 + 0.24 = 6.24 h and set at 18.24 h. When the acos
        // argument falls outside [-1, 1] the value is NaN, and transStamp turns NaN into the day
        // start. Arguments are positional: the three dawns, then the three dusks, then rise and
        // set.
        return SunRiseSetData(
            transStamp(astronomicalDawn, curDayStartTime),
            transStamp(nauticalDawn, curDayStartTime),
            transStamp(civilDawn, curDayStartTime),
            transStamp(astronomicalDusk, curDayStartTime),
            transStamp(nauticalDusk, curDayStartTime),
            transStamp(civilDusk, curDayStartTime),
            transStamp(rise, curDayStartTime),
            transStamp(set, curDayStartTime)
        )
    }

    /**
     * 时间转换
     * @param time 转换时间-浮点型（小时）
     * @param startOfDay 转换时间戳对应的当天时间（0时0分0秒0毫秒的时间）
     * @return 对应的时间戳（秒和毫秒置零）
     */
    fun transStamp(time: Double, startOfDay: Long): Long {
        // toInt truncates toward zero, so -0.5 gives h = 0 and a fractional offset of -1,800,000
        // ms, which lands at 23:30 of the previous day. Example: 6.2575 gives 6 h plus 927,000 ms,
        // which is 06:15:27, and zeroing the seconds leaves 06:15.
        val h = time.toInt()
        val instance = Calendar.getInstance()
        instance.timeInMillis = startOfDay + h * HOUR_MILLI + ((time - h) * HOUR_MILLI).toInt()
        instance[Calendar.SECOND] = 0
        instance[Calendar.MILLISECOND] = 0
        return instance.timeInMillis
    }

    /**
     * 返回日期开始的时间戳
     */
    fun beginOfDay(stamp: Long): Long {
        // Finds local midnight of the stamp's day in the default time zone of
        // Calendar.getInstance.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = stamp
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 返回年初时间
     */
    fun beginOfYear(stamp: Long): Long {
        // Finds midnight on 1 January of the stamp's year, which is the reference point for the
        // day-of-year index.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = stamp
        calendar[Calendar.MONTH] = 0
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 两个时间戳之间相隔的天数
     */
    fun betweenDays(stamp1: Long, stamp2: Long): Int {
        // Argument order does not matter because of abs. The quotient is floored, so a gap of 1.9
        // days yields 1.
        return (abs(stamp1 - stamp2) / (60 * 60 * 24 * 1000)).toInt()
    }
}
