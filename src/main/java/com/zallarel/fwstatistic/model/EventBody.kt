/*
 * Defines the row of the fw_statistic table, combining a Common context and an Event, both
 * flattened into columns, with two maps stored through type converters and a group id. equals and
 * hashCode cover the same six fields, so equal bodies hash alike.
 */
package com.zallarel.fwstatistic.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.zallarel.fwstatistic.storage.GenericMapTypeConverter
import com.zallarel.fwstatistic.storage.MapTypeConverter

@Entity(tableName = "fw_statistic")
data class EventBody(
    @PrimaryKey(autoGenerate = true) val pk: Int = 0,
    @Embedded val common: Common,
    @Embedded val event: Event,
    @TypeConverters(GenericMapTypeConverter::class)
    var extra: Map<String, Any> = mapOf(),
    @TypeConverters(MapTypeConverter::class)
    var params: Map<String, String> = mapOf(),
    var groupId: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventBody) {
            return false
        }
        if (pk != other.pk) {
            return false
        }
        // Common and Event use their own equals, which look only at pkg and at the event name.
        if (common != other.common) {
            return false
        }
        if (event != other.event) {
            return false
        }
        if (extra != other.extra) {
            return false
        }
        if (params != other.params) {
            return false
        }
        if (groupId != other.groupId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from pk and folds in each field with the factor 31; the Common and Event terms
        // come from pkg and the event name alone.
        var result = pk
        result = 31 * result + common.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + extra.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + groupId.hashCode()
        return result
    }
}
