/*
 * Parcelable pair of a day number and picture URL. The nullable day goes through
 * writeValue/readValue so that a null survives the parcel. The Parcel constructor must read the
 * fields in the order writeToParcel writes them: day, then picUrl.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.os.Parcel
import android.os.Parcelable

data class WearCalendarDayModel(
    var day: Int?,
    var picUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(day)
        parcel.writeString(picUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WearCalendarDayModel> {
        override fun createFromParcel(parcel: Parcel): WearCalendarDayModel {
            return WearCalendarDayModel(parcel)
        }

        override fun newArray(size: Int): Array<WearCalendarDayModel?> {
            return arrayOfNulls(size)
        }
    }
}
