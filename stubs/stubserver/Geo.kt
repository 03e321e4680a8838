// Stand-in for the servers' city database: cities, POIs and positions answered from the app's assets/china_address.json.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlin.math.cos
import kotlin.math.sqrt

class Place(val id: Int, val name: String, val lon: Double, val lat: Double, val level: String, val adCode: String,
            val cityCode: String, val tag: String, val parent: Place?) {
    val children = mutableListOf<Place>()
    val loc get() = "%.6f,%.6f".format(lon, lat)
    val display: String get() = generateSequence(this) { it.parent }.toList().reversed().joinToString(" ") { it.name }
}

class Geo(dir: String) {
    val roots = mutableListOf<Place>()
    val all = mutableListOf<Place>()
    private val byId = HashMap<Int, Place>()

    init {
        val f = File(dir, "china_address.json")
        if (f.isFile) JsonParser.parseString(f.readText()).asJsonArray.forEach { roots += read(it.asJsonObject, null) }
    }

    private fun read(o: JsonObject, parent: Place?): Place {
        fun s(k: String) = o.get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
        val ll = s("location").split(",").map { it.trim().toDoubleOrNull() }
        val p = Place(s("cityId").toIntOrNull() ?: 0, s("name"), ll.getOrNull(0) ?: parent?.lon ?: 0.0,
            ll.getOrNull(1) ?: parent?.lat ?: 0.0, s("level"), s("adCode"), s("cityCode"), s("tag"), parent)
        all += p; byId.putIfAbsent(p.id, p)
        (o.get("children") as? JsonArray)?.forEach { p.children += read(it.asJsonObject, p) }
        return p
    }

    fun byId(id: Int?) = id?.let { byId[it] }

    /** The default for lookups without a position (by IP): Beijing when present, else the first city. */
    val default: Place by lazy { all.firstOrNull { it.name.startsWith("北京") && it.parent != null } ?: all.firstOrNull() ?: Place(0, "北京", 116.407526, 39.90403, "city", "110000", "010", "", null) }

    fun nearest(lon: Double, lat: Double): Place = all.filter { it.children.isEmpty() }.ifEmpty { all }
        .minByOrNull { dist(lon, lat, it.lon, it.lat) } ?: default

    fun search(word: String, adCode: String?): List<Place> {
        val w = word.trim(); if (w.isEmpty()) return emptyList()
        val pre = adCode?.take(4).orEmpty()
        return all.filter { it.name.contains(w) || (it.parent != null && (it.parent.name + it.name).contains(w)) }
            .sortedWith(compareBy({ pre.isEmpty() || !it.adCode.startsWith(pre) }, { !it.name.startsWith(w) }, { it.name.length }))
            .take(20)
    }

    fun byCodes(cityCode: String?, adCode: String?): Place? =
        adCode?.takeIf { it.isNotEmpty() }?.let { a -> all.firstOrNull { it.adCode == a } }
            ?: cityCode?.takeIf { it.isNotEmpty() }?.let { c -> all.firstOrNull { it.cityCode == c } }

    val hot: List<Place> by lazy {
        listOf("北京", "上海", "广州", "深圳", "杭州", "成都", "武汉", "西安", "南京", "重庆", "天津", "苏州").mapNotNull { n ->
            all.filter { it.name.startsWith(n) }.minByOrNull { (if (it.level == "city") 0 else 10) + depthOf(it) }
        }
    }

    private fun depthOf(p: Place) = generateSequence(p) { it.parent }.count()

    companion object {
        /** Distance in km (equirectangular, enough for nearest-city and ranges). */
        fun dist(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
            val x = (lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2)); val y = lat2 - lat1
            return sqrt(x * x + y * y) * 111.2
        }
    }
}
