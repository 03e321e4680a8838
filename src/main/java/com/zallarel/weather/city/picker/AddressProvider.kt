/*
 * Supplies a three-level province, city and county tree from a list of ProvinceEntity to a wheel
 * picker's linkage contract. The city and county levels are not stored but worked out on each
 * call: linkageThirdData first calls linkageSecondData, so an index of -1 at either level falls
 * back to the first entry, and an empty list or null children yields an empty list. The find
 * methods turn a value back into an index, by list equality for entity values and otherwise by
 * string matching, with -1 meaning no match.
 */
package com.zallarel.weather.city.picker

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

class AddressProvider(val provinceEntityList:List<ProvinceEntity>) : LinkageProvider {

    override fun provideFirstData(): List<*> {
        return provinceEntityList
    }

    override fun linkageSecondData(firstIndex: Int): List<CityEntity> {
        if (provinceEntityList.isEmpty()){
            return ArrayList()
        }
        // -1 means nothing is chosen yet, so the first province's cities are shown; an index past
        // the list end still throws IndexOutOfBoundsException.
        if (firstIndex==-1){
            return provinceEntityList[0].cityEntityList?: ArrayList()
        }
        return provinceEntityList[firstIndex].cityEntityList?: ArrayList()
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<CountyEntity> {
        val cityEntityList = linkageSecondData(firstIndex)
        if (cityEntityList.isEmpty()){
            return ArrayList()
        }
        if (secondIndex==-1){
            return cityEntityList[0].countyEntityList?: ArrayList()
        }
        return cityEntityList[secondIndex].countyEntityList?: ArrayList()
    }

    override fun findFirstIndex(firstValue: Any?): Int {
        if (firstValue == null)
            return -1
        if (firstValue is ProvinceEntity) {
            return provinceEntityList.indexOf(firstValue)
        }
        for (i in provinceEntityList.indices) {
            val entity: AddressEntity = provinceEntityList[i]
            // The first entry in list order wins, and name uses contains, so a value such as
            // "Guang" matches a name "Guangdong".
            if (entity.cityId.equals(firstValue.toString()) ||
                entity.name.contains(firstValue.toString()) ||
                entity.location.equals(firstValue.toString())
            ) return i
        }
        return -1
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int {
        if (secondValue == null)
            return -1
        // The city list comes from firstIndex, so a firstIndex of -1 searches the first province's
        // cities.
        val cityEntityList = this.linkageSecondData(firstIndex)
        if (secondValue is CityEntity) {
            return cityEntityList.indexOf(secondValue)
        }
        for (i in cityEntityList.indices) {
            val entity: AddressEntity = cityEntityList[i]
            if (entity.cityId.equals(secondValue.toString()) ||
                entity.name.contains(secondValue.toString()) ||
                entity.location.equals(secondValue.toString())
            ) return i
        }
        return -1
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int {
        if (thirdValue == null)
            return -1
        // Both indices pass through linkageThirdData, so each -1 falls back to entry 0 at its
        // level.
        val countyList = this.linkageThirdData(firstIndex, secondIndex)
        if (thirdValue is CountyEntity) {
            return countyList.indexOf(thirdValue)
        }
        for (i in countyList.indices) {
            val entity: AddressEntity = countyList[i]
            if (entity.cityId.equals(thirdValue.toString()) ||
                entity.name.contains(thirdValue.toString()) ||
                entity.location.equals(thirdValue.toString())
            ) return i
        }
        return -1
    }

    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return true
    }
}
