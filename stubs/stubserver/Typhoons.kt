// Stand-in for the servers' typhoon, cloud-map and background-image sources: tracks, map frames and images computed from a seed.
package stubserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlin.math.roundToInt

object Typhoons {
    private val NAMES = listOf("海鸥", "白鹿", "银杏", "玉兔", "桃芝", "蝴蝶", "海燕", "木兰", "天鹅", "珊瑚", "丁香", "山竹", "鲸鱼", "飞燕")

    /** Typhoons of a year: (id, name, code, start ms); the season runs June to October. */
    fun ofYear(year: Int): List<Triple<String, String, Long>> {
        val r = rng("ty", year); val n = 3 + r.nextInt(4); val names = NAMES.shuffled(r)
        return (1..n).map { i ->
            val start = dayStart(LocalDate.of(year, 6, 1).plusDays((i - 1) * 150L / n + r.nextInt(20)))
            Triple("%d%02d".format(year, i), names[i - 1], start)
        }.filter { it.third <= System.currentTimeMillis() }
    }

    fun historyList(): List<J> = (today().year downTo today().year - 3).flatMap { y ->
        ofYear(y).map { (code, name, start) -> m("typhoonId" to code, "name" to name, "code" to code, "startTime" to start) }
    }

    /** A full typhoon (history track, forecast, landfall, info) at the moment `at`; null if the code is unknown. */
    fun detail(code: String, at: Long, p: Place?): J? {
        val (_, name, start) = ofYear(code.take(4).toIntOrNull() ?: return null).firstOrNull { it.first == code } ?: return null
        val r = rng("track", code); val life = 16 + r.nextInt(8)
        var lon = 135.0 + r.nextDouble() * 10; var lat = 11.0 + r.nextDouble() * 6
        val pts = (0 until life).map { i ->
            lon += if (lat > 24) 0.4 else -0.9 - r.nextDouble() * 0.3; lat += 0.35 + r.nextDouble() * 0.25
            val force = (8 + (if (i < life / 2) i else life - i) * 0.8).roundToInt().coerceIn(6, 17)
            val rad = listOf(180, 160, 150, 170).map { it + force * 8 }
            m("eventTime" to (start + i * 6 * HOUR).toString(), "location" to "%.2f,%.2f".format(lon, lat), "pressure" to 1010 - force * 5,
                "typhoonForce" to ((force - 6) / 2).coerceIn(0, 5) + 1, "windForce" to force, "windSpeed" to force * 3,
                "radius7" to rad, "radius10" to rad.map { it / 2 }, "radius12" to rad.map { it / 4 }, "isForecast" to (start + i * 6 * HOUR > at))
        }
        val hist = pts.filter { it["isForecast"] == false }; val fc = pts.filter { it["isForecast"] == true }
        val landIdx = pts.indexOfFirst { (it["location"] as String).split(",")[0].toDouble() < 122 }
        val land = pts.getOrNull(landIdx)
        val last = (hist.lastOrNull() ?: pts[0])["location"] as String
        val (lo, la) = last.split(",").map { it.toDouble() }
        val info = m("code" to code, "expectedLandAddress" to if (land != null) "东南沿海" else "", "expectedLandTime" to (land?.get("eventTime") ?: ""),
            "location" to last, "name" to name, "distance" to (p?.let { Geo.dist(it.lon, it.lat, lo, la).roundToInt() } ?: 0),
            "impactLevel" to if (p != null && Geo.dist(p.lon, p.lat, lo, la) < 500) 2 else 1)
        return m("forecast" to fc, "history" to hist, "info" to info,
            "land" to listOfNotNull(land?.let { l -> m("address" to "东南沿海", "eventTime" to l["eventTime"], "location" to l["location"],
                "pressure" to l["pressure"], "typhoonForce" to l["typhoonForce"], "windForce" to l["windForce"], "windSpeed" to l["windSpeed"]) }))
    }

    /** Typhoons still active on the date. */
    fun current(p: Place?, d: LocalDate): List<J> {
        val at = dayStart(d) + 12 * HOUR
        return ofYear(d.year).filter { at >= it.third }.mapNotNull { detail(it.first, at, p) }.filter { (it["forecast"] as List<*>).isNotEmpty() }
    }

    private val CLOUD_TYPES = mapOf(1 to "降水", 3 to "温度", 4 to "能见度", 6 to "湿度", 7 to "对流", 8 to "云量", 9 to "气压")

    fun cloudList(type: Int, now: Long): List<J>? {
        if (type !in CLOUD_TYPES) return null
        val step = 30 * 60_000L; val last = now - Math.floorMod(now, step)
        return (11 downTo 0).map { i -> val ts = last - i * step
            m("cloudPicType" to type, "maxLat" to 54, "maxLng" to 136, "minLat" to 18, "minLng" to 73, "ts" to ts.toString(), "url" to "\${base}/img/cloud/$type/$ts.png")
        }
    }

    fun png(img: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()

    /** A cloud-map frame: a field over China's bounds drawn from the hour's weather of grid points. */
    fun cloudPng(type: Int, ts: Long): ByteArray {
        val w = 64; val h = 48; val img = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until w) for (y in 0 until h) {
            val lon = 73 + 63.0 * x / w; val lat = 54 - 36.0 * y / h
            val hr = Wx.hour(Place((lon * 10).toInt() * 1000 + (lat * 10).toInt(), "", lon, lat, "", "", "", "", null), ts)
            val v = when (type) { 1 -> if (Wx.isRain(hr.weather)) 200 else 0; 3 -> ((hr.temp + 20) * 4).coerceIn(0, 255); 6 -> hr.humidity * 2; 9 -> (hr.pressure - 980) * 5
                else -> if (hr.weather >= 1) 150 + hr.weather * 10 else 20 }.coerceIn(0, 255)
            img.setRGB(x, y, Color(v, 120, 255 - v, if (v > 10) 140 else 0).rgb)
        }
        return png(img)
    }

    fun solidPng(color: Int, size: Int = 32): ByteArray {
        val img = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until size) for (y in 0 until size) img.setRGB(x, y, Color(color).darker().let { if (y < size / 2) color else it.rgb })
        return png(img)
    }

    val BG_FILES = listOf("default", "sunny_day", "sunny_night", "overcast_day", "overcast_night", "cloudy_day", "cloudy_night", "rainy_day",
        "rainy_night", "rain_storm", "snow", "blizard", "fog", "dust_storm", "haze")

    /** The background pack of one preview id: a zip of weather_bg_*.png tinted by the id. */
    fun bgZip(previewId: String): ByteArray {
        val out = ByteArrayOutputStream(); val r = rng("bg", previewId)
        ZipOutputStream(out).use { z ->
            BG_FILES.forEach { n -> z.putNextEntry(ZipEntry("weather_bg_$n.png")); z.write(solidPng(r.nextInt(0xFFFFFF), 96)); z.closeEntry() }
        }
        return out.toByteArray()
    }
}
