/*
 * Caches solar term lists and festival data per year in memory, in year-sorted maps, behind one
 * lazily created shared instance. Callers check with the has methods, store with the save methods
 * and read back by year, and clear empties both caches.
 */
package com.zallarel.weather.calendar

import java.util.TreeMap
import kotlin.LazyThreadSafetyMode

class PerpetualCalendarManager {

    /**
     * Plain TreeMaps with no locking of their own, although the instance itself is created under a
     * lock.
     */
    val solarTermsMap = TreeMap<Int, MutableList<SolarTermModel>>()
    val festivalsMap = TreeMap<Int, LegalFestivalModel>()

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: PerpetualCalendarManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PerpetualCalendarManager()
        }
    }

    fun saveSolarTermsByYear(year: Int, data: MutableList<SolarTermModel>) {
        // The first save for a year wins; later saves for the same year are ignored.
        if (!solarTermsMap.containsKey(year)) {
            solarTermsMap[year] = data
        }
    }

    fun hasSolarTermsByYear(year: Int): Boolean {
        return solarTermsMap.containsKey(year)
    }

    fun solarTermsByYear(year: Int): MutableList<SolarTermModel>? {
        return solarTermsMap[year]
    }

    fun saveFestivalByYear(year: Int, data: LegalFestivalModel) {
        // Unlike solar terms, this overwrites any earlier entry for the year.
        festivalsMap[year] = data
    }

    fun hasFestivalByYear(year: Int): Boolean {
        return festivalsMap.containsKey(year)
    }

    fun festivalByYear(year: Int): LegalFestivalModel? {
        return festivalsMap[year]
    }


    fun clear() {
        solarTermsMap.clear();
        festivalsMap.clear()
    }
}
