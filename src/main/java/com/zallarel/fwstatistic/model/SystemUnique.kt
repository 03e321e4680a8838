/*
 * Holds Android device identifiers, serialized under keys d1 and d2. Equality and hashing use only
 * androidId, so instances that differ only in oaid compare equal.
 */
package com.zallarel.fwstatistic.model

import com.google.gson.annotations.SerializedName

data class SystemUnique(@SerializedName("d1") var androidId: String = "") {
    @SerializedName("d2")
    var oaid: String = ""
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemUnique) return false
        if (androidId != other.androidId) return false
        return true
    }

    override fun hashCode(): Int {
        return androidId.hashCode()
    }
}
