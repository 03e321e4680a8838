/*
 * Holds one commute setup: where the trip starts and ends, the expected times, car details, the
 * travel mode and route results such as duration and suggested departure. Companion helpers fill
 * the endpoints from FavoriteCity entries, swap them, turn hour and minute into time strings and
 * check which required fields are missing. The whole object is saved as Gson JSON under one fixed
 * cache key. Saving replaces the earlier setting, and clearing writes an empty string that the
 * reader treats as no setting.
 */
package com.zallarel.weather.commute.model

import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.zallarel.weather.storage.db.entity.FavoriteCity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CommuteSettingResult : Serializable {

    companion object {
        /**
         * Values for hasCar.
         */
        const val NO_CAR = false
        const val HAVE_CAR = true

        /**
         * Mode codes stored in type and turned into labels by convertType2String.
         */
        const val TYPE_WALKING = 1
        const val TYPE_BICYCLING = 2
        const val TYPE_DRIVING = 3
        const val TYPE_TAXI = 4
        const val TYPE_ELECTRIC_BIKE = 5
        const val TYPE_MOTORCYCLE = 6
        const val TYPE_INTEGRATED = 7

        /**
         * Default departure time is 09:00.
         */
        const val DEFAULT_DEPARTURE_HOUR = 9
        const val DEFAULT_DEPARTURE_MIN = 0

        /**
         * Default arrival time is 17:00.
         */
        const val DEFAULT_ARRIVAL_HOUR = 17
        const val DEFAULT_ARRIVAL_MIN = 0

        /**
         * The save, read and clear methods all use this one key, so only one setting is kept at a
         * time.
         */
        private const val KEY_SAVE_COMMUTE_SETTING = "key_save_commute_setting"

        /**
         * Coordinates are stored longitude first. For example, longitude 116.4 and latitude 39.9
         * give "116.4,39.9".
         */
        fun handleOrigin(commuteSettingResult: CommuteSettingResult, originCity: FavoriteCity) {
            commuteSettingResult.originCityId = originCity.cityId
            commuteSettingResult.originPoi = originCity.poi
            commuteSettingResult.origin = "${originCity.longitude},${originCity.latitude}"
        }

        fun handleDestination(
            commuteSettingResult: CommuteSettingResult,
            destinationCity: FavoriteCity
        ) {
            commuteSettingResult.destinationCityId = destinationCity.cityId
            commuteSettingResult.destinationPoi = destinationCity.poi
            commuteSettingResult.destination = "${destinationCity.longitude},${destinationCity.latitude}"
        }

        /**
         * Swaps all three origin and destination pairs through temporaries, so each id and POI
         * stays with its coordinates. The revers flag is left unchanged.
         */
        fun reverseCity(commuteSettingResult: CommuteSettingResult) {
            val tempOrigin = commuteSettingResult.origin
            val tempOriginCityId = commuteSettingResult.originCityId
            val tempOriginPoi = commuteSettingResult.originPoi

            val tempDestination = commuteSettingResult.destination
            val tempDestinationCityId = commuteSettingResult.destinationCityId
            val tempDestinationPoi = commuteSettingResult.destinationPoi

            commuteSettingResult.origin = tempDestination
            commuteSettingResult.originCityId = tempDestinationCityId
            commuteSettingResult.originPoi = tempDestinationPoi

            commuteSettingResult.destination = tempOrigin
            commuteSettingResult.destinationCityId = tempOriginCityId
            commuteSettingResult.destinationPoi = tempOriginPoi
        }

        fun handleExpectDepartureTime(
            commuteSettingResult: CommuteSettingResult,
            hour: Int,
            minute: Int
        ) {
            // Starts from the current date and time, but only the time of day reaches the result,
            // because the pattern drops the date.
            val current = Calendar.getInstance()
            current[Calendar.HOUR_OF_DAY] = hour
            current[Calendar.MINUTE] = minute
            current[Calendar.SECOND] = 0

            // For example, hour 8 and minute 5 give "08:05:00".
            val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            commuteSettingResult.expectDepartureTime = sdf.format(current.time)
        }

        fun handleExpectArrivalTime(
            commuteSettingResult: CommuteSettingResult,
            hour: Int,
            minute: Int
        ) {
            // Works the same way as handleExpectDepartureTime but writes expectArrivalTime.
            val current = Calendar.getInstance()
            current[Calendar.HOUR_OF_DAY] = hour
            current[Calendar.MINUTE] = minute
            current[Calendar.SECOND] = 0

            val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            commuteSettingResult.expectArrivalTime = sdf.format(current.time)
        }

        /**
         * Returns true if any of the three origin parts is missing, and an empty string counts as
         * missing.
         */
        fun originEmpty(commuteSettingResult: CommuteSettingResult): Boolean {
            return commuteSettingResult.origin.isNullOrEmpty() ||
                    commuteSettingResult.originPoi.isNullOrEmpty() ||
                    commuteSettingResult.originCityId == null
        }

        /**
         * Uses the same rule as originEmpty, applied to the destination fields.
         */
        fun destinationEmpty(commuteSettingResult: CommuteSettingResult): Boolean {
            return commuteSettingResult.destination.isNullOrEmpty() ||
                    commuteSettingResult.destinationPoi.isNullOrEmpty() ||
                    commuteSettingResult.destinationCityId == null
        }

        /**
         * Returns true when there is no tail number or hasCar is explicitly false. A null hasCar
         * with a tail number gives false.
         */
        fun licenseEmpty(commuteSettingResult: CommuteSettingResult): Boolean {
            return commuteSettingResult.carTailNumber.isNullOrEmpty() ||
                    commuteSettingResult.hasCar == false
        }

        /**
         * Serializes the whole object with Gson and overwrites any earlier setting under the
         * shared key.
         */
        fun saveCommuteSetting(commuteSettingResult: CommuteSettingResult?) {
            val gson = Gson()
            val result = gson.toJson(commuteSettingResult)
            FFCache.cacheIn(KEY_SAVE_COMMUTE_SETTING, result, false)
        }

        fun commuteSettingCache(): CommuteSettingResult? {
            val gson = Gson()
            // A missing entry becomes an empty string, so both a missing entry and a cleared one
            // return null below.
            var result = FFCache.cacheOut(KEY_SAVE_COMMUTE_SETTING, String::class.java)
            result = result ?: ""
            return if (result.isEmpty()) {
                null
            } else {
                gson.fromJson(
                    result,
                    CommuteSettingResult::class.java
                )
            }
        }

        /**
         * Writes an empty string instead of removing the entry, and commuteSettingCache reads that
         * back as null.
         */
        fun clearCommuteSettingCache() {
            FFCache.cacheIn(KEY_SAVE_COMMUTE_SETTING, "", false)
        }

        /**
         * Any code outside 1 to 7 gives an empty label.
         */
        fun convertType2String(type: Int): String {
            return when (type) {
                TYPE_WALKING -> "步行"
                TYPE_BICYCLING -> "骑行"
                TYPE_DRIVING -> "驾车"
                TYPE_TAXI -> "打车"
                TYPE_ELECTRIC_BIKE -> "电动车"
                TYPE_MOTORCYCLE -> "摩托车"
                TYPE_INTEGRATED -> "公共交通"
                else -> ""
            }
        }
    }

    /**
     * A "longitude,latitude" string, as built by handleOrigin.
     */
    var origin: String? = null // 坐标
    var originPoi: String? = null // poi
    var originCityId: Int? = null // 城市 id

    var destination: String? = null // 坐标
    var destinationPoi: String? = null // poi
    var destinationCityId: Int? = null // 城市 id

    /**
     * Time strings in HH:mm:ss form, set by handleExpectDepartureTime and handleExpectArrivalTime.
     */
    var expectDepartureTime: String? = null
    var expectArrivalTime: String? = null

    var strategy: Int? = null

    var carTailNumber: String? = null
    var hasCar: Boolean? = null

    /**
     * 1:步行
     * 2:骑行
     * 3:驾车
     * 4:打车
     * 5:电动车
     * 6:摩托车
     * 7:公共交通
     */
    var type: Int? = null
    var duration: Long? = null
    var suggestedDepartureTime: String? = null
    var estimateArrivalTime: String? = null
    var revers: Boolean = false
    var tips:String?= null

    override fun toString(): String {
        return "CommuteSettingResult(origin=$origin, originPoi=$originPoi, originCityId=$originCityId, destination=$destination, destinationPoi=$destinationPoi, destinationCityId=$destinationCityId, expectDepartureTime=$expectDepartureTime, expectArrivalTime=$expectArrivalTime, strategy=$strategy, carTailNumber=$carTailNumber, hasCar=$hasCar, type=$type, duration=$duration, suggestedDepartureTime=$suggestedDepartureTime, estimateArrivalTime=$estimateArrivalTime, tips=$tips, revers=$revers)"
    }
}
