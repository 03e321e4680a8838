/*
 * Describes one tracked event, serialized under keys e1 to e8. Each instance gets a fresh id and
 * its creation time in milliseconds, while equality and hashCode use only the event name.
 */
package com.zallarel.fwstatistic.model

import androidx.room.ColumnInfo

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class Event(
    @ColumnInfo(name = "event_id") @SerializedName("e1") val event: String,
) {
    @SerializedName("e2")
    var preEventId: String = ""

    @SerializedName("e3")
    var value: String = ""

    /**
     * Dropping the four dashes of a UUID string leaves a 32-character hex id.
     */
    @SerializedName("e4")
    var id: String = UUID.randomUUID().toString().replace("-", "")

    @SerializedName("e5")
    var eventTs = System.currentTimeMillis() // 事件发生的时间

    @SerializedName("e6")
    var cityId = 0

    @SerializedName("e7")
    var cityLoc = ""

    @SerializedName("e8")
    var page = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Event) {
            return false
        }
        if (event != other.event) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }
}
