/*
 * Holds one month of wear-calendar data from the calendar request, plus the earliest year and
 * month to show, and finds the record submitted on a given day. Equality, hashing and text output
 * are written by hand so the earliestTime array is compared, hashed and printed by its elements
 * rather than by array identity.
 */
package com.zallarel.weather.assistant.wearcalendar

import java.util.ArrayList

data class WearCalendarModel (

        var earLeastYear:Int?,          //最早显示的年
        var earLeastMonth:Int?,         //最早显示的月
        var earliestTime:Array<Int?>?,  //最早时间
        var year:Int?,                  //当前年
        var month:Int?,                 //当前月
        var dayAndPicUrls:ArrayList<WearCalendarDayModel>?,  //日期 对应的 如果是填写的提交问卷 返回问卷内容
        var calenderList:List<WearListItemModel>?, //当前月 的 所有记录 可能有 重复的日期

) {
    /**
     * Returns null unless year and month equal this model's non-null year and month, or if the
     * list is null or empty. Otherwise it checks only records that pass CalendarUtil.isDateTime,
     * and the first in list order wins when days repeat. Example: with the matching year and
     * month, day 12 returns the first record whose submitTime[2] is 12.
     */
    fun getSubmitId(year:Int,month: Int,day:Int): WearListItemModel? {
        if (this.year != null && year == this.year) {
            if (this.month != null && month == this.month) {
                calenderList?.forEach { wearListItem ->
                    if (CalendarUtil.isDateTime(wearListItem.submitTime)) {
                        // A null array or element is read as 0, which no day of 1 or more matches.
                        if ((wearListItem.submitTime?.get(2) ?: 0) == day) {
                            return wearListItem
                        }
                    }
                }
            }
        }
        return null
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WearCalendarModel

        if (earLeastYear != other.earLeastYear) return false
        if (earLeastMonth != other.earLeastMonth) return false
        // Two null arrays count as equal; one null and one non-null do not.
        if (earliestTime != null) {
            if (other.earliestTime == null) return false
            if (!earliestTime.contentEquals(other.earliestTime)) return false
        } else if (other.earliestTime != null) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (dayAndPicUrls != other.dayAndPicUrls) return false
        if (calenderList != other.calenderList) return false

        return true
    }

    /**
     * Mirrors equals: nulls hash to 0 and earliestTime uses its content hash, so equal models hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = earLeastYear ?: 0
        result = 31 * result + (earLeastMonth ?: 0)
        result = 31 * result + (earliestTime?.contentHashCode() ?: 0)
        result = 31 * result + (year ?: 0)
        result = 31 * result + (month ?: 0)
        result = 31 * result + (dayAndPicUrls?.hashCode() ?: 0)
        result = 31 * result + (calenderList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WearCalendarModel(earLeastYear=$earLeastYear, earLeastMonth=$earLeastMonth, earliestTime=${earliestTime.contentToString()}, year=$year, month=$month, dayAndPicUrls=$dayAndPicUrls, calenderList=$calenderList)"
    }


}
