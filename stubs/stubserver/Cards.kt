// Stand-in for the servers' card builder: the app's card JSON objects (by cardId) computed from Wx, Lunar and the stored state.
package stubserver

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.cos
import kotlin.math.roundToInt

typealias J = Map<String, Any?>

fun m(vararg kv: Pair<String, Any?>): J = linkedMapOf(*kv)

/** One request's subject: the place, the moment, and the day asked for. */
class Ctx(val p: Place, val s: StubServer, val now: Long = System.currentTimeMillis(), val date: LocalDate = today(), val user: User? = null)

/** Ports near the coast (name, lon, lat) for tide cards. */
val PORTS = listOf(Triple("上海吴淞", 121.50, 31.39), Triple("青岛", 120.31, 36.06), Triple("天津塘沽", 117.72, 38.98),
    Triple("大连", 121.68, 38.93), Triple("福州马尾", 119.45, 26.00), Triple("厦门", 118.07, 24.45), Triple("珠海", 113.58, 22.27),
    Triple("深圳蛇口", 113.92, 22.48), Triple("海口", 110.28, 20.02), Triple("三亚", 109.50, 18.23), Triple("北海", 109.10, 21.47),
    Triple("台州", 121.45, 28.68), Triple("舟山定海", 122.10, 30.00), Triple("连云港", 119.45, 34.75), Triple("威海", 122.13, 37.50),
    Triple("秦皇岛", 119.60, 39.92), Triple("汕头", 116.68, 23.35), Triple("湛江", 110.40, 21.20), Triple("宁波北仑", 121.85, 29.93))

object Cards {
    private val MD = DateTimeFormatter.ofPattern("M月d日")
    private val WEEK = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    fun forecastDay(d: DayWx, id: Int = 7) = m("cardId" to id, "time" to d.time, "high" to d.high, "low" to d.low, "weather" to d.dayW,
        "dayWeather" to d.dayW, "nightWeather" to d.nightW, "aqi" to d.aqi, "windDirection" to d.windDir, "windForce" to "${d.windForce}级",
        "sunRise" to d.rise, "sunSet" to d.set, "windMaxForceDesc" to "最大${d.windForce + 2}级")

    /** Warnings implied by the day's weather: typeCode / levelCode as the app's WarningType. */
    fun alerts(p: Place, d: LocalDate): List<J> {
        val w = Wx.day(p, d); val y = Wx.day(p, d.minusDays(1)); val out = mutableListOf<Pair<Int, Int>>()
        if (w.dayW >= 9 && Wx.isRain(w.dayW)) out += 2 to (w.dayW - 7).coerceAtMost(4)
        if (w.dayW == 16) out += 3 to 2
        if (y.low - w.low >= 8) out += 4 to 2
        if (w.windForce >= 5) out += 5 to (w.windForce - 4)
        if (w.high >= 35) out += 7 to if (w.high >= 38) 3 else 2
        if (w.dayW == 4) out += 9 to 2
        if (w.dayW == 18) out += 12 to 2
        if (w.dayW == 53) out += 13 to 2
        return out.map { (t, l) ->
            val tn = listOf("", "台风", "暴雨", "暴雪", "寒潮", "大风", "沙尘暴", "高温", "干旱", "雷电", "冰雹", "霜冻", "大雾", "霾")[t]
            val ln = listOf("白色", "蓝色", "黄色", "橙色", "红色")[l]
            m("typeCode" to t, "levelCode" to l, "typeName" to tn, "levelName" to ln, "name" to "${p.name}气象台发布${tn}${ln}预警",
                "detail" to "${p.name}气象台${MD.format(d)}发布${tn}${ln}预警信号，请注意防范。", "defence" to "1.注意防范；2.减少户外活动。",
                "icon" to "${'$'}{base}/icon/alert/$t/$l.png", "alertId" to "${p.id}-${d}-$t", "id" to "${p.id}-${d}-$t")
        }
    }

    fun alterCard(p: Place, a: J, d: LocalDate) = m("alertId" to a["alertId"], "cardId" to 31, "city" to (p.parent?.name ?: p.name),
        "county" to p.name, "defence" to a["defence"], "detail" to a["detail"], "icon" to a["icon"], "levelCode" to a["levelCode"],
        "name" to a["name"], "province" to (p.parent?.parent?.name ?: p.parent?.name ?: ""), "pt" to "${p.name}气象台",
        "ptTime" to dayStart(d) + 7 * HOUR, "showDateTimeV1" to "${MD.format(d)} 07:00发布", "showName" to "${a["typeName"]}${a["levelName"]}预警",
        "typeCode" to a["typeCode"], "lon" to p.lon, "lat" to p.lat, "cityId" to p.id)

    fun alertDetail(c: Ctx): J {
        val own = alerts(c.p, c.date).map { alterCard(c.p, it, c.date) }
        val near = c.s.geo.all.filter { it.children.isEmpty() && it !== c.p }.sortedBy { Geo.dist(c.p.lon, c.p.lat, it.lon, it.lat) }.take(8)
            .flatMap { q -> alerts(q, c.date).map { alterCard(q, it, c.date) } }
        return m("locationAlertCardList" to own, "nationwideAlertCardList" to own + near, "nearbyAlertCardList" to near)
    }

    fun hourItem(h: HourWx, d: DayWx) = m("time" to h.time, "windDirection" to h.windDir, "temperature" to h.temp, "aqi" to h.aqi,
        "wind" to "${h.windForce}级", "weather" to h.weather, "sunRise" to d.rise, "sunSet" to d.set)

    fun lifeIndex(d: DayWx): List<J> {
        val dress = when { d.high < 5 -> "寒冷"; d.high < 15 -> "较冷"; d.high < 22 -> "舒适"; d.high < 28 -> "较热"; else -> "炎热" }
        val uv = when { d.uv >= 7 -> "很强"; d.uv >= 5 -> "强"; d.uv >= 3 -> "中等"; else -> "弱" }
        val rain = d.rainy
        return listOf(m("name" to "穿衣", "recommend" to dress, "iconId" to 1, "description" to if (d.high < 15) "建议穿羽绒服、厚外套" else "建议穿衬衫、薄外套"),
            m("name" to "紫外线", "recommend" to uv, "iconId" to 9, "description" to if (d.uv >= 5) "外出注意防晒" else "辐射较弱，无需特别防护"),
            m("name" to "洗车", "recommend" to if (rain) "不宜" else "适宜", "iconId" to 16, "description" to if (rain) "有降水，不宜洗车" else "天气较好，适合洗车"),
            m("name" to "交通", "recommend" to if (rain || d.dayW == 18) "较差" else "良好", "iconId" to 2, "description" to if (rain) "路面湿滑，注意慢行" else "路况良好"),
            m("name" to "护肤", "recommend" to if (d.humidity < 50) "保湿" else "清爽", "iconId" to 3, "description" to "湿度${d.humidity}%"),
            m("name" to "防晒", "recommend" to if (d.uv >= 5) "需要" else "无需", "iconId" to 5, "description" to "紫外线$uv"))
    }

    fun tideSeries(port: Triple<String, Double, Double>, d: LocalDate): Triple<List<J>, List<J>, Int> {
        val age = Wx.moonAge(dayStart(d) + 12 * HOUR); val spring = cos(age / 29.53 * 4 * Math.PI)
        val amp = 120 + 60 * spring + port.third.toInt() % 7 * 10; val mean = 250
        val phase = (port.second * 1000).toLong() % 745 * 60_000L + (dayStart(d) / (745 * 60_000L)) * 0
        val t0 = dayStart(d); val period = 745 * 60_000L
        fun height(t: Long) = (mean + amp * cos(2 * Math.PI * (t - phase - age.toLong() * 50 * 60_000L) / period)).roundToInt()
        val hourly = (0..24).map { i -> t0 + i * HOUR }.map { t -> m("time" to t.toString(), "tideHeight" to height(t)) }
        val base = phase + age.toLong() * 50 * 60_000L
        var k = Math.floorDiv(t0 - base, period / 2)
        val events = mutableListOf<J>()
        while (true) {
            val t = base + k * (period / 2); k++
            if (t < t0) continue; if (t >= t0 + DAY) break
            events += m("time" to t.toString(), "tideStatus" to if (Math.floorMod(k - 1, 2L) == 0L) 1 else 0, "tideHeight" to height(t))
        }
        return Triple(hourly, events, if (spring > 0.5) 3 else if (spring > -0.3) 2 else 1)
    }

    fun ports(p: Place) = PORTS.sortedBy { Geo.dist(p.lon, p.lat, it.second, it.third) }.take(3)
    fun portJson(p: Place, port: Triple<String, Double, Double>, sel: Boolean = false) = m("id" to PORTS.indexOf(port) + 1, "name" to port.first + "港",
        "address" to port.first, "distance" to (Geo.dist(p.lon, p.lat, port.second, port.third) * 1000).roundToInt().toString(), "location" to "${port.second},${port.third}", "selected" to sel)

    fun tideCard(c: Ctx, portId: Int = 0): J {
        val port = PORTS.getOrNull(portId - 1) ?: ports(c.p)[0]
        val (hourly, events, level) = tideSeries(port, c.date); val d = Wx.day(c.p, c.date)
        return m("cardId" to 22, "sunRise" to d.rise.toString(), "sunSet" to d.set.toString(), "tideLevel" to level,
            "floodSeason" to if (c.date.monthValue in 6..9) 1 else 0, "port" to portJson(c.p, port), "hourly" to hourly, "event" to events)
    }

    fun fishScore(d: DayWx) = (90 - (if (d.rainy) 30 else 0) - d.windForce * 5 - (if (d.high > 33 || d.high < 3) 20 else 0)).coerceIn(10, 98)
    fun fishWord(s: Int) = when { s >= 80 -> "非常适宜"; s >= 60 -> "适宜"; s >= 40 -> "较适宜"; else -> "不宜" }

    fun fishingPlaces(c: Ctx, n: Int = 12): List<J> = (0 until n).map { i ->
        val r = rng(c.p.id, "pond", i)
        val lon = c.p.lon + (r.nextDouble() - 0.5) * 0.4; val lat = c.p.lat + (r.nextDouble() - 0.5) * 0.4
        val id = c.p.id * 100 + i
        val seeded = 3 + r.nextInt(20) / 10f
        m("id" to id, "score" to (c.s.pondScores[id.toString()]?.average()?.toFloat() ?: seeded), "name" to "${c.p.name}${listOf("东湖", "西塘", "南河", "北湾", "清水", "柳溪")[i % 6]}钓场${i / 6 + 1}",
            "address" to "${c.p.display}", "type" to 1 + r.nextInt(3), "cash" to if (r.nextBoolean()) "" else "${30 + r.nextInt(8) * 10}元/天",
            "distance" to Geo.dist(c.p.lon, c.p.lat, lon, lat).roundToInt(), "imgList" to listOf("${'$'}{base}/img/pond/$id.png"),
            "pointDesc" to "水深1.5-3米，底部平坦", "carToWater" to if (r.nextBoolean()) "可以" else "不可以", "roadDesc" to "水泥路直达",
            "campingDesc" to if (r.nextBoolean()) "可露营" else "不可露营", "location" to "%.6f,%.6f".format(lon, lat),
            "playTypes" to listOf("台钓", "路亚").take(1 + r.nextInt(2)), "fishTypes" to listOf("鲫鱼", "鲤鱼", "草鱼", "鲢鳙", "黑坑").shuffled(r).take(3))
    }

    fun fishingCards(c: Ctx, d: LocalDate): List<J> {
        val w = Wx.day(c.p, d); val s = fishScore(w); val (mr, ms) = moonTimes(c.p, d)
        return listOf(m("cardId" to 32, "score" to s, "recommend" to fishWord(s), "tips" to if (w.rainy) "有降水，注意防滑" else "气压平稳，鱼口较好"),
            m("cardId" to 33, "score" to s, "recommend" to fishWord(s)),
            m("cardId" to 34, "tips" to "${Wx.name(w.dayW)}，${w.wind}", "weather" to w.dayW, "minTemp" to w.low, "maxTemp" to w.high,
                "minWindForce" to (w.windForce - 1).coerceAtLeast(1), "maxWindForce" to w.windForce + 1, "windDirection" to w.windDir,
                "uvDesc" to if (w.uv >= 5) "强" else "弱", "sunRise" to "${w.rise}", "sunSet" to "${w.set}", "moonRise" to "$mr", "moonSet" to "$ms"),
            m("cardId" to 35, "data" to Wx.hours(c.p, dayStart(d), 24).map { h ->
                m("humidity" to h.humidity / 100.0, "pressure" to h.pressure * 100.0, "time" to h.time.toString(), "temperature" to h.temp, "weather" to h.weather,
                    "windForce" to h.windForce, "windDirection" to h.windDir, "windSpeed" to h.windForce * 2, "windAngle" to Wx.DIRS.indexOf(h.windDir) * 45,
                    "score" to (s + (h.temp - w.low) - 5).coerceIn(10, 98))
            }),
            m("cardId" to 36, "data" to fishingPlaces(c, 5)))
    }

    fun moonTimes(p: Place, d: LocalDate): Pair<Long, Long> {
        val age = Wx.moonAge(dayStart(d) + 12 * HOUR); val (rise, _) = Wx.sun(p, d, -0.833)
        val mr = rise + (age * 50 * 60_000).toLong(); return mr to mr + 12 * HOUR + 25 * 60_000
    }

    fun commuteWeather(p: Place?, t: Long): J {
        val h = Wx.hour(p ?: Place(0, "", 116.4, 39.9, "", "", "", "", null), t)
        return m("weather" to h.weather, "temp" to h.temp, "aqi" to h.aqi, "aqiLevel" to Wx.aqiLevel(h.aqi),
            "time" to java.time.Instant.ofEpochMilli(t).atZone(ZONE).toLocalTime().withSecond(0).withNano(0).toString())
    }

    fun calendarBlock(d: LocalDate): J {
        val l = Lunar.lunar(d)
        return m("solarDate" to "${d.monthValue}月${d.dayOfMonth}日", "week" to WEEK[d.dayOfWeek.value - 1], "lunarYear" to Lunar.gzYear(l.year),
            "lunarDate" to Lunar.monthName(l) + Lunar.dayName(l.day), "festival" to Lunar.festivals(d).joinToString("，"))
    }

    fun history(p: Place, year: Int): J {
        val cur = today().year
        val months = (1..12).filter { year < cur || it <= today().monthValue }.map { mo ->
            val days = (1..LocalDate.of(year, mo, 1).lengthOfMonth()).map { Wx.day(p, LocalDate.of(year, mo, it)) }
            m("month" to "$mo", "highAvg" to days.map { it.high }.average().roundToInt(), "lowAvg" to days.map { it.low }.average().roundToInt(),
                "weather" to days.groupingBy { it.dayW }.eachCount().maxByOrNull { it.value }!!.key)
        }
        return m("cardId" to 15, "curYear" to year, "data" to months, "years" to (cur - 4..cur).toList())
    }

    /** A past day's festivals and solar term as a "today in history" entry, or null. */
    fun historyEvent(x: LocalDate): J? {
        val n = Lunar.festivals(x) + listOfNotNull(Lunar.solarTerm(x)?.let { Lunar.TERMS[it - 1] })
        return if (n.isEmpty()) null else m("year" to "${x.year}", "name" to n.joinToString("，"),
            "content" to "${x.year}年${MD.format(x)}，农历${calendarBlock(x)["lunarDate"]}，${n.joinToString("、")}", "eventDetailId" to x.toEpochDay())
    }

    fun todayInHistory(d: LocalDate): J = m("cardId" to 27, "dateShow" to MD.format(d), "memorabilia" to emptyList<J>(), "birthCelebrity" to emptyList<J>(),
        "festival" to (1..30).mapNotNull { historyEvent(d.minusYears(it.toLong())) }, "dieCelebrity" to emptyList<J>())

    fun forty(c: Ctx): List<J> {
        val days = Wx.days(c.p, c.date, 40)
        fun event(i: Int): Int {
            val d = days[i]; val prev = days.getOrNull(i - 1)
            return when {
                Wx.isSnow(d.dayW) -> 1; d.rainy -> 2; prev != null && d.high - prev.high >= 6 -> 3; prev != null && prev.high - d.high >= 6 -> 4
                d.high >= 35 -> 5; d.low <= -15 -> 6; d.windForce >= 5 -> 7; else -> 0
            }
        }
        val ev = days.indices.map { event(it) }
        val calendar = days.mapIndexed { i, d ->
            val pm = Lunar.perpetual(d.date)
            m("festival" to pm["festival"], "lunarDate" to pm["lunarDay"], "maxTemp" to d.high, "minTemp" to d.low,
                "solarTerms" to (Lunar.solarTerm(d.date)?.let { Lunar.TERMS[it - 1] } ?: ""), "sunRise" to d.rise.toString(), "sunSet" to d.set.toString(),
                "time" to d.time.toString(), "tips" to listOf("${Wx.name(d.dayW)} ${d.low}~${d.high}°"), "weather" to d.dayW, "weatherEvent" to ev[i],
                "isSelected" to (i == 0), "mode" to 0, "isShowWeatherEvent" to (ev[i] != 0), "isFailTime" to false,
                "restOrWorkDay" to if (pm["adjustType"] == 2) 1 else 0)
        }
        val names = listOf("", "降雪", "降雨", "升温", "降温", "高温", "低温", "大风")
        val groups = ev.groupingBy { it }.eachCount().filterKeys { it != 0 }
        return listOf(
            m("cardId" to 23, "title" to "未来40天", "data" to groups.map { (e, n) -> m("weatherEvent" to e, "days" to n) }),
            m("cardId" to 24, "summary" to "未来40天有${ev.count { it == 2 }}天降雨，${ev.count { it == 4 }}次降温", "event" to groups.keys.map { e ->
                m("remind" to "${names[e]}提醒", "times" to days.indices.filter { ev[it] == e }.map { days[it].time.toString() }, "weatherEvent" to e)
            }),
            m("cardId" to 25, "calendar" to calendar),
            m("cardId" to 43, "data" to days.associate { it.time.toString() to it.high }))
    }

    fun card(id: Int, c: Ctx): J? {
        val d = Wx.day(c.p, c.date); val h = Wx.hour(c.p, c.now)
        return when (id) {
            1 -> { val rain = Wx.rainfall(c.p, c.now)
                m("cardId" to 1, "temperature" to h.temp, "weather" to h.weather, "filling" to Wx.feels(h), "wind" to "${h.windDir} ${h.windForce}级",
                    "humidity" to "${h.humidity}%", "description" to "今天${Wx.name(d.dayW)}，${d.low}~${d.high}°，${d.wind}", "aqi" to h.aqi,
                    "shortMsg" to Wx.shortMsg(rain), "rainfall" to rain, "alerts" to alerts(c.p, c.date), "sunRise" to d.rise, "sunSet" to d.set) }
            2 -> m("cardId" to 2, "data" to Wx.days(c.p, c.date, 2).map { forecastDay(it) })
            3 -> { val days = Wx.days(c.p, c.date.minusDays(1), 16)
                m("cardId" to 3, "summary" to "未来15天最高${days.maxOf { it.high }}°，最低${days.minOf { it.low }}°，${days.count { it.rainy }}天有降水", "data" to days.map { forecastDay(it) }) }
            4 -> m("cardId" to 4, "sunRise" to d.rise, "sunSet" to d.set, "data" to Wx.hours(c.p, c.now, 24).map { hourItem(it, Wx.day(c.p, dateOf(it.time))) })
            5 -> m("cardId" to 5, "data" to lifeIndex(d))
            6 -> { val (cd, ct) = Wx.sun(c.p, c.date, -6.0); val (nd, nt) = Wx.sun(c.p, c.date, -12.0); val (ad, at) = Wx.sun(c.p, c.date, -18.0)
                m("cardId" to 6, "weather" to d.dayW, "sunRise" to d.rise, "sunSet" to d.set, "civilDawn" to cd, "civilTwilight" to ct,
                    "sailingDawn" to nd, "sailingTwilight" to nt, "astronomicDawn" to ad, "astronomicTwilight" to at) }
            7 -> forecastDay(d)
            8 -> m("cardId" to 8, "data" to listOf(
                Triple(9, "紫外线", "${d.uv}"), Triple(15, "相对湿度", "${d.humidity}%"), Triple(10, "气压", "${d.pressure}hPa"), Triple(12, "能见度", "${d.vis}km"),
                Triple(14, "风速/风力", d.wind), Triple(7, "日出", "%tR".format(java.util.Date(d.rise))), Triple(8, "日落", "%tR".format(java.util.Date(d.set))),
                Triple(18, "降水", if (d.rainy) "有" else "无"), Triple(13, "云量", "${if (d.dayW == 0) 10 else if (d.dayW == 1) 45 else 85}%")
            ).map { (i, n, v) -> m("iconId" to i, "val" to v, "name" to n, "meaning" to "$n：$v", "interpret" to "${n}为$v", "tips" to "今日$n$v", "replace" to v) })
            9 -> { val age = Wx.moonAge(if (c.date == today()) c.now else dayStart(c.date) + 12 * HOUR); val (mr, ms) = moonTimes(c.p, c.date)
                m("cardId" to 9, "icon" to Wx.phaseIndex(age) + 1, "moonPhase" to Wx.PHASES[Wx.phaseIndex(age)],
                    "illuminatePercent" to ((1 - cos(2 * Math.PI * age / 29.530588853)) / 2 * 100).roundToInt().toDouble(), "moonRise" to mr, "moonSet" to ms) }
            10 -> m("cardId" to 10, "aqi" to h.aqi, "publishTime" to h.time)
            11 -> m("cardId" to 11, "data" to listOf("PM2.5" to 0.7, "PM10" to 1.2, "SO2" to 0.15, "NO2" to 0.4, "O3" to 1.1, "CO" to 0.01).map { (n, f) ->
                val v = h.aqi * f; val lv = Wx.aqiLevel(h.aqi * if (n == "PM2.5" || n == "PM10") 1 else 0)
                m("name" to n, "val" to if (n == "CO") "%.1f".format(v) else "${v.roundToInt()}", "desc" to n, "level" to lv, "levelStr" to Wx.aqiName(if (lv == 1) 0 else h.aqi), "tips" to "${n}浓度${Wx.aqiName(if (lv == 1) 0 else h.aqi)}")
            })
            12 -> m("cardId" to 12, "aqi" to h.aqi, "tips" to if (h.aqi > 100) "空气较差，敏感人群减少外出" else "空气不错，适合户外活动")
            13 -> m("cardId" to 13, "data" to Wx.days(c.p, c.date.minusDays(1), 16).map { m("time" to it.time, "aqi" to it.aqi) })
            14 -> m("cardId" to 14, "data" to Wx.hours(c.p, c.now, 24).map { m("time" to it.time, "aqi" to it.aqi) })
            15 -> history(c.p, c.date.year)
            16 -> m("cardId" to 16, "soupId" to c.date.toEpochDay().toString(), "content" to "${Wx.name(d.dayW)}的日子，${if (d.rainy) "雨声也是好心情" else "阳光正好，别辜负"}。",
                "contentType" to 0, "source" to "天气助手")
            17 -> m("cardId" to 17, "weather" to h.weather, "content" to listOf(m("name" to "温度", "value" to "${d.low}~${d.high}°"), m("name" to "风力", "value" to d.wind),
                m("name" to "空气", "value" to Wx.aqiName(d.aqi))), "filling" to Wx.feels(h).toInt(), "calendar" to calendarBlock(c.date))
            18 -> m("cardId" to 18, "title" to "护肤", "content" to listOf(m("name" to "保湿", "value" to if (d.humidity < 50) "需加强" else "正常", "iconId" to 3),
                m("name" to "防晒", "value" to if (d.uv >= 5) "需要" else "无需", "iconId" to 5)))
            19 -> m("cardId" to 19, "title" to "出行", "name" to "交通", "value" to if (d.rainy) "较差" else "良好", "iconId" to 2,
                "content" to listOf(m("name" to "路况", "value" to if (d.rainy) "湿滑" else "干燥", "iconId" to 2), m("name" to "洗车", "value" to if (d.rainy) "不宜" else "适宜", "iconId" to 16)))
            20 -> { val rec = c.user?.wear?.values?.lastOrNull()
                fun wear(title: String, x: DayWx) = lifeIndex(x)[0].let { dress -> m("title" to title, "name" to dress["recommend"], "value" to dress["description"], "tip" to "${x.low}~${x.high}°",
                    "recommend" to listOf(m("name" to "外套", "score" to if (x.high < 15) 90 else 40), m("name" to "T恤", "score" to if (x.high > 22) 90 else 30)),
                    "recommendStr" to dress["description"]) }
                // Only today's outfit can be recorded: the camera, the record's picture and submitId belong to it alone.
                m("cardId" to 20, "title" to "穿搭日历", "content" to listOf(wear("今日穿搭", d) + m("cameraSwitch" to true,
                    "pic" to ((rec?.get("picUrls") as? List<*>)?.firstOrNull() ?: ""), "submitId" to (rec?.get("submitId") ?: "")),
                    wear("明日穿搭", Wx.day(c.p, c.date.plusDays(1))))) }
            21 -> m("cardId" to 21, "title" to "健康", "recommend" to if (d.rainy || d.aqi > 150) "宜室内运动" else "宜户外运动", "iconId" to 21,
                "motion" to listOf(m("iconId" to 1, "name" to "跑步", "value" to if (d.rainy) 30 else 80, "unit" to "分"), m("iconId" to 2, "name" to "骑行", "value" to if (d.rainy) 20 else 75, "unit" to "分")))
            22 -> if (Geo.dist(c.p.lon, c.p.lat, ports(c.p)[0].second, ports(c.p)[0].third) < 150) tideCard(c) else null
            26 -> m("cardId" to 26, "title" to "24小时预报", "sunRise" to d.rise.toString(), "sunSet" to d.set.toString(),
                "data" to Wx.hours(c.p, if (c.date == today()) c.now else dayStart(c.date), 24).map { x -> m("time" to x.time.toString(), "weather" to x.weather,
                    "temperature" to x.temp.toString(), "pressure" to x.pressure * 100.0, "humidity" to x.humidity / 100.0, "windDirection" to x.windDir, "windForce" to x.windForce) })
            27 -> todayInHistory(c.date)
            28 -> Typhoons.current(c.p, c.date).takeIf { it.isNotEmpty() }?.let { l -> m("cardId" to 28, "data" to l.map { it["info"] }) }
            29 -> { val l = Lunar.lunar(c.date)
                m("cardId" to 29, "aqi" to h.aqi, "filling" to Wx.feels(h).toInt(), "lunarDate" to Lunar.monthName(l) + Lunar.dayName(l.day),
                    "solarDate" to MD.format(c.date), "temperature" to h.temp, "weather" to h.weather, "weekCn" to WEEK[c.date.dayOfWeek.value - 1],
                    "windDirection" to h.windDir, "windForce" to h.windForce) }
            30 -> { val rain = Wx.rainfall(c.p, c.now); m("cardId" to 30, "tips" to Wx.shortMsg(rain), "weather" to h.weather, "data" to rain) }
            31 -> alertDetail(c) + ("cardId" to 31)
            41 -> m("cardId" to 41, "title" to "护肤", "content" to (0..1).associate { i -> val x = Wx.day(c.p, c.date.plusDays(i.toLong()))
                x.time.toString() to listOf(m("name" to "保湿", "value" to if (x.humidity < 50) "加强" else "正常", "iconId" to 3, "type" to "1"), m("name" to "防晒", "value" to if (x.uv >= 5) "需要" else "无需", "iconId" to 5, "type" to "2")) },
                "tips" to (0..1).associate { i -> val x = Wx.day(c.p, c.date.plusDays(i.toLong())); x.time.toString() to m("title" to "护肤提示", "data" to "湿度${x.humidity}%，紫外线${x.uv}级") })
            42 -> m("cardId" to 42, "title" to "交通", "data" to (0..1).associate { i -> val x = Wx.day(c.p, c.date.plusDays(i.toLong()))
                x.time.toString() to m("name" to "交通", "value" to if (x.rainy) "较差" else "良好", "iconId" to 2) },
                "content" to (0..1).associate { i -> val x = Wx.day(c.p, c.date.plusDays(i.toLong()))
                    x.time.toString() to listOf(m("name" to "路况", "value" to if (x.rainy) "湿滑" else "干燥", "iconId" to 2), m("name" to "能见度", "value" to "${x.vis}km", "iconId" to 12)) })
            23 -> forty(c)[0]
            32 -> fishingCards(c, c.date)[0]
            44 -> m("cardId" to 44, "data" to Lunar.perpetual(c.date))
            47 -> m("cardId" to 47, "data" to c.s.posts.values.sortedByDescending { it.createTime }.take(3).map { c.s.postJson(it, c.user) })
            48 -> { val rain = Wx.rainfall(c.p, c.now); val tips = mutableListOf<J>()
                tips += m("title" to "降水", "value" to Wx.shortMsg(rain), "iconId" to 18, "jumpPageId" to 3, "jumpUrl" to "", "shortMsg" to Wx.shortMsg(rain),
                    "rainfall" to rain, "iconUrl" to "", "properties" to m("id" to "rain", "source" to "stub", "contentType" to 0))
                tips += m("title" to "空气", "value" to "空气质量${Wx.aqiName(h.aqi)}", "iconId" to 10, "jumpPageId" to 5, "jumpUrl" to "", "shortMsg" to null,
                    "rainfall" to null, "iconUrl" to "", "properties" to m("id" to "aqi", "source" to "stub", "contentType" to 0))
                alerts(c.p, c.date).forEach { a -> tips += m("title" to "预警", "value" to a["name"], "iconId" to 6, "jumpPageId" to 6, "jumpUrl" to "",
                    "shortMsg" to null, "rainfall" to null, "iconUrl" to a["icon"], "properties" to m("id" to a["alertId"], "source" to "stub", "contentType" to 0)) }
                m("cardId" to 48, "data" to tips) }
            49 -> m("cardId" to 49, "data" to c.s.geo.all.filter { it.children.isEmpty() && it.id != c.p.id && it.level == c.p.level }
                .sortedBy { Geo.dist(c.p.lon, c.p.lat, it.lon, it.lat) }.take(6).map { q -> val qh = Wx.hour(q, c.now)
                    m("cityId" to q.id, "cityName" to q.name, "temperature" to qh.temp, "weather" to qh.weather, "location" to "${q.lat},${q.lon}") })
            else -> null
        }
    }

    fun list(c: Ctx, vararg ids: Int): List<J> = ids.toList().mapNotNull { card(it, c) }
}
