// Stand-in for the app's three backend servers (FF API host, Retrofit API host, statistics host): loopback HTTP servers answering from in-memory state and computed data.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream

class ApiError(val code: Int, msg: String) : Exception(msg)
class Raw(val type: String, val bytes: ByteArray)
class Upload(val field: String, val name: String, val type: String, val bytes: ByteArray)
enum class Host { FF, RF, STAT }

class User(val id: String, val created: Long) {
    var phone = ""; var nick = "用户${id.takeLast(4)}"; var gender = -1; var portrait = ""; var height = 0; var weight = 0
    var logOff = false; var cities = JsonArray(); var commute: JsonObject? = null; var member = 0
    val wear = LinkedHashMap<String, JsonObject>(); val devices = mutableSetOf<String>(); val recorded = mutableSetOf<Int>()
    /** Withholding agreements (the member sign routes): none is made here, since nothing can be paid. */
    val signs = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
}

class Session(val token: String, val userId: String, val deviceId: String, val issued: Long) { @Volatile var state = 0 }

class Post(val id: String, val uid: String, var text: String, var images: List<String>, var poi: String?, var location: String?, val createTime: Long) {
    var updateTime = createTime; val praisers: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

/** One request, as the route handlers read it. */
class Call(val s: StubServer, val host: Host, val method: String, val path: String, val params: Map<String, String>, val body: JsonElement?,
           val files: List<Upload>, val headers: Headers, val base: String, val raw: ByteArray) {
    fun p(k: String): String? = params[k]?.takeIf { it.isNotEmpty() }
    fun int(k: String): Int? = p(k)?.toDoubleOrNull()?.toInt()
    fun long(k: String): Long? = p(k)?.toDoubleOrNull()?.toLong()
    val obj: JsonObject get() = body as? JsonObject ?: JsonObject()
    fun need(k: String) = p(k) ?: throw ApiError(400, "缺少参数$k")
    val token: String? get() = (headers.getFirst("token") ?: headers.getFirst("Authorization")?.removePrefix("Bearer "))?.trim()?.takeIf { it.isNotEmpty() }

    /** The caller's user; checks the token: unknown or expired 52011, replaced by another login 52012, account quit 52013. */
    fun user(): User = userOrNull() ?: throw ApiError(52011, "token无效，请重新注册")
    fun userOrNull(): User? {
        val t = token ?: return null
        val ses = s.sessions[t] ?: throw ApiError(52011, "token无效，请重新注册")
        if (ses.state == 52012) throw ApiError(52012, "您的账号已在其他设备登录")
        if (ses.state == 52013) throw ApiError(52013, "账号已注销")
        if (System.currentTimeMillis() - ses.issued > StubServer.TOKEN_TTL) throw ApiError(52011, "token已过期")
        return s.users[ses.userId]
    }

    /** The place asked for: "lon,lat" (location) and/or cityId, resolved against china_address.json. */
    fun place(locKey: String = "location"): Place {
        val known = s.geo.byId(int("cityId"))
        val ll = p(locKey)?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
        if (ll == null) return known ?: throw ApiError(400, "缺少城市或位置")
        val b = known ?: s.geo.nearest(ll[0], ll[1])
        return Place(b.id, b.name, ll[0], ll[1], b.level, b.adCode, b.cityCode, b.tag, b.parent)
    }

    fun ctx(date: LocalDate = today()) = Ctx(place(), s, date = date, user = runCatching { userOrNull() }.getOrNull())
}

class StubServer private constructor() {
    companion object {
        const val TOKEN_TTL = 30 * DAY
        @JvmStatic fun start(): StubServer = StubServer().apply { launch() }
    }

    val geo = Geo(System.getProperty("stubserver.assets") ?: "src/main/assets")
    val users = ConcurrentHashMap<String, User>()
    val sessions = ConcurrentHashMap<String, Session>()
    val deviceUser = ConcurrentHashMap<String, String>()
    val files = ConcurrentHashMap<String, Raw>()
    val posts = ConcurrentHashMap<String, Post>()
    val pondScores = ConcurrentHashMap<String, MutableList<Float>>()
    val feedback = java.util.Collections.synchronizedList(mutableListOf<JsonElement>())
    val statEvents = ConcurrentHashMap<String, Int>()
    val orders = ConcurrentHashMap<Long, JsonObject>()
    private val ids = AtomicLong(10_000_000L + (System.nanoTime() and 0xFFFF))
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val servers = mutableListOf<HttpServer>()
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "stubserver").apply { isDaemon = true } }
    private val routes = HashMap<String, Call.() -> Any?>()

    fun nextId() = ids.incrementAndGet()

    private fun launch() {
        Routes.install(this)
        for ((h, prop) in listOf(Host.FF to "weather.host", Host.RF to "weather.retrofit.host", Host.STAT to "weather.statistic.host")) {
            val srv = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            srv.createContext("/") { ex -> handle(h, ex) }
            srv.executor = pool; srv.start(); servers += srv
            System.setProperty(prop, "http://127.0.0.1:${srv.address.port}")
        }
    }

    fun stop() { servers.forEach { it.stop(0) }; pool.shutdownNow() }

    fun route(vararg paths: String, f: Call.() -> Any?) = paths.forEach { routes[it] = f }

    private fun handle(host: Host, ex: HttpExchange) {
        val base = "http://127.0.0.1:${ex.localAddress.port}"
        val (code, out) = try {
            val path = ex.requestURI.rawPath.replace(Regex("/+"), "/").removeSuffix("/").ifEmpty { "/" }
            val call = read(host, ex, path, base)
            val f = routes[path] ?: routes.entries.firstOrNull { it.key.endsWith("/*") && path.startsWith(it.key.dropLast(1)) }?.value
                ?: throw ApiError(404, "接口不存在: $path")
            200 to f(call)
        } catch (e: ApiError) { e.code to e.message } catch (e: Exception) { 500 to "服务器错误: ${e.javaClass.simpleName} ${e.message}" }
        val raw = if (code == 200) out as? Raw else null
        val bytes = raw?.bytes ?: gson.toJson(linkedMapOf("code" to code, "message" to if (code == 200) "ok" else out, "data" to if (code == 200) out else null))
            .replace("\${base}", base).toByteArray()
        ex.responseHeaders.set("Content-Type", raw?.type ?: "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun read(host: Host, ex: HttpExchange, path: String, base: String): Call {
        var body = ex.requestBody.use { it.readBytes() }
        if (ex.requestHeaders.getFirst("Content-Encoding")?.contains("gzip") == true && body.isNotEmpty()) body = GZIPInputStream(body.inputStream()).readBytes()
        val params = LinkedHashMap<String, String>()
        fun add(k: String, v: String) { if (params[k].isNullOrEmpty()) params[k] = v }
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        var json: JsonElement? = null; val uploads = mutableListOf<Upload>()
        if (type.startsWith("multipart/")) {
            val boundary = "--" + type.substringAfter("boundary=").trim('"')
            String(body, Charsets.ISO_8859_1).split(boundary).forEach { part ->
                val i = part.indexOf("\r\n\r\n"); if (i < 0) return@forEach
                val head = part.substring(0, i); val content = part.substring(i + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
                val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                if (file != null) uploads += Upload(name, file, Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1) ?: "application/octet-stream", content)
                else add(name, String(content, Charsets.UTF_8))
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(String(body, Charsets.UTF_8), ::add)
        } else if (body.isNotEmpty()) {
            json = runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) }.getOrNull()
            (json as? JsonObject)?.entrySet()?.forEach { (k, v) -> if (v.isJsonPrimitive) add(k, v.asString) }
        }
        parseQuery(ex.requestURI.rawQuery.orEmpty(), ::add)
        return Call(this, host, ex.requestMethod, path, params, json, uploads, ex.requestHeaders, base, body)
    }

    private fun parseQuery(q: String, add: (String, String) -> Unit) = q.split("&").filter { it.isNotEmpty() }.forEach {
        val k = it.substringBefore("="); val v = it.substringAfter("=", "")
        add(dec(k), dec(v))
    }

    private fun dec(s: String) = try { URLDecoder.decode(s, "UTF-8") } catch (e: Exception) { s }

    /** Stores an upload and returns the URL that serves it back. */
    fun store(u: Upload, base: String): String {
        val id = "${nextId()}-${u.name.substringAfterLast('/').filter { it.isLetterOrDigit() || it == '.' }.takeLast(40)}"
        files[id] = Raw(u.type, u.bytes); return "$base/files/$id"
    }

    fun userJson(u: User, ses: Session) = m("userId" to u.id, "token" to ses.token, "deviceId" to ses.deviceId, "gender" to u.gender,
        "portraitUrl" to u.portrait, "nickName" to u.nick, "phoneNum" to u.phone, "isLogOffing" to u.logOff)

    fun newSession(u: User, deviceId: String): Session {
        u.devices += deviceId
        return Session(UUID.randomUUID().toString().replace("-", ""), u.id, deviceId, System.currentTimeMillis()).also { sessions[it.token] = it }
    }

    fun newUser() = User(nextId().toString(), System.currentTimeMillis()).also { users[it.id] = it }

    fun postJson(p: Post, viewer: User?): J {
        val author = users[p.uid]
        return m("contentImages" to p.images, "contentText" to p.text, "createTime" to p.createTime.toString(), "id" to p.id, "praise" to p.praisers.size,
            "status" to if (listOf("广告", "微信").any { it in p.text }) 2 else 3, "uid" to p.uid, "updateTime" to p.updateTime.toString(), "myPraise" to (viewer != null && viewer.id in p.praisers),
            "poi" to p.poi, "nickName" to author?.nick, "portraitUrl" to author?.portrait, "location" to p.location)
    }
}
