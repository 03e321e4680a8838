// Stand-in for the servers' weather source: weather, air, sun and moon computed from a city's position and the date (seeded, deterministic).
package stubserver

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Random
import kotlin.math.*

val ZONE: ZoneId = ZoneId.of("Asia/Shanghai")
const val HOUR = 3_600_000L
const val DAY = 86_400_000L

/** A Random seeded from a stable hash of the parts, so the same (city, date, key) always gives the same values. */
fun rng(vararg parts: Any?): Random {
    var h = -0x340d631b7bdddcdbL
    parts.joinToString("|").forEach { h = (h xor it.code.toLong()) * 0x100000001b3L }
    return Random(h)
}

fun dayStart(d: LocalDate) = d.atStartOfDay(ZONE).toInstant().toEpochMilli()
fun dateOf(ms: Long): LocalDate = Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate()
fun today(): LocalDate = LocalDate.now(ZONE)

class DayWx(val date: LocalDate, val high: Int, val low: Int, val dayW: Int, val nightW: Int, val windDir: String, val windForce: Int,
            val aqi: Int, val humidity: Int, val pressure: Int, val uv: Int, val vis: Int, val rise: Long, val set: Long) {
    val time get() = dayStart(date)
    val wind get() = "$windDir ${windForce}级"
    val rainy get() = dayW in 3..12 || dayW in 19..28 || nightW in 3..12
}

class HourWx(val time: Long, val temp: Int, val weather: Int, val windDir: String, val windForce: Int, val aqi: Int, val humidity: Int, val pressure: Int)

object Wx {
    /** Places in one 0.5° cell share their weather, so neighbours agree. */
    private fun cell(p: Place) = "${(p.lon * 2).roundToInt()},${(p.lat * 2).roundToInt()}"

    val DIRS = listOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")
    val NAMES = mapOf(0 to "晴", 1 to "多云", 2 to "阴", 3 to "阵雨", 4 to "雷阵雨", 6 to "雨夹雪", 7 to "小雨", 8 to "中雨", 9 to "大雨",
        10 to "暴雨", 14 to "小雪", 15 to "中雪", 16 to "大雪", 18 to "雾", 53 to "霾")
    fun name(w: Int) = NAMES[w] ?: "多云"
    fun isRain(w: Int) = w in 3..12
    fun isSnow(w: Int) = w in 13..17

    /** Seasonal mean temperature: warmer south, larger yearly swing north, colder on the western plateau. */
    private fun meanTemp(p: Place, d: LocalDate): Double {
        val annual = 22.5 - 0.79 * (p.lat - 23) - if (p.lon < 104) (104 - p.lon) * 0.35 else 0.0
        val amp = 7.5 + 0.55 * (p.lat - 23).coerceAtLeast(-5.0)
        val season = -cos(2 * PI * (d.dayOfYear - 18) / 365.25)
        val swing = 3.0 * sin(2 * PI * d.toEpochDay() / 7.3 + cell(p).hashCode() % 97)
        return annual + amp * season + swing + rng(cell(p), d, "t").nextGaussian() * 1.8
    }

    fun summer(d: LocalDate) = (1 - cos(2 * PI * (d.dayOfYear - 18) / 365.25)) / 2

    private fun pickWeather(p: Place, d: LocalDate, key: String, mean: Double): Int {
        val r = rng(cell(p), d, key)
        val south = ((35 - p.lat) / 15).coerceIn(0.0, 1.0)
        val pRain = 0.10 + 0.25 * summer(d) + 0.15 * south
        val x = r.nextDouble(); val y = r.nextDouble()
        return when {
            x < pRain && mean < -1 -> if (y < 0.6) 14 else if (y < 0.9) 15 else 16
            x < pRain && mean < 2 -> 6
            x < pRain -> if (summer(d) > 0.7 && y < 0.35) 4 else if (y < 0.6) 7 else if (y < 0.85) 8 else if (y < 0.96) 9 else 10
            x < pRain + 0.04 && p.lat > 32 && summer(d) < 0.3 -> 53
            x < pRain + 0.06 -> 18
            y < 0.45 -> 0
            y < 0.8 -> 1
            else -> 2
        }
    }

    fun day(p: Place, d: LocalDate): DayWx {
        val mean = meanTemp(p, d)
        val r = rng(cell(p), d, "d")
        val dayW = pickWeather(p, d, "dw", mean)
        val nightW = if (r.nextDouble() < 0.6) dayW else pickWeather(p, d, "nw", mean)
        val range = (if (isRain(dayW) || dayW == 2) 4.0 else 6.5) + (p.lat - 25) * 0.1 + r.nextDouble() * 3
        val high = (mean + range / 2).roundToInt(); val low = (mean - range / 2).roundToInt()
        val north = ((p.lat - 28) / 14).coerceIn(0.0, 1.0)
        var aqi = 35 + (north * (1 - summer(d)) * 110 + r.nextDouble() * 60).toInt()
        if (isRain(dayW) || isSnow(dayW)) aqi = aqi * 3 / 5
        if (dayW == 53) aqi += 90
        val hum = if (isRain(dayW) || isSnow(dayW)) 80 + r.nextInt(18) else 35 + r.nextInt(40) + (25 * (1 - north)).toInt() / 2
        val (rise, set) = sun(p, d, -0.833)
        return DayWx(d, high, low, dayW, nightW, DIRS[r.nextInt(8)], 1 + r.nextInt(if (r.nextDouble() < 0.2) 6 else 3), aqi, hum.coerceAtMost(98),
            1000 + r.nextInt(25) - (summer(d) * 12).toInt(), if (dayW <= 1) (summer(d) * 8).toInt() + 2 else 1, if (dayW == 18 || dayW == 53) 1 + r.nextInt(3) else 10 + r.nextInt(20), rise, set)
    }

    fun days(p: Place, from: LocalDate, n: Int) = (0 until n).map { day(p, from.plusDays(it.toLong())) }

    fun hour(p: Place, t: Long): HourWx {
        val start = t - Math.floorMod(t, HOUR)
        val dt = Instant.ofEpochMilli(start).atZone(ZONE)
        val d = day(p, dt.toLocalDate()); val h = dt.hour
        val prev = day(p, dt.toLocalDate().minusDays(1)); val next = day(p, dt.toLocalDate().plusDays(1))
        val temp = when {
            h < 5 -> lerp(prev.high.toDouble(), d.low.toDouble(), (h + 10) / 15.0)
            h <= 14 -> lerp(d.low.toDouble(), d.high.toDouble(), (h - 5) / 9.0)
            else -> lerp(d.high.toDouble(), next.low.toDouble(), (h - 14) / 15.0)
        }
        val r = rng(cell(p), start, "h")
        val base = if (start in d.rise until d.set) d.dayW else d.nightW
        val w = if (r.nextDouble() < 0.15 && !isRain(base) && !isSnow(base)) (base + 1).coerceAtMost(2) else base
        return HourWx(start, temp.roundToInt(), w, d.windDir, (d.windForce + r.nextInt(3) - 1).coerceAtLeast(1),
            (d.aqi + r.nextInt(21) - 10).coerceAtLeast(10), (d.humidity + r.nextInt(11) - 5).coerceIn(10, 100), d.pressure)
    }

    fun hours(p: Place, from: Long, n: Int) = (0 until n).map { hour(p, from - Math.floorMod(from, HOUR) + it * HOUR) }

    private fun lerp(a: Double, b: Double, f: Double) = a + (b - a) * (1 - cos(PI * f.coerceIn(0.0, 1.0))) / 2

    /** Minute rain for the next two hours (120 values, mm/h). */
    fun rainfall(p: Place, now: Long): List<Float> {
        val h0 = hour(p, now); val h1 = hour(p, now + HOUR); val r = rng(cell(p), now / 600_000, "rf")
        return (0 until 120).map { m ->
            val w = if (m < 60) h0.weather else h1.weather
            if (isRain(w)) ((w - 6).coerceAtLeast(1) * 0.4 * (0.5 + r.nextDouble())).toFloat() else 0f
        }
    }

    fun shortMsg(rain: List<Float>): String {
        val first = rain.indexOfFirst { it > 0f }
        return when { first < 0 -> "未来两小时不会下雨"; first == 0 -> "正在下雨，出门记得带伞"; else -> "${first}分钟后开始下雨" }
    }

    /** Sunrise/sunset (or twilight, for a lower altitude) in epoch ms; polar cases fall back to 6:00/18:00. */
    fun sun(p: Place, d: LocalDate, alt: Double): Pair<Long, Long> {
        val n = d.dayOfYear; val b = 2 * PI * (n - 81) / 364
        val decl = Math.toRadians(23.44 * sin(2 * PI * (284 + n) / 365))
        val eq = 9.87 * sin(2 * b) - 7.53 * cos(b) - 1.5 * sin(b)
        val lat = Math.toRadians(p.lat)
        val cosH = (sin(Math.toRadians(alt)) - sin(lat) * sin(decl)) / (cos(lat) * cos(decl))
        val noonUtc = 12 - p.lon / 15 - eq / 60
        val h = if (abs(cosH) > 1) 6.0 else Math.toDegrees(acos(cosH)) / 15
        val midnightUtc = d.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
        return (midnightUtc + ((noonUtc - h) * HOUR).toLong()) to (midnightUtc + ((noonUtc + h) * HOUR).toLong())
    }

    /** Moon age in days (0 = new moon) from the last new moon. */
    fun moonAge(t: Long): Double {
        val jd = t / DAY.toDouble() + 2440587.5
        var k = floor((jd - 2451550.1) / 29.530588853)
        while (Lunar.newMoonJd(k + 1) <= jd) k++
        while (Lunar.newMoonJd(k) > jd) k--
        return jd - Lunar.newMoonJd(k)
    }

    val PHASES = listOf("新月", "蛾眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月")
    fun phaseIndex(age: Double) = ((age / 29.530588853 * 8 + 0.5).toInt()) % 8

    fun aqiLevel(aqi: Int) = when { aqi <= 50 -> 1; aqi <= 100 -> 2; aqi <= 150 -> 3; aqi <= 200 -> 4; aqi <= 300 -> 5; else -> 6 }
    fun aqiName(aqi: Int) = listOf("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")[aqiLevel(aqi) - 1]
    fun feels(h: HourWx) = (h.temp + (if (h.temp > 26) (h.humidity - 50) / 10 else 0) - (h.windForce - 1)).toString()
}
