// Stand-in for the app's backend endpoints: the route table of StubServer (auth, city, weather, assistant, tide, fishing, calendar, commute, member, misc, statistics).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

object Routes {
    /** The ad placements and the statistics event switches (eventId, min, max) as their operators set them; none at first. */
    val adConfigs = JsonArray()
    val buryRules = JsonArray()
    /** The id of the newest release on offer; empty while there is none. */
    @Volatile var updateId = ""
    private fun JsonObject.str(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.int(k: String) = str(k)?.toDoubleOrNull()?.toInt()
    // The phone as the app's FFAESHelper carries it: AES-128/CBC/PKCS5Padding, Base64, the same key and IV.
    private fun aes(t: String) = java.util.Base64.getEncoder().encodeToString(javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.spec.SecretKeySpec("ffutils-aes-key!".toByteArray(), "AES"), javax.crypto.spec.IvParameterSpec("ffutils-aes-iv!!".toByteArray())) }.doFinal(t.toByteArray()))

    fun cityJson(p: Place, loc: String = p.loc, isLoc: Boolean = false) = m("cityId" to p.id, "cityName" to p.name, "displayAddress" to p.display,
        "location" to loc, "poi" to p.name, "poiId" to p.id.toString(), "poiParent" to (p.parent?.name ?: ""), "isLoc" to isLoc, "isLocation" to isLoc,
        "cityCode" to p.cityCode, "adCode" to p.adCode, "tag" to p.tag, "isRemind" to false, "position" to 0, "level" to p.level)

    private fun page(records: List<Any?>, no: Int, size: Int) = m("page" to m("pageNo" to "$no", "pageSize" to "$size", "totalCount" to "${records.size}",
        "records" to records.drop((no - 1).coerceAtLeast(0) * size).take(size)))

    private fun ymd(ms: Long) = Instant.ofEpochMilli(ms).atZone(ZONE).let { listOf(it.year, it.monthValue, it.dayOfMonth, it.hour, it.minute, it.second) }

    /** The broadcast as Base64 audio (8 kHz 8-bit mono WAV): one 120 ms tone per character of [text], lower for the male voice (per 1). */
    fun voiceWav(text: String, per: Int): String {
        val rate = 8000; val n = rate * 12 / 100; val pcm = ByteArray(text.length * n)
        text.forEachIndexed { i, ch -> val f = (if (per == 1) 120 else 220) + ch.code % 200
            for (k in 0 until n) pcm[i * n + k] = (128 + 60 * Math.sin(2 * Math.PI * f * k / rate)).toInt().toByte() }
        val head = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + pcm.size)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(pcm.size).array()
        return java.util.Base64.getEncoder().encodeToString(head + pcm)
    }

    fun install(s: StubServer) = with(s) {
        // ---- auth / user
        route("/auth/auth-main/login/and") {
            val b = obj; val dev0 = b.str("deviceId").orEmpty()
            val dev = if (dev0.isNotEmpty() && dev0.takeLast(2).all { it.isDigit() }) dev0 else "${nextId()}${(10..99).random()}"
            val user = when (b.int("loginType")) {
                1 -> { val f = b.getAsJsonObject("smsForm") ?: throw ApiError(400, "缺少短信信息")
                    val phone = f.str("phone").orEmpty(); if (phone.isEmpty() || !cn.smssdk.SMSSDK.verify(f.str("zone") ?: "86", phone, f.str("code"))) throw ApiError(400, "验证码错误")
                    val u = users.values.firstOrNull { it.phone == phone } ?: deviceUser[dev]?.let { users[it] }?.takeIf { it.phone.isEmpty() } ?: newUser()
                    u.phone = phone; sessions.values.filter { it.userId == u.id && it.deviceId != dev && it.state == 0 }.forEach { it.state = 52012; u.devices -= it.deviceId }
                    u }
                2 -> throw ApiError(50001, "一键登录不可用，请使用短信登录")
                else -> b.str("uid")?.let { users[it] }?.takeIf { dev in it.devices } ?: deviceUser[dev]?.let { users[it] }?.takeIf { it.phone.isEmpty() } ?: newUser()
            }
            if (user.phone.isEmpty()) deviceUser[dev] = user.id
            userJson(user, newSession(user, dev))
        }
        route("/auth/auth-main/logout") {
            val u = user(); sessions.remove(token); u.devices -= (p("deviceId") ?: ""); null
        }
        route("/auth/auth-main/logOff") {
            val u = user(); if (u.phone.isEmpty()) throw ApiError(400, "未登录"); if (obj.str("phone") != aes(u.phone) || !cn.smssdk.SMSSDK.verify(obj.str("zone") ?: "86", u.phone, obj.str("code"))) throw ApiError(400, "验证码错误")
            u.logOff = true; sessions.values.filter { it.userId == u.id && it.token != token }.forEach { it.state = 52013 }
            m("lastTimeTips" to "账号将于${LocalDate.now(ZONE).plusDays(7)}完成注销，期间登录可撤销")
        }
        route("/main-service/user/current") { val u = user()
            m("id" to u.id.toLong(), "nickName" to u.nick, "gender" to u.gender, "height" to u.height, "weight" to u.weight, "userType" to if (u.phone.isEmpty()) 0 else 1,
                "createTime" to (u.created / 1000).toInt(), "updateTime" to u.created.toString(), "phone" to aes(u.phone)) }
        route("/main-service/user/updateBaseInfo") { val u = user(); val b = obj
            b.str("nickName")?.let { u.nick = it }; b.int("gender")?.let { u.gender = it }; b.int("height")?.let { u.height = it }; b.int("weight")?.let { u.weight = it }; true }
        route("/main-service/user/uploadPortrait") { val u = user(); val f = files.firstOrNull() ?: throw ApiError(400, "缺少图片")
            store(f, base).also { u.portrait = it } }
        route("/main-service/city/cities") { user().cities }
        route("/main-service/city/bind") { user().cities = obj.getAsJsonArray("bindCityInfos") ?: JsonArray(); true }
        route("/main-service/user/recordCity") { int("cityId")?.let { c -> userOrNull()?.recorded?.add(c) }; null }
        route("/main-service/user/mine") {
            val u = userOrNull() ?: headers.getFirst("uid")?.let { users[it] } ?: throw ApiError(52011, "未注册")
            val cityIds = (u.cities.mapNotNull { (it as? JsonObject)?.int("cityId") } + u.recorded).distinct()
            val p = geo.byId(cityIds.firstOrNull()) ?: geo.default
            val days = (0..minOf(365L, LocalDate.now(ZONE).toEpochDay() - dateOf(u.created).toEpochDay())).map { Wx.day(p, dateOf(u.created).plusDays(it)) }
            val kinds = listOf("晴天" to { d: DayWx -> d.dayW == 0 }, "阴天" to { d: DayWx -> d.dayW == 2 }, "雨天" to { d: DayWx -> Wx.isRain(d.dayW) },
                "雪天" to { d: DayWx -> Wx.isSnow(d.dayW) }, "高温天" to { d: DayWx -> d.high >= 35 }, "低温天" to { d: DayWx -> d.low <= -10 })
            m("weathers" to kinds.map { (n, f) -> m("days" to days.count(f), "desc" to n) }, "cities" to cityIds, "registerTime" to u.created.toString())
        }

        // ---- city search
        route("/city/api/search/hotCities") { geo.hot.map { cityJson(it) } }
        route("/city/api/search/poi") { geo.search(p("keywords") ?: "", p("adCode")).map { cityJson(it) } }
        route("/city/api/search/city") { val c = geo.byCodes(p("cityCode"), p("adCode")) ?: throw ApiError(404, "未找到城市"); m("cityId" to c.id, "cityName" to c.name) }
        route("/city/api/search/position") { val pl = place(); cityJson(pl, pl.loc, true) }
        // This answers the default city for every caller and reads nothing from the request; a
        // real IP geolocation lookup gives a place that depends on the caller's address.
        route("/city/api/search/positionByIp") { cityJson(geo.default, geo.default.loc, true) }
        route("/city/api/search/cityCascade") {
            val parent = geo.byId(int("cityId")?.takeIf { it > 0 })
            (parent?.children ?: geo.roots).map { c -> m("cityId" to c.id, "cityName" to c.name, "level" to c.level,
                "adCode" to (c.adCode.toIntOrNull() ?: 0), "cityCode" to (c.cityCode.toIntOrNull() ?: 0), "location" to c.loc) }
        }
        route("/city/api/search/cityTree") { JsonParser.parseString(java.io.File(System.getProperty("stubserver.assets") ?: "src/main/assets", "china_address.json").readText()) }

        // ---- weather (FF) and extras (RF)
        route("/main-service/weather/index") { Cards.list(ctx(), 1, 48, 2, 4, 3, 5, 22, 6, 9, 28, 15, 23, 27, 44, 49, 32) }
        route("/main-service/weather/dayDetail") { (-1..14).map { i -> val c = ctx(today().plusDays(i.toLong())); Cards.list(c, 7, 26, 8, 6, 9, 5) } }
        route("/main-service/weather/alert") { val c = ctx()
            if (host == Host.FF) Cards.alerts(c.p, c.date).map { a -> m("typeCode" to a["typeCode"], "levelCode" to a["levelCode"], "name" to a["name"],
                "detail" to a["detail"], "defence" to a["defence"], "icon" to a["icon"]) } else Cards.alertDetail(c) }
        route("/main-service/weather/aqi") { Cards.list(ctx(), 10, 11, 12, 13, 14) }
        route("/main-service/weather/history") { Cards.history(place(), int("year") ?: today().year) }
        route("/main-service/weather/historyDetail") {
            val pl = place(); val y = int("year") ?: today().year; val mo = (int("month") ?: 1).coerceIn(1, 12)
            (1..LocalDate.of(y, mo, 1).lengthOfMonth()).map { LocalDate.of(y, mo, it) }.filter { !it.isAfter(today()) }.map { d -> val w = Wx.day(pl, d)
                m("month" to mo, "date" to d.dayOfMonth, "weather" to w.dayW, "high" to w.high, "low" to w.low, "windDirection" to w.windDir, "windLevel" to "${w.windForce}级") }
        }
        route("/main-service/weather/preview") { val c = ctx(); val h = Wx.hour(c.p, c.now)
            fun day(d: DayWx) = m("day" to d.date.toString(), "weather" to d.dayW, "temperatureDay" to d.high, "temperatureNight" to d.low, "sunRise" to d.rise, "sunSet" to d.set, "aqi" to d.aqi)
            m("temperature" to h.temp, "weather" to h.weather, "today" to day(Wx.day(c.p, c.date)), "tomorrow" to day(Wx.day(c.p, c.date.plusDays(1)))) }
        route("/main-service/weather/cityListWeather") {
            val out = JsonObject(); val now = System.currentTimeMillis()
            obj.entrySet().forEach { (k, v) ->
                val ll = k.split(",").mapNotNull { it.toDoubleOrNull() }; if (ll.size != 2) return@forEach
                val b = geo.byId(v.asString.toDoubleOrNull()?.toInt()) ?: geo.nearest(ll[0], ll[1])
                val pl = Place(b.id, b.name, ll[0], ll[1], b.level, b.adCode, b.cityCode, b.tag, b.parent)
                val h = Wx.hour(pl, now); val d = Wx.day(pl, today()); val a = Cards.alerts(pl, today()).firstOrNull()
                out.add(k, com.google.gson.Gson().toJsonTree(m("weather" to h.weather, "temperature" to h.temp, "alertType" to (a?.get("typeCode") ?: 0),
                    "alertLevel" to (a?.get("levelCode") ?: 0), "alertName" to (a?.get("typeName") ?: ""), "sunRise" to d.rise, "sunSet" to d.set)))
            }
            out
        }
        route("/mb-api/basic/interpret") { val id = int("id") ?: throw ApiError(400, "缺少id")
            @Suppress("UNCHECKED_CAST") val item = (Cards.card(8, Ctx(geo.default, this@with))!!["data"] as List<J>).firstOrNull { it["iconId"] == id } ?: throw ApiError(404, "无此指标")
            m("name" to item["name"], "meaning" to item["meaning"], "interpret" to item["interpret"], "tips" to item["tips"]) }
        route("/main-service/weather/realTimeDetail") { Cards.list(ctx(), 29, 30, 31, 27) }
        route("/main-service/weather/feedback") { feedback += body ?: JsonObject(); true }
        route("/main-service/fortyDays/daily") { Cards.forty(ctx()) }
        route("/main-service/voice/index/weather") { val c = ctx(); val d = Wx.day(c.p, c.date); val h = Wx.hour(c.p, c.now)
            voiceWav("${c.p.name}，今天${Wx.name(d.dayW)}，${d.low}到${d.high}度，现在${h.temp}度，${d.wind}", int("per") ?: 0) }
        route("/main-service/historyDay/get") { val md = need("day")
            Cards.todayInHistory(LocalDate.of(today().year, md.take(2).toInt(), md.takeLast(2).toInt())) }
        route("/main-service/historyDay/event/*") { val d = LocalDate.ofEpochDay(path.substringAfterLast('/').toLongOrNull() ?: throw ApiError(404, "无此事件"))
            val e = Cards.historyEvent(d)
            Raw("text/html; charset=utf-8", "<html><head><title>${e?.get("name") ?: d}</title></head><body><h3>${d}</h3><p>${e?.get("content") ?: ""}</p></body></html>".toByteArray()) }
        route("/main-service/widget/s1/5x2", "/main-service/widget/s1/4x2", "/main-service/widget/s1/4x3", "/main-service/widget/s2/5x2") {
            val c = ctx(); val h = Wx.hour(c.p, c.now); val d = Wx.day(c.p, c.date); val (yi, ji) = Lunar.suits(c.date)
            m("realTime" to m("aqi" to h.aqi, "temperature" to h.temp, "weather" to h.weather, "shortMsg" to Wx.shortMsg(Wx.rainfall(c.p, c.now)), "windForce" to h.windForce,
                "windDirection" to h.windDir, "suitable" to yi, "unsuitable" to ji, "high" to d.high, "low" to d.low),
                "daily" to Wx.days(c.p, c.date.minusDays(1), when { path.endsWith("s1/5x2") -> 3; path.endsWith("4x3") -> 5; else -> 7 }).map { m("avg" to (it.high + it.low) / 2, "high" to it.high, "low" to it.low, "time" to it.time.toString(), "weather" to it.dayW) },
                "today" to m("high" to d.high, "low" to d.low), "alerts" to Cards.alerts(c.p, c.date).map { a -> a.filterKeys { it in setOf("typeCode", "levelCode", "typeName", "levelName") } },
                "hourly" to Wx.hours(c.p, c.now, 24).map { m("time" to it.time.toString(), "weather" to it.weather, "temperature" to it.temp) })
        }

        // ---- assistant, wear calendar, soup (FF)
        // Quotes by the app's talk types: 心灵鸡汤, 毒鸡汤, 影视台词, 经典语录, 诗词 (# ends a line of a poem).
        val soups = listOf(
            listOf("每一个不曾起舞的日子，都是对生命的辜负。" to "尼采", "心若向阳，无畏悲伤。" to "佚名"),
            listOf("努力不一定成功，但不努力一定很轻松。" to "佚名", "条条大路通罗马，可有人就住在罗马。" to "佚名"),
            listOf("生活就像一盒巧克力，你永远不知道下一块是什么味道。" to "《阿甘正传》", "希望是美好的，也许是人间至善，而美好的事物永不消逝。" to "《肖申克的救赎》"),
            listOf("知之为知之，不知为不知，是知也。" to "《论语》", "千里之行，始于足下。" to "《道德经》"),
            listOf("床前明月光，疑是地上霜。#举头望明月，低头思故乡。" to "李白《静夜思》", "空山新雨后，天气晚来秋。#明月松间照，清泉石上流。" to "王维《山居秋暝》"))
        fun soup(type: Int, day: LocalDate) = soups[type][(day.toEpochDay() % soups[type].size).toInt()]
            .let { (text, from) -> m("soupId" to "$type-${day.toEpochDay()}", "content" to text, "contentType" to type, "source" to from) }
        route("/main-service/weatherAssistant/index") {
            val c = if (p("location") != null || p("cityId") != null) ctx() else Ctx(geo.default, this@with, user = runCatching { userOrNull() }.getOrNull())
            // The talk card brings a quote of the type the app asks for (soupType 0 to 4); with none, the day's weather line.
            val type = int("soupType")?.takeIf { it in soups.indices }
            Cards.list(c, 17, 16, 20, 18, 19, 21, 41, 42).map { if (it["cardId"] == 16 && type != null) it + soup(type, c.date) else it }
        }
        val dress = listOf("羽绒服", "大衣", "毛衣", "夹克", "卫衣", "衬衫", "T恤", "短裤")
        fun dressCode(high: Int) = when { high < 0 -> 0; high < 8 -> 1; high < 14 -> 2; high < 18 -> 3; high < 22 -> 4; high < 26 -> 5; high < 32 -> 6; else -> 7 }
        route("/main-service/wearCalendar/precondition") { val b = obj
            b.str("submitId")?.let { user().wear[it] }?.let { r -> return@route r.deepCopy().apply { addProperty("weather", r.str("weatherDesc")); add("dressEnumList", com.google.gson.Gson().toJsonTree(
                dress.mapIndexed { i, n -> m("desc" to n, "code" to i, "isSelected" to (i == r.int("dressCode"))) })) } }
            val pl = runCatching { place() }.getOrElse { geo.default }; val d = Wx.day(pl, today()); val code = dressCode(d.high)
            m("weather" to "${Wx.name(d.dayW)} ${d.low}~${d.high}°", "dressEnumList" to dress.mapIndexed { i, n -> m("desc" to n, "code" to i, "isSelected" to (i == code)) },
                "submitId" to "", "dressDesc" to "建议穿${dress[code]}", "userMood" to "", "cityId" to pl.id, "cityName" to pl.name,
                "location" to pl.loc, "submitTime" to ymd(System.currentTimeMillis()))
        }
        route("/main-service/wearCalendar/upload") { user(); if (files.isEmpty()) throw ApiError(400, "缺少图片"); files.map { store(it, base) } }
        route("/main-service/wearCalendar/submit") { val u = user(); val r = obj.deepCopy()
            r.remove("picUrlsLocal"); r.remove("localTime")
            val id = r.str("submitId")?.takeIf { it.isNotEmpty() } ?: nextId().toString(); r.addProperty("submitId", id)
            if (r.get("submitTime")?.isJsonArray != true) r.add("submitTime", com.google.gson.Gson().toJsonTree(ymd(System.currentTimeMillis())))
            u.wear[id] = r; true }
        fun JsonObject.day3() = getAsJsonArray("submitTime")?.map { it.asInt }?.take(3) ?: emptyList()
        route("/main-service/wearCalendar/getByDate") { val u = user(); val want = listOf(obj.int("year"), obj.int("month"), obj.int("day"))
            u.wear.values.lastOrNull { it.day3() == want } }
        route("/main-service/wearCalendar/detail") { user().wear[obj.str("submitId") ?: p("submitId")] ?: throw ApiError(404, "记录不存在") }
        route("/main-service/wearCalendar/delete") { user().wear.remove(obj.str("submitId") ?: p("submitId")) ?: throw ApiError(404, "记录不存在"); true }
        route("/main-service/wearCalendar/calendar") { val u = user(); val y = obj.int("year") ?: today().year; val mo = obj.int("month") ?: today().monthValue
            val first = u.wear.values.map { it.day3() }.filter { it.size == 3 }.minWithOrNull(compareBy({ it[0] }, { it[1] }, { it[2] })) ?: ymd(System.currentTimeMillis()).take(3)
            val inMonth = u.wear.values.filter { it.day3().take(2) == listOf(y, mo) }
            fun firstPic(r: JsonObject) = r.getAsJsonArray("picUrls")?.firstOrNull()?.asString ?: ""
            m("earLeastYear" to first[0], "earLeastMonth" to first[1], "earliestTime" to first, "year" to y, "month" to mo,
                "dayAndPicUrls" to inMonth.groupBy { it.day3()[2] }.map { (d, l) -> m("day" to d, "picUrl" to firstPic(l.last())) },
                "calenderList" to inMonth.map { r -> m("submitId" to r.str("submitId"), "submitTime" to r.get("submitTime"), "picUrls" to r.get("picUrls"),
                    "weatherDesc" to r.str("weatherDesc"), "userMood" to r.str("userMood"), "cityId" to r.int("cityId"), "cityName" to r.str("cityName"), "firstPic" to firstPic(r)) })
        }
        route("/main-service/soup/recommend") { Cards.card(16, Ctx(geo.default, this@with))!!.filterKeys { it != "cardId" } }
        route("/main-service/soup/praise") { true }

        // ---- tide, typhoon, cloud (RF)
        route("/main-service/tide/daily") {
            val pl = runCatching { place() }.getOrElse { geo.default }; val near = Cards.ports(pl)
            val port = int("portId")?.let { PORTS.getOrNull(it - 1) ?: throw ApiError(404, "港口不存在") } ?: PORTS.getOrNull((int("lastPortId") ?: 0) - 1)
                ?: near[0].takeIf { Geo.dist(pl.lon, pl.lat, it.second, it.third) <= 500 } ?: throw ApiError(404, "附近没有港口")
            val list = (listOf(port) + near).distinct()
            val wp = if (p("location") == null && int("cityId") == null) geo.nearest(port.second, port.third).let { Place(it.id, it.name, port.second, port.third, it.level, it.adCode, it.cityCode, it.tag, it.parent) } else pl
            m("ports" to list.map { Cards.portJson(pl, it, it == port) }, "tides" to (0 until 7).map { i -> val d = today().plusDays(i.toLong()); val w = Wx.day(wp, d)
                val (hourly, events, level) = Cards.tideSeries(port, d)
                m("event" to events, "floodSeason" to if (d.monthValue in 6..9) "1" else "0", "hourly" to hourly.map { hj -> val h = Wx.hour(wp, (hj["time"] as String).toLong())
                    hj + m("temperature" to h.temp, "weather" to h.weather, "windForce" to h.windForce, "windDirection" to h.windDir) },
                    "tideLevel" to "$level", "maxTemp" to w.high, "minTemp" to w.low, "sunRise" to w.rise.toString(), "sunSet" to w.set.toString(),
                    "time" to w.time.toString(), "weather" to w.dayW, "isSelected" to (i == 0)) })
        }
        route("/main-service/tide/card") { Cards.tideCard(ctx(), int("lastPortId") ?: 0) }
        route("/main-service/tide/calendar") { val y = int("year") ?: today().year
            (1..LocalDate.of(y, 12, 31).dayOfYear).map { LocalDate.ofYearDay(y, it) }.map { d -> val lv = Cards.tideSeries(PORTS[0], d).third
                m("time" to dayStart(d).toString(), "tideLevel" to lv, "floodSeason" to if (d.monthValue in 6..9) 1 else 0, "highlightType" to if (lv == 3) 1 else 0, "isFailTime" to d.isBefore(today())) } }
        route("/main-service/typhoon/current") { Typhoons.current(runCatching { place() }.getOrNull(), today()) }
        route("/main-service/typhoon/historyList") { Typhoons.historyList() }
        route("/main-service/typhoon/historyDetail") { Typhoons.detail(need("typhoonId"), System.currentTimeMillis(), null) ?: throw ApiError(404, "无此台风") }
        route("/main-service/cloud/list") { Typhoons.cloudList(int("type") ?: 1, System.currentTimeMillis()) ?: throw ApiError(400, "不支持的类型") }
        route("/main-service/cloud/weather") { val pl = place(); val now = System.currentTimeMillis(); val rain = Wx.rainfall(pl, now)
            m("shortMsg" to Wx.shortMsg(rain), "rainfall" to rain, "data" to Typhoons.cloudList(1, now)!!.map { it["ts"] as String }.associateWith { ts -> Wx.hour(pl, ts.toLong()) }.mapValues { (_, h) -> m("apparentTemp" to h.temp - 1,
                "humidity" to h.humidity / 100.0, "pressure" to h.pressure * 100.0, "temp" to h.temp, "windDirection" to h.windDir, "windSpeed" to h.windForce * 2,
                "cloud" to if (h.weather == 0) 0.1 else 0.7, "visibility" to Wx.day(pl, dateOf(h.time)).vis.toDouble()) }) }
        route("/img/cloud/*") { val (t, ts) = path.removePrefix("/img/cloud/").removeSuffix(".png").split("/").map { it.toLong() }
            Raw("image/png", Typhoons.cloudPng(t.toInt(), ts)) }
        route("/img/pond/*", "/icon/alert/*") { Raw("image/png", Typhoons.solidPng(rng(path).nextInt(0xFFFFFF))) }
        route("/files/*") { s.files[path.substringAfterLast('/')] ?: throw ApiError(404, "文件不存在") }

        // ---- fishing and community (RF)
        route("/main-service/angle/detail") { val c = ctx(); val out = JsonObject()
            (0 until 7).forEach { i -> val d = c.date.plusDays(i.toLong()); out.add(dayStart(d).toString(), com.google.gson.Gson().toJsonTree(Cards.fishingCards(c, d))) }; out }
        route("/main-service/angle/pondDetail") { val c = ctx(); val all = Cards.fishingPlaces(c, 30)
            var list = all.filter { (it["distance"] as Int) <= (int("maxDistance") ?: Int.MAX_VALUE) }
            p("free")?.let { f -> list = list.filter { (it["cash"] == "") == (f == "true" || f == "1") } }
            int("pondType")?.takeIf { it > 0 }?.let { t -> list = list.filter { it["type"] == t } }
            list = if (int("sortType") == 1) list.sortedByDescending { it["score"] as Float } else list.sortedBy { it["distance"] as Int }
            m("pondDetail" to all.firstOrNull { it["id"].toString() == p("pondId") }, "data" to list.take(int("pageSize") ?: 100)) }
        route("/main-service/angle/pondGrade") { val sc = p("score")?.toFloatOrNull() ?: throw ApiError(400, "缺少评分")
            pondScores.getOrPut(need("pondId")) { java.util.Collections.synchronizedList(mutableListOf()) } += sc; true }
        route("/main-service/angleCircleTopic/list") { val u = runCatching { userOrNull() }.getOrNull()
            val l = posts.values.let { v -> if (int("sortType") == 2) v.sortedByDescending { it.praisers.size } else v.sortedByDescending { it.createTime } }
            page(l.map { postJson(it, u) }, int("pageNo") ?: 1, int("pageSize") ?: 20) }
        route("/main-service/angleCircleTopic/mine") { val u = user()
            page(posts.values.filter { it.uid == u.id }.sortedByDescending { it.createTime }.map { postJson(it, u) }, int("pageNo") ?: 1, int("pageSize") ?: 20) }
        route("/main-service/angleCircleTopic/detail/*") { postJson(posts[path.substringAfterLast('/')] ?: throw ApiError(404, "帖子不存在"), runCatching { userOrNull() }.getOrNull()) }
        route("/main-service/angleCircleTopic/praise") { val u = user(); val pst = posts[need("topicId")] ?: throw ApiError(404, "帖子不存在")
            if (!pst.praisers.add(u.id)) pst.praisers.remove(u.id); pst.id }
        route("/main-service/angleCircleTopic/delete/*") { val u = user(); val id = path.substringAfterLast('/')
            if (posts[id]?.uid != u.id) throw ApiError(404, "帖子不存在"); posts.remove(id); true }
        route("/main-service/angleCircleTopic/create") { val u = user(); val b = obj
            val text = b.str("contentText")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "内容不能为空")
            val pst = Post(nextId().toString(), u.id, text, b.getAsJsonArray("contentImages")?.map { it.asString } ?: emptyList(), b.str("poi"), b.str("location"), System.currentTimeMillis())
            posts[pst.id] = pst; postJson(pst, u) }
        route("/main-service/angleCircleTopic/update") { val u = user(); val b = obj
            val pst = b.str("id")?.let { posts[it] }?.takeIf { it.uid == u.id } ?: throw ApiError(404, "帖子不存在")
            b.str("contentText")?.let { pst.text = it }; b.getAsJsonArray("contentImages")?.let { a -> pst.images = a.map { it.asString } }
            b.str("poi")?.let { pst.poi = it }; b.str("location")?.let { pst.location = it }; pst.updateTime = System.currentTimeMillis(); postJson(pst, u) }
        route("/main-service/file/upload") { if (files.isEmpty()) throw ApiError(400, "缺少文件"); files.map { store(it, base) } }

        // ---- perpetual calendar (RF)
        fun dayOf(ms: Long?) = ms?.let { dateOf(it) } ?: today()
        route("/main-service/perpCal/detail") { val d = dayOf(long("time")); val first = d.withDayOfMonth(1)
            listOf(m("cardId" to 45, "data" to Lunar.perpetual(d)),
                m("cardId" to 46, "list" to (-7L until first.lengthOfMonth() + 14L).map { Lunar.perpetual(first.plusDays(it)) })) }
        route("/main-service/perpCal/detailByTime") { Lunar.perpetual(dayOf(long("time"))) }
        route("/main-service/perpCal/detailBySolarTerms") { Lunar.perpetual(Lunar.termDate(int("year") ?: today().year, (int("solarTermsType") ?: 1).coerceIn(1, 24))) }
        route("/main-service/perpCal/solarTermsByYear") { val y = int("year") ?: today().year; (1..24).map { m("time" to dayStart(Lunar.termDate(y, it)).toString(), "type" to it) } }
        route("/main-service/perpCal/legalFestivalDaySummaryData") { val y = int("year") ?: today().year; val f = DateTimeFormatter.ofPattern("M月d日")
            m("title" to "${y}年法定节假日安排", "summaries" to Lunar.legalHolidays(y).map { (n, st, len) ->
                m("name" to n, "effectiveDateDesc" to "${f.format(st)}至${f.format(st.plusDays(len - 1L))}", "restDateDesc" to "放假${len}天", "startDate" to st.toString()) }) }

        // ---- commute (RF)
        fun commuteCards(u: User, ids: IntArray): List<J> {
            // Nothing set yet: the commute card alone, with commute null (the app shows its add-address state).
            val set = u.commute ?: return ids.take(1).map { m("cardId" to it, "commute" to null) }
            fun at(k: String) = set.str(k)?.split(",")?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { geo.nearest(it[0], it[1]) }
            val o = geo.byId(set.int("originCityId")) ?: at("origin"); val d = geo.byId(set.int("destinationCityId")) ?: at("destination")
            val now = System.currentTimeMillis(); val ow = Cards.commuteWeather(o, now); val dw = Cards.commuteWeather(d, now + HOUR)
            val c = Ctx(o ?: geo.default, this@with)
            // The route: a travel type and speed from the preference, the time from the distance, the times either side.
            val (type, kmh) = when (set.int("strategy")) { 5 -> 7 to 20; 2 -> 2 to 12; 4 -> 5 to 18; 3 -> (if (set.str("hasCar") == "true") 3 else 4) to 30; else -> 3 to 30 }
            val secs = if (o != null && d != null) (Geo.dist(o.lon, o.lat, d.lon, d.lat) * 1.3 / kmh * 3600).toLong() + 300 else 0L
            fun shift(t: String?, by: Long) = t?.let { java.time.LocalTime.parse(it).plusSeconds(by).toString().let { s -> if (s.length == 5) "$s:00" else s } }
            val route = set.deepCopy().apply { addProperty("type", type); addProperty("duration", secs)
                addProperty("suggestedDepartureTime", shift(set.str("expectArrivalTime"), -secs)); addProperty("estimateArrivalTime", shift(set.str("expectDepartureTime"), secs)) }
            return ids.map { id -> when (id) {
                37, 38 -> m("cardId" to id, "commute" to route, "originWeatherData" to ow, "destinationWeatherData" to dw)
                39 -> m("cardId" to 39, "data" to listOfNotNull(Wx.shortMsg(Wx.rainfall(c.p, now)), if ((dw["weather"] as Int) in 3..12) "目的地有雨，记得带伞" else null), "originData" to ow, "destinationData" to dw)
                else -> m("cardId" to 40, "data" to Cards.lifeIndex(Wx.day(c.p, today())).take(4).map { it + ("iconId" to mapOf("穿衣" to 21, "紫外线" to 23, "洗车" to 24, "交通" to 22)[it["name"]]) })
            } }
        }
        route("/main-service/commute/info") { commuteCards(user(), intArrayOf(37)).first() }
        route("/main-service/commute/detail") { commuteCards(user(), intArrayOf(38, 39, 40)) }
        route("/main-service/commute/save") { user().commute = obj; true }

        // ---- membership (RF): nothing can be paid here
        val goods = listOf(m("id" to 1, "name" to "月卡", "oldPrice" to 1800, "price" to 1200, "isRecommend" to false, "isWithHold" to false, "detail" to "30天免广告", "isSelected" to false),
            m("id" to 2, "name" to "连续包月", "oldPrice" to 1200, "price" to 800, "isRecommend" to true, "isWithHold" to true, "detail" to "每月自动续费", "isSelected" to true),
            m("id" to 3, "name" to "年卡", "oldPrice" to 12800, "price" to 6800, "isRecommend" to false, "isWithHold" to false, "detail" to "365天免广告", "isSelected" to false))
        route("/member/user/info") { val u = user(); m("memberStatus" to u.member, "uid" to u.id, "expireTime" to "0", "effectTime" to "0", "isAutoDeduct" to false) }
        route("/member/goods/list") { goods }
        route("/member/trade/prepay") { val u = user(); val g = goods.firstOrNull { it["id"] == obj.int("goodsId") } ?: throw ApiError(400, "商品不存在")
            val no = nextId(); val now = System.currentTimeMillis()
            orders[no] = com.google.gson.Gson().toJsonTree(m("orderNo" to no, "createTime" to now.toString(), "expireTime" to (now + 15 * 60_000).toString(), "errMsg" to "",
                "payTime" to "", "payment" to g["price"], "status" to 1, "payType" to 0, "uid" to u.id, "goods" to g,
                "member" to m("memberStatus" to 0, "uid" to u.id, "expireTime" to "0", "effectTime" to "0", "isAutoDeduct" to false))).asJsonObject
            m("orderNo" to no, "payType" to 0) }
        // The pay channels hand out the unpaid order's payment request; nothing here marks an order paid.
        fun unpaid(c: Call): JsonObject { val u = c.user(); val o = c.obj.str("orderNo")?.toLongOrNull()?.let { orders[it] }?.takeIf { it.str("uid") == u.id } ?: throw ApiError(404, "订单不存在")
            if (o.int("status") != 1) throw ApiError(400, "订单状态不可支付"); return o }
        fun signOf(vararg parts: Any?) = java.security.MessageDigest.getInstance("MD5").digest(parts.joinToString("&").toByteArray()).joinToString("") { "%02x".format(it) }
        // WeChat Pay signs the app-pay fields with the merchant's secret key. Here the sign is an
        // unkeyed MD5 of the order number, nonce and timestamp, and the app id and partner id are
        // fixed placeholders. A WeChat client can therefore not complete this payment.
        route("/member/trade/wechat/app") { val o = unpaid(this); o.addProperty("payType", 2); val no = o.str("orderNo"); val ts = (System.currentTimeMillis() / 1000).toString()
            val nonce = java.util.UUID.randomUUID().toString().replace("-", "")
            m("orderNo" to no, "appId" to "YOUR_WECHAT_APP_ID", "partnerId" to "stand-in", "prepayId" to "wx$no", "nonceStr" to nonce, "timestamp" to ts,
                "packageValue" to "Sign=WXPay", "signType" to "MD5", "sign" to signOf(no, nonce, ts), "errMsg" to "") }
        route("/member/trade/alipay/app") { val o = unpaid(this); o.addProperty("payType", 4); val no = o.str("orderNo")
            // Alipay's app-pay order string also carries charset, sign_type, timestamp and
            // version, and is signed with the merchant's RSA key. This one has a placeholder
            // app_id and an MD5 of the order number and biz_content as its sign, so Alipay cannot
            // verify it.
            val biz = "{\"out_trade_no\":\"$no\",\"total_amount\":\"${"%.2f".format((o.int("payment") ?: 0) / 100.0)}\",\"subject\":\"${o.getAsJsonObject("goods")?.str("name")}\"}"
            "app_id=stand-in&biz_content=${java.net.URLEncoder.encode(biz, "UTF-8")}&method=alipay.trade.app.pay&sign=${signOf(no, biz)}" }
        route("/member/trade/query") { val u = user(); long("orderNo")?.let { orders[it] }?.takeIf { it.str("uid") == u.id } ?: throw ApiError(404, "订单不存在") }
        route("/member/order/list") { val u = user(); orders.values.filter { it.str("uid") == u.id && (int("status") == null || it.int("status") == int("status")) } }
        route("/member/sign/list") { user().signs }
        route("/member/sign/cancel") { val s0 = user().signs.firstOrNull { it.str("customAgreementNo") == p("customAgreementNo") && it.int("status") == 2 } ?: throw ApiError(404, "签约不存在")
            s0.addProperty("status", 3); true }

        // ---- content, config, misc
        route("/main-service/nmc/webpage/disaster/list", "/main-service/nmc/webpage/farming/list") {
            val farm = path.contains("farming"); val f = DateTimeFormatter.ofPattern("yyyyMMdd")
            (0 until 10).map { i -> val d = today().minusDays(i * 3L)
                m("id" to "${if (farm) "f" else "d"}${d.toEpochDay()}", "title" to "${d.monthValue}月${d.dayOfMonth}日${if (farm) "农业气象" else "灾害天气"}${if (farm) "周报" else "预警提示"}", "publishTime" to f.format(d)) } }
        route("/main-service/nmc/webpage/detail") { val id = need("id"); val d = LocalDate.ofEpochDay(id.drop(1).toLongOrNull() ?: 0)
            val hot = geo.hot.take(6).map { it to Wx.day(it, d) }
            Raw("text/html; charset=utf-8", ("<html><head><title>$id</title></head><body><h3>${d}</h3>" + hot.joinToString("") { (pl, w) ->
                "<p>${pl.name}：${Wx.name(w.dayW)} ${w.low}~${w.high}℃ ${w.wind}</p>" } + "</body></html>").toByteArray()) }
        route("/v1/resource/material/preview/*") { Raw("text/html; charset=utf-8", "<html><head><title>帮助</title></head><body><p>帮助 ${path.substringAfterLast('/')}</p></body></html>".toByteArray()) }
        // The news of the message centre: one weekly review of the default city's weather a week, newest first.
        route("/main-service/backend/material/list") { val mon = today().minusDays(today().dayOfWeek.value - 1L)
            page((1..12).map { i -> val start = mon.minusWeeks(i.toLong()); val ds = (0L..6L).map { Wx.day(geo.default, start.plusDays(it)) }
                m("id" to start.toEpochDay().toInt(), "name" to "${start.monthValue}月${start.dayOfMonth}日起一周天气回顾", "type" to 1, "updateTime" to start.plusDays(7).toString(),
                    "value" to "${geo.default.name}：最高${ds.maxOf { it.high }}℃，最低${ds.minOf { it.low }}℃，雨天${ds.count { Wx.isRain(it.dayW) }}天",
                    "previewUrl" to "\${base}/v1/resource/material/preview/${start.toEpochDay()}") }, int("pageNo") ?: 1, int("pageSize") ?: 20) }
        route("/main-service/weatherBg/list") { m("officialList" to listOf("simpleWidescreen" to "简约", "aurora" to "极光", "forest" to "森林").map { (id, t) ->
            m("previewId" to id, "title" to t, "surfacePic" to "\${base}/img/bg/$id.png", "isSupportAnim" to false) }) }
        route("/main-service/weatherBg/getOfficialPreview") { val id = need("previewId")
            m("preViewList" to Typhoons.BG_FILES.take(4).map { m("surfacePic" to "\${base}/img/bg/$id.png", "title" to it) }, "picZip" to System.getProperty("weather.statistic.host") + "/bg/$id.zip") }
        route("/img/bg/*") { Raw("image/png", Typhoons.solidPng(rng("bg", path.substringAfterLast('/').removeSuffix(".png")).nextInt(0xFFFFFF), 96)) }
        // The zips come from a file host apart from the API hosts, whose answers the app's interceptor reads as JSON.
        route("/bg/*") { Raw("application/zip", Typhoons.bgZip(path.substringAfterLast('/').removeSuffix(".zip"))) }
        route("/main-service/system/pem") { throw ApiError(404, "证书不可用") }
        route("/ad/api/configs") { adConfigs }
        route("/main-service/system/checkUpdate") { m("lastUpdateId" to updateId) }
        val pushSubscriptions = java.util.concurrent.ConcurrentHashMap<String, JsonObject>() // a user's last subscription
        route("/main-service/push/subscribeCity") { val b = obj; if (b.str("morning").isNullOrEmpty()) throw ApiError(400, "缺少推送时间")
            pushSubscriptions[user().id] = b; true }
        route("/main-service/feedback/upload") { val c = p("content") ?: throw ApiError(400, "内容不能为空")
            feedback += com.google.gson.Gson().toJsonTree(m("content" to c, "contact" to p("contact"), "pics" to files.map { store(it, base) })); true }

        // ---- statistics host
        route("/main-service/system/buryConfig") { buryRules }
        route("/bury/and") { val b = obj; val list = b.getAsJsonArray("list") ?: throw ApiError(400, "格式错误")
            list.forEach { g -> g.asJsonObject.getAsJsonArray("es")?.forEach { e -> val id = e.asJsonObject.getAsJsonObject("e")?.str("e1") ?: "?"; statEvents.merge(id, 1, Int::plus) } }
            null }
    }
}
